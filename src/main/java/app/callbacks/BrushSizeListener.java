/*
 * Maps a SeekBar to the brush size in BgRemoverActivity and redraws the BrushView overlay with a
 * matching handle radius.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.views.bgremover.BrushView;

public final class BrushSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final BgRemoverActivity activity;

    public BrushSizeListener(BgRemoverActivity bgRemoverActivity) {
        this.activity = bgRemoverActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 20 makes the smallest size 20 rather than 0, and the radius is half the size.
        // Example: progress 0 gives size 20 and radius 10; progress 80 gives size 100 and radius
        // 50.
        float size = progress + 20.0f;
        this.activity.brushSize = size;
        BrushView brushView = (BrushView) this.activity.binding.overlay;
        brushView.handleRadius = size / 2.0f;
        brushView.invalidate();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
