/*
 * Builds each row of the uninstall list from activity.appInfos: the app's label, icon, APK size,
 * version name and first install date, plus a checkbox bound to the AppEntry at the same position
 * of activity.appItems. Rows are recycled through a RowViewHolder stored as the view's tag, so
 * findViewById runs only when a row is first inflated. appInfos and appItems must have the same
 * order and length, or the wrong checkbox state or an IndexOutOfBoundsException follows.
 */
package naveen.Appbackup;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for the uninstall list: label, size, version and install date, icon and checkbox.
 */
public final class AppListAdapter extends ArrayAdapter
{
    /** Parent. */
    final UninstallActivity activity;

    /**
     * The adapter is backed by activity.appInfos itself, so changes to that list show once the
     * adapter is notified.
     */
    AppListAdapter(final UninstallActivity activity)
    {
        super(activity.getApplicationContext(), R.layout.tablerowtile, activity.appInfos);
        this.activity = activity;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent)
    {
        View row = convertView;
        final ApplicationInfo appInfo = (ApplicationInfo) this.activity.appInfos.get(position);
        UninstallActivity.lastCount = position;
        RowViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // child views are looked up once and cached in the holder.
        if (null == row)
        {
            row = activity.getLayoutInflater().inflate(R.layout.tablerowtile, null);
            notifyDataSetChanged();
            holder = new RowViewHolder();
            holder.titleView = (TextView) row.findViewById(R.id.top_view);
            holder.subtitleView = (TextView) row.findViewById(R.id.bottom_view);
            holder.checkBox = (CheckBox) row.findViewById(R.id.checkBox1);
            holder.iconView = (ImageView) row.findViewById(R.id.row_image);
            holder.iconView.setMaxHeight(40);
            row.setTag(holder);
            // The listener is attached once per inflated row, while the checkbox tag is set again
            // on every bind below, because a recycled row serves different positions.
            holder.checkBox.setOnClickListener(new CheckBoxListener(this));
        }
        else
        {
            holder = (RowViewHolder) row.getTag();
        }

        // Thresholds are powers of 1024.
        double apkSize = new File(appInfo.publicSourceDir).length();
        String sizeText;
        // Example: a 5,242,880-byte APK is below 1024*1024*1024 but at least 1024*1024, so it
        // shows as "5.00 Mb"; a 500-byte file falls through to "500.00 b".
        if (apkSize >= (1024 * 1024 * 1024))
            sizeText = String.format("%.2f Gb ", apkSize / (1024 * 1024 * 1024));
        else if (apkSize < (1024 * 1024 * 1024) && apkSize >= (1024 * 1024))
            sizeText = String.format("%.2f Mb", apkSize / (1024 * 1024));
        else if (apkSize < (1024 * 1024) && apkSize >= (1024))
            sizeText = String.format("%.2f Kb", apkSize / (1024));
        else
            sizeText = String.format("%.2f b", apkSize);

        AppEntry rowItem = (AppEntry) this.activity.appItems.get(position);
        String version = "";
        long firstInstall = 0;
        // If the package is no longer found, version stays empty and firstInstall stays 0, so the
        // row shows the epoch date, 01/01/1970 in UTC.
        try
        {
            version = activity.getPackageManager().getPackageInfo(appInfo.packageName, 0).versionName;
            firstInstall = activity.getPackageManager().getPackageInfo(appInfo.packageName, 0).firstInstallTime;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date(firstInstall));

        holder.titleView.setText(appInfo.loadLabel(this.activity.packageManager));
        holder.subtitleView.setText(sizeText + "   v" + version + "|" + date);
        // The checkbox state comes from the AppEntry rather than from the recycled view, so a
        // reused row does not keep another app's check.
        holder.checkBox.setChecked(rowItem.selected);
        holder.checkBox.setTag(rowItem);
        try
        {
            holder.iconView.setImageDrawable(
                this.activity.packageManager.getApplicationIcon(appInfo.packageName));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            holder.iconView.setImageResource(R.drawable.ic_launcher);
        }
        return row;
    }
}
