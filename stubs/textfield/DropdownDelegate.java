// Stand-in for Material's package-private dropdown end-icon delegate, under the name the project's
// merged runnable (androidx.activity.d_2) casts to; only the members that runnable touches.
package textfield;

import android.widget.AutoCompleteTextView;

public abstract class DropdownDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    /** Updates the end icon for the given popup state. */
    public abstract void updateDropdownState(boolean popupShowing);
}
