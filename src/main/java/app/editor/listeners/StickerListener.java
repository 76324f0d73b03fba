/*
 * Keeps the editor's sticker controls in step with sticker events. Selecting or replacing a
 * sticker shows the alpha seek bar at that sticker's alpha; deselecting or removing one hides the
 * bar. An edit request on a text sticker hides the sticker and opens a text dialog seeded with its
 * config. The dialog's listener either swaps in a sticker built from the new text or makes the
 * hidden one visible again. A replacement takes over the current sticker's matrix, flip flags and
 * list slot.
 */
package app.editor.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.norriza.editor.EditImageActivity;
import com.norriza.editor.PhotoEditor.PhotoEditorView;

import ui.shadow.AlignmentTextView;
import ui.shadow.ShadowConfig;

import sticker.StickerManager;
import sticker.TextSticker;
import sticker.TextStickerItem;

public final class StickerListener implements StickerManager.Listener {
    public final EditImageActivity editor;

    public StickerListener(EditImageActivity editor) {
        super();
        this.editor = editor;
    }

    @Override public final void onStickerSelected(TextSticker sticker) {
        this.editor.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        this.editor.stickerAlphaSeekBar.setProgress(sticker.getAlpha());
    }

    @Override public final void onStickerDragStarted() {
    }

    @Override public final void onStickerDragEnded() {
    }

    @Override public final void onStickerDeselected() {
        this.editor.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    @Override public final void onStickerDropped() {
    }

    @Override public final void onStickerEditRequested(TextSticker sticker) {
        if (sticker instanceof TextStickerItem) {
            // Hidden while the dialog is open; onStickersEmpty below turns it back on if it is
            // still hidden.
            sticker.visible = false;
            this.editor.photoEditorView.setHandlingSticker(null);
            ShadowConfig textConfig = ((TextStickerItem) sticker).textConfig;
            AlignmentTextView textDialog = new AlignmentTextView();
            textDialog.textConfig = textConfig;
            textDialog.show(this.editor.getSupportFragmentManager(), "TextEditorDialogFragment");
            editor.textEditorDialog = textDialog;
            textDialog.listener = new AlignmentTextView.Listener() {
                @Override public final void onTextAdded(ShadowConfig config) {
                    // Unlike onStickerReplaced, this listener copies nothing from the old
                    // sticker's matrix or flips; the new sticker is built from the edited config
                    // alone.
                    editor.photoEditorView.getStickers().remove(editor.photoEditorView.getLastHandlingSticker());
                    editor.photoEditorView.addSticker(new TextStickerItem(editor, config));
                }

                @Override public final void onStickersEmpty() {
                    PhotoEditorView view = editor.photoEditorView;
                    // Restores the sticker hidden above, and redraws only when that sticker was
                    // still hidden.
                    TextSticker sticker = view.lastHandlingSticker;
                    if (sticker != null && !sticker.visible) {
                        sticker.visible = true;
                        view.invalidate();
                    }
                }
            };
        }
    }

    @Override public final void onStickerRotationStarted() {
    }

    @Override public final void onStickerRemoved() {
        this.editor.stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    @Override public final void onStickerTapped() {
    }

    @Override public final void onStickerLongPressed() {
    }

    @Override public final void onStickerDoubleTapped() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onStickerReplaced(TextSticker replacement) {
        if (replacement instanceof TextStickerItem) {
            ((TextStickerItem) replacement).highlightColor = -65536;
            PhotoEditorView view = editor.photoEditorView;
            // Falls back to the last handled sticker when none is active, so a replacement can
            // still be placed after the selection was cleared.
            if (view.handlingSticker == null) {
                TextSticker v = view.lastHandlingSticker;
                view.handlingSticker = v;
            }
            TextSticker newSticker = replacement;
            // With neither a current nor a last sticker, the replacement is not placed, but the
            // alpha bar below is still shown.
            if (view.handlingSticker != null && newSticker != null) {
                view.getWidth();
                view.getHeight();
                newSticker.setMatrix(view.handlingSticker.matrix);
                newSticker.flippedVertically = view.handlingSticker.flippedVertically;
                newSticker.flippedHorizontally = view.handlingSticker.flippedHorizontally;
                // The replacement takes the old sticker's index in stickers and then becomes the
                // handling sticker.
                view.stickers.set(view.stickers.indexOf(view.handlingSticker), newSticker);
                view.handlingSticker = newSticker;
                view.invalidate();
            }
            editor.photoEditorView.invalidate();
        }
        // Runs for any replacement, text or not, and reads its alpha, so replacement must not be
        // null.
        this.editor.stickerAlphaSeekBar.setVisibility(View.VISIBLE);
        this.editor.stickerAlphaSeekBar.setProgress(replacement.getAlpha());
    }
}
