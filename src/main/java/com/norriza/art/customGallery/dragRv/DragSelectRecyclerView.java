package com.norriza.art.customGallery.dragRv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import gallery.PathList;

/**
 * RecyclerView of the image picker; it keeps the picker's selection (the selected paths) that its
 * grid cells show.
 */
public class DragSelectRecyclerView extends RecyclerView {
    public PathList imageListContent;

    public DragSelectRecyclerView(Context context) {
        super(context);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setImageListContent(PathList pathList) {
        imageListContent = pathList;
    }
}
