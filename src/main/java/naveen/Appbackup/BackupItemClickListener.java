/*
 * On a tap in the backup list, shows an OK/Cancel dialog titled and iconed with the tapped
 * BackupEntry, then wires its buttons to listeners that get the dialog and the position.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Asks whether to back up the tapped app of the backup list.
 */
final class BackupItemClickListener implements AdapterView.OnItemClickListener
{
    /** Parent. */
    final BKBackUpActivity activity;

    BackupItemClickListener(final BKBackUpActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        BackupEntry app = activity.backupApps.get(position);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(app.label).setIcon(app.icon)
            .setMessage("Do you want to take Back up and save into memory card?")
            .setPositiveButton("Ok", null).setNegativeButton("Cancel", null).create();
        dialog.show();
        // The buttons exist only once the dialog is shown, so their listeners are set after
        // show(). Set this way, they replace the default handling, which means the dialog no
        // longer closes on its own when they are pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(new BackupConfirmListener2(this, dialog, position));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener(new DialogDismissListener(this, dialog));
    }
}
