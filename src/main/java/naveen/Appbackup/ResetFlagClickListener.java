/*
 * Click listener that sets activity.exitRequested back to 0, which lets a loaded interstitial ad
 * be shown again, then dismisses the dialog.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.view.View;

final class ResetFlagClickListener implements View.OnClickListener {
	final MainActivity activity;
	final AlertDialog dialog;
	ResetFlagClickListener(MainActivity thisactivity,AlertDialog thisdialog)
	{
		activity=thisactivity;
		dialog=thisdialog;
	}
	public void onClick(View v) {
		activity.exitRequested=0;
		dialog.dismiss();
	}
}
