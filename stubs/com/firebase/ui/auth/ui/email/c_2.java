// Stand-in for a FirebaseUI Auth email screen (firebase-ui-auth; its firebase-auth is not served;
// the real class behind the scrambled name is not evident): only the view holder e whose view h
// the project shows.
package com.firebase.ui.auth.ui.email;

import android.view.View;

public class c_2 {
    public final Views e = new Views();

    public static class Views {
        public View h;
    }
}
