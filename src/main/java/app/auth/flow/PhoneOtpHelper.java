/*
 * Holds the state of phone-number sign-in for SignInActivity and wires the phone input form: the
 * OTP view, icon, secondary text and primary button each get a listener built around this helper,
 * and a VerificationCallbacks instance is created with it. Those callbacks write verificationId
 * and resendToken back into this object when a code is sent and start resendTimer. That timer
 * keeps the secondary text disabled as a 60-second countdown, then turns it into an enabled resend
 * link. The fields are public so the listeners and callbacks can read and change them directly.
 */
package app.auth.flow;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.binding.InputFormHolder;
import app.binding.PhoneInputBinding;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher;
import app.content.loader.UserState;

import com.norriza.art.activities.auth.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PhoneOtpHelper {
  public final SignInActivity activity;
  public final InputFormHolder views;
  public final FirebaseAuth auth;
  public final UserState userRepository;
  public final PhoneInputBinding layoutHolder;
  public final VerificationCallbacks callbacks;
  /**
   * Boxed Long that is unboxed for the CountDownTimer below, giving a 60-second resend wait.
   */
  public final Long timeoutMillis = 60000L;
  /**
   * verificationId is filled by VerificationCallbacks.onCodeSent, together with resendToken.
   */
  public String verificationId, phoneNumber, pendingCode;
  public PhoneAuthProvider.ForceResendingToken resendToken;
  public final CountDownTimer resendTimer;
  @SuppressLint("SetTextI18n") public PhoneOtpHelper(@NonNull SignInActivity activity, @NonNull PhoneInputBinding layout, @NonNull FirebaseAuth auth, @NonNull UserState userRepository
  ) {
    this.activity = activity;
    this.layoutHolder = layout;
    this.views = layout.inputForm;
    this.auth = auth;
    this.userRepository = userRepository;
    this.callbacks = new VerificationCallbacks(this);

    ((OtpTextView)views.contentGroup).setOtpListener(new OtpListener(this));
    ActionClickListener actionListener = new ActionClickListener(this, 12);
    views.icon.setOnClickListener(actionListener);

    ((TextView)views.secondaryView).setOnClickListener(new ClickDispatcher(PhoneOtpHelper.this,10));

    ((AppCompatButton)views.primaryElement).setOnClickListener(new ActivityClickListener(PhoneOtpHelper.this,10));

    // Counts down until the code can be resent.
    resendTimer = new CountDownTimer(timeoutMillis, 1000L) {
      @Override public void onTick(long millisUntilFinished) {
        String time = String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        ((TextView)views.secondaryView).setText("Resend Code in : " + time);
        ((TextView)views.secondaryView).setEnabled(false);
      }

      @Override public void onFinish() {
        ((TextView)views.secondaryView).setText("Resend OTP");
        ((TextView)views.secondaryView).setEnabled(true);
      }
    };
  }
}
