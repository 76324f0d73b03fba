package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;

/**
 * Views of the reset-password screen. All fields are non-null once inflate() returns.
 */
public final class ResetPassBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final AppCompatButton sendButton;

    public ResetPassBinding(@NonNull RelativeLayout rootView, @NonNull EditText emailInput,
            @NonNull AppCompatButton sendButton) {
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.sendButton = sendButton;
    }

    @NonNull
    public static ResetPassBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_reset_pass, null, false);
        // The id always holds the view looked up last, so the exception names the first view that
        // is missing.
        int id = R.id.edtEmail;
        EditText emailInput = (EditText) ViewBindings.findChildViewById(root, id);
        if (emailInput != null) {
            id = R.id.btnSend;
            AppCompatButton sendButton = (AppCompatButton) ViewBindings.findChildViewById(root, id);
            if (sendButton != null) {
                return new ResetPassBinding((RelativeLayout) root, emailInput, sendButton);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
