/*
 * Lists the user-installed apps on the device and lets the user select entries, then uninstall,
 * back up or share them from on-screen buttons or the options menu. Installed packages are read
 * from PackageManager into appInfos, which holds the raw ApplicationInfo records, and appItems,
 * which holds AppEntry selection flags; loads go through reloadAppList, loadInstalledApps or
 * refreshInstalledApps. Each action first counts the selected entries, then shows either a toast
 * when none are selected or a confirmation dialog whose buttons hand off to listener classes.
 * Uninstall screens are started for a result, and onActivityResult reloads the list when each
 * returns. onCreate also appends a banner ad to the root layout.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

public class UninstallActivity extends Activity {

	AppEntry selectedApp;
	PackageManager packageManager;
	AppListAdapter appAdapter = null;
	/**
	 * Static, so the toggle state is shared by every instance of this activity in the process. An
	 * even value makes the next Select All select everything; an odd value clears the selection.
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
	 * One AppEntry per listed app, carrying its selection flag. The actions read this list by
	 * index n and take the ApplicationInfo at the same index of appInfos.
	 */
	public ArrayList appItems;
	private int displayMode = 1;
	/**
	 * Holds one true value per selected entry; only its size is used, as the count in the
	 * uninstall dialog.
	 */
	public ArrayList selectedItems;
	ProgressDialog progressDialog;
	public static int lastIndex, lastCount;
	View loadingView;
	Handler backgroundHandler = new ProgressHandler(this);
	Handler progressHandler = new BackupProgressHandler(this);
	/**
	 * Orders appInfos in loadInstalledApps and refreshInstalledApps.
	 */
	Comparator appComparator = new AppLabelComparator(this);
	/**
	 * Static and assigned in onCreate, so the latest created instance's list view is seen by all
	 * instances. The share actions cast its adapter to BaseAdapter to notify it.
	 */
	public static ListView appListView;

	/**
	 * Rebuilds both lists from the package manager with every entry's selected flag set to
	 * selectAll, then attaches a new adapter; the Select All menu toggle uses it.
	 * GET_UNINSTALLED_PACKAGES also returns packages that were removed but kept their data.
	 */
	private void loadInstalledApps(boolean selectAll) {
		List<ApplicationInfo> packages = packageManager
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

		tempList = new ArrayList();
		historyStack = new Stack();
		appInfos.clear();
		appItems.clear();
		for (ApplicationInfo info : packages) {
			// Keeps only apps with neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP set and a
			// nonzero flags value. For example, an app whose flags include FLAG_SYSTEM is skipped,
			// and so is one whose flags are exactly 0.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
					&& (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
					&& info.flags != 0) {
				appInfos.add(info);
				appItems.add(new AppEntry(info, selectAll));
			}
		}
		Collections.sort(appInfos, appComparator);
		// A fresh adapter makes the list view read the refilled lists.
		appListView.setAdapter(new AppListAdapter(this));
		new AppListAdapter(this).notifyDataSetChanged();
	}

	/**
	 * Hands the load to a LoadTaskCallbacks instance started with execute(). Every caller in this
	 * class clears or newly creates both lists before calling it.
	 */
	private void reloadAppList() {
		new LoadTaskCallbacks(this).execute();
		
	}

	// Reloads the installed non-system apps, all unselected, without touching the list view.
	static void refreshInstalledApps(UninstallActivity activity) {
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
	 * Uninstall button. It counts the selected entries and asks for confirmation, showing that
	 * count; with none selected it only shows a toast. Ok is registered as the negative button
	 * with ReloadListener, and Cancel as the positive one with DismissListener.
	 */
	public void But1(View view) {
		selectedItems = new ArrayList();
		for (int i = 0; i < appItems.size(); i++)
			if (((AppEntry) appItems.get(i)).selected)
				selectedItems.add(true);

		if (!selectedItems.isEmpty()) {
			Builder uninst_dialog = new AlertDialog.Builder(this);
			uninst_dialog.setTitle("Uninstall Applications");
			uninst_dialog.setIcon(R.drawable.ic_launcher);
			uninst_dialog.setMessage("Do you want to Delete\t'"
					+ selectedItems.size() + "'\tApplication(s) ?");
			uninst_dialog.setCancelable(true);
			uninst_dialog.setNegativeButton("Ok", new ReloadListener(this));
			uninst_dialog.setPositiveButton("Cancel",
					new DismissListener(this));
			uninst_dialog.create().show();
		} else {
			Toast.makeText(getApplicationContext(),
					"Select atleast one application to perform action Uninstall",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Back-up button. It uses the same count-and-confirm flow as But1, with Ok handed to
	 * BackupStartListener.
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
			dialog.setNegativeButton("Ok", new BackupStartListener(this));
			dialog
					.setPositiveButton("Cancel", new DismissListener(this));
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
	 * Share button. It collects a file URI to the installed package file (sourceDir) of each
	 * selected app for an ACTION_SEND_MULTIPLE intent, then asks for confirmation before
	 * EmailChooserListener receives the intent and the URI list.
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
				// A failure for one app is shown as a toast and the loop moves on, so the URI list
				// can end up shorter than the number of selected entries.
				shared.add(Uri.fromFile(new File(sourceDir)));
			} catch (Exception e) {
				Toast toast = Toast.makeText(getApplicationContext(), e.toString(),
						Toast.LENGTH_LONG);
				toast.show();
			}
		}

		((BaseAdapter) appListView.getAdapter()).notifyDataSetChanged();
		new AppListAdapter(this).notifyDataSetChanged();

		// An empty URI list, whether from no selection or from every entry failing, gives a toast
		// instead of the dialog.
		if (!shared.isEmpty()) {
			Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("Sharing Applications");
			dialog.setIcon(R.drawable.ic_launcher);
			dialog.setMessage("Do you want to share these\t'"
					+ shared.size() + "'\tfile(s) ?");
			dialog.setCancelable(true);
			dialog.setNegativeButton("Ok", new EmailChooserListener(this,
					sendIntent, shared));
			dialog.setPositiveButton("Cancel", new DismissListener(this));
			dialog.create().show();

		} else {
			Toast.makeText(getApplicationContext(),
					"Select atleast one application to share", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Starts the system uninstall screen once for each selected app, each with request code 0, so
	 * several screens can be launched in one pass. Exceptions are swallowed per entry, so one
	 * failing app does not stop the rest.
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
	 * Reloads on every returned result, whatever the request or result code, so apps that are gone
	 * drop out of the list.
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

		setContentView(R.layout.unninstall);

		appListView = (ListView) findViewById(R.id.listapps);

		// Builds a banner ad in code, with its unit id taken from resources and AdEventListener
		// handling its events. It is appended to the root LinearLayout and loaded with a default
		// request.
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdListener(new AdEventListener(this));
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, adParams);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The lists and the package manager are set before reloadAppList. loadInstalledApps and
		// refreshInstalledApps clear and fill these lists and query this package manager.
		appInfos = new ArrayList();
		appItems = new ArrayList();
		packageManager = getPackageManager();
		loadingView = findViewById(R.id.loading);
		reloadAppList();
		// Forces ViewConfiguration's private sHasPermanentMenuKey flag to false through
		// reflection, so devices with a hardware menu key still show the overflow menu. Any
		// failure, such as the field not existing, is ignored.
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
				.setOnItemClickListener(new AppItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The menu items mirror the buttons: shareall matches But4, unninstall matches But1, moveto
	 * matches But2 and refrsh matches But3. Unknown ids go to the superclass, and its result is
	 * returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.selall:
			// Alternates on the static counter. For example, a value of 0 selects all and becomes
			// 1; the next press clears all and becomes 2.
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
			new AppListAdapter(this).notifyDataSetChanged();

			if (!shared.isEmpty()) {
				Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("Sharing Applications");
				dialog.setIcon(R.drawable.ic_launcher);
				dialog.setMessage("Do you want to share these\t'"
						+ shared.size() + "'\tfile(s) ?");
				dialog.setCancelable(true);
				dialog.setNegativeButton("Ok",
						new EmailChooserListener(this, sendIntent, shared));
				dialog.setPositiveButton("Cancel", new DismissListener(this));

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

			if (!selectedItems.isEmpty()) {
				Builder uninst_dialog = new AlertDialog.Builder(this);
				uninst_dialog.setTitle("Uninstall Applications");
				uninst_dialog.setIcon(R.drawable.ic_launcher);
				uninst_dialog.setMessage("Do you want to Delete\t'"
						+ selectedItems.size() + "'\tApplication(s) ?");
				uninst_dialog.setCancelable(true);
				uninst_dialog.setNegativeButton("Ok",
						new ReloadListener(this));
				uninst_dialog.setPositiveButton("Cancel",
						new DismissListener(this));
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
						new BackupStartListener(this));
				dialog.setPositiveButton("Cancel",
						new DismissListener(this));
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
