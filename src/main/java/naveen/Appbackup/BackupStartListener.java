package naveen.Appbackup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;

/**
 * Shows a progress bar and starts the backup thread: of one app when one is given, else of every
 * selected app.
 */
final class BackupStartListener implements DialogInterface.OnClickListener
{
    /** Parent Activity. */
    final UninstallActivity activity;

    /** Application info, or null for the selected apps. */
    final ApplicationInfo appInfo;

    BackupStartListener(final UninstallActivity activity)
    {
        this(activity, null);
    }

    BackupStartListener(final UninstallActivity activity, final ApplicationInfo appInfo)
    {
        this.activity = activity;
        this.appInfo = appInfo;
    }

    /**
     * The user cannot cancel the progress dialog, so it stays up until a handler cancels it. The
     * copy runs on a new thread, off the main thread.
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {
        activity.progressDialog = ProgressDialog.show(activity,
                "Backing up applications", "", true, false);
        new Thread(appInfo == null ? new BackupAllTask(activity, activity.appInfos)
                : new BackupTask(activity, appInfo)).start();
    }
}
