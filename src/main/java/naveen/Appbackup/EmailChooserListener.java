package naveen.Appbackup;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Attaches the streams to the intent and opens a chooser for sending them by e-mail.
 */
final class EmailChooserListener implements DialogInterface.OnClickListener
{
    /** Parent. */
    final UninstallActivity activity;

    /** Intent holder. */
    final Intent intent;

    /** Attachment holder. */
    final ArrayList attachments;

    EmailChooserListener(final UninstallActivity activity, final Intent intent,
            final ArrayList attachments)
    {
        this.activity = activity;
        this.intent = intent;
        this.attachments = attachments;
    }

    /**
     * The attachments are put on the intent at click time, so entries added to the list before
     * then are sent too.
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        activity.startActivity(Intent.createChooser(intent, "Email using..."));
    }
}
