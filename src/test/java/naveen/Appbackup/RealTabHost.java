package naveen.Appbackup;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity, TabHost and TabSpec give a TabActivity a detached
 * TabHost and keep tab indicators out of the TabWidget; these empty shadows let the platform's
 * classes run as a device runs them. A tab's activity is built by Robolectric, since its
 * LocalActivityManager cannot launch one.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(LocalActivityManager.class)
    public static class TabActivities {
        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // An intent without a component throws NullPointerException here.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Driven to resumed so the tab's views are live; TabHost shows this window's decor
            // view.
            return Robolectric.buildActivity(type, intent).create().start().resume().get().getWindow();
        }
    }
}
