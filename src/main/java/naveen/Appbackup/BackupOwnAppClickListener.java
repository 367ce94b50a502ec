/*
 * Click listener that passes this app's own package name to MainActivity.openMarketPage. The
 * clicked view is ignored.
 */
package naveen.Appbackup;

import android.view.View;

final class BackupOwnAppClickListener implements View.OnClickListener {
	final MainActivity activity;
	BackupOwnAppClickListener(MainActivity thisactivity){
	activity = thisactivity;
	}
	@Override
	public void onClick(View arg0) {
	 	
		
		activity.openMarketPage(activity.getPackageName().toString());
	}
   
}
