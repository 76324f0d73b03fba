// Stand-in for com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not served). No SMS is
// sent: verifying a number makes a new six-digit code for it (kept here as the phone's last SMS,
// read with sentCode) and reports at once, on the main thread, that a code was sent. Signing in
// with a credential succeeds only with the last code made for its number.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    private static final String VERIFICATION_PREFIX = "local-verification:";

    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private PhoneAuthProvider() {
    }

    /** The last code sent to the number (the SMS the user reads), or null. */
    public static String sentCode(String phoneNumber) {
        return phoneNumber == null ? null : SENT_CODES.get(phoneNumber);
    }

    /** True when the code is the last one sent to the number. */
    static boolean checkCode(String phoneNumber, String smsCode) {
        String sent = sentCode(phoneNumber);
        return sent != null && sent.equals(smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        final String phoneNumber = options.phoneNumber;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                callbacks.onVerificationFailed(new FirebaseException("No phone number given."));
            } else {
                SENT_CODES.put(phoneNumber, String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000)));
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
