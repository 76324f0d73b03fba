// Stand-in for ExoPlayer's AnalyticsListener under the name the copied lambda
// androidx.activity.a0_2 uses (its EventTime is AnalyticsListener.EventTime), with the two calls the
// copy makes when a decoder has been initialized.
package analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public interface PlaybackListener extends AnalyticsListener {
    void onInitialized();

    void onReady();
}
