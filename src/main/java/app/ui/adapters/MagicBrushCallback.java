package app.ui.adapters;

/**
 * Marks the screen that hosts the magic brush list; the list's clicks reach it through the adapter.
 */
public interface MagicBrushCallback {
}
