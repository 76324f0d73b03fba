// Stand-in for Material's package-private com.google.android.material.textfield.ClearTextEndIconDelegate
// (named SearchInputController by the renamer): the clear-text end icon, whose scale animator the
// copied ScaleUpdateListener drives.
package app.input;

import android.view.View;
import android.widget.EditText;

public class SearchInputController extends InputIconController {

    public SearchInputController(View iconView) {
        super(iconView);
    }

    /** The text field whose end icon clears it; null until the icon is attached to a field. */
    public EditText searchInput;

    /** After a clear: the end icon follows the now empty text (shown only while there is text). */
    public void onSearchCleared() {
        if (iconView != null && searchInput != null) {
            iconView.setVisibility(searchInput.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
