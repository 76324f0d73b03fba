/*
 * Previews a picked photo over a solid color layer. onCreate checks and binds the views, reads the
 * photo location and origin from the intent, decodes the photo on a background thread and posts a
 * TaskRunnable to the UI thread when it is done. Tapping an item in the horizontal
 * ColorListAdapter list calls onColorSelected, which stores the color and runs refreshPreview to
 * resize the ratio layout and redraw both image views. sourceBitmap is shared by the decode thread
 * and the UI thread, and refreshPreview needs it already decoded.
 */
package com.norriza.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.drm.TaskRunnable;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.InputStream;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ActionClickListener;
import app.callbacks3.MultiCallback;
import app.editor.puzzle.ColorListAdapter;
import app.editor.text.ClickActionListener;
import app.editor.text.ConfirmClickListener;
import app.base.MultiClickListener;

import com.bumptech.glide.Glide;
import com.norriza.art.R;

import layouts.RemoveBgActivityBinding;

import app.util.ThreadUtils;

import androidx.viewbinding.ViewBindings;

import com.norriza.art.activities.BaseActivity;

public class RemoveBgActivity extends BaseActivity implements ColorListAdapter.ColorSelectListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreate only after every required view is found; null otherwise.
     */
    public RemoveBgActivityBinding binding;
    /**
     * Location from the SELECTED_PHOTOS extra. It is opened as a uri first and read as a file path
     * if that fails, and it is null when the extra is missing.
     */
    public String selectedPhotos;
    public boolean isSelected = false;
    /**
     * Rebuilt by every refreshPreview call at the source's size, so the previous bitmap is
     * replaced rather than reused.
     */
    public Bitmap resultBitmap;
    /**
     * Written by the decode thread and read on the UI thread; it stays null until decoding
     * finishes, and also when decoding fails.
     */
    public Bitmap sourceBitmap;
    /**
     * An ARGB color int; -1 is opaque white, which is used until a color item is chosen.
     */
    public int selectedColor = -1;
    /**
     * Replaced in onCreate by the from_where extra, which is null when the intent lacks it, so
     * this default lasts only until then.
     */
    public String fromWhere = "first";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        makeFullscreen();
        View view = getLayoutInflater().inflate(R.layout.activity_bg_remove, null, false);
        // Each lookup records its id so that a missing view can be reported by name
        int missingId = R.id.imgBack;
        AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            missingId = R.id.imgBg;
            AppCompatImageView imgBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgBg);
            if (imgBg != null) {
                missingId = R.id.imgCloseBg;
                AppCompatImageView imgCloseBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgCloseBg);
                if (imgCloseBg != null) {
                    missingId = R.id.imgMain;
                    AppCompatImageView imgMain = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgMain);
                    if (imgMain != null) {
                        missingId = R.id.imgSave;
                        AppCompatImageView imgSave = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgSave);
                        if (imgSave != null) {
                            missingId = R.id.llBgSelection;
                            LinearLayout llBgSelection = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBgSelection);
                            if (llBgSelection != null) {
                                missingId = R.id.llChangeBg;
                                LinearLayout llChangeBg = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llChangeBg);
                                if (llChangeBg != null) {
                                    missingId = R.id.llCrop;
                                    LinearLayout llCrop = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCrop);
                                    if (llCrop != null) {
                                        missingId = R.id.llRemoveBg;
                                        LinearLayout llRemoveBg = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRemoveBg);
                                        if (llRemoveBg != null) {
                                            missingId = R.id.llToolbar;
                                            // The toolbar, the bottom bar and the size label must
                                            // exist, but none of them is kept in the binding.
                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.llToolbar) != null) {
                                                missingId = R.id.rlBottom;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlBottom) != null) {
                                                    missingId = R.id.rlRatioLayout;
                                                    RatioRelativeLayout rlRatioLayout = (RatioRelativeLayout) ViewBindings.findChildViewById(view,
                                                            R.id.rlRatioLayout);
                                                    if (rlRatioLayout != null) {
                                                        missingId = R.id.rv_background;
                                                        RecyclerView rvBackground = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                R.id.rv_background);
                                                        if (rvBackground != null) {
                                                            missingId = R.id.tvSelectedSize;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvSelectedSize) != null) {
                                                                // The layout root must be a RelativeLayout, or this
                                                                // cast throws ClassCastException.
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                binding = new RemoveBgActivityBinding(root, imgBack, imgBg,
                                                                        imgCloseBg, imgMain, imgSave, llBgSelection,
                                                                        llChangeBg, llCrop, llRemoveBg, rlRatioLayout,
                                                                        rvBackground);
                                                                setContentView(root);

                                                                fromWhere = getIntent().getStringExtra("from_where");
                                                                selectedPhotos = getIntent().getStringExtra("SELECTED_PHOTOS");

                                                                showDialog();

                                                                // Stream reading runs on a plain thread so the UI
                                                                // thread is not blocked; sourceBitmap is assigned
                                                                // before the UI task is posted, so that task sees
                                                                // the result.
                                                                new Thread(() -> {
                                                                    // Decodes the picked photo (a content uri or a file path) off the main thread; a null
                                                                    // bitmap is reported as a failure by the UI step.
                                                                    try (InputStream in = getContentResolver().openInputStream(Uri.parse(selectedPhotos))) {
                                                                        sourceBitmap = BitmapFactory.decodeStream(in);
                                                                    } catch (Exception e) {
                                                                        // Reached when the string cannot be opened through
                                                                        // the ContentResolver, for example when it has no
                                                                        // uri scheme; it is then read as a file path.
                                                                        sourceBitmap = BitmapFactory.decodeFile(selectedPhotos);
                                                                    }
                                                                    runOnUiThread(new TaskRunnable(this, 19));
                                                                }).start();

                                                                getApplicationContext();
                                                                // A horizontal, non-reversed list; setHasFixedSize
                                                                // tells RecyclerView that adapter changes do not
                                                                // change its own size.
                                                                binding.rvBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                                                                binding.rvBackground.setHasFixedSize(true);
                                                                // This activity is passed as the adapter's
                                                                // ColorSelectListener, so taps on items reach
                                                                // onColorSelected.
                                                                binding.rvBackground.setAdapter(new ColorListAdapter(getApplicationContext(), this));

                                                                binding.imgBack.setOnClickListener(new ActionClickListener(this, 7));
                                                                binding.llChangeBg.setOnClickListener(new ClickActionListener(this, 15));
                                                                binding.imgCloseBg.setOnClickListener(new ConfirmClickListener(this, 8));
                                                                binding.llRemoveBg.setOnClickListener(new app.dialogs2.ActionClickListener(this, 6));
                                                                binding.llCrop.setOnClickListener(new MultiClickListener(this, 10));
                                                                binding.imgSave.setOnClickListener(new app.clicklisteners.ActionClickListener(this, 8));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onColorSelected(ColorListAdapter.ColorItem item) {
        // Items that are not colors are ignored, which leaves selectedColor and the preview
        // unchanged.
        if (item.isColor) {
            selectedColor = item.color;
            refreshPreview();
        }
    }

    public final void refreshPreview() {

        // Needs sourceBitmap decoded, since it is read without a null check. The float cast keeps
        // the fraction, so 1200 by 800 gives 1.5 rather than 1, and the ratio layout then sizes
        // itself to match.
        float aspectRatio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
        binding.rlRatioLayout.setAspectRatio(aspectRatio);

        // Same size and config as the source, then filled completely by drawColor, so the color
        // layer covers exactly the photo's bounds.
        resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawColor(selectedColor);

        // Glide loads the in-memory photo into imgMain and the color bitmap into imgBg.
        Glide.with(this)
                .load(sourceBitmap)
                .into(binding.imgMain);

        Glide.with(this)
                .load(resultBitmap)
                .into(binding.imgBg);
    }

    /**
     * Static entry point that lets other classes run the default back behavior, which only a super
     * call from inside this class can reach.
     */
    public static void invokeSuperBackPressed(RemoveBgActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // The default back handling is not run here; ThreadUtils receives a MultiCallback instead,
        // and the platform behavior stays reachable through invokeSuperBackPressed.
        ThreadUtils.runBackAction(activity, new MultiCallback(this, 3));
    }
}
