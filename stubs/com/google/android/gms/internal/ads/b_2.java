// Stands in for an R8 API-model outline (not a Play services class despite the package): names the
// player on a PlaybackMetrics.Builder, as media3 MediaMetricsListener does.
package com.google.android.gms.internal.ads;

import android.media.metrics.PlaybackMetrics;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

public final class b_2 {
    private b_2() {
    }

    public static PlaybackMetrics.Builder d(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3").setPlayerVersion(ExoPlayerLibraryInfo.VERSION);
    }
}
