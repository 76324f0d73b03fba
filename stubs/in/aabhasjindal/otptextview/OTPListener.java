// Stand-in for in.aabhasjindal.otptextview.OTPListener (JitPack library, not served here).
// The project's implementation (app.auth.flow.OtpListener) was left without the callbacks, so both
// have empty defaults.
package in.aabhasjindal.otptextview;

public interface OTPListener {

    /** Called on every change of the typed code. */
    default void onInteractionListener() {
    }

    /** Called once all digits are typed, with the code. */
    default void onOTPComplete(String otp) {
    }
}
