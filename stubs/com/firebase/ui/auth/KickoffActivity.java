// Stand-in for com.firebase.ui.auth.KickoffActivity (FirebaseUI Auth; its firebase-auth is not
// served), with the scrambled members the project uses (g = the sign-in starter, h = a request
// code; it is a BaseHelperActivity like the library's). No server and no provider screen: the
// first requested provider signs in the account of its kind that the device holds (AccountManager:
// "com.google" for google.com, "com.facebook.auth.login" for facebook.com) through FirebaseAuth and
// the activity finishes with RESULT_OK and extra "extra_provider"; with no such account it finishes
// with RESULT_CANCELED, as when the user closes the provider's picker.
package com.firebase.ui.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;

public class KickoffActivity extends app.authui.BaseHelperActivity {
    public static int h;

    public app.authflow.SignInStarter g;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> providers = getIntent().getStringArrayListExtra("extra_providers");
        if (providers == null) {
            providers = getIntent().getStringArrayListExtra("providers");
        }
        String provider = providers == null || providers.isEmpty() ? null : providers.get(0);
        String accountType = GoogleAuthProvider.PROVIDER_ID.equals(provider) ? "com.google"
                : FacebookAuthProvider.PROVIDER_ID.equals(provider) ? "com.facebook.auth.login" : null;
        Account[] accounts = accountType == null ? new Account[0] : AccountManager.get(this).getAccountsByType(accountType);
        if (accounts.length == 0) {
            finishWithResult(Activity.RESULT_CANCELED, null);
            return;
        }
        AuthCredential credential = GoogleAuthProvider.PROVIDER_ID.equals(provider)
                ? GoogleAuthProvider.getCredential(accounts[0].name, null)
                : FacebookAuthProvider.getCredential(accounts[0].name);
        FirebaseAuth.getInstance().signInWithCredential(credential);
        finishWithResult(Activity.RESULT_OK, new Intent().putExtra("extra_provider", provider));
    }
}
