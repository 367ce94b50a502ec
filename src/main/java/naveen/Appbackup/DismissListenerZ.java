/*
 * Dismisses the clicked dialog for any button index passed in which; no other state changes.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

final class DismissListenerZ implements DialogInterface.OnClickListener
{

    /** Parent. */
    final UninstallActivity2 activity;

    DismissListenerZ(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();
    }
}
