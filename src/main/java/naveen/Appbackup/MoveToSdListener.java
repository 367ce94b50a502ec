package naveen.Appbackup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.Settings;

/**
 * An app cannot move another one itself, so this opens the platform's page of the app whose menu
 * was opened, where the move is made.
 */
final class MoveToSdListener implements DialogInterface.OnClickListener
{
    /** Parent. */
    final Activity activity;

    /** The app to move. */
    final ApplicationInfo info;

    /**
     * The app is taken from the static index when the listener is made, not when it is clicked.
     * Each screen uses its own index field.
     */
    MoveToSdListener(final AppActionListener parent)
    {
        this(parent.owner.activity,
            (ApplicationInfo) parent.owner.activity.appInfos.get(UninstallActivity2.lastIndex));
    }

    MoveToSdListener(final UninstallDialogListener parent)
    {
        this(parent.owner.activity,
            (ApplicationInfo) parent.owner.activity.appInfos.get(UninstallActivity.lastIndex));
    }

    private MoveToSdListener(final Activity activity, final ApplicationInfo info)
    {
        this.activity = activity;
        this.info = info;
    }

    /**
     * The package: URI opens the details page of exactly that app.
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + info.packageName)));
    }
}
