/*
 * Finishes setup when the controller's player reports it is prepared. It shows the player panel,
 * spans the range bar over the whole duration, resets the labels with the total time and starts
 * playback with progress polling.
 */
package app.allevex;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.R;
import com.jaygoo.widget.RangeSeekBar;

import app.binding.StickerPositionBinding;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerController controller;

    public PreparedListener(PlayerController playerController) {
        controller = playerController;
    }

    /**
     * Runs once for each prepared source and always restarts playback, even when the user had
     * paused it.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        StickerPositionBinding binding = controller.binding;
        ((RelativeLayout) binding.stickerCenter).setVisibility(0);
        RangeSeekBar seekBarRange = (RangeSeekBar) binding.stickerRightPos;
        seekBarRange.h(0.0f, mediaPlayer.getDuration(), seekBarRange.P);
        seekBarRange.g(0.0f, mediaPlayer.getDuration());
        // Without this, rangeEnd would stay at the zero load() set, and the first progress tick
        // would pause playback at once.
        controller.rangeEnd = mediaPlayer.getDuration();
        ((AppCompatTextView) binding.stickerTop).setText("00:00");
        ((AppCompatTextView) binding.stickerBackward).setText("00:00");
        ((AppCompatTextView) binding.stickerBottom).setText(TimeFormat.formatTime(mediaPlayer.getDuration()));
        MediaPlayer mediaPlayer2 = controller.mediaPlayer;
        // Starts from controller.position, which load() resets to zero for a new source.
        mediaPlayer2.seekTo(controller.position);
        mediaPlayer2.start();
        binding.stickerPositionClose.setImageResource(R.drawable.icn_pause);
        // The first tick comes 250 ms after start, matching the updater's own repost interval.
        controller.handler.postDelayed(controller.progressUpdater, 250L);
    }
}
