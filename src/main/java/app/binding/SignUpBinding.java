package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;

/**
 * Views of the e-mail sign-up screen. All fields are non-null once inflate() returns.
 */
public final class SignUpBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText userNameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final AppCompatButton signUpButton;

    public SignUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
            @NonNull EditText userNameInput, @NonNull EditText emailInput, @NonNull EditText passwordInput,
            @NonNull EditText confirmPasswordInput, @NonNull AppCompatButton signUpButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.userNameInput = userNameInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.signUpButton = signUpButton;
    }

    @NonNull
    public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_sign_up, null, false);
        // The id always holds the view looked up last, so the exception names the first view that
        // is missing.
        int id = R.id.imgBack;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(root, id);
        if (backButton != null) {
            id = R.id.edtName;
            EditText userNameInput = (EditText) ViewBindings.findChildViewById(root, id);
            if (userNameInput != null) {
                id = R.id.edtEmail;
                EditText emailInput = (EditText) ViewBindings.findChildViewById(root, id);
                if (emailInput != null) {
                    id = R.id.edtPassword;
                    EditText passwordInput = (EditText) ViewBindings.findChildViewById(root, id);
                    if (passwordInput != null) {
                        id = R.id.edtConfirmPassword;
                        EditText confirmPasswordInput = (EditText) ViewBindings.findChildViewById(root, id);
                        if (confirmPasswordInput != null) {
                            id = R.id.btnSignUp;
                            AppCompatButton signUpButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
                            if (signUpButton != null) {
                                return new SignUpBinding((RelativeLayout) root, backButton, userNameInput, emailInput,
                                        passwordInput, confirmPasswordInput, signUpButton);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
