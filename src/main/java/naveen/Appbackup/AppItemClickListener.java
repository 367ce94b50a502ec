/*
 * Handles a tap on a row of the app list in UninstallActivity. It saves the row position in the
 * static UninstallActivity.lastIndex and reads that row's ApplicationInfo from activity.appInfos.
 * It then shows a dialog of four actions, and UninstallDialogListener handles the choice.
 */
package naveen.Appbackup;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.widget.AdapterView;

final class AppItemClickListener  implements AdapterView.OnItemClickListener {
        final UninstallActivity activity;
        byte buffer[];
        AlertDialog.Builder builder;
        AlertDialog alertdialog;
        int dialogItemIndex;
AppItemClickListener(UninstallActivity holdactivity){
        super();
        activity = holdactivity;
        dialogItemIndex=0;
}
public void onItemClick(AdapterView<?> arg0, View arg1, int idx, long arg3) {
        UninstallActivity.lastIndex=idx;
        ApplicationInfo applicationinfo=(ApplicationInfo) activity.appInfos.get(UninstallActivity.lastIndex);
        applicationinfo.loadLabel(activity.packageManager);           
     // The dialog reports the picked item by its position, 0 to 3, so reordering this array
     // changes which action each choice gets.
     CharSequence items[] = new CharSequence[] {"Uninstall", "Move to Sdcard", "Launch","Backup"};

       builder = new AlertDialog.Builder(activity);
       builder.setTitle("Select");
       builder.setIcon(R.drawable.ic_launcher);
       builder.setItems(items, new UninstallDialogListener(this ));
       alertdialog = builder.create();
      alertdialog.show();
          }
}
