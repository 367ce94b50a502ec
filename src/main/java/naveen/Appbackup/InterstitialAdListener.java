/*
 * Reacts to interstitial ad events for MainActivity. When an ad has loaded, it sets
 * activity.backupRequested to 1, which marks an ad as ready to show. When an ad is closed, it
 * requests a new one.
 */
package naveen.Appbackup;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

final class InterstitialAdListener extends AdEventListener {
    final MainActivity activity;
    InterstitialAdListener(MainActivity thisactivity,Context context) {
        super(context);
        activity = thisactivity;
    }
    @Override
    public void onAdClosed() {
        // Requests the next ad at once, so one can be ready for the next show.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
       }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if(activity.interstitialAd.isLoaded())
        {
        	activity.backupRequested=1;
        }
       }
    
}
