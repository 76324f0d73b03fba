/*
 * Routes a click to one of several actions picked by the type code given at construction, with the
 * two object slots cast to whatever that action needs. Types 0 to 3 and 6 act on list adapters:
 * reloading a chat image, moving a page selection, removing a picked image preview, forwarding an
 * image pick, and applying a text-shadow preset. Type 4 closes a bottom sheet and asks for media
 * permissions for a profile screen. Type 5 clears a first-run flag in shared preferences and
 * closes an alert dialog, and any other type runs a wrapped listener as a snackbar action. A type
 * paired with objects of the wrong classes fails with a ClassCastException at click time.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.access.ImageLoader;
import app.access.PermissionUtils;
import app.adapters.ImageAdapter;
import app.font.ShadowAdapter;
import app.profile.ProfileCallback;
import app.screens.ProfileCallbackAdapter;
import app.screens.ProfileFragment;
import app.screens.RetryCallback;
import app.splash.SplashDialogFragment;
import ui.shadow.ShadowConfig;
import app.ui.shadow.ShadowFragment;

import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 6 have their own cases and every other value is handled as
     * a snackbar action.
     */
    public final int type;
    /**
     * First slot, whose class depends on type: for example a PagesAdapter for 1, a
     * BottomSheetDialog for 4, the row holder itself for 6, a Snackbar for the fallback.
     */
    public final Object holder;
    /**
     * Second slot, usually the row's view holder; for type 4 the profile callback and for the
     * fallback the listener to run.
     */
    public final Object extra;
    public ActionClickListener3(int type,Object holder,Object extra) {
        this.type = type;
        this.holder = holder;
        this.extra = extra;
    }
    @Override
    public final void onClick(View v) {
        int i = type;
        if(i==0){
            ChatAdapter adapter = (ChatAdapter)this.holder;
            ChatAdapter.ChatHolder templateHolder = (ChatAdapter.ChatHolder) extra;
            // Only an image still in CENTER_INSIDE scale is reloaded, using the label of the
            // message at the holder's current position.
            if(templateHolder.userImage.getScaleType()==ImageView.ScaleType.CENTER_INSIDE){
                String message = adapter.messages.get(templateHolder.getAdapterPosition()).label;
                ImageLoader.loadImageFitWithPreloader(templateHolder.userImage,null,message);
            }
        }else if(i==1){
            PagesAdapter pagesAdapter = (PagesAdapter) this.holder;
            RecyclerView.ViewHolder holder = (PagesAdapter.PageViewHolder) extra;
            // Both old and new rows are notified so each rebinds. Example: with page 2 selected, a
            // click on row 5 refreshes 2, stores 5, refreshes 5 and reports onPageSelected(5);
            // clicking 5 again only reports onPageReselected(5).
            if (pagesAdapter.selectedPage != holder.getAdapterPosition()) {
                pagesAdapter.notifyItemChanged(pagesAdapter.selectedPage);
                pagesAdapter.selectedPage = holder.getAdapterPosition();
                pagesAdapter.notifyItemChanged(pagesAdapter.selectedPage);
                pagesAdapter.listener.onPageSelected(pagesAdapter.selectedPage);
            }
            else{
                pagesAdapter.listener.onPageReselected(pagesAdapter.selectedPage);
            }
        }
        else if(i==2){
            ImagesSelectorActivity.PreviewAdapter previewAdapter = (ImagesSelectorActivity.PreviewAdapter) this.holder;
            RecyclerView.ViewHolder holder = (ImagesSelectorActivity.PreviewAdapter.PreviewViewHolder) extra;
            ImagesSelectorActivity activity = previewAdapter.activity;
            // The path is removed before the adapter hears of it, so the count it reads afterwards
            // already matches; both lines read the position before notifyItemRemoved runs.
            activity.selectedPaths.remove(holder.getAdapterPosition());
            previewAdapter.notifyItemRemoved(holder.getAdapterPosition());
            activity.updateSelectionUi();
        }else if(i==3){
            ImageAdapter adapter = (ImageAdapter) this.holder;
            RecyclerView.ViewHolder holder = (ImageAdapter.ImageHolder) extra;
            // The callback is optional; with none set the click does nothing.
            if (adapter.callback != null) {
                adapter.callback.onItemSelected(holder.getAdapterPosition());
            }
        }else if(i==4){
            BottomSheetDialog dialog = (BottomSheetDialog) this.holder;
            ProfileCallback callback = (ProfileCallback) extra;
            // The sheet closes first; the callback must be a ProfileCallbackAdapter, whose screen
            // supplies the activity and a retry hook for the permission request.
            dialog.dismiss();
            ProfileFragment fragment = ((ProfileCallbackAdapter) callback).screen;
            PermissionUtils.requestMediaPermissions(fragment.activity, new RetryCallback(fragment));
        }else if(i==5){
            SplashDialogFragment splashDialogFragment = (SplashDialogFragment) this.holder;
            androidx.appcompat.app.AlertDialog holder = (androidx.appcompat.app.AlertDialog) extra;
            // Splash mode clears first_shape_splash, otherwise first_shape_blur is cleared;
            // apply() writes in the background, so the dialog closes without waiting for storage.
            if (splashDialogFragment.isSplash) {
                Context context = splashDialogFragment.getContext();
                if (context != null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("first_shape_splash", false);
                    editor.apply();
                }
            } else {
                SharedPreferences.Editor editor = splashDialogFragment.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", Context.MODE_PRIVATE).edit();
                editor.putBoolean("first_shape_blur", false);
                editor.apply();
            }
            holder.dismiss();
        }else if(i==6){
            ShadowAdapter.ShadowViewHolder holder = (ShadowAdapter.ShadowViewHolder) this.holder;

            ShadowAdapter adapter = holder.adapter;
            if (adapter.listener != null) {
                int position = holder.getAdapterPosition();
                ShadowFragment shadowFragment = (ShadowFragment) adapter.listener;
                // The preset is looked up by the row's current position, drawn on the preview text
                // as a shadow layer, and recorded with its index in the fragment's config.
                ShadowConfig.ShadowPreset shadow = ShadowConfig.shadowPresets().get(position);
                shadowFragment.previewText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
                shadowFragment.previewText.invalidate();
                ShadowConfig config = shadowFragment.config;
                config.shadow = shadow;
                config.selectedIndex = position;
            }
            // The selection moves even when no listener is set; notifyDataSetChanged rebinds every
            // row against the new selectedPosition.
            holder.adapter.selectedPosition = holder.getAdapterPosition();
            holder.adapter.notifyDataSetChanged();
        }else{
            // The wrapped listener receives the same clicked view, and the snackbar is dismissed
            // only after it returns.
            Snackbar snackbar = (Snackbar) this.holder;
            View.OnClickListener listener = (View.OnClickListener) extra;
            listener.onClick(v);
            snackbar.dismiss();
        }
    }
}
