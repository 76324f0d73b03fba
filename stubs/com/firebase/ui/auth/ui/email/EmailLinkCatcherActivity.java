// Stand-in for com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity (FirebaseUI Auth; its
// firebase-auth is not served). Email-link sign-in leads nowhere: the activity finishes at once
// with RESULT_CANCELED.
package com.firebase.ui.auth.ui.email;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class EmailLinkCatcherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
