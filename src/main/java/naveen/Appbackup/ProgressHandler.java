/*
 * Handles status messages for the uninstall progress dialog. What 0 shows msg.obj as the dialog's
 * message, and what 1 closes the dialog and shows a toast.
 */
package naveen.Appbackup;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Updates activity.progressDialog with a String status (what 0) and closes it when done (what 1).
 */
class ProgressHandler extends Handler
{
    /** Parent Activity. */
    final UninstallActivity activity;

    ProgressHandler(final UninstallActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:
                // msg.obj must be a String, or the cast throws ClassCastException on the handler's
                // thread.
                activity.progressDialog.setMessage((String) msg.obj);
                break;

            case 1:
                activity.progressDialog.cancel();
                Toast.makeText(activity.getApplicationContext(),
                    "Applications have been Uninstalled ", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
