/*
 * Sets the mosaic eraser size straight from seek bar progress, with no offset. When the user lets
 * go of the bar, it switches the brush view into eraser mode.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.norriza.editor.EditImageActivity;

import brush.MagicBrushView;
import app.editor.brush.MosaicModel;

public final class EraserSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity editor;

    public EraserSizeListener(EditImageActivity editor) {
        super();
        this.editor = editor;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MagicBrushView brushView = editor.magicBrushView;
        // Unlike the brush size, this has no minimum, so progress 0 gives an eraser size of 0.
        float size = progress;
        MosaicModel model = brushView.mosaicModel;
        if (model != null) {
            model.setBrushEraserSize(size);
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
        // Called on every release, even when the size did not change.
        editor.magicBrushView.enableEraser();
    }

}
