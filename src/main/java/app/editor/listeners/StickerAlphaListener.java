/*
 * Sets the selected text sticker's alpha to the raw seek bar progress, with no scaling. When no
 * sticker is selected, the move is ignored.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.norriza.editor.EditImageActivity;

import sticker.TextSticker;

public final class StickerAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity editor;

    public StickerAlphaListener(EditImageActivity editor) {
        this.editor = editor;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextSticker sticker = this.editor.photoEditorView.getCurrentSticker();
        if (sticker != null) {
            // StickerListener sets this bar's progress from getAlpha, so the bar and the sticker
            // use one unscaled range.
            sticker.setAlpha(progress);
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
