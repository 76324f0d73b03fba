/*
 * Receives Firebase phone-verification events for a PhoneOtpHelper. A sent code stores the
 * verification id and resend token on the helper, closes the dialog, starts the resend countdown
 * and reveals the OTP form. A failure only informs the user.
 */
package app.auth.flow;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import in.aabhasjindal.otptextview.OtpTextView;

import app.binding.InputFormHolder;
import com.norriza.art.activities.BaseActivity;
import app.files.FileUtils;

public final class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
  public final PhoneOtpHelper owner;

  public VerificationCallbacks(PhoneOtpHelper host) {
    super();
    this.owner = host;
  }

  @Override
  public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken resendToken) {
    owner.verificationId = verificationId;
    owner.resendToken = resendToken;

    BaseActivity activity = owner.activity;
    activity.dismissDialog();
    FileUtils.showToast(activity,  "OTP has been send to your number.");
    owner. resendTimer.start();
    InputFormHolder views = owner.views;
    // 0 is View.VISIBLE, so the form root is changed only if it was invisible or gone.
    if (views.root.getVisibility() != 0) {
      views.root.setVisibility(0);
    }
  }

  @Override
  public void onVerificationFailed(@NonNull FirebaseException ex) {
    FileUtils.showToast(owner. activity, "Please try again later.");
    owner. activity.dismissDialog();
  }

  @Override
  public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
    String smsCode = credential.getSmsCode();
    // Instant verification can complete without an SMS code, in which case the OTP view is left as
    // it is.
    if (smsCode != null) {
      ((OtpTextView)owner.views.contentGroup).setOTP(smsCode);
    }
  }

  @Override
  public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
     super.onCodeAutoRetrievalTimeOut(s);

  }
}
