/*
 * One editor-action listener class that serves two targets, chosen by type. With 0, the target is
 * a FontFamilyFragment: the keyboard is hidden and a non-empty query is posted as a DelayedTask
 * after 100 ms. Any other type treats the target as a ColorPaletteView and clears focus from its
 * hex input. Both branches return false, so the action is not consumed.
 */
package app.poster.fragment;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.norriza.art.views.ColorPaletteView;

import app.dialogs.ColorPalette;
import app.tasks.DelayedTask;

public final class TaggedEditorActionListener implements TextView.OnEditorActionListener {

    public final Object target;
    public final int type;

    public TaggedEditorActionListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        switch (type) {
            case 0: {
                FontFamilyFragment fragment = (FontFamilyFragment) target;
                ColorPalette.hideKeyboard(fragment.activity, (AppCompatAutoCompleteTextView) fragment.binding.primaryElement);
                String query = ((AppCompatAutoCompleteTextView) fragment.binding.primaryElement).getEditableText().toString();
                if (query.length() > 0) {
                    // The no-argument Handler binds to the calling thread's looper, here the
                    // thread that delivered the editor action. An empty query posts nothing.
                    new Handler().postDelayed(new DelayedTask(query, 10, fragment), 100L);
                }
                return false;
            }
            default: {
                ColorPaletteView paletteView = (ColorPaletteView) target;
                // Only the hex input's focus is cleared; the view returns false either way.
                if (paletteView.hexInput.hasFocus()) {
                    paletteView.hexInput.clearFocus();
                }
                return false;
            }
        }
    }
}
