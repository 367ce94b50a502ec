package naveen.Appbackup;

import android.graphics.drawable.Drawable;

/**
 * One row of the backup list: an installed app, its APK and where its backup goes.
 */
final class BackupEntry
{
    /**
     * Label and icon are loaded once when the list is built, and rows only display them.
     */
    final CharSequence label;

    final Drawable icon;

    /** The app's installed APK. */
    final String apkPath;

    /** "/sdcard/App Backup ForU/" + package name + ".apk". */
    final String backupPath;

    BackupEntry(final CharSequence label, final Drawable icon, final String apkPath, final String backupPath)
    {
        this.label = label;
        this.icon = icon;
        this.apkPath = apkPath;
        this.backupPath = backupPath;
    }
}
