/*
 * Holds a list's footer row: a progress bar while loading, and an error panel with a message and a
 * retry button. Each widget is looked up once and exposed under two names, so code using either
 * set of names reaches the same view.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final LinearLayout errorLayout;
    public final ImageButton retryButton;
    public final TextView errorMessage;
    /** The same views, under the names the sticker grid footer uses. */
    public final LinearLayout errorView;
    public final ProgressBar loadingView;
    public final TextView messageView;
    public final ImageButton retryView;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(com.norriza.art.R.id.progressBar);
        errorLayout = itemView.findViewById(com.norriza.art.R.id.lyError);
        retryButton = itemView.findViewById(R.id.btnRetry);
        errorMessage = itemView.findViewById(R.id.tvErrorMsg);
        // The aliases hold the same references, so changing visibility or text through either name
        // changes the one widget.
        errorView = errorLayout;
        loadingView = progressBar;
        messageView = errorMessage;
        retryView = retryButton;
    }
}
