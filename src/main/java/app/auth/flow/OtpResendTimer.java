/*
 * Counts down 30 seconds on OtpActivity's resend label, refreshing it once a second and keeping it
 * disabled until the count ends, when it is enabled again.
 */
package app.auth.flow;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.norriza.art.activities.auth.OtpActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * CountDownTimer for OTP Input form in  OtpActivity
 * onTick => "Resend Code in : " with the remaining time
 * onFinish => "Resend OTP"
 */

public final class OtpResendTimer extends CountDownTimer {
  public final OtpActivity activity;

  public OtpResendTimer(OtpActivity activity) {
    super(30000L, 1000L);
    this.activity = activity;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // Seconds come from the whole remaining time, not a remainder; with a 30-second span the
    // minutes stay 0, so 25,000 ms shows 00:25.
    String time = String.format(
        Locale.ENGLISH,
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
    ((TextView)activity.binding.resendText).setText("Resend Code in : " + time);
    ((TextView)activity.binding.resendText).setEnabled(false);
  }

  @Override
  public void onFinish() {
    OtpActivity activity = this.activity;
    ((TextView)activity.binding.resendText).setText("Resend OTP");
    ((TextView)activity.binding.resendText).setEnabled(true);
  }
}
