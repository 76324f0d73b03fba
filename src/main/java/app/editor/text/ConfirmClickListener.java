package app.editor.text;

import android.view.View;

import com.norriza.craftyvideo.activities.CropImageActivity;

/**
 * One click listener for many screens: kind picks the branch and target is cast to the type that
 * branch expects.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // The videos tab's refresh button loads the list again.
                ((app.screens.VideosFragment) target).loadVideos();
                return;
            case 4:
                // Back on the crop screen leaves it without a result.
                ((CropImageActivity) target).onBackPressed();
                return;
            case 5:
                // The video maker's music button: with media access, the music picker opens (TaskDispatcher.onGranted).
                app.access.PermissionUtils.requestMediaPermissions((com.norriza.craftyvideo.activities.VideoCreateActivity) target, new TaskDispatcher(target, 5));
                return;
            case 8:
                // The colour list's close button hides the list.
                ((com.norriza.editor.RemoveBgActivity) target).binding.llBgSelection.setVisibility(View.GONE);
                return;
            case 11: {
                // A colour row: it becomes the selected one and goes to the list's listener.
                app.editor.puzzle.ColorListAdapter.ColorViewHolder holder = (app.editor.puzzle.ColorListAdapter.ColorViewHolder) target;
                app.editor.puzzle.ColorListAdapter adapter = holder.adapter();
                int position = holder.getAdapterPosition();
                if (position == -1) return;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onColorSelected((app.editor.puzzle.ColorListAdapter.ColorItem) adapter.colors.get(position));
                return;
            }
            default:
        }
    }
}
