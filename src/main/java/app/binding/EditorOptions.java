package app.binding;

import android.view.View;

/**
 * The two add options an edit type can open straight away when the poster editor is started from
 * the photo editor: firstOption adds a text layer (edit type 1), secondOption opens the sticker
 * picker (edit type 2). Both are footer tabs of the editor screen.
 */
public final class EditorOptions {
    public final View firstOption;
    public final View secondOption;

    public EditorOptions(View firstOption, View secondOption) {
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }
}
