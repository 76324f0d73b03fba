/*
 * Text-panel click handler, chosen by action code. Code 0 duplicates the selected text layer and
 * binds the copy to the panel; any other code swaps the text toolbar scroller for the
 * text-position container. The copy comes from TextLayer's copy constructor, is offset by 10 px,
 * is made the canvas's handled sticker and is appended to its sticker list.
 */
package app.editor;

import android.graphics.Matrix;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.binding.EditorPanelBinding;
import app.binding.EditorPanelBinding2;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import com.norriza.art.activities.EditPosterActivity;
import com.norriza.art.views.CanvasView;

public final class DuplicateClickListener implements View.OnClickListener {

    public final int action;
    public final TextPanelController host;

    public DuplicateClickListener(TextPanelController textPanelController, int i) {
        this.action = i;
        this.host = textPanelController;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TextPanelController textPanelController = this.host;
        switch (i) {
            case 0:
                TextLayer textLayer = textPanelController.selectedText;
                // With no selection nothing happens. With no canvas no copy is made, so bindItem
                // is not called either.
                if (textLayer != null) {
                    CanvasView canvasView = textPanelController.canvas;
                    TextLayer textLayer2 = null;
                    if (canvasView != null) {
                        // Copy the layer, shift it slightly and make the copy the current sticker
                        try {
                            if (false) {
                                throw (CloneNotSupportedException) null;
                            }
                            TextLayer copy = new TextLayer(textLayer);
                            // pushUndoState runs before the sticker list or the handled sticker
                            // changes.
                            canvasView.pushUndoState();
                            // The matrix is copied rather than shared, so moving the copy leaves
                            // the original in place. For example, a translation of (100, 50)
                            // becomes (110, 60).
                            Matrix matrix = new Matrix(textLayer.matrix);
                            matrix.postTranslate(10.0F, 10.0F);
                            copy.setMatrix(matrix);
                            canvasView.setHandlingSticker(copy);
                            canvasView.getStickers().add(copy);
                            canvasView.invalidate();
                            textLayer2 = copy;
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                    // textLayer2 is set only after the copy has been added to the canvas, so the
                    // panel is rebound only to a copy that is on it.
                    if (textLayer2 != null) {
                        textPanelController.bindItem(textLayer2);
                    }
                }
                break;
            default:
                EditorPanelBinding2 editorPanelBinding = textPanelController.binding;
                HorizontalScrollView horizontalScrollView = editorPanelBinding.txtHorizontalView;
                EditPosterActivity editPosterActivity = textPanelController.activity;
                ViewUtils.hidePanel(editPosterActivity, horizontalScrollView, true);
                ViewUtils.showPanel(editPosterActivity, editorPanelBinding.frameTextPositionContainer, true);
                break;
        }
    }
}
