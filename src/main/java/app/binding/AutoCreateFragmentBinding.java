package app.binding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the auto-create page: the progress overlay and the image and text layer lists.
 */
public final class AutoCreateFragmentBinding {
    public final RelativeLayout root;
    public final RelativeLayout loutProgress;
    public final RecyclerView rvImageRow;
    public final RecyclerView rvTextRow;

    public AutoCreateFragmentBinding(RelativeLayout root, RelativeLayout loutProgress, RecyclerView rvImageRow,
                                     RecyclerView rvTextRow) {
        this.root = root;
        this.loutProgress = loutProgress;
        this.rvImageRow = rvImageRow;
        this.rvTextRow = rvTextRow;
    }
}
