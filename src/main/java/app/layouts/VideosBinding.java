package app.layouts;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Views of layout_videos (the video template grid), looked up by VideosFragment: the refresh
 * button, the error layout's binding, the progress bar and the list.
 */
public final class VideosBinding {
    public final LinearLayout rootView;
    public final View refreshButton;
    public final Object errorLayout;
    public final View progressBar;
    public final View recyclerView;
    public final int spanCount;

    public VideosBinding(LinearLayout rootView, View refreshButton, Object errorLayout, View progressBar,
                         View recyclerView, int spanCount) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spanCount = spanCount;
    }
}
