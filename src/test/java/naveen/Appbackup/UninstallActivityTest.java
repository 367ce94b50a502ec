/*
 * Checks the uninstall screen through inherited list helpers: its root group ends with a banner,
 * and Uninstall needs a selection and a confirmation.
 */
package naveen.Appbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The uninstall screen opened from the main screen: a banner, and a first button that uninstalls. */
@RunWith(RobolectricTestRunner.class)
public class UninstallActivityTest extends AppListScreenTest {
    @Override
    Class<? extends Activity> type() {
        return UninstallActivity.class;
    }

    @Test
    public void showsTheBannerAndItsUninstallButtonPromptsForTheSelectedApps() {
        ViewGroup root = screen.findViewById(R.id.rootViewGroup);
        // The banner must be the root group's last child.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        press("Uninstall");
        // With nothing selected, the first press only shows this toast.
        assertEquals("Select atleast one application to perform action Uninstall", toast());
        select("Gamma");
        press("Uninstall");
        confirm();
        // The prompt is started for a result, and selecting Gamma must give it com.example.gamma's
        // package URI.
        Intent prompt = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("package:com.example.gamma", prompt.getDataString());
    }
}
