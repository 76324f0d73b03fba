// Stand-in for rangeseek.RangeListener, the name under which the code knows
// com.jaygoo.widget.OnRangeChangedListener (RangeSeekBar, JitPack library, not served here):
// its resumePlayback() is the end-of-drag callback.
package rangeseek;

import com.jaygoo.widget.OnRangeChangedListener;

public interface RangeListener extends OnRangeChangedListener {

    void resumePlayback();

    @Override
    default void onStopTrackingTouch() {
        resumePlayback();
    }
}
