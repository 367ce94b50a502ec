/*
 * Drives an app-list activity, chosen by a subclass through type(), under Robolectric, as a user
 * would: listing, ticking, sharing, uninstalling, backing up and refreshing. Before each test it
 * empties the backup folder, installs three user apps and one system app with real APK files of
 * known sizes, and resets the static selectToggleCount. It then builds the screen and waits for
 * loading. Helpers read the screen's fields by reflection on declared fields and reach rows,
 * buttons and dialogs through the adapter and Robolectric shadows. Work that runs off the main
 * thread is awaited through Apps.await, which idles the main looper between checks.
 */
package naveen.Appbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The jobs that UninstallActivity and UninstallActivity2 (the Back UP tab) share, each run
 * through the screen's own helper classes.
 */
public abstract class AppListScreenTest {
    Activity screen;
    /**
     * The three user apps, kept so tests can compare APK paths, package names and backup sizes.
     */
    ApplicationInfo alpha, beta, gamma;

    /**
     * The activity under test; it is used both to build the screen and to look up its fields by
     * reflection.
     */
    abstract Class<? extends Activity> type();

    @Before
    public void open() throws Exception {
        Apps.clearBackups();
        // Beta is installed before alpha, so the alphabetical order checked in the listing test
        // cannot come from install order. The sizes 2000, 500 and 3 << 20 (3145728 bytes) feed the
        // size text and the backup length checks.
        beta = Apps.install("com.example.beta", "Beta", 2000, ApplicationInfo.FLAG_INSTALLED);
        alpha = Apps.install("com.example.alpha", "alpha", 500, ApplicationInfo.FLAG_INSTALLED);
        gamma = Apps.install("com.example.gamma", "Gamma", 3 << 20, ApplicationInfo.FLAG_INSTALLED);
        // Flagged only as a system app, so it is expected to stay out of the list.
        Apps.install("com.example.system", "System", 10, ApplicationInfo.FLAG_SYSTEM);
        // The field is static, so setInt takes null as the receiver; it is set back to 0 before
        // each screen is built so that a value from an earlier test does not carry over.
        type().getField("selectToggleCount").setInt(null, 0);
        // Only create() runs here, so the next two checks see the screen before start and resume:
        // the loading view is shown and the list is gone.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type()).create();
        screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
        controller.start().resume().visible();
        awaitLoaded();
    }

    @After
    public void clear() {
        Apps.clearBackups();
    }

    Object field(String name) throws Exception {
        // Reads the named declared field from the current screen; a missing name throws
        // NoSuchFieldException.
        return type().getDeclaredField(name).get(screen);
    }

