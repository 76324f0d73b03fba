/*
 * Plays one audio source through a single reused MediaPlayer and keeps a selected range,
 * rangeStart to rangeEnd, in milliseconds. load() clears the labels and range, then prepares the
 * source and registers a PreparedListener, which spans the range bar over the full duration, seeks
 * to position, starts playback and schedules progressUpdater. progressUpdater records position
 * every 250 ms until playback passes rangeEnd, then rewinds position to rangeStart and pauses.
 * RangeChangeListener writes rangeStart, rangeEnd and position too, so these three fields are
 * state shared between the classes.
 */
package app.allevex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.R;
import com.jaygoo.widget.RangeSeekBar;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import app.base.MultiClickListener;
import app.dialogs2.ActionClickListener;
import app.binding.StickerPositionBinding;
import databinding.MusicSelectionBinding;

public final class PlayerController {
    public final Activity activity;
    /** The same activity, as the trim click reads it for the cache folder. */
    public final Activity context;
    public final StickerPositionBinding binding;
    /**
     * One player for the controller's lifetime; each load() calls reset() on it rather than
     * creating a new one.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so progressUpdater runs
     * on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Millisecond bounds of the selected range; load() sets both to zero and onPrepared sets
     * rangeEnd to the duration.
     */
    public int rangeEnd;
    public int rangeStart;
    /**
     * Millisecond offset where the next start or resume seeks to.
     */
    public int position;
    public String sourcePath;
    // Follows the playback position and pauses once the end of the selected range is passed.
    public final Runnable progressUpdater = new Runnable() {
        public final void run() {
            // The check runs only every 250 ms, so playback can go up to about that far past
            // rangeEnd before it pauses; reaching rangeEnd exactly does not stop it.
            if (rangeEnd < mediaPlayer.getCurrentPosition()) {
                ((AppCompatTextView) binding.stickerBackward).setText(TimeFormat.formatTime(rangeEnd));
                // Rewinding the stored position makes the next resume start again at the range
                // start.
                position = rangeStart;
                pausePlayback();
                return;
            }
            position = mediaPlayer.getCurrentPosition();
            ((AppCompatTextView) binding.stickerBackward).setText(TimeFormat.formatTime(mediaPlayer.getCurrentPosition()));
            // Reposts itself; the chain ends only through removeCallbacks in pausePlayback or the
            // return above.
            handler.postDelayed(this, 250L);
        }
    };

    /**
     * Wires the views of the player layout to this controller: two click listeners with numeric
     * codes, a multi-click listener, and the range bar's RangeChangeListener.
     */
    public PlayerController(Activity activity, MusicSelectionBinding binding) {
        this.activity = activity;
        this.context = activity;
        this.binding = (StickerPositionBinding) binding.playerBinding;
        ((AppCompatTextView) this.binding.stickerMiddle).setSelected(true);
        ((RoundRectView) this.binding.stickerLeftPos).setOnClickListener(new ActionClickListener(this, 5));
        ((AppCompatImageView) this.binding.stickerFront).setOnClickListener(new MultiClickListener(this, 7));
        this.binding.stickerPositionClose.setOnClickListener(new app.clicklisteners.ActionClickListener(this, 5));
        ((RangeSeekBar) this.binding.stickerRightPos).setOnRangeChangedListener(new RangeChangeListener(this));
    }

    /**
     * Acts only while playing, so calling it when paused or unprepared changes nothing. The
     * updater is removed before pausing so no tick runs on a paused player.
     */
    public final void pausePlayback() {
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2.isPlaying()) {
            this.handler.removeCallbacks(this.progressUpdater);
            mediaPlayer2.pause();
            this.binding.stickerPositionClose.setImageResource(R.drawable.icn_play);
        }
    }

    /**
     * Runs prepare() synchronously on the calling thread. Any failure from reset, setDataSource or
     * prepare is only printed, which leaves the labels cleared and the player unprepared.
     */
    @SuppressLint("SetTextI18n")
    public final void load(String sourcePath, String soundName) {
        ((AppCompatTextView) this.binding.stickerTop).setText("00:00");
        ((AppCompatTextView) this.binding.stickerBackward).setText("00:00");
        ((AppCompatTextView) this.binding.stickerBottom).setText("00:00");
        // The range and position are cleared for the new source.
        this.position = 0;
        this.rangeStart = 0;
        this.rangeEnd = 0;
        this.binding.stickerPositionClose.setImageResource(R.drawable.icn_play);
        this.sourcePath = sourcePath;
        // With no name given, the file name is taken from the path without its last extension:
        // "/music/song.mp3" gives "song" and "a.b.mp3" gives "a.b". A leading dot, as in ".tone",
        // gives index 0, so that name is kept whole.
        if (soundName == null) {
            soundName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
            if (soundName.indexOf(".") > 0) {
                soundName = soundName.substring(0, soundName.lastIndexOf("."));
            }
        }
        ((AppCompatTextView) this.binding.stickerMiddle).setText(soundName);
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        try {
            // reset() returns the player to the idle state, so setDataSource is allowed even when
            // a source was loaded before.
            mediaPlayer2.reset();
            mediaPlayer2.setDataSource(this.activity, Uri.parse(sourcePath));
            mediaPlayer2.prepare();
            // The listener is registered after prepare() returns.
            mediaPlayer2.setOnPreparedListener(new PreparedListener(this));
        } catch (Exception th) {
            th.printStackTrace();
        }
    }

    /** Stops playback before the trim runs (pauses it and its progress updates). */
    public final void stopPlayback() {
        pausePlayback();
    }
}
