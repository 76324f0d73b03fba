/*
 * Receives results from the text dialog. Added text becomes a new text sticker on the photo view,
 * built with the application context. The empty signal is passed on to the editor's
 * onStickersCleared only when the photo view's sticker list is actually empty.
 */
package app.editor.listeners;

import com.norriza.editor.EditImageActivity;

import ui.shadow.AlignmentTextView;
import ui.shadow.ShadowConfig;

import sticker.TextStickerItem;

public final class TextEditorCallback implements AlignmentTextView.Listener {
    public final EditImageActivity editor;

    public TextEditorCallback(EditImageActivity editor) {
        super();
        this.editor = editor;
    }

    @Override
    public final void onTextAdded(ShadowConfig config) {
        editor.photoEditorView.addSticker(new TextStickerItem(editor.getApplicationContext(), config));
    }

    @Override
    public final void onStickersEmpty() {
        if (editor.photoEditorView.getStickers().isEmpty()) {
            editor.onStickersCleared();
        }
    }
}
