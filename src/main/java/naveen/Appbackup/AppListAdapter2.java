package naveen.Appbackup;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Adapter for updating the list view.
 * Rows are checked /unchecked upon events
 *
 */
public final class AppListAdapter2 extends ArrayAdapter
{
    /** Check status of items. */
    public ArrayList checkedItems;

    ArrayList pendingItems = new ArrayList();

    /** Parent. */
    final UninstallActivity2 activity;

    File apkFile;

    double apkSize;

    String sizeText;

    /**
     * checkedItems is a snapshot of appItems taken when the adapter is built. Later additions are
     * not in it.
     */
    AppListAdapter2(final UninstallActivity2 activity)
    {
        super(activity.getApplicationContext(),
            R.layout.tablerowtile, activity.appInfos);
        this.activity = activity;
        this.checkedItems = new ArrayList();
        this.checkedItems.addAll(activity.appItems);
    }

    public final View getView(final int position,
        final View convertView, final ViewGroup parent)
    {
        Log.v("ConvertView", String.valueOf(position));
        View row = convertView;
        final ApplicationInfo appInfo = (ApplicationInfo) this.activity.appInfos.get(position);
        // Records the last row drawn, which is not necessarily the tapped row.
        UninstallActivity2.lastCount = position;

        RowViewHolder holder = null;

        // No re-usable layout is present
        if (null == row)
        {
            row =
            	activity.getLayoutInflater().
                    inflate(R.layout.tablerowtile, null);
            // This is called from inside getView for every newly inflated row, which asks the list
            // to lay out again.
            notifyDataSetChanged();

            // Add an extended view holder and assign view references
            holder = new RowViewHolder();
            holder.titleView =
                (TextView) row.findViewById(R.id.top_view);

            holder.subtitleView =
                (TextView) row.findViewById(R.id.bottom_view);

            holder.checkBox =
                (CheckBox) row.findViewById(R.id.checkBox1);

            holder.iconView =
                (ImageView) row.findViewById(R.id.row_image);
            holder.iconView.setMaxHeight(40);
            // Now update the row view
            row.setTag(holder);

            // Set a click listener for the checkbox click events
            holder.checkBox.setOnClickListener(
            		new CheckBoxListener(this));
        }

        // Grab the holder
        else
        {
            holder = (RowViewHolder) row.getTag();
        }

        // Size comes from the file length; length() returns 0 for a missing file, shown as "0.00
        // b".
        this.apkFile = new File(appInfo.publicSourceDir);
        this.apkSize = this.apkFile.length();
        // The thresholds are powers of 1024, so 5,242,880 bytes shows as "5.00 Mb" and exactly
        // 1,048,576 bytes as "1.00 Mb".
        if (this.apkSize >= (1024 * 1024  * 1024))
        {
            this.sizeText =
                String.format(
                    "%.2f Gb ", this.apkSize / (1024 * 1024 * 1024));
        }
        else if (this.apkSize < (1024 * 1024 * 1024) &&
                 this.apkSize >= (1024 * 1024))
        {
            this.sizeText =
                String.format(
                    "%.2f Mb", this.apkSize / (1024 * 1024));
        }
        else if (this.apkSize < (1024 * 1024) && this.apkSize >= (1024))
        {
            this.sizeText =
                String.format(
                    "%.2f Kb", this.apkSize / (1024));
        }
        else
        {
            this.sizeText = String.format(
                "%.2f b", this.apkSize);
        }
        Log.e("app size", "" + this.apkFile.toString());

        // Get the row item view
        AppEntry rowItem = (AppEntry) this.activity.appItems.get(position);

        // Assign the holder title and sub title, check status
        // and tag for integer id tracking
        String version = "";
        // If the package is gone, version stays "" and the row shows just "v".
        try
        {
            version =
            		activity.getPackageManager().getPackageInfo(appInfo.packageName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e1)
        {
            e1.printStackTrace();
        }
        long firstInstall = 0;

        try
        {
            // If the lookup fails this stays 0, which formats as the epoch date.
            firstInstall =
            		activity.getPackageManager().getPackageInfo(appInfo.packageName, 0).firstInstallTime;
            											  
          
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        String date1="";
       try {
    	   
    	   Calendar cal = Calendar.getInstance();
    
    	   cal.setTimeInMillis(firstInstall);
    	   Date date=cal.getTime();
    	            // The date is dd/MM/yyyy in the device's default time zone.
    	            SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
    date1 = sdf.format(date);
       	
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        
        holder.titleView.setText(
        		appInfo.loadLabel(this.activity.packageManager));
        holder.subtitleView.setText(this.sizeText+ "   v" +version+"|"+date1);
        holder.checkBox.setChecked(rowItem.selected);
        // The tag ties the checkbox to its AppEntry, so CheckBoxListener updates the right item
        // when rows are reused.
        holder.checkBox.setTag(rowItem);
        
        // The launcher icon stands in if the lookup fails, so a reused row shows no other app's icon.
        try
        {
            holder.iconView.setImageDrawable(
            		this.activity.packageManager.getApplicationIcon(appInfo.packageName));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            holder.iconView.setImageResource(R.drawable.ic_launcher);
        }
        // Return the row view
        return row;

    }

}
