/*
 * Handles place-order screen clicks by kind: 0 goes back, 1 opens a bottom sheet of reference
 * images, and any other kind shows the basic price info dialog.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CustomOrderCallback;
import app.callback.ActionCallback;
import app.callback.TemplateCallback;
import app.dialogs2.InfoDialog;

import com.norriza.art.R;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PlaceOrderClickListener implements View.OnClickListener {
    public final PlaceCustomOrderActivity activity;
    public final int kind;

    public PlaceOrderClickListener(PlaceCustomOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind){
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Each click builds a fresh sheet; outside taps do not close it, so the close icon
                // is the on-screen way out.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme);
                View dSheet = LayoutInflater.from(activity).inflate(
                        R.layout.layout_bottom_sheet_dimension,
                        null
                );
                bottomSheetDialog.setContentView(dSheet);
                bottomSheetDialog.setCanceledOnTouchOutside(false);

                RecyclerView rv = bottomSheetDialog.findViewById(R.id.rv);

                View bClose = bottomSheetDialog.findViewById(R.id.imgClose);

                bClose.setOnClickListener(new DismissClickListener(bottomSheetDialog, 0));

                // Item actions go to an ActionCallback of kind 6 holding the activity and this
                // sheet.
                CustomOrderCallback adapter = new CustomOrderCallback(new ActionCallback(6, activity, bottomSheetDialog));
                rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                rv.setAdapter(adapter);
                // Loads the reference images only once
                if(activity.refImages.isEmpty()){
                    activity.showProgress();
                    activity.templateController.fetch(new TemplateCallback(7, activity, adapter));
                }else{
                    adapter.setItems(activity.refImages);
                }
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                // Set before show so the opening uses this animation.
                bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                bottomSheetDialog.show();
                break;
            default:
                new InfoDialog(activity, activity.getResources().getString(R.string.str_basic_price_info), activity.getResources().getString(R.string.basic_price_msg)).show();
                break;
        }
    }
}
