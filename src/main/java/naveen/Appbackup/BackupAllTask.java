package naveen.Appbackup;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Copies the APK of every selected app to "/sdcard/App Backup ForU/", named after its package, and
 * reports through the activity's handlers: what 1 when all are done, 2 when a copy failed. The app
 * at position n of appInfos is selected when the AppEntry at position n of appItems is.
 */
final class BackupAllTask implements Runnable
{
	/** Selection of the parent activity. */
	final ArrayList appItems;

	/** Applications to choose from. */
	final ArrayList appInfos;

	/** Parent activity's handlers. */
	final Handler backgroundHandler, progressHandler;

	BackupAllTask(final UninstallActivity2 activity, final ArrayList appInfos)
	{
		this(activity.appItems, appInfos, activity.backgroundHandler, activity.progressHandler);
	}

	BackupAllTask(final UninstallActivity activity, final ArrayList appInfos)
	{
		this(activity.appItems, appInfos, activity.backgroundHandler, activity.progressHandler);
	}

	private BackupAllTask(final ArrayList appItems, final ArrayList appInfos,
		final Handler backgroundHandler, final Handler progressHandler)
	{
		this.appItems = appItems;
		this.appInfos = appInfos;
		this.backgroundHandler = backgroundHandler;
		this.progressHandler = progressHandler;
	}

	/**
	 * The first pass counts the selected apps so each status can read "done out of total". With 3
	 * selected and the second copy failing, the messages are "1 out of 3" and "2 out of 3",
	 * followed by what 2.
	 */
	public final void run()
	{
		new File("/sdcard/App Backup ForU/").mkdir();
		int total = 0;
		for (int n = 0; n < appItems.size(); n++)
			if (((AppEntry) appItems.get(n)).selected)
				total++;

		byte[] buffer = new byte[256];
		int done = 0;
		for (int n = 0; n < appItems.size(); n++)
		{
			if (!((AppEntry) appItems.get(n)).selected)
				continue;
			String sourcePath = ((ApplicationInfo) appInfos.get(n)).sourceDir;
			try
			{
				InputStream in = new FileInputStream(sourcePath);
				OutputStream out = new FileOutputStream("/sdcard/App Backup ForU/"
					+ ((ApplicationInfo) appInfos.get(n)).packageName + ".apk");
				for (int read; (read = in.read(buffer)) != -1;)
					out.write(buffer, 0, read);
				in.close();
				out.close();
				done++;
				Message message = new Message();
				message.what = 0;
				message.obj = done + " out of " + total + " apps backed up";
				backgroundHandler.sendMessage(message);
			}
			catch (IOException e)
			{
				// A failed copy is logged and skipped. The remaining copies still run, and done
				// then ends below total.
				e.printStackTrace();
			}
		}
		// With nothing selected both counts are 0, so this still reports 1.
		progressHandler.sendEmptyMessage(done == total ? 1 : 2);
	}
}
