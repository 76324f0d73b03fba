/*
 * Keeps a RecyclerView anchored to its bottom edge when its height shrinks after a layout. It does
 * this by scrolling the content down by the lost height.
 */
package com.norriza.art.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ChatRecyclerView extends RecyclerView {
    public int previousHeight;

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        // On the first layout previousHeight is 0, so dy is positive and no scroll happens.
        // Example: going from 1200 to 800 gives dy -400 and scrollBy(0, 400).
        int dy = height - previousHeight;

        previousHeight = height;
        // Keep the bottom content in view when the list shrinks (e.g. keyboard opens)
        if (dy < 0)
            scrollBy(0, -dy);
    }
}
