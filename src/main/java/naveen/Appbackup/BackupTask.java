package naveen.Appbackup;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies one app's APK to the fixed directory "/sdcard/App Backup ForU/", named after its package,
 * and reports through the activity's handlers: what 1 when done, 2 when the copy failed.
 */
final class BackupTask implements Runnable
{

	/** Parent activity's handlers. */
	final Handler backgroundHandler, progressHandler;

	/** Buffer for IO. */
	private byte[] buffer;

	/** Backup path. */
	private File backupDir;

	/** Application info. */
	private ApplicationInfo appInfo;

	/**
	 * Constructor.
	 * 
	 * @param activity Parent activity
	 * @param appInfo Application info for which an apk is to be backed up
	 */
	public BackupTask(final UninstallActivity2 activity, final ApplicationInfo appInfo)
	{
		this(activity.backgroundHandler, activity.progressHandler, appInfo);
	}

	public BackupTask(final UninstallActivity activity, final ApplicationInfo appInfo)
	{
		this(activity.backgroundHandler, activity.progressHandler, appInfo);
	}

	private BackupTask(final Handler backgroundHandler, final Handler progressHandler,
		final ApplicationInfo appInfo)
	{
		this.backgroundHandler = backgroundHandler;
		this.progressHandler = progressHandler;
		this.backupDir = new File(
			"/sdcard/App Backup ForU/");
		this.appInfo = appInfo;
		this.buffer = new byte[256];

		// Check if backup path exists or not
		File dir = new File("/sdcard/App Backup ForU/");
		// mkdir makes only the last path part. The result is ignored, so a failure shows up later
		// as a FileNotFoundException.
		if (!dir.exists())
		{

			// Make the backup directory
			dir.mkdir();
			this.backupDir.mkdir();
		}

		// Backup path already there, just create backup dir
		else if (!this.backupDir.exists())
		{
			this.backupDir.mkdir();
		}
	}

	public final void run()
	{

		int result = 1;
		// Backup this application now
			// Read the source
			try
			{


				String sourcePath = this.appInfo.sourceDir;

				// The backup is named after the package, as the source files of apps share names
				// such as base.apk.
				String apkName = this.appInfo.packageName + ".apk";

				BufferedInputStream inputStream = new BufferedInputStream(
					new FileInputStream(sourcePath));

				BufferedOutputStream outputStream = new BufferedOutputStream(
						new FileOutputStream(
								"/sdcard/App Backup ForU/" + apkName));
																		  
																		

				// Write to the backup path
				int read = 0;
				while (true)
				{
					read = inputStream.read(this.buffer, 0,
						256);
					if (read == -1)
					{
						break;
					}
					else
					{
						outputStream.write(this.buffer, 0, read);
					}
				}
				

				// Flush the streams, close them
				outputStream.flush();
				inputStream.close();
				outputStream.close();

				// Backup process is completed for the current item,
				// update dialog
				Message message = new Message();
				message.what = 0;
				message.obj = "1 out of 1 apps backed up";
				backgroundHandler.sendMessage(message);

			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
				result = 2;
			}
			catch (IOException e)
			{
				e.printStackTrace();
				result = 2;
			}

		// Set progress handler so that progress dialog can be closed and
		// a status notification can be issued now
		progressHandler
				.sendEmptyMessage(result);

	}

}
