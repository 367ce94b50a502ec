/*
 * Dismisses the share dialog whose button was pressed, for any button index passed in which, and
 * sends nothing.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

/**
 * 
 * Dismisses the dialog
 *
 */
final class ShareCancelListener implements DialogInterface.OnClickListener
{
    /** Parent. */
    final UninstallActivity2 activity;

    ShareCancelListener(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
