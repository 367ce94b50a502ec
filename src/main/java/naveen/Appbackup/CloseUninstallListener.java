/*
 * Dismisses the dialog whose button was pressed, for any button index, without uninstalling
 * anything or changing the activity it holds.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

/**
 * 
 * Dismisses the dialog
 *
 */
final class CloseUninstallListener implements DialogInterface.OnClickListener
{

    /** Parent. */
    final UninstallActivity2 activity;

    CloseUninstallListener(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
