// Stands in for an R8 API-model outline (not a Play services class despite the package): creates a
// PlaybackMetrics.Builder (API 31) for the app's copy of media3 MediaMetricsListener.
package com.google.android.gms.common.internal;

import android.media.metrics.PlaybackMetrics;

public final class a_2 {
    private a_2() {
    }

    public static PlaybackMetrics.Builder g() {
        return new PlaybackMetrics.Builder();
    }
}
