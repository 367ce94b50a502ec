/*
 * Runs BKBackUpActivity and BKRestoreActivity2 under Robolectric against real files in the backup
 * folder, which is emptied before and after each test. The backup test walks one tapped app
 * through cancelling, a missing APK, a successful copy that removes its row, and the notice shown
 * when a backup already exists. The restore test seeds the folder with a real package archive, a
 * three-byte .apk and a .txt file. It then checks the rows, the install intent, and that pausing
 * drops the adapter and resuming reloads from the folder.
 */
package naveen.Appbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * The same method is marked for both points, so leftover backups affect neither this test nor
     * the next.
     */
    @Before
    @After
    public void clear() {
        Apps.clearBackups();
    }

    private static List<String> labels(ListView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows on these screens are TextViews themselves, not layouts holding one.
            labels.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return labels;
    }

    private static void tap(ListView list, String label) {
        int position = labels(list).indexOf(label);
        // The click is delivered on a freshly built row, with its position used as the id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void backupListCopiesATappedAppOnceAndDropsItsRow() throws Exception {
        ApplicationInfo beta = Apps.install("com.example.beta", "Beta", 2000, ApplicationInfo.FLAG_INSTALLED);
        Apps.install("com.example.system", "System", 10, ApplicationInfo.FLAG_SYSTEM);
        BKBackUpActivity activity = Robolectric.buildActivity(BKBackUpActivity.class).setup().get();
        // The adapter is set only once loading is done, so tests wait for it before reading rows.
        Apps.await(() -> activity.appList.getAdapter() != null);
        List<String> labels = labels(activity.appList);
        assertTrue(labels.contains("Beta"));
        assertTrue(labels.contains("App Backup"));
        assertFalse(labels.contains("System"));
        // Index 0 of getCompoundDrawables is the left drawable, where the row's icon is expected.
        assertNotNull(((TextView) activity.appList.getAdapter().getView(0, null, activity.appList))
                .getCompoundDrawables()[0]);

        tap(activity.appList, "Beta");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels: the dialog closes and no backup file is written.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(ask.isShowing());
        File backup = new File(Apps.BACKUP_DIR, "com.example.beta.apk");
        assertFalse(backup.exists());

        File apk = new File(beta.sourceDir);
        File moved = new File(beta.sourceDir + ".moved");
        // With the APK renamed away, confirming cannot copy anything, so no backup appears.
        apk.renameTo(moved);
        tap(activity.appList, "Beta");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(backup.exists());

        // With the APK back in place, the copy must match its length, toast success and drop
        // Beta's row.
        moved.renameTo(apk);
        tap(activity.appList, "Beta");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(apk.length(), backup.length());
        assertEquals("App Backup Successfully done", ShadowToast.getTextOfLatestToast());
        assertFalse(labels(activity.appList).contains("Beta"));

        tap(activity.appList, "App Backup");
        // The backup for the app's own package is created while the dialog is open, so confirming
        // finds it and shows the notice instead of copying.
        new File(Apps.BACKUP_DIR, "naveen.Appbackup.apk").createNewFile();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("You already taken the backup for this application.",
                ((TextView) notice.findViewById(R.id.dialogbody)).getText().toString());
        notice.findViewById(R.id.dialogok).performClick();
        assertFalse(notice.isShowing());
        // After the notice the row stays, unlike after a successful copy.
        assertTrue(labels(activity.appList).contains("App Backup"));
    }

    @Test
    public void restoreListReadsEachBackupOnResumeAndInstallsATappedOne() throws Exception {
        File app = new File(Apps.BACKUP_DIR, "saved.apk");
        // The build's packaged resources are a parseable archive of this app, which the screen
        // lists as "App Backup" with package naveen.Appbackup.
        Files.copy(new File("target/resources.ap_").toPath(), app.toPath());
        // Three bytes cannot be parsed as a package, and the row falls back to the file name
        // "broken.apk".
        try (FileOutputStream out = new FileOutputStream(new File(Apps.BACKUP_DIR, "broken.apk"))) {
            out.write(new byte[] {1, 2, 3});
        }
        // A file without the .apk ending is not listed, which leaves two rows.
        new File(Apps.BACKUP_DIR, "notes.txt").createNewFile();
        ActivityController<BKRestoreActivity2> controller = Robolectric.buildActivity(BKRestoreActivity2.class).setup();
        BKRestoreActivity2 activity = controller.get();
        Apps.await(() -> activity.appList.getAdapter() != null);
        List<String> labels = labels(activity.appList);
        assertEquals(2, labels.size());
        assertTrue(labels.contains("App Backup"));
        assertTrue(labels.contains("broken.apk"));
        assertTrue(activity.pkgNames.contains("naveen.Appbackup"));
        assertNotNull(activity.icons.get(0));

        tap(activity.appList, "App Backup");
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // Tapping a row views the backup file with the package-archive MIME type.
        assertEquals(Uri.fromFile(app), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());

        controller.pause();
        // Pausing clears both the adapter and apkPaths.
        assertNull(activity.appList.getAdapter());
        assertNull(activity.apkPaths);
        Apps.clearBackups();
        // Resuming with the folder deleted must still load, giving an empty list.
        Apps.BACKUP_DIR.delete();
        controller.resume();
        Apps.await(() -> activity.appList.getAdapter() != null);
        assertEquals(0, activity.appList.getAdapter().getCount());
    }
}
