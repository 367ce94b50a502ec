package naveen.Appbackup;

import android.app.Activity;
import android.os.Bundle;

/**
 * Waits in SplashThread, which then opens the copy backup screen.
 */
public class Splash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starting the waiting thread lets onCreate return without blocking.
		new SplashThread(this).start();
	}
}
