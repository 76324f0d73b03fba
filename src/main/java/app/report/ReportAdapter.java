package app.report;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

/**
 * The reasons offered in the report sheet, one row each with its title and description. Tapping a
 * row selects it (one at a time) and tells the listener its title and description.
 */
public final class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportHolder> {
    public final Activity activity;
    public final String[] titles;
    public final String[] descriptions;
    public final SelectionListener listener;
    /** The selected row, or -1 before the first tap. */
    public int selected = -1;

    public ReportAdapter(Activity activity, String[] titles, String[] descriptions, SelectionListener listener) {
        this.activity = activity;
        this.titles = titles;
        this.descriptions = descriptions;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_report, parent, false);
        return new ReportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        holder.title.setText(titles[position]);
        holder.description.setText(descriptions[position]);
        holder.radioButton.setChecked(position == selected);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selected;
            selected = index;
            if (previous != -1) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(index);
            listener.onReportSelected(titles[index], descriptions[index]);
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /** Receives the title and description of the reason tapped. */
    public interface SelectionListener {
        void onReportSelected(String title, String description);
    }

    public static final class ReportHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;
        public final TextView title;
        public final TextView description;

        public ReportHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvDesc);
        }
    }
}
