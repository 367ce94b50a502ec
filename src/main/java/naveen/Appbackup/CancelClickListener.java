/*
 * Cancels the uninstall confirmation dialog; cancel, unlike dismiss, also fires any cancel
 * listener set on that dialog.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{

    /** Parent. */
    final AppActionListener parent;

    CancelClickListener(final AppActionListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.cancel();
    }
}
