/*
 * Carries out the choice made in the action list for the app at UninstallActivity2.lastIndex in
 * the owner activity's appInfos. Item 0 asks to confirm an uninstall, except of this app itself;
 * item 1 asks to confirm a move to the SD card; item 2 launches the app; item 3 asks to confirm a
 * backup. Each confirmation is an AlertDialog whose negative button does the work, through
 * UninstallConfirmListener, MoveToSdListener or BackupStartListener2, and whose positive button
 * cancels. Any other item value only resets the buffer and loads the label.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.Toast;

final class AppActionListener implements DialogInterface.OnClickListener
{

    /** Owner. */
    final AppItemClickListener2 owner;

    AppActionListener(final AppItemClickListener2 owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int item)
    {
        // Replaces the owner's buffer with a fresh 256-byte array on every choice, before the item
        // is examined.
        owner.buffer = new byte[256];
        // lastIndex is static and shared, so it must be set to the tapped row before this menu
        // opens; an index outside appInfos throws here.
        final ApplicationInfo info = (ApplicationInfo) owner.activity.appInfos.get(UninstallActivity2.lastIndex);
        final String appLabel = info.loadLabel(owner.activity.packageManager).toString();

        switch (item)
        {

            case 0:

                // Uninstall, unless it is this app itself
                Log.e("@@@@@@@@@@@@@@@@@@@", owner.activity.getPackageName() + "\n" + info.packageName);
                // The comparison ignores case; choosing the app's own package shows a toast and
                // opens no dialog.
                if (owner.activity.getPackageName().equalsIgnoreCase(info.packageName))
                {
                    Toast.makeText(owner.activity.getApplicationContext(),
                                   "You Can't Uninstall this App,pls try another App", Toast.LENGTH_SHORT).show();
                }
                else
                {

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.activity);
                    alertDialogBuilder.setTitle(appLabel);
                    try
                    {
                        // Falls back to the launcher icon when the package is no longer installed,
                        // so the dialog still opens.
                        alertDialogBuilder.setIcon(owner.activity.packageManager.getApplicationIcon(info.packageName));
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        alertDialogBuilder.setIcon(R.drawable.ic_launcher);
                    }
                    alertDialogBuilder.setMessage("Do you want to Uninstall the above application ?" + "if yes press ' Uninstall ' button Otherwise 'Cancel'.");
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setNegativeButton("Uninstall", new UninstallConfirmListener(this));

                    alertDialogBuilder.setPositiveButton("Cancel", new CancelClickListener(this));


                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }


                break;

            case 1:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(owner.activity);
                alertDialogBuilder.setTitle(appLabel);
                try
                {
                    alertDialogBuilder.setIcon(owner.activity.packageManager.getApplicationIcon(info.packageName));
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    alertDialogBuilder.setIcon(R.drawable.ic_launcher);
                }
                alertDialogBuilder.setMessage("Do you want to Move the above app to Sdcard?");
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setNegativeButton("OK", new MoveToSdListener(this));

                alertDialogBuilder.setPositiveButton("Cancel", new MoveCancelListener2(this));


                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                ((BaseAdapter) UninstallActivity2.appListView.getAdapter()).notifyDataSetChanged();
                break;

            case 2:

                try
                {
                    // getLaunchIntentForPackage yields null when the package has no launchable
                    // activity; that case shows a toast instead of starting anything.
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
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                catch (Exception e)
                {
                    Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;


            case 3:
                // The activity is held in a local so the dialog and both of its listeners use the
                // same instance.
                final UninstallActivity2 activity2 = owner.activity;
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(activity2);

                alertDialogBuilder2.setTitle("Back up Applications");
                alertDialogBuilder2.setIcon(R.drawable.ic_launcher);
                // The label is loaded again here through the activity's own package manager
                // instead of reusing appLabel.
                alertDialogBuilder2.setMessage("Do you want to  " + info.loadLabel(activity2.getPackageManager()) +
                                               " take Back up and save into memory card?");
                alertDialogBuilder2.setCancelable(true);


                // The backup listener receives this ApplicationInfo, so only this one app is
                // copied.
                alertDialogBuilder2.setNegativeButton("Ok", new BackupStartListener2(activity2, info));

                alertDialogBuilder2.setPositiveButton("Cancel", new BackupCancelListener(activity2));

                AlertDialog alertDialog2 = alertDialogBuilder2.create();
                alertDialog2.show();


                break;

        }
    }
}
