package com.norriza.editor.features.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * A square collage preview, as the layout list shows each layout filled with the picked photos.
 */
public class SquarePuzzleView extends PuzzleView {

    public SquarePuzzleView(Context context) {
        super(context);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    public void addBitmap(Bitmap bitmap) {
        addPiece(bitmap);
    }
}
