package naveen.Appbackup;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 
 * Updates and closes the progress dialog of the backup
 *
 */
class BackupProgressHandler2 extends Handler
{
    /** Parent Activity. */
    final UninstallActivity2 activity;

    /**
     * Must be created on the UI thread, since it touches the dialog and shows toasts.
     */
    BackupProgressHandler2(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    @Override
	public void handleMessage(Message msg)
    {

        // A what of 0 sets the dialog text from obj, which must be a String. A what of 1 closes
        // the dialog and reports completion, 2 closes it and reports a failure.
        switch (msg.what)
        {
            // Not completed so update dialog
            case 0:

                // Show the updated status on dialog
                activity.progressDialog.setMessage((String) msg.obj);
                break;

            // Backup complete
            case 1:

                // Dismiss the progress dialog
                activity.progressDialog.cancel();

                // Show confirmation message that backup is complete
                Toast.makeText(
                    activity.getApplicationContext(),
                    "Apps Apk have been Backup to Memory Card ",
                    Toast.LENGTH_SHORT).show();

                break;

            // Backup failed
            case 2:

                activity.progressDialog.cancel();
                Toast.makeText(
                    activity.getApplicationContext(),
                    "Backup failed",
                    Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
