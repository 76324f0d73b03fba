package app.dispatch;

import app.adapter.LayerPickerAdapter;

/**
 * Host handed to the layer picker; it carries the screen that owns the picker (kind tells which
 * screen), which the row click handler reads back as target.
 */
public final class LayerCallbackDispatcher implements LayerPickerAdapter.LayerAdapterHost {
    public final Object target;
    public final int kind;

    public LayerCallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
