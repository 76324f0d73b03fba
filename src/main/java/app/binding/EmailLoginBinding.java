package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;

/**
 * Views of the e-mail login screen. All fields are non-null once inflate() returns.
 */
public final class EmailLoginBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final EditText passwordField;

    @NonNull
    public final AppCompatButton loginButton;

    @NonNull
    public final TextView forgotPassText;

    @NonNull
    public final TextView signUpText;

    public EmailLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText emailField,
            @NonNull EditText passwordField, @NonNull AppCompatButton loginButton,
            @NonNull TextView forgotPassText, @NonNull TextView signUpText) {
        this.rootView = rootView;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.loginButton = loginButton;
        this.forgotPassText = forgotPassText;
        this.signUpText = signUpText;
    }

    @NonNull
    public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_email_login, null, false);
        // The id always holds the view looked up last, so the exception names the first view that
        // is missing.
        int id = R.id.edtEmail;
        EditText emailField = (EditText) ViewBindings.findChildViewById(root, id);
        if (emailField != null) {
            id = R.id.edtPassword;
            EditText passwordField = (EditText) ViewBindings.findChildViewById(root, id);
            if (passwordField != null) {
                id = R.id.btnLogin;
                AppCompatButton loginButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
                if (loginButton != null) {
                    id = R.id.tvForgotPass;
                    TextView forgotPassText = (TextView) ViewBindings.findChildViewById(root, id);
                    if (forgotPassText != null) {
                        id = R.id.tvSignUp;
                        TextView signUpText = (TextView) ViewBindings.findChildViewById(root, id);
                        if (signUpText != null) {
                            return new EmailLoginBinding((RelativeLayout) root, emailField, passwordField,
                                    loginButton, forgotPassText, signUpText);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
