package com.norriza.art.activities.auth;

import static com.norriza.art.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.norriza.art.CraftyApp;
import com.norriza.art.activities.FirstActivity;

import org.junit.After;
import org.junit.AfterClass;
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
import backend.EmailAuthRoutes;

/**
 * E-mail accounts, reached from the sign-in screen of a first run: login, sign-up, the
 * code sent by e-mail, and the password reset, against the back end (api_9, api_21, api_22).
 */
@RunWith(RobolectricTestRunner.class)
public class EmailAuthTest {
    /** A user the back end knows (stubs/backend/auth/users.json). */
    private static final String KNOWN = "mira@example.com";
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

    private static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no screen opened; last toast: " + ShadowToast.getTextOfLatestToast(), next[0]);
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** First run: the start opens the sign-in screen; its e-mail link opens the login screen. */
    private static EmailLoginActivity emailLogin() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        SignInActivity signIn = open(SignInActivity.class, nextScreen(first));
        signIn.binding.firstLayout.performClick();
        return open(EmailLoginActivity.class, nextScreen(signIn));
    }

    /** Login screen, its sign-up link, the form filled and sent: the code screen's intent. */
    private static Intent signUpToCode(String email) throws InterruptedException {
        EmailLoginActivity login = emailLogin();
        login.binding.signUpText.performClick();
        SignUpActivity signUp = open(SignUpActivity.class, nextScreen(login));
        signUp.binding.userNameInput.setText("Kofi");
        signUp.binding.emailInput.setText(email);
        signUp.binding.passwordInput.setText("secret1");
        signUp.binding.confirmPasswordInput.setText("secret1");
        signUp.binding.signUpButton.performClick();
        return nextScreen(signUp);
    }

    private static void typeCode(OtpActivity otp, String code) {
        otp.binding.otpView.b.setText(code);
        otp.binding.verifyButton.performClick();
    }

    @Test
    public void knownEmailLogsIn() throws InterruptedException {
        EmailLoginActivity login = emailLogin();
        login.binding.emailField.setText(KNOWN);
        login.binding.passwordField.setText("secret1");
        login.binding.loginButton.performClick();
        assertTrue(waitFor(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(KNOWN, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void signUpSendsCodeAndOpensCodeScreen() throws InterruptedException {
        Intent next = signUpToCode("kofi@signup.test");
        assertEquals("kofi@signup.test", next.getStringExtra("strEmail"));
        assertEquals("Kofi", next.getStringExtra("strUserName"));
        assertEquals("0", next.getStringExtra("otpType"));
        assertNotNull(EmailAuthRoutes.sentCode("kofi@signup.test"));
        assertEquals("OTP sent to kofi@signup.test", ShadowToast.getTextOfLatestToast());
    }

    /** An address whose domain has a subdomain is taken as any other. */
    @Test
    public void signUpTakesAnAddressWithASubdomain() throws InterruptedException {
        Intent next = signUpToCode("kofi@mail.signup.test");
        assertEquals("kofi@mail.signup.test", next.getStringExtra("strEmail"));
        assertNotNull(EmailAuthRoutes.sentCode("kofi@mail.signup.test"));
    }

    /** The right code creates the account, the app syncs it (api_12), and the lookup finds it. */
    @Test
    public void rightCodeCreatesAccountOnceOnly() throws InterruptedException {
        Intent intent = signUpToCode("tara@signup.test");
        String code = EmailAuthRoutes.sentCode("tara@signup.test");
        OtpActivity otp = open(OtpActivity.class, intent);
        typeCode(otp, code);
        assertTrue(waitFor(otp::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertEquals("tara@signup.test", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("Kofi", ((CraftyApp) RuntimeEnvironment.getApplication()).analytics.name);
        assertEquals("tara@signup.test", ((CraftyApp) RuntimeEnvironment.getApplication()).analytics.email);

        // The same code a second time is refused.
        OtpActivity again = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        typeCode(again, code);
        assertTrue(waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() throws InterruptedException {
        Intent intent = signUpToCode("omar@signup.test");
        String code = EmailAuthRoutes.sentCode("omar@signup.test");
        OtpActivity otp = open(OtpActivity.class, intent);
        typeCode(otp, code.equals("000000") ? "111111" : "000000");
        assertTrue(waitFor(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(otp.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(code, EmailAuthRoutes.sentCode("omar@signup.test"));
    }

    /** Resend waits for the 30 s timer, then a new code replaces the one sent before. */
    @Test
    public void resendAfterTimerSendsNewCode() throws InterruptedException {
        Intent intent = signUpToCode("ines@signup.test");
        String first = EmailAuthRoutes.sentCode("ines@signup.test");
        OtpActivity otp = open(OtpActivity.class, intent);
        assertFalse(otp.binding.resendText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("Resend OTP", otp.binding.resendText.getText().toString());
        otp.binding.resendText.performClick();
        assertTrue(waitFor(() -> !otp.binding.resendText.isEnabled()));
        assertEquals("OTP sent to ines@signup.test", ShadowToast.getTextOfLatestToast());
        assertNotEquals(first, EmailAuthRoutes.sentCode("ines@signup.test"));
    }

    @Test
    public void resetPasswordMailsKnownEmail() throws InterruptedException {
        EmailLoginActivity login = emailLogin();
        login.binding.forgotPassText.performClick();
        ResetPassActivity reset = open(ResetPassActivity.class, nextScreen(login));
        reset.binding.emailInput.setText(KNOWN);
        reset.binding.sendButton.performClick();
        assertTrue(waitFor(reset::isFinishing));
        assertEquals("Check your email for reset password.", ShadowToast.getTextOfLatestToast());
    }

    /** An address the back end doesn't know: login goes to sign-up with it (trimmed), reset refuses it. */
    @Test
    public void unknownEmail() throws InterruptedException {
        EmailLoginActivity login = emailLogin();
        login.binding.emailField.setText("nobody@signup.test "); // a trailing space, as a keyboard's suggestion leaves
        login.binding.passwordField.setText("secret1");
        login.binding.loginButton.performClick();
        Intent next = nextScreen(login);
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("nobody@signup.test", next.getStringExtra("email"));
        assertEquals("User doesn't exist..", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        ResetPassActivity reset = Robolectric.buildActivity(ResetPassActivity.class).setup().get();
        reset.binding.emailInput.setText("nobody@signup.test");
        reset.binding.sendButton.performClick();
        assertTrue(waitFor(() -> "Email is not registered.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(reset.isFinishing());
    }

    /** A registered address can't sign up again: no code is sent. */
    @Test
    public void registeredEmailCannotSignUp() throws InterruptedException {
        EmailLoginActivity login = emailLogin();
        login.binding.signUpText.performClick();
        SignUpActivity signUp = open(SignUpActivity.class, nextScreen(login));
        signUp.binding.userNameInput.setText("Mira");
        signUp.binding.emailInput.setText(KNOWN);
        signUp.binding.passwordInput.setText("secret1");
        signUp.binding.confirmPasswordInput.setText("secret1");
        signUp.binding.signUpButton.performClick();
        assertTrue(waitFor(() -> "Email is already registered.".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(signUp).getNextStartedActivity());
        assertNull(EmailAuthRoutes.sentCode(KNOWN));
    }

    /** Empty fields stop each form with an error on the field, before any request. */
    @Test
    public void emptyFieldsAreRefused() throws InterruptedException {
        EmailLoginActivity login = emailLogin();
        login.binding.loginButton.performClick();
        assertEquals("Please type email", login.binding.emailField.getError().toString());
        login.binding.emailField.setText(KNOWN);
        login.binding.loginButton.performClick();
        assertEquals("Please type a password", login.binding.passwordField.getError().toString());

        login.binding.signUpText.performClick();
        SignUpActivity signUp = open(SignUpActivity.class, nextScreen(login));
        signUp.binding.signUpButton.performClick();
        assertEquals("Enter User Name", signUp.binding.userNameInput.getError().toString());

        login.binding.forgotPassText.performClick();
        ResetPassActivity reset = open(ResetPassActivity.class, nextScreen(login));
        reset.binding.sendButton.performClick();
        assertEquals("Enter Email Address", reset.binding.emailInput.getError().toString());
        assertFalse(reset.isFinishing());
    }
}
