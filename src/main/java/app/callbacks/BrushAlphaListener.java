/*
 * Keeps BgRemoverActivity's brushWidth and its BrushView's vertical offset in step with a SeekBar,
 * redrawing the overlay on each change.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.views.bgremover.BrushView;

public final class BrushAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final BgRemoverActivity activity;

    public BrushAlphaListener(BgRemoverActivity bgRemoverActivity) {
        this.activity = bgRemoverActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.brushWidth = progress;
        BrushView brushView = (BrushView) this.activity.binding.overlay;
        // Shifts centerY by the change in offset, so centerY minus verticalOffset stays constant.
        // Example: with offset 30 and centerY 200, progress 50 gives centerY 220 and offset 50.
        brushView.centerY = (progress - brushView.verticalOffset) + brushView.centerY;
        brushView.verticalOffset = progress;
        brushView.invalidate();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
