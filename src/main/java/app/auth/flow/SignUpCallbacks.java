/*
 * Serves two unrelated callback contracts through the same four untyped slots. As a text callback
 * it ends the sign-up step by passing the entered credentials to OtpActivity. As an encode-result
 * callback it completes or abandons a video export. Which meaning the slots carry depends only on
 * which callback is invoked, so the constructor must be given the matching objects.
 */
package app.auth.flow;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.callbacks2.TaskRunner;

import com.norriza.art.activities.auth.OtpActivity;
import com.norriza.art.activities.auth.SignUpActivity;

import app.callbacks4.MultiCallback;
import video.export.VideoExporter;
import encoder.ResultCallback;
import app.content.loader.TextLoader;
import app.files.FileUtils;

import java.io.File;

public final class SignUpCallbacks implements TextLoader.TextCallback, ResultCallback {
  /**
   * Holds a SignUpActivity for onText or a VideoExporter for onEncodeResult; a mismatched type
   * fails with ClassCastException at the cast.
   */
  public final Object activity;
  public final Object email;
  public final Object password;
  public final Object userName;

  public SignUpCallbacks(Object activity, Object email, Object password, Object userName) {
    this.activity = activity;
    this.email = email;
    this.password = password;
    this.userName = userName;
  }

  /**
   * Shows the returned message and opens the OTP screen, or shows an error if there is none.
   */
  @Override
  public final void onText( String exception) {
    SignUpActivity ctx = (SignUpActivity)this.activity;
    String strEmail = (String)this.email;
    String strPass = (String)this.password;
    String strUserName = (String)this.userName;

    // The progress dialog closes before either outcome is shown.
    ctx.dismissDialog();
    if (exception != null){
      FileUtils.showToast(ctx, exception);
      Intent intent = new Intent(ctx, OtpActivity.class);
      intent.putExtra("strEmail", strEmail);
      intent.putExtra("strPass", strPass);
      intent.putExtra("strUserName", strUserName);
      intent.putExtra("otpType", "0");
      ctx.resultLauncher.launch(intent, new MultiCallback(ctx, 16));
    }else {
      FileUtils.showToast(ctx, "Something went wrong!");
    }
  }

  /**
   * Deletes the source file, then finishes the export on success or posts to the main thread
   * otherwise.
   */
  @Override
  public final void onEncodeResult(int resultCode) {
    VideoExporter exporter = (VideoExporter)this.activity;
    File source = (File)this.email;
    File target = (File)this.password;
    VideoExporter.ExportListener listener = (VideoExporter.ExportListener)this.userName;

    // The source is deleted before the result is checked, so it is gone on both the success and
    // the failure path.
    FileUtils.deleteFile(source);
    if (resultCode == 0) {

      exporter.finishExport(target, 2000, listener);
    } else {
      (new Handler(Looper.getMainLooper())).post(new TaskRunner(exporter, 14));
    }

  }
}
