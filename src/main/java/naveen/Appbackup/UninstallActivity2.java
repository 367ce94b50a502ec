/*
 * Shows the user-installed apps with selection flags and lets the user back up, share or uninstall
 * the selected ones from buttons or the options menu, or open this app's store page. Package data
 * is read from PackageManager into appInfos, which holds raw ApplicationInfo records, and
 * appItems, which holds AppEntry selection flags; loads go through reloadAppList,
 * loadInstalledApps or refreshInstalledApps. Each selection action counts the chosen entries, then
 * shows either a toast when there are none or a confirmation dialog whose buttons hand off to
 * listener classes. Uninstall screens are started for a result, and onActivityResult reloads the
 * list after each returns.
 */
package naveen.Appbackup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

public class UninstallActivity2 extends Activity {

	AppEntry selectedApp;
	PackageManager packageManager;
	AppListAdapter2 appAdapter = null;
	/**
	 * Static, so every instance in the process shares it. An even value makes the next Select All
	 * select everything; an odd value clears the selection.
	 */
	public static int selectToggleCount = 0;
	boolean isLoading;
	private boolean isRefreshing = false;
	/**
	 * Raw ApplicationInfo records of the listed apps, sorted by appComparator after each load.
	 */
	ArrayList appInfos;
	private ArrayList tempList;
	private Stack historyStack;
	/**
	 * One AppEntry per listed app with its selection flag. The actions read this list by index n
	 * and take the ApplicationInfo at the same index of appInfos.
	 */
	public ArrayList appItems;
	private int displayMode = 1;
	/**
	 * One true value per selected entry; only its size is used, as the count in the uninstall
	 * dialog.
	 */
	public ArrayList selectedItems;
	ProgressDialog progressDialog;
	public static int lastIndex, lastCount;
	View loadingView;
	Handler backgroundHandler = new UninstallProgressHandler(this);
	Handler progressHandler = new BackupProgressHandler2(this);
	Comparator appComparator = new AppLabelComparator2(this);
	/**
	 * Static and assigned in onCreate; the share actions cast its adapter to BaseAdapter to notify
	 * it.
	 */
	public static ListView appListView;

