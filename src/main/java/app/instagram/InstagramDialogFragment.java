/*
 * Shows a full-screen dialog that places a photo on a framed canvas. The user picks an aspect
 * ratio, a background (blur, gradient or solid color), a border color and a padding amount.
 * onCreateView builds the pickers and starts with a screen-wide square frame centered in
 * ratioLayout. After that, onRatioSelected resizes the frame, onColorSelected sets the photo's
 * background and padding, and the seek bar changes the photo's margins. BlurTask blurs a bitmap
 * off the main thread, hands the result to the host editor activity and closes the dialog.
 * sourceBitmap and blurredBitmap must be assigned before the view is created, because onCreateView
 * puts them into the image views.
 */
package app.instagram;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import state.ImageState;

import app.filter.BitmapBlur;
import app.ui.adapters.ColorAdapter;
import app.ui.adapters.ColorSelectListener;

import aspect.AspectRatio;

import app.util.DensityUtils;

import com.norriza.art.R;
import com.norriza.editor.EditImageActivity;

import nj.CanvasMath;

import ratio.RatioAdapter;

import java.util.ArrayList;

public class InstagramDialogFragment extends DialogFragment implements RatioAdapter.OnRatioSelectedListener, SquareAdapter.SquareSelectionListener, ColorSelectListener {
    public static final int DEFAULT = 0;
    /**
     * Must be the hosting EditImageActivity, because BlurTask.onPostExecute casts it to that
     * class.
     */
    public InstagramActionListener listener;
    public TextView ratioButton;
    public ConstraintLayout ratioLayout;
    public TextView backgroundButton;
    public LinearLayout paddingLayout;
    public TextView borderButton;
    public RecyclerView ratioList;
    public RecyclerView backgroundList;
    public ImageView photoView;
    // Fits the photo frame inside the ratio layout while keeping the selected aspect ratio
    @Override
    public void onRatioSelected(AspectRatio newSelectedRatio) {
        // The window width in pixels sets the width limit and ratioLayout sets the height limit,
        // so ratioLayout must already be laid out; getHeight() is 0 before layout.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int maxRatioHeight = ratioLayout.getHeight();
        int[] widthForDialog;
        // Taller-than-wide ratios start from the full layout height and shrink to the screen width
        // if needed. With height 1500, screen 1080 and getRatio() 0.5, the frame is 750 x 1500.
        // With getRatio() 0.8, the width of 1200 is capped to 1080 and the height becomes 1350.
        if (newSelectedRatio.height > newSelectedRatio.width) {
            widthForDialog = new int[]{ (int)(newSelectedRatio.getRatio() * maxRatioHeight), maxRatioHeight};
            if (widthForDialog[0] >= size.x) {
                widthForDialog[0] = size.x;
                widthForDialog[1] = (int)(widthForDialog[0] / newSelectedRatio.getRatio());
            }
        } else {
            // Wide and square ratios start from the full screen width and shrink to the layout
            // height if needed. With screen 1080 and height 900, getRatio() 2 gives 1080 x 540.
            // getRatio() 1 gives 1080 x 1080, which is taller than 900 and so becomes 900 x 900.
            widthForDialog = new int[]{size.x, (int)(size.x/ newSelectedRatio.getRatio())};
            if (widthForDialog[1] > maxRatioHeight) {
                widthForDialog[0] = (int)(newSelectedRatio.getRatio() * maxRatioHeight);
                widthForDialog[1] = maxRatioHeight;
            }
        }
        // New LayoutParams carry no constraints, so the constraint set below must re-center the
        // frame.
        instagramWrap.setLayoutParams(new ConstraintLayout.LayoutParams(widthForDialog[0], widthForDialog[1]));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ratioLayout);
        // Sides 3, 1, 4 and 2 are the ConstraintSet constants TOP, LEFT, BOTTOM and RIGHT; tying
        // all four to the parent centers the frame both ways.
        constraintSet.connect(instagramWrap.getId(), 3, ratioLayout.getId(), 3);
        constraintSet.connect(instagramWrap.getId(), 1, ratioLayout.getId(), 1);
        constraintSet.connect(instagramWrap.getId(), 4, ratioLayout.getId(), 4);
        constraintSet.connect(instagramWrap.getId(), 2, ratioLayout.getId(), 2);
        constraintSet.applyTo(ratioLayout);
    }

    @Override
    public void onColorSelected(String hex) {
        photoView.setBackgroundColor(Color.parseColor(hex));
        // Any visible color gets 3 dp of padding, so it shows as a border around the photo. The
        // fully transparent entry, which onCreateView puts first in the list, removes the padding.
        if (!hex.equals("#00000000")) {
            Log.e("6656","onColorChanged: 465465");
            int padding = DensityUtils.dpToPx(3,getContext());
            photoView.setPadding(padding,padding,padding,padding);
        }else {
            Log.e("6656","onColorChanged: ");
            photoView.setPadding(0,0,0,0);
        }
    }

    public interface InstagramActionListener {

    }

    /**
     * Blurs a bitmap on a background thread while the dialog's window ignores touches, then swaps
     * the result into the editor.
     */
    public final class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

        private Activity activity;

        @Override
        public Bitmap doInBackground(Bitmap... bitmapArr) {
            // The input bitmap is recycled after blurring, so the caller must not draw it again
            // once the task has run.
            Bitmap blurredBitmap = BitmapBlur.blur(bitmapArr[0]);
            bitmapArr[0].recycle();
            bitmapArr[0] = null;
            return blurredBitmap;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground; the activity is kept so that
            // onPostExecute clears the flag on the same window.
            activity = getActivity();
            // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, which blocks touches on the
            // window until onPostExecute clears it.
            activity.getWindow().setFlags(16, 16);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            activity.getWindow().clearFlags(16);
            InstagramActionListener listener = InstagramDialogFragment.this.listener;
            // Any listener type other than EditImageActivity throws ClassCastException here.
            EditImageActivity activity = (EditImageActivity)listener;
            // The blurred bitmap replaces the editor image, and the editor state is reset to NONE
            // and refreshed before the dialog closes.
            activity.photoEditor.setImage(bitmap, activity.imageOptions);
            activity.imageState = ImageState.NONE;
            activity.refreshState();
            InstagramDialogFragment.this.dismiss();
        }
    }
    public ImageView blurView;
    public Bitmap blurredBitmap;
    public FrameLayout instagramWrap;
    public Bitmap sourceBitmap;
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance is reused when the activity is recreated, so its bitmap fields carry
        // over to the new view.
        this.setRetainInstance(true);
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // requestFeature must come before the dialog gets its content view, so it runs first here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View inflate =  layoutInflater.inflate(R.layout.insta_layout, viewGroup, false);
        RatioAdapter ratioAdapter = new RatioAdapter(getContext());
        ratioAdapter.listener = this;
        this.ratioList = (RecyclerView)inflate.findViewById(R.id.fixed_ratio_list);
        this.ratioList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.ratioList.setAdapter(ratioAdapter);
        this.backgroundList = (RecyclerView)inflate.findViewById(R.id.rv_background);
        this.backgroundList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The background list begins with 17 resource-backed entries whose value is a drawable or
        // color resource id, which is later bound with setBackgroundResource.
        SquareAdapter squareAdapter = new SquareAdapter();
        squareAdapter.items = new ArrayList();
        squareAdapter.context = getContext();
        squareAdapter.listener = this;
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.background_blur, "Blur"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.color.mainColor, "White"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.color.black, "Black"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_1, "G1"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_2, "G2"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_3, "G3"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_4, "G4"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_5, "G5"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_11, "G11"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_10, "G10"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_6, "G6"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_7, "G7"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_13, "G13"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_14, "G14"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_16, "G16"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_17, "G17"));
        squareAdapter.items.add(squareAdapter.new SquareItem(R.drawable.gradient_18, "G18"));
        ArrayList colors = CanvasMath.getColorList();
        int i = 0;
        SquareAdapter.SquareItem item;
        // Palette colors are appended as parsed ARGB values with isColor set, except the last two
        // entries. A 20-color list adds indices 0 to 17, and a list of 2 or fewer adds none.
        while (i < colors.size() - 2) {
            int color = Color.parseColor((String) colors.get(i));
            item = squareAdapter.new SquareItem();
            item.value=color;
            item.label = "";
            item.isColor = true;
            squareAdapter.items.add(item);
            i++;
        }
        backgroundList.setAdapter(squareAdapter);
        // The background picker and the padding controls start hidden; 8 is View.GONE.
        backgroundList.setVisibility(8);
        this.ratioButton = (TextView)inflate.findViewById(R.id.ratio);
        this.ratioButton.setOnClickListener(new app.clicklisteners.ActionClickListener(this, 12));
        this.backgroundButton = (TextView)inflate.findViewById(R.id.background);
        this.backgroundButton.setOnClickListener(new app.screens.ClickHandler(this, 11));
        this.paddingLayout = (LinearLayout)inflate.findViewById(R.id.instagramPadding);
        this.paddingLayout.setVisibility(8);
        this.borderButton = (TextView)inflate.findViewById(R.id.border);
        this.borderButton.setOnClickListener(new app.callbacks3.ActionClickListener(this, 12));
        RecyclerView rvColors = (RecyclerView)inflate.findViewById(R.id.rv_colors);
        rvColors.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvColors.setHasFixedSize(true);
        photoView = (ImageView)inflate.findViewById(R.id.instagramPhoto);
        photoView.setImageBitmap(sourceBitmap);
        photoView.setAdjustViewBounds(false);
        ColorAdapter adapter = new ColorAdapter();
        adapter.colors = CanvasMath.getColorList();
        adapter.context = getContext();
        adapter.listener = this;
        // A fully transparent entry is inserted at index 0, so the first swatch gives no border.
        adapter.colors.add(0, "#00000000");
        rvColors.setAdapter(adapter);
        ((SeekBar)inflate.findViewById(R.id.paddingInsta)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean z) {
                Log.e("465456464", "onProgressChanged: " + progress);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
                int toDp = DensityUtils.dpToPx(progress, getContext());
                Log.e("46545", "onProgressChanged: " + toDp + "---" + photoView.getHeight() + "---" + photoView.getWidth());
                layoutParams.setMargins(toDp, toDp, toDp, toDp);
                photoView.setLayoutParams(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        ratioLayout = (ConstraintLayout)inflate.findViewById(R.id.ratioLayout);
        blurView = (ImageView)inflate.findViewById(R.id.blurView);
        blurView.setImageBitmap(blurredBitmap);
        instagramWrap = (FrameLayout)inflate.findViewById(R.id.wrapInstagram);
        Log.e("5465465", "onCreateView: " + size.x + "---" + size.y);
        // The frame starts as a square as wide as the window, e.g. 1080 x 1080 on a screen 1080
        // pixels wide, and is centered the same way as in onRatioSelected.
        instagramWrap.setLayoutParams(new ConstraintLayout.LayoutParams(size.x, size.x));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(ratioLayout);
        constraintSet.connect(instagramWrap.getId(), 3, ratioLayout.getId(), 3);
        constraintSet.connect(instagramWrap.getId(), 1, ratioLayout.getId(), 1);
        constraintSet.connect(instagramWrap.getId(), 4, ratioLayout.getId(), 4);
        constraintSet.connect(instagramWrap.getId(), 2, ratioLayout.getId(), 2);
        constraintSet.applyTo(ratioLayout);
        inflate.findViewById(R.id.imgClose).setOnClickListener(new app.editor.text.ClickActionListener(this, 18));
        inflate.findViewById(R.id.imgSave).setOnClickListener(new app.editor.text.ConfirmClickListener(this, 10));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        Log.e("465464", "onDestroyView: 4545");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the blurred bitmap is recycled; sourceBitmap is just dropped, so other holders of
        // it can still use it.
        if (this.blurredBitmap != null) {
            this.blurredBitmap.recycle();
            this.blurredBitmap = null;
        }
        this.sourceBitmap = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // -1 is MATCH_PARENT, so the dialog fills the screen, and -16777216 is opaque black
            // behind it.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
