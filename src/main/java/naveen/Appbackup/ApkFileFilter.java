/*
 * Accepts a directory entry only when its name ends in ".apk", whichever directory it is in; the
 * stored activity takes no part in the test.
 */
package naveen.Appbackup;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts file names ending in .apk
 *
 */
final class ApkFileFilter implements FilenameFilter
{

    /** Parent. */
    final BKBackUpActivity activity;

    ApkFileFilter(final BKBackUpActivity activity)
    {
        this.activity = activity;
    }

    public final boolean accept(final File dir, final String name)
    {
        // The match is case-sensitive, so "App.APK" is rejected.
        return name.endsWith(".apk");
    }

}
