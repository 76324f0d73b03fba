package app.binding;

import android.view.View;

/**
 * Binding of a nested (included) layout: holds only the included root view.
 */
public final class NestedLayoutBinding {
    public final View root;

    public NestedLayoutBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
