/*
 * A dialog button listener that only dismisses the dialog whose button was pressed and changes
 * nothing else.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener
{
    /** Parent. */
    final UninstallActivity activity;

    DismissListener(final UninstallActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
