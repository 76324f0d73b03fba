package binding;

import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of the photo size picker (activity_passport_size_selection).
 */
public final class ActivityBinding {
    public final RelativeLayout root;
    public final ExpandableListView expandableListView;
    public final AppCompatImageView imgChooseSizeBack;
    public final RelativeLayout rlToolbar;
    public final AppCompatTextView tvSelectedSize;

    public ActivityBinding(RelativeLayout root, ExpandableListView expandableListView,
            AppCompatImageView imgChooseSizeBack, RelativeLayout rlToolbar, AppCompatTextView tvSelectedSize) {
        this.root = root;
        this.expandableListView = expandableListView;
        this.imgChooseSizeBack = imgChooseSizeBack;
        this.rlToolbar = rlToolbar;
        this.tvSelectedSize = tvSelectedSize;
    }
}
