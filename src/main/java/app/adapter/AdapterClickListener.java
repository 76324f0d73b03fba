/*
 * Handles three kinds of click, chosen by type: a sticker cell, a template cell, and the confirm
 * button of a code-entry bottom sheet. The two cell cases do nothing while the cell's loader view
 * is visible; otherwise they either reload the image or hand the element at the row's current
 * position to the adapter's listener. The sheet case reads the entered code and starts a
 * verification task on a new thread, with a handler that is given the fragment and the sheet.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.access.AppPrefs;
import app.access.DialogUtils;
import app.binding.SearchDialogHolder;
import app.callback.MultiCallback;
import app.callback.UiActionHandler;
import app.content.loader.OtpVerifyTask;
import app.model.DesignElement;
import app.model.TemplateDesign;
import app.model2.UserProfile;
import app.screens.ProfileFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Slots whose classes depend on type; StickerAdapter2 passes itself here and the same view
     * holder as both extra and extra2, under two static types.
     */
    public final Object holder;
    public final Object extra;
    public final Object extra2;
    public final int type;
    public AdapterClickListener(Object holder,Object extra,Object extra2,int type){
        this.type = type;
        this.holder = holder;
        this.extra = extra;
        this.extra2 = extra2;
    }
    @Override
    public final void onClick(View v) {
        int i = type;
        if(i==0){
            StickerAdapter2 adapter = (StickerAdapter2) this.holder;
            StickerAdapter2.StickerViewHolder stickerViewHolder = (StickerAdapter2.StickerViewHolder) extra;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra2;
            // While the loader view is visible the click is ignored.
            if(stickerViewHolder.loaderView.getVisibility() != View.VISIBLE) {
                // a failed load tags the image with "error"; a click then retries it
                if (stickerViewHolder.imageView.getTag() == "error") {
                    adapter.updateImage(stickerViewHolder);
                } else {
                    // The position is read at click time, so the element follows the row after
                    // items above it are inserted or removed.
                    DesignElement selectedDesign = adapter.items.get(holder.getAdapterPosition());
                    adapter.listener.onItemClick(selectedDesign);
                }
            }
        }
        else if(i==1){
            TemplateListAdapter adapter = (TemplateListAdapter) this.holder;
            TemplateListAdapter.TemplateHolder templateHolder = (TemplateListAdapter.TemplateHolder) extra;
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra2;
            if(templateHolder.loaderView.getVisibility() != View.VISIBLE) {
                // A poster still in CENTER_INSIDE scale is reloaded through loadPoster; any other
                // scale opens the template through the listener.
                if(templateHolder.imageView.getScaleType()==ImageView.ScaleType.CENTER_INSIDE){
                    adapter.loadPoster(templateHolder);
                }else{
                    TemplateDesign selectedDesign = adapter.items.get(holder.getAdapterPosition());
                    adapter.listener.onTemplateClick(selectedDesign);
                }
            }
        }
        else {
            SearchDialogHolder bind = (SearchDialogHolder) holder;
            DialogUtils.BottomSheetCallback onSearchClickListener1 = (DialogUtils.BottomSheetCallback) extra;
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) extra2;
            // Fewer than six characters does nothing and leaves the sheet open; six or more are
            // taken as the code.
            if (((AppCompatEditText) bind.input).length() >= 6) {
                String otp = ((AppCompatEditText) bind.input).getEditableText().toString();
                // The callback carries three values by position: first the profile screen, second
                // the user, third a token string.
                MultiCallback callback = (MultiCallback) onSearchClickListener1;
                ProfileFragment fragment = (ProfileFragment)callback.first;
                UserProfile user = (UserProfile)callback.second;
                String token = (String)callback.third;
                // showDialog runs on the clicking thread before the task starts; the task itself
                // runs on a new thread, and the handler built with code 14 holds the fragment and
                // this sheet for the result.
                fragment.activity.showDialog();
                AppPrefs prefs = fragment.activity.helper;
                UiActionHandler handler = new UiActionHandler(14, fragment, bottomSheetDialog);
                new Thread(new OtpVerifyTask(fragment.activity, handler, prefs, user, otp, token)).start();
            }
        }
    }
}
