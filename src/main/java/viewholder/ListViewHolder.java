package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

/**
 * Views of the text sheet of the video screen: close, action and confirm buttons and the list of
 * editable texts.
 */
public final class ListViewHolder {
    /** The sheet itself; itemsLayout names the same view. */
    public final View container;
    public final View itemsLayout;
    public final View closeButton;
    public final View actionButton;
    public final View confirmButton;
    public final RecyclerView recyclerView;

    public ListViewHolder(View container) {
        this.container = container;
        this.itemsLayout = container;
        this.closeButton = container.findViewById(R.id.closeButton);
        this.actionButton = container.findViewById(R.id.actionButton);
        this.confirmButton = container.findViewById(R.id.confirmButton);
        this.recyclerView = container.findViewById(R.id.recyclerView);
    }
}
