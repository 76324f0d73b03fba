/*
 * Loads an image from a URI passed as a string in the "SELECTED_PHOTOS" extra into a free-form
 * crop view, scaled against the screen width. onClick handles the back view and, for the imgNext
 * id, checks for a cropped bitmap. If one exists, it runs MultiCallback on the io scheduler and
 * hands the result to CropBitmapSaver on the main thread. If none exists, it shows a toast.
 */
package com.norriza.lanrezo.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.access.BitmapUtils;
import app.lanrezo.handlers.CropBitmapSaver;
import app.callbacks4.MultiCallback;
import app.binding.CropPhotoBrandingBinding;
import ka.ActivityLauncher;
import com.norriza.art.R;
import com.isseiaoki.simplecropview.CropImageView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.activity.BaseActivity;

public class CropPhotoBrandingActivity extends BaseActivity implements View.OnClickListener {

    public CropPhotoBrandingBinding binding;
    public int screenWidth;
    public Bitmap selectedBitmap;
    public Uri imageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreen();
        binding = CropPhotoBrandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Resources.getSystem() gives the display's full width in pixels, not the width of this
        // window.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        ActivityLauncher.create(this);

        imageUri = Uri.parse(getIntent().getStringExtra("SELECTED_PHOTOS"));
        binding.ivSave.setOnClickListener(this);
        binding.imgCropBack.setOnClickListener(this);
        setBitmap();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgCropBack) {
            onBackPressed();
        } else if (id == R.id.imgNext) {
            // A null cropped bitmap means nothing can be cropped, so the user is asked to pick an
            // image.
            if (binding.imgCropView.getCroppedBitmap() != null) {
                // Does the work on a background thread and handles the result on the main thread
                Observable.just("").flatMap(new MultiCallback(this, 26))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CropBitmapSaver(this));
            } else {
                Toast.makeText(this, "Choose Image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Scales the image by the screen width. A null result leaves the view empty, but free crop
     * mode is still set. Any exception or OutOfMemoryError shows an error toast with duration 1
     * (Toast.LENGTH_LONG) and finishes the activity.
     */
    private void setBitmap() {
        try {
            Bitmap bitmap = BitmapUtils.loadBitmapOrNull(imageUri, this, screenWidth);
            if (bitmap != null) {
                binding.imgCropView.setImageBitmap(bitmap);
            }
            binding.imgCropView.setCropMode(CropImageView.CropMode.FREE);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_while_saving), 1).show();
            finish();
        }
    }
}
