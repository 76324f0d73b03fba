// Stand-in for otp.OtpCompletionListener, the name under which the code knows
// in.aabhasjindal.otptextview.OTPListener (JitPack library, not served here). It adds nothing;
// once the import in app.auth.flow.OtpListener names OTPListener, this file can go.
package otp;

import in.aabhasjindal.otptextview.OTPListener;

public interface OtpCompletionListener extends OTPListener {
}
