/*
 * Checks the list screen named by type() through the inherited helpers: pressing Rate must start
 * an intent for this app's own store page.
 */
package naveen.Appbackup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Back UP tab's list; its first button rates this app. */
@RunWith(RobolectricTestRunner.class)
public class UninstallActivity2Test extends AppListScreenTest {
    @Override
    Class<? extends Activity> type() {
        return UninstallActivity2.class;
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        press("Rate");
        // The data string must carry this app's package as the id, not a listed app's package.
        assertEquals("https://play.google.com/store/apps/details?id=naveen.Appbackup", next().getDataString());
    }
}
