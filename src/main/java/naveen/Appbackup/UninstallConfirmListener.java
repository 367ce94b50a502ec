/*
 * Builds an ACTION_DELETE intent with a "package:" URI for the chosen app and starts it for a
 * result with request code 0, so the platform asks the user to confirm. The app is picked when the
 * listener is built, from the static lastIndex of whichever screen opened the menu. A later tap on
 * another row therefore does not change the target.
 */
package naveen.Appbackup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

/**
 * Starts the platform's uninstall prompt for the app whose menu was opened; the result reloads the
 * list.
 */
final class UninstallConfirmListener implements DialogInterface.OnClickListener
{
    /** Parent. */
    final Activity activity;

    /** The app to uninstall. */
    final ApplicationInfo info;

    UninstallConfirmListener(final AppActionListener parent)
    {
        this(parent.owner.activity,
            (ApplicationInfo) parent.owner.activity.appInfos.get(UninstallActivity2.lastIndex));
    }

    UninstallConfirmListener(final UninstallDialogListener parent)
    {
        this(parent.owner.activity,
            (ApplicationInfo) parent.owner.activity.appInfos.get(UninstallActivity.lastIndex));
    }

    private UninstallConfirmListener(final Activity activity, final ApplicationInfo info)
    {
        this.activity = activity;
        this.info = info;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        Intent uninst_intent = new Intent(Intent.ACTION_DELETE);
        uninst_intent.addCategory(Intent.CATEGORY_DEFAULT);
        uninst_intent.setData(Uri.parse("package:" + info.packageName));
        // Request code 0 is what the activity's onActivityResult receives when the platform's
        // prompt returns.
        activity.startActivityForResult(uninst_intent, 0);
    }
}
