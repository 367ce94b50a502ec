/*
 * Closes the backup confirmation dialog when its Cancel button is pressed, for any button index
 * passed in which, and starts no backup.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

/**
 * 
 * Dismisses the backup confirmation dialog
 *
 */
final class BackupCancelListener implements DialogInterface.OnClickListener
{
    /** Parent. */
    final UninstallActivity2 activity;

    BackupCancelListener(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
