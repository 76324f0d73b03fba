// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButton (JitPack library, not served here):
// one segment of a SegmentedButtonGroup, a plain centred text view.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Scrambled (R8-merged) listener interface. The project's only implementor,
     * app.callbacks4.CallbackDispatcher, is what ColorPaletteView hands to
     * ColorSeekBar.setOnColorChangeListener, so here it is the colour-change listener; the
     * dispatcher's branch for it was lost, hence the empty default.
     */
    public interface a_2 {

        /** Called with the colour picked on a ColorSeekBar. */
        default void onColorChanged(int color) {
        }
    }
}