	/**
	 * Rebuilds both lists from the package manager with each entry's selected flag set to
	 * selectAll, then attaches a new AppListAdapter2; the Select All toggle uses it.
	 * GET_UNINSTALLED_PACKAGES also returns removed packages that kept their data.
	 */
	private void loadInstalledApps(boolean selectAll) {
		List<ApplicationInfo> packages = packageManager
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

		tempList = new ArrayList();
		historyStack = new Stack();
		appInfos.clear();
		appItems.clear();
		for (ApplicationInfo info : packages) {
			// Keeps apps with neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP set and a nonzero
			// flags value. For example, flags exactly 0 are skipped.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
					&& info.flags != 0) {
				appInfos.add(info);
				appItems.add(new AppEntry(info, selectAll));
			}
		}
		Collections.sort(appInfos, appComparator);
		appListView.setAdapter(new AppListAdapter2(this));
		new AppListAdapter2(this).notifyDataSetChanged();
	}

	/**
	 * Hands the load to a LoadAppsTask started with execute(). Every caller in this class clears
	 * or newly creates both lists first.
	 */
	private void reloadAppList() {
		new LoadAppsTask(this).execute();
	}

	// Reloads the installed non-system apps, all unselected, without touching the list view.
	static void refreshInstalledApps(UninstallActivity2 activity) {
		activity.appInfos.clear();
		activity.appItems.clear();
		for (ApplicationInfo info : activity.packageManager
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES)) {
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
					&& info.flags != 0) {
				activity.appInfos.add(info);
				activity.appItems.add(new AppEntry(info, false));
			}
		}
		Collections.sort(activity.appInfos, activity.appComparator);
	}

	/**
	 * Opens this app's details page on the Play Store through an ACTION_VIEW intent. Any failure,
	 * such as no app being able to open the link, is swallowed.
	 */
	public void But1(View view) {
		try {
			//get the Uri for the id
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
					+ this.getPackageName());
			//start the ACTION_VIEW intent
			// with the above Uri
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e) {
		}

	}

	/**
	 * Back-up button. It counts the selected entries and confirms with that count, or shows a
	 * toast when none are selected. Ok goes to BackupAllStartListener, and Cancel goes to
	 * ShareCancelListener.
	 */
	public void But2(View view) {
		ArrayList selected = new ArrayList();
		for (int i = 0; i < appItems.size(); i++)
			if (((AppEntry) appItems.get(i)).selected)
				selected.add(true);

		if (!selected.isEmpty()) {
			Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("Back up Applications");
			dialog.setIcon(R.drawable.ic_launcher);
			dialog.setMessage("Do you want to take\t'"
					+ selected.size()
					+ "'\tfile(s) Back up(or)save  into memory card?");
			dialog.setCancelable(true);
			dialog.setNegativeButton("Ok",
					new BackupAllStartListener(this));
			dialog.setPositiveButton("Cancel",
					new ShareCancelListener(this));
			dialog.create().show();
		} else {
			Toast.makeText(getApplicationContext(),
					"Select atleast one application to perform action Back up",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Refresh button: empties both lists, then starts a new load.
	 */
	public void But3(View view) {
		appInfos.clear();
		appItems.clear();
		reloadAppList();

	}

	/**
	 * Share button. It gathers a file URI to the package file (sourceDir) of each selected app,
	 * then confirms before EmailChooserListener3 gets the ACTION_SEND_MULTIPLE intent and the URI
	 * list.
	 */
	public void But4(View view) {
		ArrayList shared = new ArrayList();
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
		sendIntent.setType("application/mail");
		sendIntent.putExtra(Intent.EXTRA_BCC, "");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
		for (int n = 0; n < appItems.size(); n++) {
			if (!((AppEntry) appItems.get(n)).selected)
				continue;
			try {
				final String sourceDir = ((ApplicationInfo) appInfos.get(n)).sourceDir;
				// A failing entry is reported in a toast and skipped, so the URI list may be
				// shorter than the selection.
				shared.add(Uri.fromFile(new File(sourceDir)));
			} catch (Exception e) {
				Toast toast = Toast.makeText(getApplicationContext(),
						e.toString(), Toast.LENGTH_LONG);
				toast.show();
			}
		}

		((BaseAdapter) appListView.getAdapter()).notifyDataSetChanged();
		new AppListAdapter2(this).notifyDataSetChanged();

		// An empty URI list, whether from no selection or from every entry failing, gives a toast
		// instead of the dialog.
		if (!shared.isEmpty()) {
			Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("Sharing Applications");
			dialog.setIcon(R.drawable.ic_launcher);
			dialog.setMessage("Do you want to share these\t'"
					+ shared.size() + "'\tfile(s) ?");
			dialog.setCancelable(true);
			dialog.setNegativeButton("Ok", new EmailChooserListener3(
					this, sendIntent, shared));
			dialog.setPositiveButton("Cancel", new ShareDismissListener(
					this));
			dialog.create().show();
		} else {
			Toast.makeText(getApplicationContext(),
					"Select atleast one application to share",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Starts the system uninstall screen for each selected app with request code 0, so several can
	 * be launched in one pass. Exceptions are swallowed per entry, so the loop continues.
	 */
	public final void uninstallSelected() {
		for (int n = 0; n < appItems.size(); n++) {
			if (!((AppEntry) appItems.get(n)).selected) {
				continue;
			}
			try {
				// This app's own package, compared ignoring case, is never sent to the
				// uninstaller.
				if (!getPackageName().equalsIgnoreCase(
						((ApplicationInfo) appInfos.get(n)).packageName)) {
					Intent uninst_intent = new Intent();
					uninst_intent.setAction(Intent.ACTION_DELETE);
					uninst_intent.addCategory(Intent.CATEGORY_DEFAULT);
					uninst_intent.setData(Uri.parse("package:"
							+ ((ApplicationInfo) appInfos.get(n)).packageName));
					startActivityForResult(uninst_intent, 0);
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Reloads for any result, whatever the request or result code, so removed apps leave the list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		appInfos.clear();
		appItems.clear();
		reloadAppList();
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.unninstall2);

		appListView = (ListView) findViewById(R.id.listapps);

		// The lists and the package manager are created before reloadAppList, because
		// loadInstalledApps and refreshInstalledApps clear and fill them and query this package
		// manager.
		appInfos = new ArrayList();
		appItems = new ArrayList();
		packageManager = getPackageManager();
		loadingView = findViewById(R.id.loading);
		reloadAppList();
		// Forces ViewConfiguration's private sHasPermanentMenuKey to false by reflection, so the
		// overflow menu shows even on devices with a menu key. Any failure is ignored.
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception ex) {
			// Ignore
		}
		appListView
				.setOnItemClickListener(new AppItemClickListener2(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The menu mirrors the buttons with its own listeners. shareall uses EmailShareListener and
	 * CloseUninstallListener; unninstall confirms with ReloadClickListener and DismissListenerZ;
	 * moveto uses BackupAllStartListener2 and BackupDismissListener2; refrsh clears both lists and
	 * reloads. Unknown ids go to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.selall:
			// Alternates on the static counter. For example, a value of 0 selects all and becomes
			// 1; a value of 1 clears all and becomes 2.
			if (selectToggleCount % 2 == 0) {
				loadInstalledApps(true);
				selectToggleCount++;
			} else {
				loadInstalledApps(false);
				selectToggleCount++;
			}
			break;
		case R.id.shareall:
			ArrayList shared = new ArrayList();
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
			sendIntent.setType("application/mail");
			sendIntent.putExtra(Intent.EXTRA_BCC, "");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
			for (int n = 0; n < appItems.size(); n++) {
				if (!((AppEntry) appItems.get(n)).selected)
					continue;
				try {
					final String sourceDir = ((ApplicationInfo) appInfos.get(n)).sourceDir;
					shared.add(Uri.fromFile(new File(sourceDir)));
				} catch (Exception e) {
					Toast toast = Toast.makeText(getApplicationContext(),
							e.toString(), Toast.LENGTH_LONG);
					toast.show();
				}
			}

			((BaseAdapter) appListView.getAdapter()).notifyDataSetChanged();
			new AppListAdapter2(this).notifyDataSetChanged();

			if (!shared.isEmpty()) {
				Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("Sharing Applications");
				dialog.setIcon(R.drawable.ic_launcher);
				dialog.setMessage("Do you want to share these\t'"
						+ shared.size() + "'\tfile(s) ?");
				dialog.setCancelable(true);
				dialog.setNegativeButton("Ok",
						new EmailShareListener(this, sendIntent, shared));
				dialog.setPositiveButton("Cancel", new CloseUninstallListener(this));

				dialog.create().show();

			} else {
				Toast.makeText(getApplicationContext(),
						"Select atleast one application to share",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.unninstall:
			selectedItems = new ArrayList();
			for (int i = 0; i < appItems.size(); i++)
				if (((AppEntry) appItems.get(i)).selected)
					selectedItems.add(true);

			// The dialog shows the number of selected entries. With none selected, only a toast
			// appears.
			if (!selectedItems.isEmpty()) {
				Builder uninst_dialog = new AlertDialog.Builder(this);
				uninst_dialog.setTitle("Uninstall Applications");
				uninst_dialog.setIcon(R.drawable.ic_launcher);
				uninst_dialog.setMessage("Do you want to Delete\t'"
						+ selectedItems.size() + "'\tApplication(s) ?");
				uninst_dialog.setCancelable(true);
				uninst_dialog.setNegativeButton("Ok",
						new ReloadClickListener(this));
				uninst_dialog.setPositiveButton("Cancel",
						new DismissListenerZ(this));
				uninst_dialog.create().show();
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Select atleast one application to perform action Uninstall",
						Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.moveto:
			ArrayList selected = new ArrayList();
			for (int i = 0; i < appItems.size(); i++)
				if (((AppEntry) appItems.get(i)).selected)
					selected.add(true);

			if (!selected.isEmpty()) {
				Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("Back up Applications");
				dialog.setIcon(R.drawable.ic_launcher);
				dialog.setMessage("Do you want to take\t'"
						+ selected.size()
						+ "'\tfile(s) Back up(or)save  into memory card?");
				dialog.setCancelable(true);
				dialog.setNegativeButton("Ok",
						new BackupAllStartListener2(this));
				dialog.setPositiveButton("Cancel",
						new BackupDismissListener2(this));
				dialog.create().show();
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Select atleast one application to perform action Back up",
						Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.refrsh:
			appInfos.clear();
			appItems.clear();
			reloadAppList();

			break;

		default:
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

}
