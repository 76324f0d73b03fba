package app.screens;

import static com.norriza.art.StartTest.nextScreen;
import static com.norriza.art.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.EditorTest;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.HomeTest;
import com.norriza.art.activities.PhotoToolsTest;
import com.norriza.art.activities.PremiumActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.art.activities.StartCropActivity;
import com.norriza.art.activities.SubsHistoryActivity;
import com.norriza.art.activities.TempHistoryActivity;
import com.norriza.art.activities.WebViewActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.creation.activity.MyCreationActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.files.FileUtils;
import backend.BackendServer;
import backend.EmailAuthRoutes;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The profile tab of the home screen, reached from the start with a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * A later run of a returning user: signed in with e-mail and password, or phone number and code
     * (sign-in stand-in), the start reads the config and opens the home screen, whose user sync (api_9)
     * loads the user's record.
     */
    public static FixedTempListActivity signedInHome(String identity) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app.art", Context.MODE_PRIVATE).edit().putBoolean("firstTime", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        if (identity.contains("@")) {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(identity, "secret1");
        } else {
            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                    .setPhoneNumber(identity).setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                        @Override
                        public void onVerificationCompleted(PhoneAuthCredential credential) {
                        }

                        @Override
                        public void onVerificationFailed(FirebaseException e) {
                        }
                    }).build());
            shadowOf(Looper.getMainLooper()).idle();
            FirebaseAuth.getInstance().signInWithCredential(
                    PhoneAuthProvider.getCredential(identity, PhoneAuthProvider.sentCode(identity)));
        }
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent home = nextScreen(first);
        assertNotNull(home);
        FixedTempListActivity activity = Robolectric.buildActivity(FixedTempListActivity.class, home).setup().get();
        assertTrue(waitFor(() -> ((CraftyApp) app).analytics != null));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The home screen of the signed-in user, on its profile tab (the bottom bar's profile button). */
    public static ProfileFragment profileTab(String identity) throws InterruptedException {
        FixedTempListActivity home = signedInHome(identity);
        home.binding.layoutBottomProfile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.binding.fragmentProfile.getVisibility());
        return home.profileFragment;
    }

    /** The back end's record of the user (api_9 lookup), or null when there is none. */
    static JSONObject record(String uid) throws Exception {
        RequestBody form = new FormBody.Builder().add("app_key", "local-app-key").add("user_id", uid).build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + Integer.getInteger("backend.port", 8765) + "/api_9").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            return "success".equals(reply.getString("type")) ? reply.getJSONObject("user") : null;
        }
    }

    static String uid(ProfileFragment tab) {
        return CraftyApp.getConfig(tab.activity).uid;
    }

    /** Name, contact and photo of the synced user; the name edited through api_13. */
    @Test
    public void profileTabShowsTheUserAndSavesANewName() throws Exception {
        ProfileFragment tab = profileTab("asha@example.com");
        assertEquals("Asha", tab.binding.tvName.getText().toString());
        assertEquals("asha@example.com", tab.binding.tvEmail.getText().toString());
        assertEquals(tab.getString(R.string.sign_out), tab.binding.tvSignInOut.getText().toString());
        assertEquals("Upload", tab.binding.btnUpdatePic.getText().toString());

        tab.binding.ivEdit.performClick();
        assertEquals(View.VISIBLE, tab.binding.llProfileUpdate.getVisibility());
        tab.binding.edtName.setText("");
        tab.binding.btnUpdateName.performClick();
        assertEquals("Name cannot be null", String.valueOf(tab.binding.edtName.getError()));

        tab.binding.edtName.setText("Asha Rao");
        tab.binding.btnUpdateName.performClick();
        assertTrue(waitFor(() -> "Asha Rao".equals(tab.binding.tvName.getText().toString())));
        assertEquals("Updated successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Rao", record(uid(tab)).getString("name"));
    }

    /** A photo picked, cropped round and uploaded (api_13 multipart), then removed again. */
    @Test
    public void photoIsPickedCroppedUploadedAndRemoved() throws Exception {
        new PhotoToolsTest().devicePhotos();
        ProfileFragment tab = profileTab("newcomer@example.com");
        FixedTempListActivity home = tab.activity;
        assertEquals("Upload", tab.binding.btnUpdatePic.getText().toString()); // a shipped user with no photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        tab.binding.btnUpdatePic.performClick();
        Intent picker = nextScreen(home);
        assertEquals(ImagesSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("selectionLimit", 0));

        // a device photo picked, then cut round by the crop screen and handed back
        ImagesSelectorActivity photos = PhotoToolsTest.picker(picker);
        HomeTest.row(photos.imageRecyclerView, 1).performClick();
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        Intent crop = nextScreen(home);
        assertEquals(StartCropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra("isRound", false));
        StartCropActivity cropScreen = Robolectric.buildActivity(StartCropActivity.class, crop).setup().get();
        assertTrue(waitFor(() -> cropScreen.cropView.getDrawable() != null));
        cropScreen.findViewById(R.id.loutDone).performClick();
        assertTrue(waitFor(cropScreen::isFinishing));
        shadowOf(home).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        assertTrue(waitFor(() -> "Edit".equals(tab.binding.btnUpdatePic.getText().toString())));
        String uid = uid(tab);
        assertEquals(uid + ".png", record(uid).getString("photo_uri"));
        assertTrue(CraftyApp.getConfig(home).photoUri.endsWith("/photos/" + uid + ".png"));

        tab.binding.btnUpdatePic.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvRemove).performClick();
        assertTrue(waitFor(() -> "Upload".equals(tab.binding.btnUpdatePic.getText().toString())));
        assertEquals("null", record(uid).getString("photo_uri"));
    }

    /** Each row of the tab starts the screen it leads to. */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        ProfileFragment tab = profileTab("asha@example.com");
        FixedTempListActivity home = tab.activity;
        assertEquals(SubsHistoryActivity.class.getName(), opened(tab.binding.llSubHistory, home).getComponent().getClassName());
        Intent templates = opened(tab.binding.llTempHistory, home);
        assertEquals(TempHistoryActivity.class.getName(), templates.getComponent().getClassName());
        assertEquals("api_v22", templates.getStringExtra("api"));
        Intent videos = opened(tab.binding.llVidHistory, home);
        assertEquals(TempHistoryActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("api_v23", videos.getStringExtra("api"));
        assertEquals(ContactUsActivity.class.getName(), opened(tab.binding.llContactUs, home).getComponent().getClassName());
        // The config turns the refer program on ("referEnable" 1).
        assertEquals(ReferAndEarnActivity.class.getName(), opened(tab.binding.llReferFriends, home).getComponent().getClassName());
        Intent policy = opened(tab.binding.llPrivacyPolicy, home);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(home.helper.getPrivacyPolicy(), policy.getStringExtra("url"));
        // The brand kit is a premium feature: a user whose record is not premium gets the plans.
        assertEquals(PremiumActivity.class.getName(), opened(tab.binding.llLanreZo, home).getComponent().getClassName());
        assertEquals(MyCreationActivity.class.getName(), opened(tab.binding.llGallery, home).getComponent().getClassName());
        tab.binding.llPremium.performClick();
        assertEquals(View.VISIBLE, home.binding.fragmentPremium.getVisibility());
    }

    static Intent opened(View row, Activity activity) throws InterruptedException {
        row.performClick();
        Intent next = nextScreen(activity);
        assertNotNull(next);
        return next;
    }

    /** Sign out from the tab, then the same row opens sign-in; rows needing a user ask for sign-in. */
    @Test
    public void signOutThenSignInFromTheTab() throws Exception {
        ProfileFragment tab = profileTab("asha@example.com");
        FixedTempListActivity home = tab.activity;
        tab.binding.llSignOut.performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(CraftyApp.getConfig(home));
        assertEquals(tab.getString(R.string.sign_in), tab.binding.tvSignInOut.getText().toString());
        assertEquals(View.GONE, tab.binding.lyProfile.getVisibility());
        assertEquals(View.GONE, tab.binding.llDeleteAcc.getVisibility());

        Intent signIn = opened(tab.binding.llSignOut, home);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(false, signIn.getBooleanExtra("showToast", true));
        assertEquals(SignInActivity.class.getName(), opened(tab.binding.llContactUs, home).getComponent().getClassName());
    }

    /** A code mailed to the account's address (api_21), a wrong code refused, the right one deletes (api_v24). */
    @Test
    public void deleteAccountWithTheMailedCode() throws Exception {
        deleteWithTheMailedCode(profileTab("ravi@example.com"), "ravi@example.com");
    }

    /** Delete account on the tab: the code mailed to the address, a wrong one refused, the right one deletes; sign-in opens. */
    public static void deleteWithTheMailedCode(ProfileFragment tab, String email) throws Exception {
        FixedTempListActivity home = tab.activity;
        String uid = uid(tab);
        tab.binding.llDeleteAcc.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog sheet = ShadowDialog.getLatestDialog();
        String code = EmailAuthRoutes.sentCode(email);
        assertNotNull(code);
        EditText otp = sheet.findViewById(R.id.edtOtp);
        TextView message = sheet.findViewById(R.id.tvFinalMsg);
        assertTrue(message.getText().toString().contains(email));

        otp.setText(code.equals("000000") ? "111111" : "000000");
        sheet.findViewById(R.id.btnDelete).performClick();
        assertTrue(waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(sheet.isShowing());
        assertNotNull(record(uid));

        otp.setText(code);
        sheet.findViewById(R.id.btnDelete).performClick();
        assertTrue(waitFor(() -> !sheet.isShowing()));
        assertEquals("Account deleted successfully.", ShadowToast.getTextOfLatestToast());
        assertNull(record(uid));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(CraftyApp.getConfig(home));
        Intent signIn = nextScreen(home);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
    }

    /** The account deletion refused: a phone-number user (contact shown as the number) has no address to mail a code to. */
    @Test
    public void deleteAccountNeedsAnEmailAddress() throws Exception {
        ProfileFragment tab = profileTab("+919876543210");
        assertEquals("+919876543210", tab.binding.tvEmail.getText().toString());
        tab.binding.llDeleteAcc.performClick();
        assertTrue(waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertNotNull(record(uid(tab)));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /** The size of the downloaded data shown; clearing deletes the folders and the TEMPLATES rows. */
    @Test
    public void clearDownloadedData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File templates = FileUtils.getTemplatesDir(app);
        templates.mkdirs();
        Files.write(new File(templates, "t1.png").toPath(), new byte[1536]);
        File drafts = new File(app.getFilesDir(), "draftDir");
        drafts.mkdirs();
        Files.write(new File(drafts, "d1.json").toPath(), new byte[1536]);
        ProfileFragment tab = profileTab("lena@example.com");
        FixedTempListActivity home = tab.activity;
        ContentValues row = new ContentValues();
        row.put("ID", 1);
        home.appConfig.getWritableDatabase().insert("TEMPLATES", null, row);
        assertTrue(waitFor(() -> tab.binding.tvDataSize.getText().toString().equals("(3.00 KB)")));

        tab.binding.llClearData.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to clear downloaded data?", ((TextView) confirm.findViewById(R.id.description)).getText().toString());
        confirm.findViewById(R.id.tvSubmit).performClick();
        assertTrue(waitFor(() -> "Data cleared.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(templates.exists());
        assertFalse(drafts.exists());
        try (Cursor rows = home.appConfig.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM TEMPLATES", null)) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
        // The app starts again from its launcher screen.
        Intent restart = nextScreen(home);
        assertEquals(FirstActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(waitFor(() -> tab.binding.tvDataSize.getText().toString().equals("(0 KB)")));
    }

    /** The rating rows; a bad rating opens the feedback dialog, whose text goes to api_10. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void ratingRowsAndFeedback() throws Exception {
        ProfileFragment tab = profileTab("lena@example.com");
        FixedTempListActivity home = tab.activity;
        Intent store = opened(tab.binding.llGoodRate, home);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains(home.getPackageName()));
        Intent share = opened(tab.binding.llExcellentRate, home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(store.getDataString(),
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        tab.binding.llBadRate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.edtTypeFeedback);
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals("Please enter your suggestion or feedback", String.valueOf(text.getError()));
        assertTrue(dialog.isShowing());

        text.setText("The export is slow");
        shadowOf(Looper.getMainLooper()).idle();
        EditorTest.tappedWord(dialog.getWindow().getDecorView(), "Submit").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(waitFor(() -> "Thanks for your feedback.".equals(ShadowToast.getTextOfLatestToast())));
    }
}
