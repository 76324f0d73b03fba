// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served): the locally
// signed-in identity. Its uid is derived from that identity.
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseUser implements Parcelable {
    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private final String phoneNumber;
    private final String providerId;
    private final String displayName;

    FirebaseUser(FirebaseAuth auth, String uid, AuthCredential credential) {
        this.auth = auth;
        this.uid = uid;
        this.email = credential.email;
        this.phoneNumber = credential.phoneNumber;
        this.providerId = credential.getProvider();
        this.displayName = credential.displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /** The name the provider gave (none for e-mail and phone sign-ins). */
    public String getDisplayName() {
        return displayName;
    }

    /** No provider profile here: no photo. */
    public Uri getPhotoUrl() {
        return null;
    }

    public boolean isAnonymous() {
        return false;
    }

    /** A local token naming this user. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("sub", uid);
        return Tasks.forResult(new GetTokenResult("local-token-" + uid, claims));
    }

    /** The other identity is linked to this user: the uid stays the same. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return Tasks.forResult(new AuthResult(this, credential, new AdditionalUserInfo(false)));
    }

    /** Forgets the user and signs it out. */
    public Task<Void> delete() {
        auth.deleted(this);
        return Tasks.forResult(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(email);
        dest.writeString(phoneNumber);
        dest.writeString(providerId);
    }
}
