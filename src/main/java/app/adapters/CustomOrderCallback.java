package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import java.util.ArrayList;

import app.adapter.ActionClickListener;
import app.models.SizeOption;

/**
 * The design sizes of the dimension sheet; a tap hands the size id and label to the listener
 * (app.adapter.ActionClickListener 5).
 */
public final class CustomOrderCallback extends RecyclerView.Adapter<CustomOrderCallback.OptionViewHolder> {
    public final ArrayList<SizeOption> options = new ArrayList<>();
    public final OptionClickListener listener;

    public CustomOrderCallback(OptionClickListener listener) {
        this.listener = listener;
    }

    /** The same as setItems, under the name the upload callback uses. */
    public final void setImages(ArrayList<SizeOption> items) {
        setItems(items);
    }

    public final void setItems(ArrayList<SizeOption> items) {
        options.clear();
        options.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_row_dimension, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        holder.label.setText(options.get(position).label);
        holder.itemView.setOnClickListener(new ActionClickListener(5, this, holder));
    }

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public OptionViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.tvDimension);
        }
    }

    public interface OptionClickListener {
        void onOptionClick(int id, String label);
    }
}
