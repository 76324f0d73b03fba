// Stand-in for media3's androidx.media3.exoplayer.source.MediaSource (renamed c2.o_2; media3 is not
// served): only its nested MediaPeriodId.
package c2;

public interface o_2 {

    /** MediaPeriodId: the period uid it names. */
    final class b_2 {
        public final Object a;

        public b_2(Object periodUid) {
            this.a = periodUid;
        }
    }
}
