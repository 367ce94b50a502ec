/*
 * Dispatches a choice from the per-app menu of the uninstall screen: the item index decides
 * whether a confirmation dialog, a direct launch or a backup prompt follows. Confirmation dialogs
 * come from confirm(), which puts Cancel on the positive button and leaves the negative button for
 * the action. The target app is read again from owner.activity.appInfos at
 * UninstallActivity.lastIndex on each click, so the row tapped last decides it.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.BaseAdapter;
import android.widget.Toast;

/**
 * Handles the choice picked from the per-app action list of the uninstall screen. Item 0 is
 * uninstall, 1 is move to SD card, 2 is launch and 3 is backup of the app at
 * UninstallActivity.lastIndex.
 */
final class UninstallDialogListener implements DialogInterface.OnClickListener
{
    /** Owner. */
    final AppItemClickListener owner;

    UninstallDialogListener(final AppItemClickListener owner)
    {
        this.owner = owner;
    }

    /** A confirmation dialog titled and iconed with the app, whose Cancel only closes it. */
    private AlertDialog.Builder confirm(final ApplicationInfo info, final String message)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle(info.loadLabel(owner.activity.packageManager));
        // If the package can no longer be found, the app's own launcher icon is used instead.
        try
        {
            builder.setIcon(owner.activity.packageManager.getApplicationIcon(info.packageName));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            builder.setIcon(R.drawable.ic_launcher);
        }
        builder.setMessage(message);
        builder.setCancelable(true);
        // Cancel sits on the positive button, so callers put the real action on the negative
        // button.
        builder.setPositiveButton("Cancel", new DismissListener(owner.activity));
        return builder;
    }

    public final void onClick(DialogInterface dialog, int item)
    {
        final ApplicationInfo info = (ApplicationInfo) owner.activity.appInfos.get(UninstallActivity.lastIndex);
        switch (item)
        {
            case 0:
                // The tapped package is compared with this app's own package, ignoring case, so
                // the menu refuses to uninstall itself and shows a toast instead.
                if (owner.activity.getPackageName().equalsIgnoreCase(info.packageName))
                {
                    Toast.makeText(owner.activity.getApplicationContext(),
                        "You Can't Uninstall this App,pls try another App", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    confirm(info, "Do you want to Uninstall the above application ?"
                        + "if yes press ' Uninstall ' button Otherwise 'Cancel'.")
                        .setNegativeButton("Uninstall", new UninstallConfirmListener(this)).create().show();
                }
                break;

            case 1:
                // Shows the move confirmation and then refreshes the list at once, before the user
                // answers. MoveToSdListener is built now, so it takes the app at lastIndex as it
                // stands at this moment.
                confirm(info, "Do you want to Move the above app to Sdcard?")
                    .setNegativeButton("OK", new MoveToSdListener(this)).create().show();
                ((BaseAdapter) UninstallActivity.appListView.getAdapter()).notifyDataSetChanged();
                break;

            case 2:
                try
                {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity, which leads to the toast below.
                    Intent intent = owner.activity.packageManager.getLaunchIntentForPackage(info.packageName);
                    if (intent != null)
                    {
                        owner.activity.startActivity(intent);
                    }
                    else
                    {
                        Toast.makeText(owner.activity, "Could not launch due to Permissions", Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception e)
                {
                    // Any exception from looking up or starting the activity, such as
                    // ActivityNotFoundException, is shown as a long toast with its message.
                    Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;

            case 3:
                AlertDialog.Builder backupDialog = new AlertDialog.Builder(owner.activity);
                backupDialog.setTitle("Back up Applications");
                backupDialog.setIcon(R.drawable.ic_launcher);
                backupDialog.setMessage("Do you want to  " + info.loadLabel(owner.activity.packageManager)
                    + " take Back up and save into memory card?");
                backupDialog.setCancelable(true);
                // Unlike confirm(), this dialog puts Ok on the negative button.
                // BackupStartListener gets the app itself, so only this app is backed up, not the
                // selected set.
                backupDialog.setNegativeButton("Ok", new BackupStartListener(owner.activity, info));
                backupDialog.setPositiveButton("Cancel", new DismissListener(owner.activity));
                backupDialog.create().show();
                break;
        }
    }
}
