// Stand-in for Material's package-private password-toggle end-icon delegate (TextInputLayout's
// PasswordToggleEndIconDelegate), under the name the project's click dispatcher casts to; only the
// members that dispatcher touches.
package textfield;

import android.widget.EditText;

public abstract class PasswordToggleDelegate {
    /** The password field the end icon belongs to; null until the icon is attached. */
    public EditText passwordView;

    /** Shows the end icon as checked while the password is visible. */
    public abstract void refreshIconState();
}
