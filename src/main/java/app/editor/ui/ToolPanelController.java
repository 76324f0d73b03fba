package app.editor.ui;

import android.view.View;

import com.norriza.art.activities.EditPosterActivity;

/**
 * An editor tools panel whose back button runs ActionClickListener kind 17: the tools hide and the
 * menu shows again. Nothing in the sources builds one.
 */
public final class ToolPanelController {
    public final EditPosterActivity activity;
    public final Binding binding;

    public ToolPanelController(EditPosterActivity activity, Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** The tools panel and the menu it replaces. */
    public static final class Binding {
        public final View toolsPanel;
        public final View menuPanel;

        public Binding(View toolsPanel, View menuPanel) {
            this.toolsPanel = toolsPanel;
            this.menuPanel = menuPanel;
        }
    }
}
