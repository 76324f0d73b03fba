package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Takes out of an adapter's list an entry that its bind does not show. The removal waits until
 * the bind is over, and the adapter is told of it, so the list and the adapter's count stay in
 * step.
 */
public final class BindRemoval {
    private BindRemoval() {
    }

    public static <T> void removeAfterBind(RecyclerView.Adapter<?> adapter, ArrayList<T> items, T entry, View row) {
        row.post(() -> {
            int index = items.indexOf(entry);
            if (index >= 0) {
                items.remove(index);
                adapter.notifyItemRemoved(index);
            }
        });
    }
}
