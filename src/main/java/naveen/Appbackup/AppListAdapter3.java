/*
 * Shows each BackupEntry of activity.backupApps as one simple_list_item_1 row, with the entry's
 * label as the text and its icon drawn to the left.
 */
package naveen.Appbackup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of the backup list: each app's icon and label.
 */
final class AppListAdapter3 extends ArrayAdapter<BackupEntry>
{
    AppListAdapter3(final BKBackUpActivity activity)
    {
        super(activity, android.R.layout.simple_list_item_1, activity.backupApps);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        // The platform layout's root is a TextView, so the view the superclass returns, new or
        // recycled, can be cast and relabelled.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).label);
        row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).icon, null, null, null);
        return row;
    }
}
