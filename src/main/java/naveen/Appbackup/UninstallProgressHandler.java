package naveen.Appbackup;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Runs on the thread that created it. It expects activity.progressDialog to be showing already
 * when messages arrive.
 */
class UninstallProgressHandler extends Handler{
	
	/** Parent Activity. */
    final UninstallActivity2 activity;

    UninstallProgressHandler(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

	public void handleMessage(Message msg) {
    
		// A what of 0 carries a String status in obj, and 1 means finished. Other codes are
		// ignored.
		switch (msg.what) {
		
			// Not completed so update dialog
		case 0:

            // Show the updated status on dialog
            activity.progressDialog.setMessage((String) msg.obj);
            break;
            
            // Uninstallation complete
		case 1:

            // Dismiss the progress dialog
            activity.progressDialog.cancel();

            // Show confirmation message that uninstallation is complete
            Toast.makeText(
            		activity.getApplicationContext(),
                        "Applications have been Uninstalled ",
                        Toast.LENGTH_SHORT).show();
            break;
		}
	}
}
