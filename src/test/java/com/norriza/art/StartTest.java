package com.norriza.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.bit.MainApplication;
import com.google.firebase.auth.FirebaseAuth;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.NotificationActivity;
import com.norriza.art.activities.TemplateCategoryActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.karumi.dexter.DexterActivity;
import com.onesignal.OSNotification;
import com.onesignal.q3_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.ads.AppOpenAdManager;
import backend.BackendServer;
import notification.NotificationHandler;

/**
 * The program's start: CraftyApp, then FirstActivity reading the remote config and
 * the ad config from the back end, then the next screen; the update prompt, the push deep link,
 * the app-open ad on return, and the branches the start rests on (maintenance, offline).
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

    private String databaseFile;

    @Before
    public void keepDatabaseFile() {
        databaseFile = System.getProperty("firebase.database.file");
    }

    @After
    public void restoreDatabaseFile() {
        System.clearProperty("app.update.version");
        if (databaseFile == null) {
            System.clearProperty("firebase.database.file");
        } else {
            System.setProperty("firebase.database.file", databaseFile);
        }
    }

    /** Points the database stand-in at a test JSON under src/test/resources, on this run's back-end port. */
    static void useDatabase(String resource) throws IOException {
        String json;
        try (InputStream in = StartTest.class.getResourceAsStream(resource)) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.replace("127.0.0.1:8765", "127.0.0.1:" + Integer.getInteger("backend.port", 8765))
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** Runs the main looper until a dialog shows. */
    static Dialog shownDialog() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }

    static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /** Runs the main looper for a while and tells whether any screen was started meanwhile. */
    static boolean anyScreenStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(activity).getNextStartedActivity() != null) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper, letting the app's background threads post back, until the condition holds. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The screen the activity starts next, once it starts one (null if none starts). */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper, letting the start's background threads post back, until a screen starts. */
    static Intent nextScreen(ActivityController<?> controller) throws InterruptedException {
        return nextScreen(controller.get());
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

    /** The store offers a newer version; the dialog offers Update (store page) and Skip (on to the next screen). */
    @Test
    public void offeredUpdateShowsTheUpdateDialog() throws InterruptedException {
        ActivityController<FirstActivity> controller = startWithOfferedUpdate();
        Dialog dialog = shownDialog();
        assertTrue(controller.get().helper.prefs.getBoolean("updateAvailable", false));
        assertEquals("A new version is available.", text(dialog, R.id.description).getText().toString());

        text(dialog, R.id.tvSubmit).performClick();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norriza.art", store.getDataString());

        assertEquals("Skip", text(dialog, R.id.tvDiscard).getText().toString());
        text(dialog, R.id.tvDiscard).performClick();
        assertFalse(dialog.isShowing());
        Intent next = nextScreen(controller);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Skip is offered only while versionCode - 51 < app_update: with app_update 0 only Update remains. */
    @Test
    public void requiredUpdateOffersNoSkip() throws Exception {
        useDatabase("/db/update-required.json");
        startWithOfferedUpdate();
        Dialog dialog = shownDialog();
        assertEquals("Version 60 is required.", text(dialog, R.id.description).getText().toString());
        assertEquals("", text(dialog, R.id.tvDiscard).getText().toString());
        assertFalse(text(dialog, R.id.tvDiscard).hasOnClickListeners());
        assertTrue(text(dialog, R.id.tvSubmit).hasOnClickListeners());
    }

    /** The start while the store (the update stand-in's system property) offers version 60, above the app's 51: no screen opens before the dialog. */
    static ActivityController<FirstActivity> startWithOfferedUpdate() throws InterruptedException {
        System.setProperty("app.update.version", "60");
        ActivityController<FirstActivity> controller = startAllowed();
        assertNotNull(shownDialog());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        return controller;
    }

    /** An opened notification goes through the app's handler to NotificationActivity, which loads the config and opens the named screen. */
    @Test
    public void pushOpeningOpensTheNamedScreen() throws Exception {
        CraftyApp app = (CraftyApp) RuntimeEnvironment.getApplication();
        assertTrue(q3_2.n instanceof NotificationHandler);
        Intent opened = openNotification(TemplateCategoryActivity.class.getName(), 1);
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(app.initialized);
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class, opened).setup();
        Intent next = nextScreen(controller);
        assertNotNull(next);
        assertEquals(TemplateCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Festivals", next.getStringExtra("cat_name"));
        assertEquals("http://127.0.0.1:" + Integer.getInteger("backend.port", 8765) + "/api_18",
                app.prefsWrapper.getPrefValue("api_18"));
        assertTrue(controller.get().isFinishing());
    }

    /** Without login required the named screen opens at once, config unread; a name that is no screen ends in a toast. */
    @Test
    public void pushOpeningWithoutLoginOpensAtOnce() throws Exception {
        CraftyApp app = (CraftyApp) RuntimeEnvironment.getApplication();
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class,
                openNotification(TemplateCategoryActivity.class.getName(), 0)).setup();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TemplateCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertNull(app.prefsWrapper.getPrefValue("api_18"));

        controller = Robolectric.buildActivity(NotificationActivity.class, openNotification("com.norriza.art.NoSuchScreen", 0)).setup();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }

    /** Hands an opening naming the screen to the push stand-in; returns the screen the app's handler started. */
    static Intent openNotification(String activityName, int authRequired) throws JSONException {
        q3_2.P("local-app-id"); // OneSignal knows its app id from an earlier run
        FirebaseAuth.getInstance().signOut(); // nobody signed in: no user lookup before the opening
        JSONObject data = new JSONObject()
                .put("activityName", activityName)
                .put("json", new JSONArray().put(new JSONObject().put("key", "cat_name").put("value", "Festivals")).toString())
                .put("authRequired", authRequired);
        q3_2.openNotification(new OSNotification("n1", "New templates", "Festival designs are in", data));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Back in the foreground, the app-open ad is asked for (the ads stand-in has no fill) and the screen carries on. */
    @Test
    public void returnToForegroundTriesTheAppOpenAd() throws InterruptedException {
        ActivityController<FirstActivity> controller = startAllowed();
        assertNotNull(nextScreen(controller));
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getAdConfig().config.appOpenEnable);

        controller.pause().stop();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        AppOpenAdManager manager = app.appOpenAdManager;
        assertNotNull(manager);
        assertFalse(app.shouldShowAppOpenAd);
        assertTrue(manager.loadFailed);
        assertNull(manager.appOpenAd);
        assertFalse(controller.get().isFinishing());
    }

    /** Maintenance on: the dialog shows the message, nothing opens, Close ends the app. */
    @Test
    public void maintenanceOnStopsTheStart() throws Exception {
        useDatabase("/db/maintenance-on.json");
        assertMaintenanceDialog("Back after the upgrade at 10:00.");
    }

    /** A missing maintenance key counts as maintenance on. */
    @Test
    public void missingMaintenanceKeyCountsAsOn() throws Exception {
        useDatabase("/db/maintenance-missing.json");
        assertMaintenanceDialog("Closed for a check.");
    }

    static void assertMaintenanceDialog(String message) throws InterruptedException {
        ActivityController<FirstActivity> controller = startAllowed();
        Dialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals(message, text(dialog, R.id.description).getText().toString());
        assertFalse(anyScreenStarted(controller.get()));
        assertEquals("Close", text(dialog, R.id.tvSubmit).getText().toString());
        text(dialog, R.id.tvSubmit).performClick();
        assertTrue(controller.get().isFinishing());
    }

    /** Offline: the connection dialog shows, nothing opens, Close ends the app. */
    @Test
    public void offlineShowsTheConnectionDialog() throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        ActivityController<FirstActivity> controller = startAllowed();
        Dialog dialog = shownDialog();
        assertNotNull(dialog);
        assertEquals("Make sure you are connected to internet!", text(dialog, R.id.description).getText().toString());
        assertFalse(anyScreenStarted(controller.get()));
        text(dialog, R.id.tvSubmit).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
