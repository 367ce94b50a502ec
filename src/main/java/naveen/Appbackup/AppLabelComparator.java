/*
 * Orders ApplicationInfo objects by their labels, ignoring case, so "alpha" sorts before "Beta".
 * Each comparison loads both labels again through the activity's package manager.
 */
package naveen.Appbackup;

import android.content.pm.ApplicationInfo;

import java.util.Comparator;

/**
 * Sorts applications alphabetically by label, ignoring case.
 */
class AppLabelComparator implements Comparator
{
    /** Parent Activity. */
    final UninstallActivity activity;

    AppLabelComparator(final UninstallActivity activity)
    {
        this.activity = activity;
    }

    public final int compare(final Object o1, final Object o2)
    {
        final String m1 =
            ((ApplicationInfo) o1).loadLabel(activity.packageManager).toString();
        final String m2 =
            ((ApplicationInfo) o2).loadLabel(activity.packageManager).toString();
        // Both labels are lower-cased before compareTo, so labels that differ only in case compare
        // as 0.
        return m1.toLowerCase().compareTo(m2.toLowerCase());
    }
}
