/*
 * Opens CopyOfBKAppBackupActivity, then uses two MainActivity flags to decide what to do with the
 * interstitial ad.
 */
package naveen.Appbackup;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class OpenCopyBackupClickListener implements View.OnClickListener {
	final MainActivity activity;
	OpenCopyBackupClickListener(MainActivity thisactivity){
		activity=thisactivity;
	}
	public void onClick(View v) {
		Intent ourstartintent  = new Intent().setClass(activity,naveen.Appbackup.CopyOfBKAppBackupActivity.class);
		activity.startActivity(ourstartintent);
		try{
			// backupRequested 1 means an ad has loaded. The ad is shown only if exitRequested is
			// 0, and the flag is cleared either way. Otherwise an ad is requested if none is
			// loaded.
			if(activity.backupRequested == 1)
			{
			if(activity.exitRequested == 0)
			{
			activity.interstitialAd.show();
			}
			activity.backupRequested=0;
			}
			else
			{
				if(!activity.interstitialAd.isLoaded())
				{
				activity.interstitialAd.loadAd(new AdRequest.Builder().build());
				}
			}
		}
		catch(Exception ex)
		{
			
		}
}
}
