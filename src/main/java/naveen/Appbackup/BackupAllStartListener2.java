/*
 * On the confirming click, shows an indeterminate progress dialog that cannot be cancelled, stores
 * it in activity.progressDialog, then starts a BackupAllTask on a new thread over all of
 * activity.appInfos; the dialog is stored before the thread starts.
 */
package naveen.Appbackup;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class BackupAllStartListener2 implements
		DialogInterface.OnClickListener
{

	/** Parent Activity. */
	final UninstallActivity2 activity;

	BackupAllStartListener2(final UninstallActivity2 activity)
	{
		this.activity = activity;
	}

	public final void onClick(final DialogInterface dialog, final int which)
	{

		// Start the progress dialog
		activity.progressDialog = ProgressDialog.show(activity,
				"Backing up applications", "", true, false);

		// Start the backup thread now
		(new Thread(
			new BackupAllTask(activity, activity.appInfos))).start();

	}

}
