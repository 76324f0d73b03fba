package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding of a panel with a RelativeLayout root and three views (e.g. layout_flip: close button,
 * then the two option rows). layoutType tells which panel layout it was built from.
 */
public final class ViewBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int layoutType;

    public ViewBinding(RelativeLayout root, View firstView, View secondView, View thirdView, int layoutType) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.layoutType = layoutType;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
