// Stand-in for com.firebase.ui.auth.viewmodel.idp.SocialProviderResponseHandler (FirebaseUI Auth;
// its firebase-auth is not served), under the scrambled names the project uses: f = setResult,
// g = handleMergeFailure, k = start the welcome-back flow. No sign-in flow leads anywhere here:
// each of them ends in a failure result.
package cc;

import com.google.firebase.auth.AuthCredential;

import pb.e_2;
import pb.g_2;
import qb.h_2;

public class c_2 {
    private h_2 result;

    public void f(h_2 resource) {
        this.result = resource;
    }

    public void g(AuthCredential credential) {
        f(h_2.a(new e_2(5, "Merge conflict: the credential belongs to another account.")));
    }

    public void k(g_2 response, String providerId) {
        f(h_2.a(new e_2(0, "Sign-in with " + providerId + " is not available.")));
    }
}
