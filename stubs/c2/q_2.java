// Stand-in for media3's androidx.media3.exoplayer.source.MediaSourceEventListener (renamed c2.q_2;
// media3 is not served): the load callbacks the copied event lambdas send (with the DRM session callbacks
// that the same AnalyticsCollector receives), and its EventDispatcher.
package c2;

import java.io.IOException;

public interface q_2 {

    /** onLoadStarted. */
    default void d0(int windowIndex, o_2.b_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /** onLoadCompleted. */
    default void c0(int windowIndex, o_2.b_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /** onLoadCanceled. */
    default void O(int windowIndex, o_2.b_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData) {
    }

    /** onLoadError. */
    default void M(int windowIndex, o_2.b_2 mediaPeriodId, j_2 loadEventInfo, m_2 mediaLoadData,
                   IOException error, boolean wasCanceled) {
    }

    /** onDownstreamFormatChanged. */
    default void j0(int windowIndex, o_2.b_2 mediaPeriodId, m_2 mediaLoadData) {
    }

    /** DRM session acquired (state). */
    default void k0(int windowIndex, o_2.b_2 mediaPeriodId, int state) {
    }

    /** DRM session manager error. */
    default void m0(int windowIndex, o_2.b_2 mediaPeriodId, Exception error) {
    }

    /** DRM keys loaded. */
    default void L(int windowIndex, o_2.b_2 mediaPeriodId) {
    }

    /** EventDispatcher: the window index and period id it sends events for. */
    final class a_2 {
        public final int a;
        public final o_2.b_2 b;

        public a_2(int windowIndex, o_2.b_2 mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }
    }
}
