package naveen.Appbackup;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Listener every screen hands its ads; subclasses react to the events they need.
 */
class AdEventListener extends AdListener {
	/**
	 * Kept so subclasses can reach their screen's context.
	 */
	final Context context;

	AdEventListener(Context context) {
		this.context = context;
	}
}
