package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorLayoutBinding;

import com.norriza.art.R;

/**
 * Views of the coin history screen (activity_refer_history). The error layout and the empty text
 * are also reachable as errorLayout and emptyView.
 */
public final class ActivityReferHistoryBinding {
    public final RelativeLayout root;
    public final ImageView loutBack;
    public final RecyclerView recyclerView;
    public final TextView tvNoResult;
    public final TextView emptyView;
    public final ErrorLayoutBinding lyError;
    public final ErrorLayoutBinding errorLayout;

    public ActivityReferHistoryBinding(RelativeLayout root, ImageView loutBack, RecyclerView recyclerView,
            TextView tvNoResult, ErrorLayoutBinding lyError) {
        this.root = root;
        this.loutBack = loutBack;
        this.recyclerView = recyclerView;
        this.tvNoResult = tvNoResult;
        this.emptyView = tvNoResult;
        this.lyError = lyError;
        this.errorLayout = lyError;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityReferHistoryBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_refer_history, null, false);
        int id = R.id.loutBack;
        ImageView loutBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if (loutBack != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tvNoResult;
                TextView tvNoResult = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvNoResult != null) {
                    id = R.id.lyError;
                    View error = ViewBindings.findChildViewById(view, id);
                    if (error != null) {
                        return new ActivityReferHistoryBinding((RelativeLayout) view, loutBack, recyclerView,
                                tvNoResult, ErrorLayoutBinding.bind(error));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
