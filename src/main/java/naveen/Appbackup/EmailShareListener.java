/*
 * On click, puts the attachment list into the prepared intent as its EXTRA_STREAM extra and opens
 * a system chooser titled "Email using...".
 */
package naveen.Appbackup;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

final class EmailShareListener implements DialogInterface.OnClickListener
{

    /** Parent. */
    final UninstallActivity2 activity;

    final Intent intent;

    final ArrayList attachments;

    EmailShareListener(final UninstallActivity2 activity, final Intent intent, final ArrayList attachments)
    {
        this.activity = activity;
        this.intent = intent;
        this.attachments = attachments;
    }

    public final void onClick(final DialogInterface dialog, final int which)
    {
        // The list must hold Parcelables; each click replaces the stream extra on the same intent
        // rather than adding to it.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        activity.startActivity(Intent.createChooser(intent, "Email using..."));
    }
}
