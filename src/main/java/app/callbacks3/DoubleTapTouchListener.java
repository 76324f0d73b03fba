package app.callbacks3;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.norriza.craftyvideo.activities.SaveVideoActivity;

import app.callbacks4.MediaPlayback;
import app.callbacks4.MediaPlaybackImpl;

/**
 * Taps on the view control playback. A single tap toggles it, and a double tap only ever starts
 * it.
 */
public final class DoubleTapTouchListener implements View.OnTouchListener {

    public final SaveVideoActivity activity;
    public final MediaPlayback playback;
    public final GestureDetector detector;

    public DoubleTapTouchListener(SaveVideoActivity saveVideoActivity, MediaPlaybackImpl mediaPlayback) {
        this.activity = saveVideoActivity;
        this.playback = mediaPlayback;
        this.detector = new GestureDetector(this.activity.context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                boolean playing = ((MediaPlaybackImpl) DoubleTapTouchListener.this.playback).isPlaying();
                DoubleTapTouchListener listener = DoubleTapTouchListener.this;
                if (!playing) {
                    // The first tap of a double tap also reaches onSingleTapUp. If that tap paused
                    // playback, this starts it again.
                    listener.activity.player.setPlaying(true);
                }
                return super.onDoubleTap(motionEvent);
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                super.onSingleTapUp(motionEvent);
                // Toggles against the current state, so every single tap flips playing.
                DoubleTapTouchListener.this.activity.player.setPlaying(!((MediaPlaybackImpl) DoubleTapTouchListener.this.playback).isPlaying());
                return true;
            }
        });
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event goes to the detector, which needs the full down/up sequence to recognise
        // taps.
        this.detector.onTouchEvent(motionEvent);
        // Always consuming the event keeps the view's own click handling from running.
        return true;
    }
}
