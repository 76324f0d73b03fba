/*
 * Reads the Play install referrer once the client connects and saves its utm_medium and utm_source
 * query values through the sign-in activity's preferences editor. The activity's dialog is
 * dismissed on every setup result and on disconnection, so it closes even when the response is not
 * OK.
 */
package app.auth.flow;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.webkit.URLUtil;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.norriza.art.activities.auth.SignInActivity;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
  public final SignInActivity activity;

  public InstallReferrerHandler(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    SignInActivity ctx = this.activity;
    ctx.dismissDialog();
    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
      try {
        String referrerUrl = ctx.referrerClient.getInstallReferrer().getInstallReferrer();
        // A raw referrer such as utm_source=a&utm_medium=b has no scheme, so it gets a dummy https
        // host and a query mark, letting Uri.parse read a and b as query parameters.
        if (!URLUtil.isHttpsUrl(referrerUrl)) {
          referrerUrl = "https://www.google.com/?" + referrerUrl;
        }

        Uri referrerUri = Uri.parse(referrerUrl);
        String medium = referrerUri.getQueryParameter("utm_medium");
        String source = referrerUri.getQueryParameter("utm_source");
        SharedPreferences.Editor editor = ctx.helper.editor;
        editor.putString("utm_medium", medium);
        editor.commit();
        editor = ctx.helper.editor;
        editor.putString("utm_source", source);
        editor.commit();
      } catch (RemoteException ex) {
        ex.printStackTrace();
      }
    }
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
    this.activity.dismissDialog();
  }
}
