/*
 * Turns touches on a view into playback control for SaveVideoActivity by passing every touch event
 * to a GestureDetector. A single tap flips play-when-ready on the activity's player according to
 * whether the given player is playing. A double tap only starts playback, and does so only when
 * the player is not playing. Every event is consumed, so the view's own touch handling never runs.
 */
package app.callbacks3;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.norriza.craftyvideo.activities.SaveVideoActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class DoubleTapTouchListener implements View.OnTouchListener {

    public final SaveVideoActivity activity;
    /**
     * Only read through isPlaying; all changes go through activity.player instead.
     */
    public final Player playback;
    public final GestureDetector detector;

    public DoubleTapTouchListener(SaveVideoActivity saveVideoActivity, ExoPlayer mediaPlayback) {
        this.activity = saveVideoActivity;
        this.playback = mediaPlayback;
        this.detector = new GestureDetector(this.activity, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                boolean playing = DoubleTapTouchListener.this.playback.isPlaying();
                DoubleTapTouchListener listener = DoubleTapTouchListener.this;
                if (!playing) {
                    // A double tap during playback does nothing, so it never pauses.
                    listener.activity.player.setPlayWhenReady(true);
                }
                return super.onDoubleTap(motionEvent);
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                super.onSingleTapUp(motionEvent);
                // Toggle: while playing, play-when-ready becomes false, which pauses; otherwise it
                // becomes true.
                DoubleTapTouchListener.this.activity.player.setPlayWhenReady(!DoubleTapTouchListener.this.playback.isPlaying());
                return true;
            }
        });
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.detector.onTouchEvent(motionEvent);
        // Returning true claims the gesture, so the detector keeps receiving the later move and up
        // events it needs to recognise taps.
        return true;
    }
}
