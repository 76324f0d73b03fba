/*
 * Holds a GradientTextFragment so it can serve as a ColorAdapter2 ColorListener; it declares no
 * methods of its own.
 */
package app.editor.text;

import app.adapter.ColorAdapter2;

public final class TextGlitchNoOpListener implements ColorAdapter2.ColorListener {
    public final GradientTextFragment fragment;

    public TextGlitchNoOpListener(GradientTextFragment gradientTextFragment) {
        this.fragment = gradientTextFragment;
    }
}
