package app.auth.flow;

import otp.OtpCompletionListener;

/**
 * Holds the owning helper; it is registered on the OTP input in PhoneOtpHelper.
 */
public final class OtpListener implements OtpCompletionListener {
  public final PhoneOtpHelper owner;

  public OtpListener(PhoneOtpHelper host) {
    super();
    this.owner = host;
  }
}
