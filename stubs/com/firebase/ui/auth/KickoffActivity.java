// Stand-in for com.firebase.ui.auth.KickoffActivity (FirebaseUI Auth; its firebase-auth is not
// served), with the scrambled members the project uses (g = the sign-in starter, h = a request
// code; it is a BaseHelperActivity like the library's). No server and no provider screen: the
// first requested provider signs in the account of its kind that the device holds (AccountManager:
// "com.google" for google.com, "com.facebook.auth.login" for facebook.com) through FirebaseAuth, with
// an (unsigned) ID token naming its e-mail (the account name) and display name (the account's "name"
// user data, else the address before the @ in words), as the providers give them, and the activity
// finishes with RESULT_OK and extra "extra_provider"; with no such account it finishes with
// RESULT_CANCELED, as when the user closes the provider's picker.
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

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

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
        String token = idToken(accounts[0], AccountManager.get(this).getUserData(accounts[0], "name"));
        AuthCredential credential = GoogleAuthProvider.PROVIDER_ID.equals(provider)
                ? GoogleAuthProvider.getCredential(token, null)
                : FacebookAuthProvider.getCredential(token);
        FirebaseAuth.getInstance().signInWithCredential(credential);
        finishWithResult(Activity.RESULT_OK, new Intent().putExtra("extra_provider", provider));
    }

    /** A JWT without signature whose claims are the account's e-mail and display name. */
    private static String idToken(Account account, String name) {
        if (name == null) {
            StringBuilder words = new StringBuilder();
            for (String word : account.name.split("@")[0].split("[._-]+")) {
                words.append(words.length() > 0 ? " " : "").append(word.isEmpty() ? "" : Character.toUpperCase(word.charAt(0)) + word.substring(1));
            }
            name = words.toString();
        }
        try {
            String claims = new JSONObject().put("sub", account.name).put("email", account.name).put("name", name).toString();
            Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
            return base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
