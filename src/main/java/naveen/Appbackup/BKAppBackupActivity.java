/*
 * Hosts a two-tab screen, Back UP and Restore, each tab running its own activity, with a banner ad
 * added to the root layout and an interstitial prepared for exit. onCreate builds everything in a
 * fixed order: window feature, layout, banner, interstitial object, then the tabs and a tab-change
 * listener. The interstitial is requested only when the back key is pressed, just before the
 * activity finishes.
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

public class BKAppBackupActivity extends TabActivity {
	/**
	 * Inflates tab_layout without a parent, sets the title in white and puts the given drawable in
	 * the icon slot.
	 */
	private static View createTabView(final Context context, final String text, int id) {
		View view = LayoutInflater.from(context).inflate(R.layout.tab_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.tab_tv_title);
		tv.setText(text);
		tv.setTextColor(Color.WHITE);
		ImageView iv = (ImageView) view.findViewById(R.id.tab_background_iv_icon);
		iv.setImageResource(id);
		return view;
	}

	/**
	 * Gives every tab indicator the bktab_bg background, however many tabs the widget holds.
	 */
	static void resetTabBackgrounds(TabHost tabHost) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bktab_bg);
		}
	}

	AdView bannerAd;
	InterstitialAd interstitialAd = null;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			// Window features must be requested before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.bktab);
			
			bannerAd = new AdView(this);
			  bannerAd.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		       
		    bannerAd.setAdSize(AdSize.BANNER);
		    bannerAd.setAdListener(new AdEventListener(this));
		    
		    LinearLayout root = (LinearLayout )findViewById (R.id.rootViewGroup);
		    // Full width and wrapped height for the banner inside the root layout.
		    RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams (
			        LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			    
		    root.addView (bannerAd, relParams);
		    // The banner starts loading as soon as it is attached.
		    bannerAd.loadAd(new AdRequest.Builder().build());
			
			// Only created and given its listener here; loading waits for the back key.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
			interstitialAd.setAdListener(new InterstitialListener(this, this));
			
			final TabHost tabHost = getTabHost();
			final View tabview1 = createTabView(tabHost.getContext(), "Back UP",R.drawable.apkshare);
			final View tabview2 = createTabView(tabHost.getContext(), "Restore",R.drawable.ic_launcher);
			final Intent intent1 = new Intent(this, UninstallActivity2.class);
			final Intent intent2 = new Intent(this, BKRestoreActivity2.class);
		
			// The second setIndicator replaces the plain text label with the custom tab view.
			final TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("Back UP").setIndicator("Back UP", null).setContent(intent1).setIndicator(tabview1);
			final TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("Restore").setIndicator("Restore", null).setContent(intent2).setIndicator(tabview2);
			tabHost.addTab(tabSpec1);
			tabHost.addTab(tabSpec2);
			// Tab 0 starts with the touch background and tab 1 with redempty.
			getTabHost().getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.touch);
			getTabHost().getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.redempty);
			getTabHost().setOnTabChangedListener(new TabChangeListener2(this));
		}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back requests an interstitial and finishes at once; false is returned for every key, so
		// no event is reported as consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			 interstitialAd.loadAd(new AdRequest.Builder().build());
			 finish();
		}
		return false;
	}
}
