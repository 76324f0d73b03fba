package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorState;
import com.norriza.art.activities.EditPosterActivity;
import app.dialogs.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that swaps the toolbar strip for one of two panels, chosen by variant.
 */
public final class ScrollClickListener implements View.OnClickListener {
    public final int variant;
    public final EditorController2 controller;

    public ScrollClickListener(EditorController2 controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        EditorController2 controller = this.controller;
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    EditorState editorState = controller.state;
                    HorizontalScrollView toolbarScroll = editorState.toolbarScroll;
                    EditPosterActivity activity = controller.activity;
                    // The toolbar hides before the panel shows, and both changes are animated
                    // against the activity.
                    ViewUtils.hideWithAnimation(activity, toolbarScroll, true);
                    // Variant 0 reveals secondPanel, and every other variant reveals firstPanel.
                    ViewUtils.showWithAnimation(activity, editorState.secondPanel, true);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    EditorState editorState2 = controller.state;
                    HorizontalScrollView toolbarScroll2 = editorState2.toolbarScroll;
                    EditPosterActivity activity2 = controller.activity;
                    ViewUtils.hideWithAnimation(activity2, toolbarScroll2, true);
                    ViewUtils.showWithAnimation(activity2, editorState2.firstPanel, true);
                    return;
                }
        }
    }
}
