/*
 * On each tab change, passes the activity's TabHost to BKAppBackupActivity.resetTabBackgrounds.
 */
package naveen.Appbackup;

import android.widget.TabHost;

final class TabChangeListener2 implements TabHost.OnTabChangeListener {
	final BKAppBackupActivity activity;
	TabChangeListener2(BKAppBackupActivity thisactivity){
		activity=thisactivity;
	}
	@Override
	public void onTabChanged(String arg0) {
		
		 BKAppBackupActivity.resetTabBackgrounds(activity.getTabHost());
		
	}
}
