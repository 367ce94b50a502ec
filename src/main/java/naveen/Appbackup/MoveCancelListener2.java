/*
 * Cancels the move-to-SD-card confirmation dialog, firing any cancel listener on it, and moves
 * nothing.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

final class MoveCancelListener2 implements DialogInterface.OnClickListener
{

    /** Parent. */
    final AppActionListener parent;

    MoveCancelListener2(final AppActionListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.cancel();
    }
}
