package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Views of the e-mail code screen. All fields are non-null once inflate() returns.
 */
public final class OtpBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final OtpTextView otpView;

    @NonNull
    public final AppCompatButton verifyButton;

    @NonNull
    public final TextView resendText;

    public OtpBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageText, @NonNull OtpTextView otpView,
            @NonNull AppCompatButton verifyButton, @NonNull TextView resendText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.otpView = otpView;
        this.verifyButton = verifyButton;
        this.resendText = resendText;
    }

    @NonNull
    public static OtpBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_otp, null, false);
        // The id always holds the view looked up last, so the exception names the first view that
        // is missing.
        int id = R.id.tvOtpMsg;
        TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
        if (messageText != null) {
            id = R.id.otpView;
            OtpTextView otpView = (OtpTextView) ViewBindings.findChildViewById(root, id);
            if (otpView != null) {
                id = R.id.btnVerify;
                AppCompatButton verifyButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
                if (verifyButton != null) {
                    id = R.id.tvResend;
                    TextView resendText = (TextView) ViewBindings.findChildViewById(root, id);
                    if (resendText != null) {
                        return new OtpBinding((RelativeLayout) root, messageText, otpView, verifyButton, resendText);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
