/*
 * Runs on the thread whose looper it was created on and reacts to the backup thread's messages.
 * What 0 carries a String status that is shown in activity.progressDialog, while 1 and 2 close
 * that dialog with a success or failure toast.
 */
package naveen.Appbackup;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Updates and closes the progress dialog of the backup.
 */
class BackupProgressHandler extends Handler
{
    /** Parent Activity. */
    final UninstallActivity activity;

    BackupProgressHandler(final UninstallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Any other what value is ignored.
        switch (msg.what)
        {
            case 0:
                activity.progressDialog.setMessage((String) msg.obj);
                break;

            case 1:
                activity.progressDialog.cancel();
                Toast.makeText(activity.getApplicationContext(),
                    "Apps Apk have been Backup to Memory Card ", Toast.LENGTH_SHORT).show();
                break;

            case 2:
                activity.progressDialog.cancel();
                Toast.makeText(activity.getApplicationContext(), "Backup failed", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
