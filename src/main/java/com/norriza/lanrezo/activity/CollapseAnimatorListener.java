package com.norriza.lanrezo.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Ends a brand kit section's collapse: the shrunk body is hidden and its header loses the
 * top-corner background it got when the section opened.
 */
public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
    public final LinearLayout contentView;
    public final LinearLayout titleView;

    public CollapseAnimatorListener(LinearLayout contentView, LinearLayout titleView) {
        this.contentView = contentView;
        this.titleView = titleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        contentView.setVisibility(View.GONE);
        titleView.setBackgroundResource(0);
    }
}
