/*
 * Handles two clicks on the refer-and-earn screen by action. Action 0 opens WebViewActivity on the
 * referral policy page with a fixed title. Any other value sends the user to sign in when the
 * application's analytics field is null, and otherwise does nothing.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.WebViewActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;

import app.access.SecureText;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.callback.UiActionHandler;

public final class ReferAndEarnPolicyClickListener implements View.OnClickListener {
    private final int action;
    private final ReferAndEarnActivity activity;

    public ReferAndEarnPolicyClickListener(ReferAndEarnActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ReferAndEarnActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = ReferAndEarnActivity.NO_FLAG;
                Intent intent = new Intent(activity.activity, WebViewActivity.class);
                BaseActivity context = activity.activity;
                // The url extra is the text decrypted from the stored referPolicy preference with
                // the helper's key. Both building and starting the intent use the base activity
                // rather than this screen.
                intent.putExtra("url", SecureText.decrypt(context.helper.keyToDecryption, context.helper.prefs.getString("referPolicy", null)).text);
                intent.putExtra("title", "Refer & Earn Policy");
                intent.setFlags(268566528);
                activity.activity.startActivity(intent);
                return;
            default:
                int j = ReferAndEarnActivity.NO_FLAG;
                // The holder takes the application's analytics value and is handed to the
                // UiActionHandler given to the launcher, so the sign-in result handler works on
                // the same holder.
                ObjectRef ref = new ObjectRef();
                int appNone = CraftyApp.NONE;
                ref.element = ((CraftyApp) activity.getApplicationContext()).analytics;
                if (ref.element == null) {
                    Intent signInIntent = new Intent(activity, SignInActivity.class);
                    signInIntent.putExtra("showToast", false);
                    UiActionHandler uiActionHandler = new UiActionHandler(15, ref, activity);
                    activity.resultLauncher.launch(signInIntent, uiActionHandler);
                    return;
                }
                return;
        }
    }
}
