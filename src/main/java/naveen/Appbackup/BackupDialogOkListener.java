/*
 * Closes the dialog given at construction when the view it is attached to, such as the OK button
 * of the already-backed-up notice, is clicked.
 */
package naveen.Appbackup;

import android.app.Dialog;
import android.view.View;

class BackupDialogOkListener implements View.OnClickListener
{
    /** Parent. */
    final BKBackUpActivity activity;

    /** Dialog to dismiss. */
    final Dialog dialog;

    BackupDialogOkListener(final BKBackUpActivity activity, final Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(final View v)
    {
        this.dialog.dismiss();
    }
}
