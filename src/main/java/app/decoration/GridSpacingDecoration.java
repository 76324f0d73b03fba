package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a list or grid: half the spacing around each item, and the other half as the
 * list's own padding, so gaps between items and at the edges are all the same.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    /** Gives the list half of the spacing as padding and lets items draw into it. */
    public final void setSpacing(int spacing, RecyclerView recyclerView) {
        int half = spacing / 2;
        recyclerView.setPadding(half, half, half, half);
        recyclerView.setClipToPadding(false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
