package com.norriza.lanrezo.activity;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a brand kit section's expand animation. The body is already visible when the
 * animation starts, so nothing is left to do when it ends.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
}
