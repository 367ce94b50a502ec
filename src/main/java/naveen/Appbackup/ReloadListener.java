package naveen.Appbackup;

import android.content.DialogInterface;

/**
 * Starts uninstalling the selected apps; their results reload the list.
 */
final class ReloadListener implements DialogInterface.OnClickListener
{
    /** Parent Activity. */
    final UninstallActivity activity;

    ReloadListener(final UninstallActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The pressed button is ignored, so any click starts the uninstall.
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {
        activity.uninstallSelected();
    }
}
