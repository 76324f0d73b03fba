// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served). No server:
// every sign-in succeeds locally and signs in the identity it was given (email, phone number or
// provider credential); the user's uid is derived from that identity.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Set<String> knownUids = new HashSet<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Null until a sign-in succeeds, and again after signOut or delete. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return Tasks.forResult(signIn(AuthCredential.forEmail(email)));
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return Tasks.forResult(signIn(AuthCredential.forEmail(email)));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential
                && !PhoneAuthProvider.checkCode(credential.phoneNumber, ((PhoneAuthCredential) credential).getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        return Tasks.forResult(signIn(credential));
    }

    /** No mail is sent; the request just succeeds. */
    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forResult(null);
    }

    /** There is never a sign-in pending from an earlier process. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void deleted(FirebaseUser user) {
        knownUids.remove(user.getUid());
        if (currentUser == user) {
            currentUser = null;
        }
    }

    private synchronized AuthResult signIn(AuthCredential credential) {
        String uid = uidFor(credential.identity);
        boolean newUser = knownUids.add(uid);
        currentUser = new FirebaseUser(this, uid, credential);
        return new AuthResult(currentUser, credential, new AdditionalUserInfo(newUser));
    }

    /** 28 characters, like the ids the real service hands out. */
    static String uidFor(String identity) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(identity.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
