/*
 * Maps seek bar progress onto the selected adjustment item and passes the mapped value to the
 * brush view's renderer. The progress becomes a ratio from 0 to 1. That ratio is stored on the
 * item and turned into a value by a two-part curve that meets the item's default at the halfway
 * point. The renderer gets the value only if its a field is set. A render event carrying the
 * item's index is queued only when a shared field, checked under a lock, is above zero; otherwise
 * the move is logged and skipped.
 */
package app.editor.listeners;

import android.util.Log;
import android.widget.SeekBar;

import com.norriza.editor.EditImageActivity;

import app.adjust.AdjustAdapter;
import brush.MagicBrushView;

public final class BrushOpacityListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity editor;

    public BrushOpacityListener(EditImageActivity editor) {
        this.editor = editor;
    }

    @Override public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AdjustAdapter.AdjustItem item = (AdjustAdapter.AdjustItem) this.editor.adjustAdapter.items.get(this.editor.adjustAdapter.selectedPosition);
        MagicBrushView view = this.editor.magicBrushView;
        // At the left end this is 0, and at the bar's max it is 1.
        float ratio = ((float) progress) / ((float) seekBar.getMax());
        float minRatio = 0.0f;
        if (view != null) {
            // The raw ratio is stored, not the mapped value. Nothing is stored at all while the
            // brush view is null.
            item.currentValue = ratio;
            // below the midpoint the value runs from min to default, above it from default to max
            float value = item.minValue;
            // Ratios at or below 0 keep minValue, and ratios at or above 1 take maxValue exactly,
            // without going through the curve.
            if (!(ratio <= minRatio)) {
                float max = item.maxValue;
                if (ratio >= 1.0f) {
                    value = item.maxValue;
                } else {
                    float defaultValue = item.defaultValue;
                    if (ratio <= 0.5f) {
                        value += (defaultValue - value) * ratio * 2.0f;
                    } else {
                        value = max + ((1.0f - ratio) * (defaultValue - max) * 2.0f);
                    }
                }
            }
            int index = item.index;

            vl.a_2 renderer = view.surfaceView;
            // While renderer.a is null, the mapped value is computed but dropped, and no event is
            // queued.
            if (renderer.a != null) {
                renderer.b = value;
                boolean changed;
                // The test and the decrement of y happen together under the lock on x, so no other
                // thread holding that lock sees y between them.
                synchronized (renderer.x) {
                    int remaining = renderer.y;

                    if (remaining > 0) {
                        changed = true;
                        renderer.y = remaining - 1;
                    } else {
                        changed = false;
                    }
                }

                if (!changed) {
                    Log.i("libCGE_java", "Too fast, skipping...");
                } else {
                    // The event receives the renderer and the item index. The mapped value itself
                    // was written to renderer.b before the lock was taken.
                    renderer.queueEvent(new vl.b_2(renderer, index));
                }

            }
        }
    }

    @Override public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
