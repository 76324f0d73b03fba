/*
 * Shows a full-screen dialog where the user picks an aspect ratio from a horizontal list and crops
 * the bitmap given to newInstance. The ratio adapter calls back into onRatioSelected to switch the
 * crop view between free and fixed modes. CropTask blocks touches on the host window, crops off
 * the UI thread, hands the result to CropListener and dismisses. The bitmap and listener sit in
 * plain fields and survive activity recreation only because the instance is retained.
 */
package app.crop2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aspect.AspectRatio;

import com.norriza.art.R;
import com.isseiaoki.simplecropview.CropImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import ratio.RatioAdapter;
import ratio.RatioItem;

public class CropDialogFragment extends DialogFragment implements RatioAdapter.OnRatioSelectedListener {

    /**
     * Any pair other than 10:10 reaches the crop view as width and height, so the 16:9 item passes
     * 16 and 9, and 1:1 stays distinct from the free entry.
     */
    @Override
    public final void onRatioSelected(AspectRatio aspectRatio) {
        int w = aspectRatio.width;
        int h = aspectRatio.height;
        // 10:10 marks the free-form entry
        if (w == 10 && h == 10)
            cropView.setCropMode(CropImageView.CropMode.FREE);
        else
            cropView.o(w, h);
    }
    public Boolean confirmed;
    /**
     * The chained initializer leaves both FALSE; dismissed is final, while CropTask later sets
     * confirmed to true.
     */
    public final Boolean dismissed = confirmed = Boolean.FALSE;
    public Bitmap sourceBitmap;
    public CropListener listener;
    public CropImageView cropView;
    public static final int INITIAL_STATE = 0;
    

    public interface CropListener {
        void onCropped(Bitmap bitmap);
    }

    /**
     * Fills the fields directly and shows the dialog under the tag CropDialogFragment; nothing is
     * returned to the caller.
     */
    public static void newInstance(AppCompatActivity host, CropListener listener, Bitmap bitmap) {
        
        CropDialogFragment cropDialogFragment = new CropDialogFragment();
        cropDialogFragment.sourceBitmap = bitmap;
        cropDialogFragment.listener = listener;
        cropDialogFragment.show(host.getSupportFragmentManager(), "CropDialogFragment");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps sourceBitmap and listener, which no Bundle saves, when the activity is
        // recreated.
        setRetainInstance(true);
    }

    @Nullable
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // no title bar, fullscreen
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);
        View inflate = inflater.inflate(R.layout.crop_layout, container, false);
        Context context = getContext();

        // The Free entry comes first, matching both the preselected item below and the initial
        // FREE crop mode, so the list and the crop view agree at start.
        final List<RatioItem> demoList = Arrays.asList(
                new RatioItem(10, 10, R.drawable.ratio_free, "Free"),
                new RatioItem(1, 1, R.drawable.ratio1_1, "1:1"),
                new RatioItem(2, 3, R.drawable.ratio2_3, "2:3"),
                new RatioItem(9, 16, R.drawable.ratio9_16, "9:16"),
                new RatioItem(4, 5, R.drawable.ratio4_5, "4:5"),
                new RatioItem(4, 3, R.drawable.ratio4_3, "4:3"),
                new RatioItem(2, 1, R.drawable.ratio2_1, "2:1"),
                new RatioItem(5, 7, R.drawable.ratio5_7, "5:7"),
                new RatioItem(7, 4, R.drawable.ratio7_4, "7:4"),
                new RatioItem(7, 5, R.drawable.ratio7_5, "7:5"),
                new RatioItem(3, 2, R.drawable.ratio3_2, "3:2"),
                new RatioItem(5, 3, R.drawable.ratio5_3, "5:3"),
                new RatioItem(16, 9, R.drawable.ratio16_9, "16:9"),
                new RatioItem(3, 4, R.drawable.ratio3_4, "3:4"),
                new RatioItem(3, 5, R.drawable.ratio3_5, "3:5")
        );
        ratio.RatioAdapter adapter = new RatioAdapter();
        adapter.ratios = demoList;
        // Adapter state is set through public fields; listener routes taps back to
        // onRatioSelected.
        adapter.selectedRatio = adapter.ratios.get(0);
        adapter.context = context;
        adapter.listener = this;
        RecyclerView recyclerView = inflate.findViewById(R.id.fixed_ratio_list);
        getContext();
        // horizontal list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        cropView = inflate.findViewById(R.id.crop_view);
        cropView.setCropMode(CropImageView.CropMode.FREE);
        // Each button's listener holds this fragment and a code: rotate and close use 11 with
        // classes from different packages, and save uses 10.
        inflate.findViewById(R.id.rotate).setOnClickListener(new app.clicklisteners.ActionClickListener(this, 11));
        inflate.findViewById(R.id.imgSave).setOnClickListener(new app.screens.ClickHandler(this, 10));
        inflate.findViewById(R.id.imgClose).setOnClickListener(new app.callbacks3.ActionClickListener(this, 11));
        return inflate;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissed && !confirmed) {
            throw null;
        } else {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() may be null here, unlike the unguarded call in onActivityCreated, so window
        // sizing and background are skipped in that case.
        if (dialog != null) {
            dialog.getWindow().setLayout(-1, -1);
            Drawable colorDrawable = new ColorDrawable(-16777216);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * Being an inner class, it uses the fragment's cropView, listener, confirmed and dismiss();
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker.
     */
    public final class CropTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Captured in onPreExecute so onPostExecute clears the flag on the same window it was set
         * on.
         */
        private Activity activity;
        @Override
        protected Bitmap doInBackground(Void... voidArr) {
            return cropView.getCroppedBitmap();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            Bitmap bitmap2 = bitmap;
            // confirmed is set before dismiss() triggers onDismiss, and touches are restored
            // before the listener gets the bitmap.
            confirmed = true;
            activity.getWindow().clearFlags(16);
            listener.onCropped(bitmap2);
            dismiss();
        }

        @Override
        protected void onPreExecute() {
            // block touches while cropping
            activity = getActivity();
            activity.getWindow().setFlags(16, 16);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so this finds the same view; the bitmap is loaded once the view
        // exists.
        cropView = view.findViewById(R.id.crop_view);
        cropView.setImageBitmap(sourceBitmap);
    }
}
