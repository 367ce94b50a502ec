package naveen.Appbackup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;

/**
 * 
 * Shows a progress bar and starts Backup Thread on clicking
 * OK button on the confirmation dialog for Backup
 *
 */
final class BackupStartListener2 implements DialogInterface.OnClickListener {
	
    /** Parent Activity. */
    final UninstallActivity2 activity;

    /** Application info. */
    final ApplicationInfo appInfo;

    BackupStartListener2(final UninstallActivity2 activity, final ApplicationInfo appInfo)
    {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    /**
     * The progress dialog is stored on the activity before the thread starts.
     * BackupProgressHandler2 later closes it through that field.
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {

        // Start the progress dialog
        activity.progressDialog = ProgressDialog.show(
            activity,
            "Backing up applications",
            "",
            true,
            false);

        // Start the backup thread now
        (new Thread(
        	new BackupTask(activity, appInfo))).start();

    }
}
