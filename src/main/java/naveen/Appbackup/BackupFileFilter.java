/*
 * Lists only the APK files of a directory. The match is case-sensitive, so "x.apk" passes and
 * "x.APK" does not.
 */
package naveen.Appbackup;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names ending in .apk
 */
final class BackupFileFilter implements FilenameFilter
{
    /** Parent. */
    final BKRestoreActivity2 activity;

    BackupFileFilter(final BKRestoreActivity2 activity)
    {
        this.activity = activity;
    }

    public final boolean accept(final File dir, final String name)
    {
        return name.endsWith(".apk");
    }
}
