// Stand-in for in.aabhasjindal.otptextview.OTPListener (JitPack library, not served here).
package in.aabhasjindal.otptextview;

public interface OTPListener {

    /** Called on every change of the typed code. */
    void onInteractionListener();

    /** Called once all digits are typed, with the code. */
    void onOTPComplete(String otp);
}
