package naveen.Appbackup;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * Structure for holding the views
 * inside a row in the list
 *
 */
final class RowViewHolder
{
    /** Check box for selection. */
    CheckBox checkBox;

    /** Image view for displaying icon. */
    ImageView iconView;

    /** List item's top text view. */
    TextView titleView;

    /** List item's bottom text view. */
    TextView subtitleView;
}
