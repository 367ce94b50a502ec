/*
 * Dismisses the dialog whose button was clicked, for any button index passed in which, with no
 * other effect on the activity or its lists.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

/**
 * 
 * Dismisses the dialog
 *
 */
final class BackupDismissListener2 implements DialogInterface.OnClickListener
{
    /** Parent. */
    final UninstallActivity2 activity;

    BackupDismissListener2(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
