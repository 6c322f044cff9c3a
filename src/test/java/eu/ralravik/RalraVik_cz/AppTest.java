/*
 * Robolectric tests run against the real App. They check that debug mode follows the companion app
 * being installed, that the debug report mails both the log file and the push log, that a failed
 * log save shows an error toast, and that SoundManagerFactory opens the notifications directory to
 * all users only while external storage is mounted. Every broadcast goes through send, which
 * drains the main looper so that receivers have finished before the assertions run.
 */
package eu.ralravik.RalraVik_cz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import eu.ralravik.RalraVik_cz.utils.debug.DebugSendIntentReceiver;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeBroadcastReceiver;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.RalraVik_cz.utils.notification.sound.SoundManagerFactory;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Robolectric builds the manifest's Application before each test, so App.onCreate has already
     * run its init calls and registered the receiver.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    private Intent send(Intent intent) {
        app.sendBroadcast(intent);
        // sendBroadcast only queues delivery; idling the main looper runs the receivers now, on
        // this thread.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the next activity intent a receiver started, or null when none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Broadcasts as the companion debug app does; gives back whether debug mode is on. */
    private boolean sendDebugMode(boolean withExtra) {
        Intent intent = new Intent("eu.ralravik.lsdebugap.debug.mode." + BuildConfig.APPLICATION_ID);
        // Without the extra, the broadcast carries no enabled flag and debug mode reads as off, as
        // the second assertion of the next test shows.
        send(withExtra ? intent.putExtra(DebugModeBroadcastReceiver.INTENT_DEBUG_MODE_ENABLED, true) : intent);
        return DebugModeHolder.getInstance().isEnabled();
    }

    @Test
    public void companionAppSwitchesDebugMode() {
        PackageInfo companion = new PackageInfo();
        companion.packageName = DebugModeBroadcastReceiver.DEBUG_APP_PACKAGE;
        // The receiver heeds the broadcast only while this package is present in the shadow
        // package manager.
        shadowOf(app.getPackageManager()).installPackage(companion);
        assertTrue(sendDebugMode(true));
        assertFalse(sendDebugMode(false));
        assertTrue(sendDebugMode(true));
        shadowOf(app.getPackageManager()).deletePackage(companion.packageName);
        // With the companion uninstalled, even an enabling broadcast leaves the flag false.
        assertFalse(sendDebugMode(true));
        // Index 3 is the fourth Kocka line, assuming each of the four broadcasts above logs one
        // line, so it comes from the broadcast after the uninstall.
        assertEquals("Debug mode disabled", ShadowLog.getLogsForTag("Kocka").get(3).msg);
    }

    @Test
    public void debugReportMailsTheLogAndThePushLog() throws Exception {
        // These two messages should show up in the mail body, joined by a newline as
        // PushLoggerFactory.dump produces.
        app.getPushLogger().log("first push");
        app.getPushLogger().log("second push");
        // The attachment check below searches for this text.
        Log.i("AppTest", "logged line");

        // An explicit broadcast to DebugSendIntentReceiver; send hands back the mail activity
        // intent it starts.
        Intent mail = send(new Intent().setClassName(app, DebugSendIntentReceiver.class.getName()));

        assertArrayEquals(new String[]{"debug@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject carries the application id, so reports from different builds can be told
        // apart.
        assertEquals("LOGCAT from " + BuildConfig.APPLICATION_ID, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("first push\nsecond push"));
        // The log arrives as a content Uri in EXTRA_STREAM and is read back through the app's
        // content resolver.
        try (InputStream in = app.getContentResolver().openInputStream(mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class))) {
            assertTrue(new String(in.readAllBytes()).contains("logged line"));
        }
    }

    @Test
    public void debugReportShowsToastWhenTheLogCannotBeSaved() throws Exception {
        // A regular file now occupies the log path under filesDir, which makes the receiver's save
        // fail.
        assertTrue(new File(app.getFilesDir(), "log").createNewFile());
        // On failure the receiver starts no mail activity, so send returns null.
        assertNull(send(new Intent().setClassName(app, DebugSendIntentReceiver.class.getName())));
        // ShadowToast records the last toast text, including toasts shown through SharedToast.
        assertEquals("Error while saving debug!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundManagerOpensTheNotificationsDirForAll() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS);
        assertTrue(dir.delete()); // Robolectric's Environment makes it
        // While storage is unmounted, the factory must still return a manager and must not
        // recreate the directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNotNull(SoundManagerFactory.create(app));
        assertFalse(dir.exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This first create, with storage mounted, makes the notifications directory again.
        SoundManagerFactory.create(app);
        // Narrowing the directory to owner-only proves that the next create reapplies read and
        // execute for all users on an existing directory, not just on a new one.
        Files.setPosixFilePermissions(dir.toPath(), PosixFilePermissions.fromString("rwx------"));
        SoundManagerFactory.create(app);
        assertEquals("rwxr-xr-x", PosixFilePermissions.toString(Files.getPosixFilePermissions(dir.toPath())));
    }
}
