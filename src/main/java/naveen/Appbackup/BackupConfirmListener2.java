/*
 * Backs up one entry of the BKBackUpActivity's backupApps list, chosen by a fixed position, when
 * its confirm button is clicked. It closes the confirm dialog, then, if no file exists at the
 * entry's backupPath, copies the file at apkPath there, reports success, drops the entry and
 * redraws the list. If the target already exists, it shows a custom dialog saying so, closed by
 * BackupDialogOkListener, and leaves the list as it is.
 */
package naveen.Appbackup;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class BackupConfirmListener2 implements View.OnClickListener
{

    /** Parent. */
    final BackupItemClickListener holder;

    /** Dialog to dismiss. */
    final Dialog dialog;

    /** Public list position. */
    final int position;

    BackupConfirmListener2(final BackupItemClickListener holder, final Dialog dialog, final int position)
    {

        this.holder = holder;
        this.dialog = dialog;
        this.position = position;
    }

    public final void onClick(final View v)
    {
        // The confirm dialog closes first, so it is gone whatever the outcome of the copy.
        this.dialog.dismiss();
        File apkFile = new File(
            holder.activity.backupApps.get(position).backupPath);

        // An existing file at backupPath counts as a finished backup; its size and content are not
        // checked.
        if (!apkFile.exists())
        {
            try
            {

                // The input is opened first, so a missing source leaves no empty target behind.
                final FileInputStream inputStream = new FileInputStream(
                    new File(
                        holder.activity.backupApps.get(position).apkPath));

                FileOutputStream fos = new FileOutputStream(apkFile);

                // Copies in 1024-byte chunks; read returns -1 at end of file and only the bytes
                // actually read are written, so a 2500-byte file usually goes as 1024, 1024 and
                // 452.
                final byte[] buffer = new byte[1024];
                int read = 0;
                while (true)
                {
                    read = inputStream.read(buffer);
                    if (read == -1)
                    {
                        break;
                    }
                    else
                    {
                        fos.write(buffer, 0, read);
                    }
                }

                fos.close();
                inputStream.close();

                Toast.makeText(
                    holder.activity.getApplicationContext(),
                    "App Backup Successfully done", Toast.LENGTH_LONG).show();


                // Removing by position shifts every later entry up by one, so the list is one
                // shorter afterwards.
                holder.activity.backupApps.remove(position);

                holder.activity.adapter.notifyDataSetChanged();
                // Setting the adapter again makes the list rebuild all its rows from the shortened
                // data.
                holder.activity.appList.setAdapter(holder.activity.adapter);


            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                Toast.makeText(holder.activity.getApplicationContext(), "Backup failed", Toast.LENGTH_LONG).show();
            }
            catch (IOException e)
            {
                // A partial copy is removed, so it is not taken for a finished backup later.
                e.printStackTrace();
                apkFile.delete();
                Toast.makeText(holder.activity.getApplicationContext(), "Backup failed", Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            final BKBackUpActivity activity = holder.activity;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bkcustombackupdialoglayout);

            final TextView textView = (TextView)dialog.findViewById(R.id.dialogbody);

            final Button okButton = (Button)dialog.findViewById(R.id.dialogok);

            okButton.setOnClickListener(
                new BackupDialogOkListener(activity,
                    dialog));

            textView.setText("You already taken the backup for this application.");
            dialog.show();
        }
    }
}
