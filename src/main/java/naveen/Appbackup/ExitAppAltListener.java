/*
 * Click listener that finishes MainActivity and then dismisses the dialog it was given. The
 * clicked view itself is not used.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.view.View;

final class ExitAppAltListener implements View.OnClickListener {
	final MainActivity activity;
	final AlertDialog dialog;
	ExitAppAltListener(MainActivity thisactivity,AlertDialog thisdialog)
	{
		activity=thisactivity;
		dialog=thisdialog;
	}
	public void onClick(View v) {
		activity.finish();
		dialog.dismiss();
	}
	
}
