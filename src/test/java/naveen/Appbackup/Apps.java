package naveen.Appbackup;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Test helpers: installed apps with real APK files, the backup folder, and waiting for threads. */
final class Apps {
    /**
     * The screens write backups to this folder, and the tests read the files from here.
     */
    static final File BACKUP_DIR = new File("/sdcard/App Backup ForU");
    /**
     * A fixed install time makes the date shown in each row predictable.
     */
    static final long FIRST_INSTALL = 1700000000000L;

    /** Installs an app with the given flags whose APK is a real base.apk, as the platform names it, of the given size. */
    static ApplicationInfo install(String packageName, CharSequence label, int size, int flags) throws Exception {
        // Each package gets its own temp folder, so every APK can be named base.apk without
        // clashing.
        File apk = new File(Files.createTempDirectory(packageName).toFile(), "base.apk");
        apk.deleteOnExit();
        apk.getParentFile().deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            // Zero bytes of exactly the given size. The size texts and copy lengths the tests
            // expect depend on this.
            out.write(new byte[size]);
        }
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.flags = flags;
        app.nonLocalizedLabel = label;
        app.sourceDir = app.publicSourceDir = apk.getPath();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.firstInstallTime = FIRST_INSTALL;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return app;
    }

    /** Empties the backup folder, making /sdcard when missing. */
    static void clearBackups() {
        // The folder is made before listFiles, which returns null when the folder is missing.
        BACKUP_DIR.mkdirs();
        for (File file : BACKUP_DIR.listFiles()) {
            file.delete();
        }
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s. The condition is checked once more afterwards, so
        // the last idle still counts.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
