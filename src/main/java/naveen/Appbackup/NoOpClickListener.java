/*
 * Click listener that ignores every click.
 */
package naveen.Appbackup;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

	final MainActivity activity;
	NoOpClickListener(MainActivity thisactivity){
		activity=thisactivity;
	}
	@Override
	public void onClick(View v) {
	}
}
