/*
 * Holds references to one AppCompatButton and one EditText of a form inside a NestedScrollView,
 * stored as passed to the constructor.
 */
package app.binding;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

public final class ScrollFormBinding {
    public final AppCompatButton button;

    public final EditText editText;

    public ScrollFormBinding(NestedScrollView scrollView, AppCompatButton button,
            EditText editText) {
        this.button = button;
        this.editText = editText;
    }
}
