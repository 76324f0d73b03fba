// Stand-in for FirebaseUI's phone-number verification handler (PhoneNumberVerificationHandler),
// kept by the code-entry fragment to send the code again.
package app.phoneauth;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public class PhoneVerifier {
    public final FirebaseAuth auth;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    public PhoneAuthProvider.ForceResendingToken resendToken;

    public PhoneVerifier(FirebaseAuth auth, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
        this.auth = auth;
        this.callbacks = callbacks;
    }

    /** Sends a code to the number; force passes the last resend token, so the code is sent again. */
    public void verifyPhoneNumber(Activity activity, String phoneNumber, boolean force) {
        PhoneAuthOptions.Builder builder = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(120L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(callbacks);
        if (force && resendToken != null) {
            builder.setForceResendingToken(resendToken);
        }
        PhoneAuthProvider.verifyPhoneNumber(builder.build());
    }
}
