/*
 * Runs a crop screen. onCreate binds the CropImageView, attaches listener objects with their own
 * type numbers to the back, rotate and save areas, shows a dialog, and then starts a plain Thread
 * running a d_2 task with this activity and code 5.
 */
package com.norriza.art.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.norriza.art.R;
import com.isseiaoki.simplecropview.CropImageView;

import app.click.ActionClickListener;
import app.click.ClickDispatcher2;
import app.click.ClickDispatcher;

public class MaskCropActivity extends BaseActivity {
    public static final int defaultFlag = 0;
    public static final int DEFAULT_STATE = 0;
    public CropImageView cropImageView;
    public boolean isRotated = false, isSaving = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        setContentView(R.layout.activity_mask_crop);

        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        findViewById(R.id.loutBack).setOnClickListener(new ClickDispatcher2(this, 6));
        findViewById(R.id.loutRotate).setOnClickListener(new ActionClickListener(this, 4));
        findViewById(R.id.loutSave).setOnClickListener(new ClickDispatcher(this, 3));
        // The dialog is shown on the main thread before the worker thread is started.
        showDialog();
        new Thread(new androidx.activity.d_2(this, 5)).start();
    }
}
