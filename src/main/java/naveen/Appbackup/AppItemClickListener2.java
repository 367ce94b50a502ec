package naveen.Appbackup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Shows an action menu for the tapped app in the Back UP list.
 */
final class AppItemClickListener2 implements AdapterView.OnItemClickListener {
	final UninstallActivity2 activity;
	byte buffer[];
	AlertDialog.Builder builder;
	AlertDialog alertdialog;

	AppItemClickListener2(UninstallActivity2 holdactivity) {
		activity = holdactivity;
	}

	/**
	 * Each tap builds and shows a new dialog, and the builder and alertdialog fields keep only the
	 * latest one.
	 */
	public void onItemClick(AdapterView<?> arg0, View arg1, int idx, long arg3) {
		// AppActionListener reads the tapped row from this static field.
		UninstallActivity2.lastIndex = idx;
		// The order matters, since AppActionListener receives the index of the chosen item.
		CharSequence items[] = new CharSequence[] {"Uninstall", "Move to Sdcard", "Launch", "Backup"};
		builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setItems(items, new AppActionListener(this));
		alertdialog = builder.create();
		alertdialog.show();
	}
}
