/*
 * Connects the range bar to the controller. Range changes update the shared range fields and time
 * labels. resumePlayback() restarts playback from the stored position and polls progress again.
 */
package app.allevex;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.R;

import app.binding.StickerPositionBinding;
import rangeseek.RangeListener;

public final class RangeChangeListener implements RangeListener {
    public final PlayerController updateRange;

    public RangeChangeListener(PlayerController playerController) {
        this.updateRange = playerController;
    }

    /**
     * Values are cut to whole milliseconds, so 1234.9 becomes 1234. The player itself is not
     * sought here, so a track that is already playing goes on from its current point until the
     * next resume.
     */
    public final void onRangeChanged(float startValue, float endValue) {
        int i = (int) startValue;
        PlayerController updateRange = this.updateRange;
        updateRange.rangeStart = i;
        // Moving position to the new start makes the next resume begin at the range start.
        updateRange.position = updateRange.rangeStart;
        updateRange.rangeEnd = (int) endValue;
        StickerPositionBinding binding = updateRange.binding;
        ((AppCompatTextView) binding.stickerTop).setText(TimeFormat.formatTime((long) startValue));
        ((AppCompatTextView) binding.stickerBackward).setText(TimeFormat.formatTime((long) startValue));
        ((AppCompatTextView) binding.stickerBottom).setText(TimeFormat.formatTime((long) endValue));
    }

    /**
     * Posts the updater before start(). seekTo uses position, which is the range start after a
     * range change or a range end rewind, or the last polled offset after a pause.
     */
    public final void resumePlayback() {
        PlayerController playerController = updateRange;
        playerController.handler.postDelayed(playerController.progressUpdater, 250);
        MediaPlayer mediaPlayer2 = playerController.mediaPlayer;
        mediaPlayer2.seekTo(playerController.position);
        mediaPlayer2.start();
        playerController.binding.stickerPositionClose.setImageResource(R.drawable.icn_pause);
    }
}
