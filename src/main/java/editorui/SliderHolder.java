package editorui;

import android.view.View;

import com.norriza.art.activities.EditPosterActivity;

/**
 * A slider panel of the editor whose close button runs ClickDispatcher2 kind 21: the slider hides
 * and the tools row shows again. Nothing in the sources builds one.
 */
public final class SliderHolder {
    public final EditPosterActivity activity;
    public final Binding binding;

    public SliderHolder(EditPosterActivity activity, Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /** The slider panel and the tools row it replaces. */
    public static final class Binding {
        public final View sliderLayout;
        public final View toolsLayout;

        public Binding(View sliderLayout, View toolsLayout) {
            this.sliderLayout = sliderLayout;
            this.toolsLayout = toolsLayout;
        }
    }
}
