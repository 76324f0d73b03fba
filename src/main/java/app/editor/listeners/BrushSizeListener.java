/*
 * Sets the mosaic brush size from seek bar progress plus 10, so progress 0 gives size 10 and
 * progress 40 gives size 50. Nothing changes while the brush view has no mosaic model.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.norriza.editor.EditImageActivity;

import brush.MagicBrushView;
import app.editor.brush.MosaicModel;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity editor;

    public BrushSizeListener(EditImageActivity editor) {
        this.editor = editor;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MagicBrushView brushView = editor.magicBrushView;
        float size = progress + 10;
        // magicBrushView is read without a null check, so it must exist whenever the bar moves;
        // only the model may be null.
        MosaicModel model = brushView.mosaicModel;
        if (model != null) {
            model.setBrushSize(size);
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
