// Stand-in for a FirebaseUI Auth email screen (firebase-ui-auth; its firebase-auth is not served;
// most likely CheckEmailFragment): only its handler g, whose j(email) looks up the providers of an
// address. No lookup leads anywhere here.
package com.firebase.ui.auth.ui.email;

public class d_2 {
    public final Handler g = new Handler();

    public static class Handler {
        public void j(String email) {
        }
    }
}
