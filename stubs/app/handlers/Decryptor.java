// Stands in for a failure lambda of FirebaseUI Auth's LinkingSocialProviderResponseHandler
// (firebase-ui-auth is not served; the renamer called it Decryptor here). Kind 16, the failed direct
// link: the library builds a failure Resource from the exception and publishes nothing, so the
// screen keeps showing its loading state.
package app.handlers;

import com.google.android.gms.tasks.OnFailureListener;

import app.authresult.AuthErrorMapper;

public final class Decryptor implements OnFailureListener {
    public final int kind;

    public Decryptor(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        AuthErrorMapper.forFailure(e);
    }
}
