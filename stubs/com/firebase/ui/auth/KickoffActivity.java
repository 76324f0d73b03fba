// Stand-in for com.firebase.ui.auth.KickoffActivity (FirebaseUI Auth; its firebase-auth is not
// served), with the scrambled members the project uses (g = the sign-in starter, h = a request
// code; it is a BaseHelperActivity like the library's). The sign-in leads nowhere: the activity finishes at once with RESULT_CANCELED.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class KickoffActivity extends app.authui.BaseHelperActivity {
    public static int h;

    public app.authflow.SignInStarter g;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
