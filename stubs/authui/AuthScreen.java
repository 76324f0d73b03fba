// Stands in for the FirebaseUI Auth code-entry screens (firebase-ui-auth is not served): inputView is
// the field the user types the code into.
package authui;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class AuthScreen extends Fragment {
    public EditText inputView;
}
