/*
 * Off the main thread, makes sure the backup folder exists and adds a BackupEntry to
 * activity.backupApps for each installed app that passes the flag filter. Afterwards, on the main
 * thread, it binds a new AppListAdapter3 to activity.appList. The list is filled completely before
 * the adapter is created.
 */
package naveen.Appbackup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.File;

/**
 * Fills the backup list with the installed non-system apps, then shows it.
 */
final class AppListLoadTask extends AsyncTask<Void, Void, Void>
{
    final BKBackUpActivity activity;

    final Context context;

    AppListLoadTask(final BKBackUpActivity activity, final Context context)
    {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        activity.backupDir = new File("/sdcard/App Backup ForU");
        if (!activity.backupDir.exists())
        {
            activity.backupDir.mkdirs();
        }
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES))
        {
            // Keeps apps that have neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP and have at
            // least one flag set. For example, an app whose flags are 0 is skipped, as is any app
            // carrying FLAG_SYSTEM.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                    && info.flags != 0)
            {
                activity.backupApps.add(new BackupEntry(info.loadLabel(pm), info.loadIcon(pm),
                    info.sourceDir, activity.backupDir + "/" + info.packageName + ".apk"));
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        activity.adapter = new AppListAdapter3(activity);
        activity.appList.setAdapter(activity.adapter);
    }
}
