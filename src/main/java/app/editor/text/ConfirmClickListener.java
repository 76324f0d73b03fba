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
            case 0: {
                // Back from the stroke panel to the effect list, as the glow panel's back
                // (ClickActionListener 0).
                TextStrokeFragment fragment = (TextStrokeFragment) target;
                app.dialogs.ViewUtils.hidePanel(fragment.activity, fragment.strokeLayoutBinding.controlLayout, true);
                app.dialogs.ViewUtils.showPanel(fragment.activity, fragment.activity.getTextController().shadowPanel.binding.rootLayout, true);
                return;
            }
            case 2: {
                // The delete dialog's Confirm: the delete goes ahead and the dialog closes.
                app.dialogs2.DeleteConfirmDialog dialog = (app.dialogs2.DeleteConfirmDialog) target;
                dialog.listener.onConfirm();
                dialog.dismiss();
                return;
            }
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
            case 6: {
                // The video maker's text list, confirmed: the typed texts go into the template
                // (DeferredActionTask) and the preview is loaded with them (ExportCallback).
                app.video.ItemListController controller = (app.video.ItemListController) target;
                controller.binding.itemsLayout.setVisibility(View.GONE);
                controller.activity.showDialog();
                new Thread(new app.export.DeferredActionTask(controller.adapter, true, new app.editor.ExportCallback(controller, true), 1)).start();
                return;
            }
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
            case 9: {
                // The splash brush's redo: the last undone stroke comes back (undo is
                // app.splash.ToolClickListener 0).
                com.norriza.editor.features.Splash.SplashView splashView = ((app.splash.SplashDialogFragment) target).splashView;
                if (!splashView.redoStack.empty()) {
                    app.editor.brush.MosaicModel.MosaicPiece piece = splashView.redoStack.pop();
                    splashView.undoStack.push(piece);
                    splashView.pieces.add(piece);
                    splashView.invalidate();
                }
                return;
            }
            case 10: {
                // The square-fit dialog's save: the framed picture, as drawn, goes back to the
                // photo editor (BlurTask's result step) and the dialog closes.
                app.instagram.InstagramDialogFragment fragment = (app.instagram.InstagramDialogFragment) target;
                fragment.new BlurTask().execute(app.access.BitmapUtils.fromView(fragment.instagramWrap));
                return;
            }
            case 12: {
                // A filter row: it becomes the selected one and its filter goes to the listener.
                app.filter.FilterAdapter.FilterViewHolder holder = (app.filter.FilterAdapter.FilterViewHolder) target;
                app.filter.FilterAdapter adapter = holder.adapter();
                int position = holder.getAdapterPosition();
                if (position == -1) return;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onFilterSelected(adapter.filters.get(position).name);
                return;
            }
            case 14:
                // The purchase dialog's Discard closes it.
                ((android.app.Dialog) target).dismiss();
                return;
            default:
        }
    }
}
