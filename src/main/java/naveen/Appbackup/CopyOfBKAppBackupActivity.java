/*
 * Tab screen with a banner ad, an exit interstitial and a single Restore tab that runs
 * BKRestoreActivity2. Every tab indicator built here carries the apkshare icon, and tab changes go
 * to TabChangeListener. The back key requests an interstitial and then finishes the activity.
 */
package naveen.Appbackup;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CopyOfBKAppBackupActivity extends TabActivity {
	AdView bannerAd;
	InterstitialAd interstitialAd = null;

	
	
	
	
	
	
		/**
		 * Every tab built here gets the apkshare icon; only the title text varies.
		 */
		private static View createTabView(final Context context, final String text) {
			View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
			TextView tv = (TextView) view.findViewById(R.id.tab_tv_title);
			tv.setText(text);
			tv.setTextColor(Color.WHITE);
			ImageView iv = (ImageView) view.findViewById(R.id.tab_background_iv_icon);
			iv.setImageResource(R.drawable.apkshare);
			return view;
		}

		static void resetTabBackgrounds(TabHost tabHost) {
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bktab_bg);
			}
		}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate but still before setContentView, which is the point the window
		// feature must precede.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bktab);
		
		bannerAd = new AdView(this);
		  bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
	       
	    bannerAd.setAdSize(AdSize.BANNER);
	    bannerAd.setAdListener(new AdEventListener(this));
	    
	    LinearLayout root = (LinearLayout )findViewById (R.id.rootViewGroup);
	    RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams (
		        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		    
	    root.addView (bannerAd, relParams);
	    bannerAd.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		// CopyOfAdListener receives this interstitial's ad events.
		interstitialAd.setAdListener(new CopyOfAdListener(this, this));
		
		final TabHost tabHost = getTabHost();
		
		
		final View tabview1 = createTabView(tabHost.getContext(), "Back UP");
		final View tabview2 = createTabView(tabHost.getContext(), "App Restore");
				final Intent intent1 = new Intent(this, BKBackUpActivity.class);
				final Intent intent2 = new Intent(this, BKRestoreActivity2.class);
			
				
				final TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Restore").setIndicator("Restore", null).setContent(intent2).setIndicator(tabview2);
				
		
				// Only the Restore spec is added, so it sits at index 0 of the tab widget.
				tabHost.addTab(tabSpec2);
		
				// Index 0 is the Restore tab; there is no child at index 1 here.
				getTabHost().getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.touch);
				getTabHost().setOnTabChangedListener(new TabChangeListener(this));
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back requests an interstitial and finishes at once; false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 interstitialAd.loadAd(new AdRequest.Builder().build());
			 finish();
		}
		return false;
	}

	
}
