/*
 * Restore tab screen that rebuilds its data every time it becomes visible: onPause drops the
 * adapter, task and lists, and onResume recreates the lists and starts a fresh RestoreLoadTask
 * before wiring item clicks.
 */
package naveen.Appbackup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BKRestoreActivity2 extends Activity {
	public BKRestoreActivity2() {
		
	}

	ListView appList;
	File backupDir;
	List pkgNames;
	List apkPaths;
	List icons;
	List labels;
	RestoreLoadTask loadTask;

	public final File[] listBackupFiles(String s) {
		File file = new File(s);
		// Returns null when s is not a readable directory.
		return file.listFiles(new BackupFileFilter(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkactivity_main);
		appList = (ListView) findViewById(R.id.applist);
	}

	@Override
	protected void onPause() {
		super.onPause();
		appList.setAdapter(null);
		// Clearing the reference does not cancel a task that is still running.
		loadTask = null;
		pkgNames = null;
		apkPaths = null;
		icons = null;
		labels = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		pkgNames = new ArrayList();
		apkPaths = new ArrayList();
		icons = new ArrayList();
		labels = new ArrayList();
		loadTask = new RestoreLoadTask(this, getApplicationContext());
		// The lists are recreated first, so each new task begins with empty ones.
		loadTask.execute(new Void[0]);
		appList.setOnItemClickListener(new RestoreItemClickListener(this));
	}

}
