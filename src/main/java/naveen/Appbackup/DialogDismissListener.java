/*
 * Closes the dialog supplied at construction when the attached view is clicked, whichever view
 * that is; the dialog must not be null.
 */
package naveen.Appbackup;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{

    /** Parent. */
    final BackupItemClickListener holder;

    /** Dialog to dismiss. */
    final Dialog dialog;

    DialogDismissListener(final BackupItemClickListener holder, final Dialog dialog)
    {
        this.holder = holder;
        this.dialog = dialog;
    }

    public final void onClick(final View v)
    {
        this.dialog.dismiss();
    }
}
