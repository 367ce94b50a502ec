/*
 * On every tab switch, this listener passes the owning CopyOfBKAppBackupActivity's TabHost to its
 * static resetTabBackgrounds.
 */
package naveen.Appbackup;

import android.widget.TabHost;

final class TabChangeListener implements TabHost.OnTabChangeListener {
	final CopyOfBKAppBackupActivity tabActivity;

	// Constructor.
	TabChangeListener(CopyOfBKAppBackupActivity tabActivity) {
		this.tabActivity = tabActivity;
	}

	@Override
	public final void onTabChanged(String tabId) {
		CopyOfBKAppBackupActivity.resetTabBackgrounds(this.tabActivity.getTabHost());
	}
}
