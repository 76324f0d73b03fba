/*
 * Gives the OTP view a listener tied to a PhoneOtpHelper; both callbacks are empty, so entry
 * triggers nothing.
 */
package app.auth.flow;

import in.aabhasjindal.otptextview.OTPListener;

public final class OtpListener implements OTPListener {
  public final PhoneOtpHelper owner;

  public OtpListener(PhoneOtpHelper host) {
    super();
    this.owner = host;
  }

  @Override
  public void onInteractionListener() {
  }

  @Override
  public void onOTPComplete(String otp) {
  }
}