    void awaitLoaded() throws Exception {
        // Waits until the isLoading field reads true; the tests only read the list after this
        // returns.
        Apps.await(() -> {
            try {
                return (Boolean) field("isLoading");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so reflection failures are
                // rethrown as AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    ListView list() {
        return screen.findViewById(R.id.listapps);
    }

    View row(int position) {
        // Builds a new row from the adapter with no view to reuse, so it always shows the current
        // item at that position rather than any on-screen row.
        return list().getAdapter().getView(position, null, list());
    }

    List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            // The label is the text of the row's top_view.
            labels.add(((TextView) row(i).findViewById(R.id.top_view)).getText().toString());
        }
        return labels;
    }

    /** Ticks the rows of the given labels. */
    void select(String... labels) {
        for (String label : labels) {
            // The position is looked up again for each label, and the click goes to the checkbox
            // of a freshly built row; the tests then read the result back from appItems.
            row(labels().indexOf(label)).findViewById(R.id.checkBox1).performClick();
        }
    }

    List<Boolean> selection() throws Exception {
        List<Boolean> selection = new ArrayList<>();
        // Gives the selected flag of each AppEntry in appItems order, which matches the label
        // order that labels() returns.
        for (Object item : (List<?>) field("appItems")) {
            selection.add(((AppEntry) item).selected);
        }
        return selection;
    }

    void press(String text) {
        ViewGroup buttons = (ViewGroup) list().getParent();
        // The buttons are expected in the first child of the view that holds the list, so this
        // depends on that layout.
        buttons = (ViewGroup) buttons.getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // contentEquals compares against the button's CharSequence text without needing it to
            // be a String.
            if (text.contentEquals(((Button) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        // No button with that text: the failure message is the text itself.
        throw new AssertionError(text);
    }

    void menu(int id) {
        shadowOf(screen).clickMenuItem(id);
    }

    /** Presses the "Ok" of the latest confirmation, which the screens put on the negative button. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets work posted by the click run before the test continues.
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    Intent next() {
        return shadowOf(screen).getNextStartedActivity();
    }

    static File backupOf(ApplicationInfo app) {
        // A backup is expected in BACKUP_DIR, named after the package with ".apk" appended.
        return new File(Apps.BACKUP_DIR, app.packageName + ".apk");
    }

    void awaitBackup() throws Exception {
        // The default report must match exactly, trailing space included.
        awaitBackup("Apps Apk have been Backup to Memory Card ");
    }

    void awaitBackup(String report) throws Exception {
        ProgressDialog progress = (ProgressDialog) field("progressDialog");
        // The dialog is read once, and the wait ends when it stops showing; only then is the
        // latest toast compared.
        Apps.await(() -> !progress.isShowing());
        assertEquals(report, toast());
    }

    @Test
    public void listsInstalledUserAppsByLabelWithSizeVersionDateIconAndCheckbox() throws Exception {
        // The order is alphabetical regardless of case, so lowercase "alpha" comes first, and the
        // app's own entry "App Backup" is listed while the system app is not.
        assertEquals(List.of("alpha", "App Backup", "Beta", "Gamma"), labels());
        // The date is formatted as dd/MM/yyyy in the default time zone from the fixed install
        // time.
        String date = "|" + new SimpleDateFormat("dd/MM/yyyy").format(new Date(Apps.FIRST_INSTALL));
        assertEquals("500.00 b   v2.1" + date, ((TextView) row(0).findViewById(R.id.bottom_view)).getText());
        // Worked sizes: 2000 / 1024 = 1.953… shown as "1.95 Kb", and 3145728 / 1048576 = 3 shown
        // as "3.00 Mb"; 500 stays in bytes as "500.00 b".
        assertEquals("1.95 Kb   v2.1" + date, ((TextView) row(2).findViewById(R.id.bottom_view)).getText());
        assertEquals("3.00 Mb   v2.1" + date, ((TextView) row(3).findViewById(R.id.bottom_view)).getText());
        assertNotNull(((ImageView) row(3).findViewById(R.id.row_image)).getDrawable());
        assertFalse(((CheckBox) row(2).findViewById(R.id.checkBox1)).isChecked());
        select("Beta");
        // Beta is third in label order, so only index 2 turns true.
        assertEquals(List.of(false, false, true, false), selection());
        assertTrue(((CheckBox) row(2).findViewById(R.id.checkBox1)).isChecked());
    }

    @Test
    public void selectAllSelectsEveryAppThenClearsThem() throws Exception {
        menu(R.id.selall);
        assertEquals(List.of(true, true, true, true), selection());
        assertTrue(((CheckBox) row(1).findViewById(R.id.checkBox1)).isChecked());
        // A second use of the same menu item clears every flag again.
        menu(R.id.selall);
        assertEquals(List.of(false, false, false, false), selection());
    }

    @Test
    public void shareMailsTheSelectedApksAfterAsking() throws Exception {
        press("Share");
        // With nothing ticked, Share only shows a toast and starts nothing.
        assertEquals("Select atleast one application to share", toast());
        select("alpha", "Gamma");
        // The Share button and the shareall menu item are run in turn on the same selection, and
        // each must pass through the confirmation and send the same two APKs.
        for (Runnable share : new Runnable[] {() -> press("Share"), () -> menu(R.id.shareall)}) {
            share.run();
            confirm();
            Intent chooser = next();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
            // The streams are file URIs of the source APKs, in list order: alpha, then gamma.
            assertEquals(List.of(Uri.fromFile(new File(alpha.sourceDir)), Uri.fromFile(new File(gamma.sourceDir))),
                    send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void uninstallPromptsForEachSelectedAppButThisOneAndReloadsAfter() throws Exception {
        menu(R.id.unninstall);
        assertEquals("Select atleast one application to perform action Uninstall", toast());
        // The app's own entry is ticked along with Beta to check that it is skipped.
        select("App Backup", "Beta");
        menu(R.id.unninstall);
        confirm();
        ShadowActivity.IntentForResult prompt = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, prompt.intent.getAction());
        assertEquals("package:com.example.beta", prompt.intent.getDataString());
        // Only one delete prompt is started, for Beta; the app's own package gets none.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        // Beta is removed from the package manager before RESULT_OK is delivered, so the reload
        // that follows no longer finds it.
        shadowOf(screen.getPackageManager()).deletePackage("com.example.beta");
        shadowOf(screen).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        awaitLoaded();
        assertEquals(List.of("alpha", "App Backup", "Gamma"), labels());
    }

    @Test
    public void backupCopiesTheSelectedApksBehindAProgressDialog() throws Exception {
        press("Backup");
        assertEquals("Select atleast one application to perform action Back up", toast());
        select("alpha", "Gamma");
        press("Backup");
        confirm();
        awaitBackup();
        // The progress message counts the apps copied out of those selected: 2 of 2 here.
        assertEquals("2 out of 2 apps backed up",
                shadowOf((ProgressDialog) field("progressDialog")).getMessage().toString());
        // The copies match the source sizes, 500 and 3145728 bytes, and the unticked Beta is not
        // copied.
        assertEquals(500, backupOf(alpha).length());
        assertEquals(3 << 20, backupOf(gamma).length());
        assertFalse(backupOf(beta).exists());

        // The folder is emptied and the moveto menu item is run on the selection still ticked,
        // which is expected to back up again.
        Apps.clearBackups();
        menu(R.id.moveto);
        confirm();
        awaitBackup();
        assertTrue(backupOf(alpha).exists());
    }

    @Test
    public void backupOfAMissingApkReportsAFailure() throws Exception {
        // Deleting alpha's APK makes the copy fail, both through the Backup button and through
        // item 3 of the row menu.
        new File(alpha.sourceDir).delete();
        select("alpha");
        press("Backup");
        confirm();
        awaitBackup("Backup failed");
        pick("alpha", 3);
        confirm();
        awaitBackup("Backup failed");
    }

    @Test
    public void styledLabelsAreSortedAndOpenTheRowMenu() throws Exception {
        // The label is a SpannedString rather than a String; after Refresh it must still sort,
        // landing last after "Gamma".
        Apps.install("com.example.styled", new SpannedString("Styled"), 10, ApplicationInfo.FLAG_INSTALLED);
        press("Refresh");
        awaitLoaded();
        assertEquals(List.of("alpha", "App Backup", "Beta", "Gamma", "Styled"), labels());
        pick("Styled", 2);
        // No launcher activity is registered for the styled app, so Launch only shows the
        // permissions toast.
        assertEquals("Could not launch due to Permissions", toast());
    }

    @Test
    public void refreshReloadsTheList() throws Exception {
        Apps.install("com.example.delta", "Delta", 10, ApplicationInfo.FLAG_INSTALLED);
        // The Refresh button and the refrsh menu item must each pick up an app installed after the
        // first load.
        press("Refresh");
        awaitLoaded();
        assertTrue(labels().contains("Delta"));
        Apps.install("com.example.epsilon", "epsilon", 10, ApplicationInfo.FLAG_INSTALLED);
        menu(R.id.refrsh);
        awaitLoaded();
        assertTrue(labels().contains("epsilon"));
    }

    /** Taps the row of the label and picks the item of its menu. */
    void pick(String label, int item) {
        int position = labels().indexOf(label);
        // The row's position is passed as both the position and the id.
        list().performItemClick(row(position), position, position);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item indexes used by the tests follow this order: 0 Uninstall, 1 Move to Sdcard, 2
        // Launch, 3 Backup.
        assertEquals(List.of("Uninstall", "Move to Sdcard", "Launch", "Backup"),
                List.of(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(item);
    }

    @Test
    public void rowMenuUninstallsMovesLaunchesAndBacksUpThatApp() throws Exception {
        // Uninstall from the row menu is refused for the app's own entry with a toast, before any
        // confirmation.
        pick("App Backup", 0);
        assertEquals("You Can't Uninstall this App,pls try another App", toast());
        pick("Beta", 0);
        confirm();
        Intent prompt = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_DELETE, prompt.getAction());
        assertEquals("package:com.example.beta", prompt.getDataString());

        // Move to Sdcard opens the system app-details settings page for that package after
        // confirming.
        pick("Beta", 1);
        confirm();
        Intent details = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.beta", details.getDataString());

        pick("Beta", 2);
        assertEquals("Could not launch due to Permissions", toast());
        ComponentName main = new ComponentName("com.example.gamma", "com.example.gamma.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registering a MAIN/LAUNCHER activity for Gamma gives Launch a component to start, unlike
        // Beta above.
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(main, launcher);
        pick("Gamma", 2);
        assertEquals(main, next().getComponent());

        // Backup from the row menu copies only the tapped app, so Gamma's backup must not exist.
        pick("alpha", 3);
        confirm();
        awaitBackup();
        assertEquals(500, backupOf(alpha).length());
        assertFalse(backupOf(gamma).exists());
    }
}
