/*
 * Shows an app list for backup: onCreate inflates the list, starts AppListLoadTask in the
 * background, then wires item clicks. Static and instance helpers let other classes write an app
 * icon as JPEG and list APK files in a folder through ApkFileFilter.
 */
package naveen.Appbackup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BKBackUpActivity extends Activity {
	
	AppListAdapter3 adapter;
	
	ListView appList;
	List<BackupEntry> backupApps = new ArrayList<BackupEntry>();
	File backupDir;
	List restoreApps = new ArrayList();
	
	List apkFiles = new ArrayList();
	SharedPreferences prefs = null;
	List selectedPaths = new ArrayList();
	
	// Writes the icon as JPEG to the given path, creating the AppIcons folder if needed
	static void saveIcon(BKBackUpActivity activity, Bitmap bitmap, String path) {
		// The AppIcons folder under backupDir is created, yet the bitmap is written to whatever
		// path is passed.
		File iconDir = new File(activity.backupDir + "/AppIcons");
		if (!iconDir.isDirectory()) {
			iconDir.mkdirs();
		}
		try {
			FileOutputStream out = new FileOutputStream(path);
			BufferedOutputStream bos = new BufferedOutputStream(out);
			// JPEG at quality 100; any open or write failure is only printed, so the caller gets
			// no signal.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bkactivity_main);
		AppListLoadTask apl = new AppListLoadTask(this, getApplicationContext());
		appList = (ListView) findViewById(R.id.applist);
		
		// The load runs in the background while the click listener is attached right after.
		apl.execute(new Void[0]);
		appList.setOnItemClickListener(new BackupItemClickListener(this));
		
		
	}
	public final File[] listApkFiles(String s)
    {
        File file = new File(s);
        // listFiles returns null when s is not a directory or cannot be read.
        return file.listFiles(new ApkFileFilter(this));
    }

	File storageDir;
	List pendingItems;

}
