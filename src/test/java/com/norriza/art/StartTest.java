package com.norriza.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

import backend.BackendServer;

/**
 * The program's start (jobs 1 and 2): CraftyApp, then FirstActivity reading the remote config and
 * the ad config from the back end, then the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** Runs the main looper, letting the start's background threads post back, until a screen starts. */
    static Intent nextScreen(ActivityController<?> controller) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void processStartPreparesPrefsAndAssets() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CraftyApp);
        assertNotNull(((CraftyApp) app).prefsWrapper.keyToDecryption);
        assertFalse(((CraftyApp) app).preferences.isPremiumUser());
        assertTrue(new File(app.getFilesDir(), "def_audio.mp3").length() > 0);
        assertTrue(new File(app.getFilesDir(), "trans_watermark.mp4").length() > 0);
    }

    /** The user allows notifications: the start goes on without Dexter's prompt. */
    static ActivityController<FirstActivity> startAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return Robolectric.buildActivity(FirstActivity.class).setup();
    }

    @Test
    public void notificationPermissionIsAskedThroughDexter() throws InterruptedException {
        Intent next = nextScreen(Robolectric.buildActivity(FirstActivity.class).setup());
        assertNotNull(next);
        assertEquals(DexterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunOpensSignIn() throws InterruptedException {
        ActivityController<FirstActivity> controller = startAllowed();
        Intent next = nextScreen(controller);
        assertNotNull(next);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunOpensHome() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("app.art", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTime", false).commit();
        ActivityController<FirstActivity> controller = startAllowed();
        Intent next = nextScreen(controller);
        assertNotNull(next);
        assertEquals(FixedTempListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("from_where"));
    }
}
