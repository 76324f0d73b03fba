// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not served). No SMS is
// sent: verifying a number reports at once, on the main thread, that a code was sent, and any code
// typed for that number makes a credential that signs it in.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    private static final String VERIFICATION_PREFIX = "local-verification:";

    private PhoneAuthProvider() {
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phoneNumber = options.phoneNumber;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                callbacks.onVerificationFailed(new FirebaseException("No phone number given."));
            } else {
                callbacks.onCodeSent(VERIFICATION_PREFIX + phoneNumber, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        String phoneNumber = verificationId != null && verificationId.startsWith(VERIFICATION_PREFIX)
                ? verificationId.substring(VERIFICATION_PREFIX.length()) : verificationId;
        return new PhoneAuthCredential(phoneNumber, smsCode);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
