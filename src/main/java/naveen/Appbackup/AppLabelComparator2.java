/*
 * Orders ApplicationInfo objects by their labels, loaded through the activity's package manager on
 * every comparison and lowercased first, so "apple" sorts before "Banana".
 */
package naveen.Appbackup;

import android.content.pm.ApplicationInfo;

import java.util.Comparator;

/**
 * 
 * Sorts applications alphabetically by label
 *
 */
class AppLabelComparator2 implements Comparator
{
    /** Parent Activity. */
    final UninstallActivity2 activity;

    AppLabelComparator2(final UninstallActivity2 activity)
    {
        this.activity = activity;
    }

    public final int compare(final Object o1, final Object o2)
    {
        final String m1 =
            ((ApplicationInfo) o1).loadLabel(activity.packageManager).toString();
        final String m2 =
            ((ApplicationInfo) o2).loadLabel(activity.packageManager).toString();
        // toLowerCase uses the default locale, so the order can differ between device languages.
        return m1.toLowerCase().compareTo(m2.toLowerCase());
    }
}
