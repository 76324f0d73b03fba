package base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norriza.art.R;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;

import app.adapters.CustomOrderCallback;
import app.base.DismissClickListener;
import app.callback.ActionCallback;
import app.callback.CallbackDispatcher2;
import app.dialogs2.InfoDialog;

/**
 * Clicks of the update-order screen: kind 0 opens the design size sheet, any other kind shows the
 * express delivery info.
 */
public final class LoadingViewHolder implements View.OnClickListener {
    public final UpdateCustomOrderActivity activity;
    public final int kind;

    public LoadingViewHolder(UpdateCustomOrderActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            new InfoDialog(activity, activity.getResources().getString(R.string.str_express_delivery_info), activity.getResources().getString(R.string.express_delivery_msg)).show();
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(activity, R.style.CustomBottomSheetDialogTheme);
        sheet.setContentView(LayoutInflater.from(activity).inflate(R.layout.layout_bottom_sheet_dimension, null));
        sheet.setCanceledOnTouchOutside(false);
        RecyclerView list = sheet.findViewById(R.id.rv);
        sheet.findViewById(R.id.imgClose).setOnClickListener(new DismissClickListener(sheet, 0));
        CustomOrderCallback adapter = new CustomOrderCallback(new ActionCallback(8, activity, sheet));
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        // The sizes are requested once; later openings use the kept list.
        if (activity.sizeOptions.isEmpty()) {
            activity.showLoading();
            activity.listFetcher.fetch(new CallbackDispatcher2(0, activity, adapter));
        } else {
            adapter.setItems(activity.sizeOptions);
        }
        sheet.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        sheet.show();
    }
}
