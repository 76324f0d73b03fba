package editorui;

import android.view.View;

import com.norriza.art.activities.EditPosterActivity;

/**
 * A tools sub-panel of the editor whose close button runs ClickDispatcher2 kind 20: its panel
 * hides and the tools row shows again. Nothing in the sources builds one.
 */
public final class PanelHolder {
    public final EditPosterActivity activity;
    public final Binding binding;

    public PanelHolder(EditPosterActivity activity, Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** The sub-panel and the tools row it replaces. */
    public static final class Binding {
        public final View panelLayout;
        public final View toolsLayout;

        public Binding(View panelLayout, View toolsLayout) {
            this.panelLayout = panelLayout;
            this.toolsLayout = toolsLayout;
        }
    }
}
