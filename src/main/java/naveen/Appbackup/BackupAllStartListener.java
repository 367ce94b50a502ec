package naveen.Appbackup;

import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * 
 * Shows a progress bar and starts Backup Thread on clicking
 * OK button on the confirmation dialog for Backup All
 *
 */
final class BackupAllStartListener implements
		DialogInterface.OnClickListener
{

	/** Parent Activity. */
	final UninstallActivity2 activity;

	BackupAllStartListener(final UninstallActivity2 activity)
	{
		this.activity = activity;
	}

	/**
	 * Backs up every entry in activity.appInfos in one background thread, behind an indeterminate
	 * dialog that cannot be cancelled.
	 */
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
