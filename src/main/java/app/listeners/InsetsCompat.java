package app.listeners;

import androidx.core.view.WindowInsetsCompat;

/** Window insets handed through an InsetsAnimation.Callback (the androidx insets, as insets). */
public final class InsetsCompat {
    public final WindowInsetsCompat insets;

    public InsetsCompat(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
