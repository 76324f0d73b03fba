package app.poster.fragment;

import android.view.View;

import com.norriza.art.activities.EditPosterActivity;

/**
 * A poster options panel whose back button runs ActionClickListener kind 18: the tools hide and
 * the main panel shows again. Nothing in the sources builds one.
 */
public final class PosterOptionsFragment {
    public final EditPosterActivity activity;
    public final Binding binding;

    public PosterOptionsFragment(EditPosterActivity activity, Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** The tools panel and the main panel it replaces. */
    public static final class Binding {
        public final View toolsPanel;
        public final View mainPanel;

        public Binding(View toolsPanel, View mainPanel) {
            this.toolsPanel = toolsPanel;
            this.mainPanel = mainPanel;
        }
    }
}
