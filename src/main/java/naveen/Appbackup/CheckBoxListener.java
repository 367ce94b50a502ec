/*
 * Copies a row checkbox's new checked state into the AppEntry stored as the box's tag, so the
 * selection is kept in the data rather than in the reusable row view.
 */
package naveen.Appbackup;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

/**
 * Listener for handling checkbox selection actions
 *
 */
final class CheckBoxListener implements View.OnClickListener
{
    /** Parent. */
    final ArrayAdapter adapter;

    CheckBoxListener(final ArrayAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(final View v)
    {
        CheckBox cb = (CheckBox) v;
        AppEntry item = (AppEntry) cb.getTag();
        item.selected = cb.isChecked();
      
    }
}
