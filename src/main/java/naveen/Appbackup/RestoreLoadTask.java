/*
 * In the background, lists the APK files of the backup folder and appends each file's path,
 * package name, label and icon to four parallel lists. Then, on the main thread, it shows the
 * labels with their icons. The task writes to the lists captured in its constructor, so the nth
 * entry of each list belongs to the same file. When an archive cannot be parsed, the file name is
 * used for both package and label, with the app's own launcher icon.
 */
package naveen.Appbackup;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Lists the backed-up APKs with the package, label and icon read from each, then shows them.
 */
final class RestoreLoadTask extends AsyncTask<Void, Void, Void>
{
    final BKRestoreActivity2 activity;

    final Context context;

    /** The lists of the resume that started this task; a pause lets the activity's go. */
    final List pkgNames, apkPaths, labels, icons;

    /**
     * Captures the activity's lists now, so a later replacement of those fields does not change
     * where this task writes.
     */
    RestoreLoadTask(final BKRestoreActivity2 activity, final Context context)
    {
        this.activity = activity;
        this.context = context;
        this.pkgNames = activity.pkgNames;
        this.apkPaths = activity.apkPaths;
        this.labels = activity.labels;
        this.icons = activity.icons;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        activity.backupDir = new File("/sdcard/App Backup ForU");
        File[] files = activity.listBackupFiles(activity.backupDir.getPath());
        // A null result leaves all four lists empty; onPostExecute still sets an adapter, which
        // then shows no rows.
        if (files == null)
        {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        for (File file : files)
        {
            apkPaths.add(file.getPath());
            PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
            if (info == null)
            {
                pkgNames.add(file.getName());
                labels.add(file.getName());
                icons.add(context.getResources().getDrawable(R.drawable.ic_launcher));
            }
            else
            {
                // The label and icon are read from the archive itself.
                info.applicationInfo.sourceDir = file.getPath();
                info.applicationInfo.publicSourceDir = file.getPath();
                pkgNames.add(info.packageName);
                labels.add(info.applicationInfo.loadLabel(pm));
                icons.add(info.applicationInfo.loadIcon(pm));
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // The adapter shows the captured labels list and draws the icon at the same position, so
        // labels and icons must stay aligned.
        activity.appList.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, labels)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setCompoundDrawablesWithIntrinsicBounds((Drawable) icons.get(position), null, null, null);
                return row;
            }
        });
    }
}
