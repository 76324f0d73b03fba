/*
 * Text-panel click handler, chosen by action code. Code 0 opens TextActivity in edit mode,
 * prefilled with the selected layer's text and font path, and routes its result to the controller.
 * Any other code swaps the text toolbar scroller for the font-family container.
 */
package app.editor;

import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorPanelBinding2;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import app.callbacks4.CallbackDispatcher3;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.activities.TextActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TextEditClickListener implements View.OnClickListener {

    public final int action;
    public final TextPanelController host;

    public TextEditClickListener(TextPanelController hostController, int i) {
        this.action = i;
        this.host = hostController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TextPanelController hostController = this.host;
        switch (i) {
            case 0:
                // With no selected layer the click is ignored, which also keeps the checkNotNull
                // calls below from throwing.
                if (hostController.selectedText != null) {
                    Intent intent = new Intent(hostController.activity, TextActivity.class);
                    // setFlags replaces any flags already on the Intent rather than adding to
                    // them.
                    intent.setFlags(603979776);
                    TextLayer textLayer = hostController.selectedText;
                    Intrinsics.checkNotNull(textLayer);
                    // The text and fontPath sent are the layer's current values, read at click
                    // time.
                    intent.putExtra("text", textLayer.getLayer().text);
                    TextLayer textLayer2 = hostController.selectedText;
                    Intrinsics.checkNotNull(textLayer2);
                    intent.putExtra("font", textLayer2.getLayer().fontPath);
                    intent.putExtra("edit", true);
                    // The result goes to a CallbackDispatcher3 built with this controller and code
                    // 26.
                    hostController.activity.resultLauncher.launch(intent, new CallbackDispatcher3(hostController, 26));
                }
                break;
            default:
                // This is the same hide-then-show swap as the other text-panel listeners; only
                // frameTextFontFamilyContainer differs.
                EditorPanelBinding2 editorPanelBinding = hostController.binding;
                HorizontalScrollView horizontalScrollView = editorPanelBinding.txtHorizontalView;
                EditPosterActivity editPosterActivity = hostController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorPanelBinding.frameTextFontFamilyContainer, true);
                break;
        }
    }
}
