/*
 * Calls the activity's uninstallSelected when any button of its dialog is pressed, whatever that
 * button's label or index.
 */
package naveen.Appbackup;

import android.content.DialogInterface;

final class ReloadClickListener implements DialogInterface.OnClickListener
{
    /** Parent Activity. */
    final UninstallActivity2 activity;

    ReloadClickListener(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        activity.uninstallSelected();
    }
}
