/*
 * Ad listener bound to a BKAppBackupActivity: each event first goes to AdEventListener, and once
 * an ad finishes loading the activity's interstitial is shown if it reports itself loaded.
 */
package naveen.Appbackup;

import android.content.Context;

final class InterstitialListener extends AdEventListener {
	final BKAppBackupActivity backupActivity;

	// Constructor.
	InterstitialListener(BKAppBackupActivity backupActivity, Context context) {
		super(context);
		this.backupActivity = backupActivity;
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		if (this.backupActivity.interstitialAd.isLoaded()) {
			this.backupActivity.interstitialAd.show();
		}
	}
}
