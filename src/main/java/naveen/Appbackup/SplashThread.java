/*
 * Waits about 12 seconds, then opens CopyOfBKAppBackupActivity and finishes the splash screen.
 */
package naveen.Appbackup;

import android.content.Intent;

final class SplashThread extends Thread {
final Splash splash;
SplashThread(Splash thissplash) {
	super();
	splash = thissplash;

}

public void run() {
		int waited = 0;
		int splashTime=12000;
		
		try {
			// 120 sleeps of 100 ms add up to splashTime, 12000 ms.
			while (waited < splashTime) {
				sleep(100);
				waited +=100 ;
			}
			Intent nextint = new Intent().setClass(splash, naveen.Appbackup.CopyOfBKAppBackupActivity.class);
			splash.startActivity(nextint);
		}catch (InterruptedException e) {
			e.printStackTrace();
		}finally {
			// This is in finally, so the splash closes even when an interrupt skips starting the
			// next activity.
			splash.finish();
			}

	}
}
