/*
 * Handler that calls the task's onComplete for each message it receives, on the thread whose
 * Looper it was created with.
 */
package naveen.Appbackup;

import android.os.Handler;
import android.os.Message;

final class CompletionHandler 
            extends Handler {
final BackgroundTask task;
CompletionHandler(BackgroundTask thistask) {
	task=thistask;
}

public void handleMessage(Message msg) {
    task.onComplete();
  }
}
