/*
 * Runs the task's doWork off the caller's thread, then posts an empty message to the task's
 * handler so that onComplete runs there.
 */
package naveen.Appbackup;

import android.os.Message;

final class BackgroundThread
     extends Thread{
  final BackgroundTask task;
  BackgroundThread(BackgroundTask thistask) {
	task=thistask;
  }
public void run(){
    task.doWork();
    final Message message = new Message();
    task.handler.sendMessage(message);    
  }
}
