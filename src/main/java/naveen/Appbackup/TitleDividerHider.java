/*
 * When the dialog is shown, finds the platform's title divider view by name and makes it
 * transparent.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

final class TitleDividerHider implements DialogInterface.OnShowListener {
	final MainActivity activity;
	final AlertDialog dialog;
	TitleDividerHider(MainActivity thisactivity, AlertDialog thisdialog){
		activity=thisactivity;
		dialog=thisdialog;
	}
	public void onShow(DialogInterface dialog) {
	    // The id is resolved by name at run time from the android package. getIdentifier gives 0
	    // when no such id exists.
	    int dividerId = activity.getResources().getIdentifier("titleDivider",
	            "id", "android");
	    // The field dialog is used here, because the parameter of the same name hides it.
	    View divider = this.dialog.findViewById(dividerId);
	    if (divider != null) {
	        divider.setBackgroundColor(Color.TRANSPARENT);
	    }
}
}
