package drafts;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.activities.BaseActivity;

import java.util.ArrayList;

import model.DraftItem;

/**
 * The drafts list: one thumbnail per saved draft. Tapping a draft is handled by the screen through
 * the holder.
 */
public final class DraftAdapter extends RecyclerView.Adapter<DraftViewHolder> {
    public final BaseActivity activity;
    public final ArrayList<DraftItem> items;

    public DraftAdapter(BaseActivity activity, ArrayList<DraftItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DraftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView thumb = new ImageView(parent.getContext());
        thumb.setAdjustViewBounds(true);
        thumb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DraftViewHolder(this, thumb);
    }

    @Override
    public void onBindViewHolder(DraftViewHolder holder, int position) {
        DraftItem item = items.get(position);
        holder.thumb.setImageBitmap(item.thumbPath != null ? BitmapFactory.decodeFile(item.thumbPath) : null);
    }
}
