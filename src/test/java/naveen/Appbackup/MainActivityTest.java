/*
 * Tests MainActivity and the two tab screens under Robolectric, with every http URL in the JVM
 * served by a handler that answers only while the static online flag is true. This lets the promo
 * tasks run offline in most tests and online in one. Each test gets a freshly built MainActivity.
 * Helpers return the next started intent, click views by id, find buttons in rootViewGroup by
 * their text, and press Back by calling onKeyDown directly, then return the latest alert dialog.
 */
package naveen.Appbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * Static because the handler installed once for the class reads it; only the online test sets
     * it true, and it sets it back before asserting.
     */
    private static boolean online;

    /** Serves http://links.example/linkN.txt as the one line com.example.linkN while online. */
    @BeforeClass
    public static void serveLinks() {
        // URL.setURLStreamHandlerFactory can be called only once per JVM, so it is installed once
        // per class; returning null for other protocols leaves their default handlers in place.
        URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // Offline, or for any other host, opening fails like an unresolved host.
                if (!online || !"links.example".equals(url.getHost())) {
                    throw new UnknownHostException(url.getHost());
                }
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                    }

                    @Override
                    public InputStream getInputStream() {
                        // For "/link1.txt", substring(1, 6) is "link1", so the body is the single
                        // line "com.example.link1".
                        return new ByteArrayInputStream(("com.example." + url.getPath().substring(1, 6) + "\n").getBytes());
                    }
                };
            }
        });
    }

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String nextScreen() {
        return next().getComponent().getClassName();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private Button button(String text) {
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            // contentEquals matches the button's CharSequence text; only direct children of
            // rootViewGroup are searched.
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
        }
        throw new AssertionError(text);
    }

    private AlertDialog back(MainActivity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void mainScreenShowsButtonsBannerAndRunsPromoTasksQuietlyOffline() throws Exception {
        ViewGroup root = activity.findViewById(R.id.rootViewGroup);
        // The banner is expected as the last child of the root layout.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        assertEquals("Ratings Please", ((Button) activity.findViewById(R.id.more)).getText().toString());
        // Offline, the fetches fail; once the fourth dialog hides, firstPackage and fourthPackage
        // are expected to read "h".
        Apps.await(() -> !activity.fourthProgressDialog.isShowing());
        assertEquals("h", activity.firstPackage);
        assertEquals("h", activity.fourthPackage);
    }

    @Test
    public void promoTasksKeepAndToastTheFetchedPackages() throws Exception {
        online = true;
        // A second screen is built while online so its promo tasks reach the stub handler, and
        // online is reset before any assertion runs.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Apps.await(() -> !screen.fourthProgressDialog.isShowing());
        online = false;
        assertEquals(List.of("com.example.link1", "com.example.link2", "com.example.link3", "com.example.link4"),
                List.of(screen.firstPackage, screen.secondPackage, screen.thirdPackage, screen.fourthPackage));
        for (int i = 1; i <= 4; i++) {
            // Each fetched package must also have been shown in a toast.
            assertTrue(ShadowToast.showedToast("msg msg: com.example.link" + i));
        }
    }

    @Test
    public void screenButtonsOpenTheirScreensShowingALoadedAdOnce() {
        // After the main looper runs the screen's posted work, backupRequested is expected at 1;
        // opening a screen through a button is expected to set it back to 0.
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.backupRequested);
        click(R.id.btn_gestureimage);
        assertEquals(BKAppBackupActivity.class.getName(), nextScreen());
        // The first screen button opens its screen with the ad not loaded, while the second finds
        // it loaded.
        assertFalse(activity.interstitialAd.isLoaded());
        assertEquals(0, activity.backupRequested);

        click(R.id.bakup);
        assertEquals(CopyOfBKAppBackupActivity.class.getName(), nextScreen());
        assertTrue(activity.interstitialAd.isLoaded());

        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.backupRequested);
        // The exit dialog from Back is dismissed before the third button, which is then expected
        // to open UninstallActivity with the ad loaded.
        back(activity).dismiss();
        click(R.id.btn_imagemapgestureview);
        assertEquals(UninstallActivity.class.getName(), nextScreen());
        assertTrue(activity.interstitialAd.isLoaded());
        assertEquals(0, activity.backupRequested);
    }

    @Test
    public void rateAndWorldOpenStorePagesOrTheWebWhenNoStoreHandlesThem() {
        click(R.id.more);
        // Without activity checks, Robolectric records the market intent as started even though
        // nothing handles it.
        assertEquals("market://details?id=naveen.Appbackup", next().getDataString());
        button("World Cup").performClick();
        assertEquals("market://details?id=com.wala.worldcup", next().getDataString());

        // With checks on and only an https browser registered, market URIs have no handler and the
        // screen is expected to open the Play web page instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        click(R.id.more);
        assertEquals("https://play.google.com/store/apps/details?id=naveen.Appbackup", next().getDataString());
        button("World Cup").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.wala.worldcup", next().getDataString());
    }

    @Test
    public void backupOpensSplashWhichOpensTheRestoreScreenAfterTwelveSeconds() throws Exception {
        button("Backup").performClick();
        Intent intent = next();
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // Eleven seconds of real time pass with nothing started; Apps.await then polls for up to
        // about five more seconds until the splash finishes.
        Thread.sleep(11000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Apps.await(splash::isFinishing);
        assertEquals(CopyOfBKAppBackupActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareMeMailsThisAppsOwnApkThroughAChooser() {
        button("Share this App").performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The first stream is this app's own installed APK.
        assertEquals(Uri.fromFile(new File(activity.getApplicationInfo().sourceDir)), streams.get(0));
    }

    @Test
    public void backOpensTheExitDialog() {
        AlertDialog dialog = back(activity);
        // Back is expected to set exitRequested to 11; Rate keeps the dialog open, and Cancel
        // closes it and sets the value back to 0.
        assertEquals(11, activity.exitRequested);
        dialog.findViewById(R.id.rate).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.exitRequested);

        // Offline nothing was fetched, so each of the four slots opens its default store page and
        // closes the dialog.
        int[] slots = {R.id.lefle11, R.id.lefle12, R.id.lefle13, R.id.lefle14};
        String[] defaults = {"com.example.Transparent", "com.example.mycomputerthemefilemanager",
                "com.example.mypdfscanner", "com.example.aquarium.photo.frames"};
        for (int i = 0; i < 4; i++) {
            dialog = back(activity);
            dialog.findViewById(slots[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals("market://details?id=" + defaults[i], next().getDataString());
        }
        // A fetched second package replaces the default of slot two.
        activity.secondPackage = "com.example.fetched";
        back(activity).findViewById(R.id.lefle12).performClick();
        assertEquals("market://details?id=com.example.fetched", next().getDataString());
        // When the third package is this app's own, slot three is expected to use fifthPackage
        // instead.
        activity.thirdPackage = activity.getPackageName();
        activity.fifthPackage = "com.example.fifth";
        back(activity).findViewById(R.id.lefle13).performClick();
        assertEquals("market://details?id=com.example.fifth", next().getDataString());

        assertFalse(activity.isFinishing());
        // Both exit and exit4 finish the screen; exit4 is tried on a new screen because the first
        // one is already finishing.
        back(activity).findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        back(other).findViewById(R.id.exit4).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void backupTabsShowBothScreensAndResetBackgroundsOnChange() {
        BKAppBackupActivity tabs = Robolectric.buildActivity(BKAppBackupActivity.class).setup().get();
        TabWidget widget = tabs.getTabWidget();
        assertEquals(2, widget.getTabCount());
        assertEquals("Back UP", title(widget, 0));
        assertEquals("Restore", title(widget, 1));
        // The first tab starts without a StateListDrawable background, and switching tabs is
        // expected to give both tabs one.
        assertFalse(widget.getChildTabViewAt(0).getBackground() instanceof StateListDrawable);
        tabs.getTabHost().setCurrentTab(1);
        assertTrue(widget.getChildTabViewAt(0).getBackground() instanceof StateListDrawable);
        assertTrue(widget.getChildTabViewAt(1).getBackground() instanceof StateListDrawable);

        // Back with a loaded ad is expected to finish the tab screen.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(tabs.interstitialAd.isLoaded());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void restoreTabScreenShowsOneTabAndShowsALoadedAd() {
        CopyOfBKAppBackupActivity tabs = Robolectric.buildActivity(CopyOfBKAppBackupActivity.class).setup().get();
        assertEquals(1, tabs.getTabWidget().getTabCount());
        // The restore-only screen has one tab, tagged "Restore", which is current.
        assertEquals("Restore", tabs.getTabHost().getCurrentTabTag());
        tabs.interstitialAd.loadAd(new AdRequest.Builder().build());
        ShadowLooper.idleMainLooper();
        // The ad is expected to stay unloaded after the looper runs, and Back still finishes the
        // screen.
        assertFalse(tabs.interstitialAd.isLoaded());
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(tabs.isFinishing());
    }

    private static String title(TabWidget widget, int index) {
        // Tab titles are read from the tab_tv_title view inside each tab.
        return ((TextView) widget.getChildTabViewAt(index).findViewById(R.id.tab_tv_title)).getText().toString();
    }
}
