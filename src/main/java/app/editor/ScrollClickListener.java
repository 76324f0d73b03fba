/*
 * Click handler that swaps the sticker panel's toolbar strip for a sub-panel. It hides
 * binding.panelScroll through ViewUtils.hidePanel and then shows the panel picked by variant
 * through ViewUtils.showPanel, both with the activity as context and the flag true.
 */
package app.editor;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorState;
import com.norriza.art.activities.EditPosterActivity;
import app.dialogs.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener always opens the same panel.
     */
    public final int variant;
    public final StickerPanelController controller;

    public ScrollClickListener(StickerPanelController controller, int variant) {
        this.variant = variant;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        StickerPanelController controller = this.controller;
        switch (variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    // The binding is read from the controller on every click rather than cached,
                    // so the views current at click time are used.
                    EditorState editorState = controller.binding;
                    HorizontalScrollView toolbarScroll = editorState.panelScroll;
                    EditPosterActivity activity = controller.activity;
                    ViewUtils.hidePanel(activity, toolbarScroll, true);
                    // Variant 0 reveals flipContainer, and every other variant reveals firstPanel.
                    ViewUtils.showPanel(activity, editorState.flipContainer, true);
                    return;
                }
            default:
                {
                    // checkNotNullParameter throws NullPointerException if the listener was built
                    // with a null controller.
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    EditorState editorState2 = controller.binding;
                    HorizontalScrollView toolbarScroll2 = editorState2.panelScroll;
                    EditPosterActivity activity2 = controller.activity;
                    ViewUtils.hidePanel(activity2, toolbarScroll2, true);
                    ViewUtils.showPanel(activity2, editorState2.firstPanel, true);
                    return;
                }
        }
    }
}
