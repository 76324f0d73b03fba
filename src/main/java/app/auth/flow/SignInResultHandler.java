package app.auth.flow;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import authdata.DataRepository;
import authresult.AuthFlowResult;
import app.callbacks.AccountSyncRunnable;
import completion.CompletionListener;
import app.listeners.CallbackAdapter;
import app.files.FileUtils;

/**
 * Handles the result of the Sign-In flow and finishes the activity once the account is ready.
 */
public final class SignInResultHandler implements ActivityResultCallback<AuthFlowResult>, CompletionListener {
  public final SignInActivity activity;

  public SignInResultHandler(SignInActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns the stored value to the caller and finishes the SignInActivity, if it is available.
   */
  @Override
  public final void onSignedIn() {
    SignInActivity ctx = activity;
    // Does nothing when no config is available, so the activity stays open.
    if (CraftyApp.getConfig(ctx.activity) != null) {
      Intent intent = new Intent();
      intent.putExtra(ctx.activity.helper.getPrefValue("param_78"), CraftyApp.getConfig(ctx.activity).uid);
      // -1 is Activity.RESULT_OK.
      ctx.setResult(-1, intent);
      ctx.finish();
    }
  }

  /**
   * Called when the Sign-In flow returns.
   * @param result The result code and the response of the flow, including its error (if any).
   */
  @Override
  public final void onActivityResult(AuthFlowResult result) {
    SignInActivity ctx = this.activity;
    String toast = "Error !!";
    @Nullable FirebaseUser user = null;
    @Nullable DataRepository data = result.data;
    // resultCode must be non-null, or intValue() throws. Success also needs data. Without data,
    // the flow counts as canceled.
    if (result.resultCode.intValue() == -1 && data != null){
      user = FirebaseAuth. getInstance().getCurrentUser();
      // With a user, the dialog is left open here and no toast is shown.
      if (user != null){
        // Continue with the signed-in user on a background thread.
        new Thread(new AccountSyncRunnable(ctx.userState, user, user.getDisplayName(), ctx.loginType, new CallbackAdapter(ctx, 22), 1)).start();
        return;
      } else {
          ctx.dismissDialog();
          // Without a user and with no error, nothing is shown. Error codes other than 0 and 1 are
          // silent too.
          if (data.error == null) return;
          else if (data.error.code == 1){
                toast = "No internet";
          } else if (data.error.code == 0){
                toast = "Error !!";
          } else return;
      }

    } else {
      // Covers both a non-OK result code and missing data.
      ctx.dismissDialog();
      toast = "Canceled !!";
    }
    FileUtils.showToast(ctx, toast);
  }
}
