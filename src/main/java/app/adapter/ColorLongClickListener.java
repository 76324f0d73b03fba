/*
 * Long-press handler for a colour row: it moves the adapter's selection to the pressed row so that
 * row's remove icon appears, and it shows a toast instead when the list holds three entries or
 * fewer.
 */
package app.adapter;

import android.view.View;

import app.files.FileUtils;

public final class ColorLongClickListener implements View.OnLongClickListener {

    public final ColorAdapter2 adapter;
    public final ColorAdapter2.ColorViewHolder holder;

    public ColorLongClickListener(ColorAdapter2 colorAdapter2, ColorAdapter2.ColorViewHolder colorViewHolder) {
        this.adapter = colorAdapter2;
        this.holder = colorViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        if (this.adapter.colors.size() <= 3) {
            FileUtils.showToast(this.adapter.activity, "Need at least two colors");
        } else if (this.adapter.selectedIndex != this.holder.getAdapterPosition()) {
            // The old row is rebound first so its icon hides; the assignment in the next call then
            // stores the new selectedIndex and rebinds the new row.
            this.adapter.notifyItemChanged(this.adapter.selectedIndex);
            ColorAdapter2 colorAdapter2 = this.adapter;
            colorAdapter2.notifyItemChanged(colorAdapter2.selectedIndex = this.holder.getAdapterPosition());
        }
        return true;
    }
}
