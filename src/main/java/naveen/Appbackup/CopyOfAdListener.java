package naveen.Appbackup;

import android.content.Context;

/**
 * Shows the copy backup activity's interstitial as soon as an ad finishes loading.
 */
final class CopyOfAdListener extends AdEventListener {
	final CopyOfBKAppBackupActivity backupActivity;

	CopyOfAdListener(CopyOfBKAppBackupActivity backupActivity, Context context) {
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
