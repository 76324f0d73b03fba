/*
 * Sets up a crop screen: it inflates the layout, gives the back, done and rotate buttons their
 * click handlers and the segmented bar a position listener, then shows a dialog and starts
 * CropImageTask on a new thread. The dialog shown here is dismissed in onDestroy. The public
 * fields hold the binding, two bitmaps and a rotation angle that starts at 0.
 */
package com.norriza.craftyvideo.activities;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.base.MultiClickListener;
import app.callbacks3.CropImageTask;
import app.callbacks4.MultiCallback;
import app.dialogs2.ActionClickListener;
import app.editor.text.ConfirmClickListener;
import app.layouts.ActivityCropImageBinding;
import ui.activity.BaseActivity;

public class CropImageActivity extends BaseActivity {

    public ActivityCropImageBinding binding;
    public Bitmap originalBitmap, previewBitmap;
    public int rotationDegrees = 0;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreen();
        binding = ActivityCropImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.loutBack.setOnClickListener(new ConfirmClickListener(this, 4));
        binding.loutDone.setOnClickListener(new ActionClickListener(this, 4));

        binding.loutRotate.setOnClickListener(new MultiClickListener(this, 4));

        binding.segmentedButtonGroup.setOnPositionChangedListener(new MultiCallback(this, 27));
        // The dialog goes up before the background task starts, so it is already on screen while
        // that task runs.
        showDialog();

        new Thread(new CropImageTask(this, 0)).start();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /** Tool picked in the segmented bar: 0 turns the crop by 90 degrees on each tap of rotate. */
    public int mode;
}
