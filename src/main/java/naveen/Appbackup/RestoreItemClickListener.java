/*
 * Turns a tap into an ACTION_VIEW intent for the APK path at the same position of
 * activity.apkPaths. The intent is typed as an Android package archive, so the system installer
 * handles it.
 */
package naveen.Appbackup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Restores the tapped backup through the platform's installer.
 */
final class RestoreItemClickListener implements AdapterView.OnItemClickListener
{
    /** Parent. */
    final BKRestoreActivity2 activity;

    RestoreItemClickListener(final BKRestoreActivity2 activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The shown list and apkPaths must share order and length.
        intent.setDataAndType(Uri.fromFile(new File((String) activity.apkPaths.get(position))),
            "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
