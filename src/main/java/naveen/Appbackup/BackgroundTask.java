/*
 * Runs a task in three steps: onPrepare on the calling thread, doWork on a new BackgroundThread,
 * then onComplete through the task's Handler.
 */
package naveen.Appbackup;

import android.os.Handler;

public abstract class BackgroundTask {

  Handler handler = new CompletionHandler(this);

  protected abstract void onPrepare();
  protected abstract void doWork();
  protected abstract void onComplete();

  public final void execute(){
    onPrepare();
    new BackgroundThread(this).start();
  }
}
