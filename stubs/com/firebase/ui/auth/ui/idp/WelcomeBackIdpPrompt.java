// Stand-in for com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt (FirebaseUI Auth; its firebase-auth
// is not served), with the scrambled members the project uses: c = the provider's sign-in handler,
// J() = the AuthUI instance.
package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.viewmodel.ProviderSignInBase;
import com.google.firebase.FirebaseApp;

import pb.b_2;

public class WelcomeBackIdpPrompt extends AppCompatActivity {
    public ProviderSignInBase c = new ProviderSignInBase();

    public b_2 J() {
        return b_2.a(FirebaseApp.getInstance());
    }
}
