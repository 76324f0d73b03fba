package com.norriza.art.activities.auth;

import static com.norriza.art.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.FirstActivity;
import com.norriza.art.activities.FixedTempListActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

/**
 * Sign-in on a first run: FirstActivity opens the sign-in screen for a result; a phone
 * number and its code sign in, the user is synced with the back end (api_12), and the result sends
 * the start on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /**
     * The device starts the app's content providers at process start; Robolectric leaves that to the
     * test. Firebase's init provider (in the manifest) sets FirebaseApp up from the app's values.
     */
    @Before
    public void startProviders() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.norriza.art.firebaseinitprovider");
        }
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no screen opened; last toast: " + ShadowToast.getTextOfLatestToast(), next[0]);
        return next[0];
    }

    private FirstActivity first;
    private Intent signInIntent;

    /** First run: the start opens the sign-in screen, which is created from that intent. */
    private SignInActivity signInScreen() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        signInIntent = nextScreen(first);
        assertEquals(SignInActivity.class.getName(), signInIntent.getComponent().getClassName());
        return Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
    }

    /** Types the number and taps Send OTP; the code panel opens once the code is sent. */
    private static void sendCode(SignInActivity signIn, String number) throws InterruptedException {
        signIn.binding.countryCodePicker.setCountryForNameCode("IN");
        signIn.binding.phoneInput.setText(number);
        signIn.binding.actionButton.performClick();
        waitFor(() -> signIn.binding.inputForm.root.getVisibility() == View.VISIBLE);
    }

    private static void verify(SignInActivity signIn, String code) {
        ((in.aabhasjindal.otptextview.OtpTextView) signIn.binding.inputForm.contentGroup).b.setText(code);
        ((View) signIn.binding.inputForm.primaryElement).performClick();
    }

    @Test
    public void firstRunSignsInByPhoneAndGoesHome() throws InterruptedException {
        SignInActivity signIn = signInScreen();
        assertFalse(signInIntent.getBooleanExtra("showToast", true));
        sendCode(signIn, "98765 43210");
        assertEquals(View.VISIBLE, signIn.binding.inputForm.root.getVisibility());
        assertEquals("OTP has been send to your number.", ShadowToast.getTextOfLatestToast());

        verify(signIn, codeSentTo("+919876543210"));
        assertTrue(waitFor(signIn::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Intent result = shadowOf(signIn).getResultIntent();
        assertEquals(uid, result.getStringExtra(signIn.helper.getPrefValue("param_78")));
        // The back end now holds the user, with the number typed; the app holds the synced user.
        CraftyApp app = (CraftyApp) RuntimeEnvironment.getApplication();
        assertEquals(uid, app.analytics.uid);
        assertEquals("9876543210", app.analytics.number);
        assertEquals("Number", app.analytics.loginType);
        assertFalse(app.analytics.isActive);

        shadowOf(first).receiveResult(signInIntent, Activity.RESULT_OK, result);
        Intent home = nextScreen(first);
        assertEquals(FixedTempListActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("first", home.getStringExtra("from_where"));
        // The profile tab's contact line: the country code with its "+", then the number; the returning
        // user's own name (the seeded Dev's), not the app's name the sign-in sends.
        FixedTempListActivity screen = Robolectric.buildActivity(FixedTempListActivity.class, home).setup().get();
        screen.binding.layoutBottomProfile.performClick();
        assertTrue(waitFor(() -> "+919876543210".equals(screen.profileFragment.binding.tvEmail.getText().toString())));
        assertEquals("Dev", screen.profileFragment.binding.tvName.getText().toString());
    }

    private static String codeSentTo(String number) {
        return com.google.firebase.auth.PhoneAuthProvider.sentCode(number);
    }

    /** An empty or invalid number sends no code; an incomplete or wrong code signs nobody in. */
    @Test
    public void badNumberOrCodeKeepsTheScreen() throws InterruptedException {
        SignInActivity signIn = signInScreen();
        signIn.binding.actionButton.performClick();
        assertEquals("Number is invalid", signIn.binding.phoneInput.getError().toString());
        assertEquals(View.GONE, signIn.binding.inputForm.root.getVisibility());

        sendCode(signIn, "9876543210");
        verify(signIn, "12345");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        String right = codeSentTo("+919876543210");
        verify(signIn, right.equals("000000") ? "111111" : "000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(signIn.isFinishing());
    }

    /** The code panel counts the seconds down to a resend, then its "Resend OTP" sends a new code to the number. */
    @Test
    public void resendCountsDownThenSendsTheCodeAgain() throws InterruptedException {
        SignInActivity signIn = signInScreen();
        sendCode(signIn, "9876543210");
        TextView resend = (TextView) signIn.binding.inputForm.secondaryView;
        assertEquals("Resend Code in : 00:59", resend.getText().toString());
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("Resend Code in : 00:29", resend.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Resend OTP", resend.getText().toString());
        assertTrue(resend.isEnabled());
        resend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Resend Code in : 00:59", resend.getText().toString());
        verify(signIn, codeSentTo("+919876543210"));
        assertTrue(waitFor(signIn::isFinishing));
    }

    /** With the back end unreachable the user sync fails: a toast, and the screen stays open for another try. */
    @Test
    public void failedSyncKeepsTheScreen() throws Exception {
        SignInActivity signIn = signInScreen();
        sendCode(signIn, "9876543210");
        server.stop();
        try {
            verify(signIn, codeSentTo("+919876543210"));
            assertTrue(waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(signIn.isFinishing());
        } finally {
            server = BackendServer.start(Integer.getInteger("backend.port", 8765));
        }
    }

    /** Runs the provider screen the sign-in flow starts and hands its result back. */
    private static void providerFlow(SignInActivity signIn, View providerButton) throws InterruptedException {
        providerButton.performClick();
        Intent flow = nextScreen(signIn);
        assertEquals(KickoffActivity.class.getName(), flow.getComponent().getClassName());
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, flow).setup().get();
        shadowOf(signIn).receiveResult(flow, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
    }

    /** Google signs in the device's Google account and syncs it as type "Google", its address and name; Facebook with no account cancels. */
    @Test
    public void otherProvidersSignInOrCancel() throws InterruptedException {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("ana@gmail.com", "com.google"));
        SignInActivity signIn = signInScreen();
        providerFlow(signIn, signIn.binding.thirdImage);
        assertEquals("Canceled !!", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        providerFlow(signIn, signIn.binding.secondImage);
        assertTrue(waitFor(signIn::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(uid, shadowOf(signIn).getResultIntent().getStringExtra("uid"));
        assertEquals("Google", ((CraftyApp) RuntimeEnvironment.getApplication()).analytics.loginType);
        // synced with the account's address and the name the provider gives
        assertEquals("ana@gmail.com", ((CraftyApp) RuntimeEnvironment.getApplication()).analytics.email);
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getDisplayName(), ((CraftyApp) RuntimeEnvironment.getApplication()).analytics.name);
    }

    /** The e-mail row opens the e-mail login and the sign-up text the sign-up screen, both for a result. */
    @Test
    public void emailLinksOpenTheirScreens() throws InterruptedException {
        SignInActivity signIn = signInScreen();
        signIn.binding.firstLayout.performClick();
        assertEquals(EmailLoginActivity.class.getName(), nextScreen(signIn).getComponent().getClassName());
        signIn.binding.appCompatTextView.performClick();
        assertEquals(SignUpActivity.class.getName(), nextScreen(signIn).getComponent().getClassName());
    }

    /** Back leaves the sign-in unsigned (RESULT_CANCELED); the first run still goes on to home. */
    @Test
    public void backSkipsSignInAndGoesHome() throws InterruptedException {
        SignInActivity signIn = signInScreen();
        signIn.onBackPressed();
        assertTrue(waitFor(signIn::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signIn).getResultCode());
        shadowOf(first).receiveResult(signInIntent, Activity.RESULT_CANCELED, null);
        assertEquals(FixedTempListActivity.class.getName(), nextScreen(first).getComponent().getClassName());
    }

    /** A Play Store whose install referrer service answers the given referrer. */
    private static void playStoreReferrer(String referrer) {
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 80837300;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                new IGetInstallReferrerService.Stub() {
                    @Override
                    public Bundle c(Bundle request) {
                        Bundle answer = new Bundle();
                        answer.putString("install_referrer", referrer);
                        return answer;
                    }
                });
    }

    /** The install referrer's utm_medium and utm_source are kept for the user sync; the wait dialog closes. */
    @Test
    public void installReferrerIsRecorded() throws InterruptedException {
        playStoreReferrer("utm_source=poster_ads&utm_medium=cpc");
        SignInActivity signIn = signInScreen();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cpc", signIn.helper.prefs.getString("utm_medium", null));
        assertEquals("poster_ads", signIn.helper.prefs.getString("utm_source", null));
        assertFalse(signIn.progressDialog.isShowing());
    }
}
