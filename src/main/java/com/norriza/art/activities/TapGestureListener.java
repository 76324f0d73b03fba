/*
 * Turns touches on the preview player into play and pause control. onTouch sends each event to a
 * GestureDetector and consumes it. A single tap flips the playing state through the activity's
 * playerController, based on player.isPlaying(). A double tap only starts a paused player, and
 * because its first tap also fires onSingleTapUp, the second one never pauses.
 */
package com.norriza.art.activities;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**Player Gesture Listener*/
public final class TapGestureListener implements View.OnTouchListener {

    public final PreviewVideoTemplateActivity activity;
    public final Player player;
    public final GestureDetector gestureDetector;

    public TapGestureListener(PreviewVideoTemplateActivity activity, ExoPlayer player) {
        this.activity = activity;
        this.player = player;
        // The detector uses activity.activity as its context, which is set in
        // BaseActivity.onCreate, so this listener must be created after that.
        this.gestureDetector = new GestureDetector(activity.activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onSingleTapUp(MotionEvent e) {
                super.onSingleTapUp(e);
                activity.playerController.setPlaying(!player.isPlaying());
                return true;
            }

            @Override
            public final boolean onDoubleTap(MotionEvent e) {
                if (!player.isPlaying()) activity.playerController.setPlaying(true);
                return super.onDoubleTap(e);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Every event is consumed so the detector receives the down events it needs to recognize
        // taps.
        return true;
    }

}
