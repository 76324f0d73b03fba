package com.norriza.passportphoto.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.editor.RemoveBgActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.access.BitmapUtils;
import app.allevex.ResultCallback;
import app.base.MultiCallbackListener;
import app.editor.listeners.DispatchCallback;
import app.passport.PrintCallback;
import app.prefs.PreferenceHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import sizes.PhotoSize;
import ui.activity.BaseActivity;

/**
 * Crops the photo picked for a passport photo ("SELECTED_PHOTOS", a URI string) to the size
 * chosen last in PassportSizeSelectionActivity ("prevSize"). The photo can be swapped for another
 * or have its background removed first. Done frames the crop (DispatchCallback 1) and opens
 * PrintPhotoActivity (PrintCallback).
 */
public class CropPhotoActivity extends BaseActivity {
    public static final int defaultOffset = 0;
    public Uri imageUri;
    public Bitmap photo;
    public PhotoSize photoSize = new PhotoSize(0, 0, 0);
    public CropImageView cropView;
    public TextView tvSize;
    public PreferenceHolder preferenceHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreen();
        setContentView(R.layout.activity_crop_photo);

        cropView = (CropImageView) findViewById(R.id.cropImageView);
        tvSize = (TextView) findViewById(R.id.tvSize);
        preferenceHolder = new PreferenceHolder(this);

        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.loutSize).setOnClickListener(v -> launcher.launch(
                new Intent(this, PassportSizeSelectionActivity.class), result -> loadSize()));
        findViewById(R.id.loutChange).setOnClickListener(v -> {
            Intent intent = new Intent(this, ImagesSelectorActivity.class);
            intent.putExtra("selectionLimit", 1);
            intent.putExtra("isSelectionLimit", false);
            launcher.launch(intent, new ResultCallback(this, 0));
        });
        findViewById(R.id.loutRemoveBg).setOnClickListener(v -> {
            if (imageUri == null) return;
            Intent intent = new Intent(this, RemoveBgActivity.class);
            intent.putExtra("SELECTED_PHOTOS", imageUri.toString());
            intent.putExtra("from_where", "custom");
            launcher.launch(intent, new MultiCallbackListener(this, 1));
        });
        findViewById(R.id.loutDone).setOnClickListener(v -> cropPhoto());

        loadSize();
        String selected = getIntent().getStringExtra("SELECTED_PHOTOS");
        if (selected != null) {
            imageUri = Uri.parse(selected);
            loadImage();
        }
    }

    /** Reads the size chosen last; without one the crop is free and keeps its own size. */
    public final void loadSize() {
        String saved = preferenceHolder.prefs.getString("prevSize", "");
        try {
            JSONObject size = new JSONObject(saved);
            photoSize = new PhotoSize(size.getInt("width"), size.getInt("height"), size.getInt("type"));
            tvSize.setText(size.getString("headText"));
            cropView.o(photoSize.width, photoSize.height);
        } catch (JSONException e) {
            photoSize = new PhotoSize(0, 0, 0);
            tvSize.setText(R.string.select_size);
            cropView.setCropMode(CropImageView.CropMode.FREE);
        }
    }

    /** Decodes imageUri off the UI thread and shows it in the crop view. */
    public final void loadImage() {
        showDialog();
        Uri uri = imageUri;
        new Thread(() -> {
            Bitmap bitmap = BitmapUtils.decodeScaled(uri, this, 2000);
            runOnUiThread(() -> {
                dismissDialog();
                if (bitmap == null) {
                    finish();
                    return;
                }
                cropView.setImageBitmap(bitmap);
                if (photoSize.unit != 0) cropView.o(photoSize.width, photoSize.height);
            });
        }).start();
    }

    private void cropPhoto() {
        photo = cropView.getCroppedBitmap();
        if (photo == null) return;
        showDialog();
        Observable.just(photo).flatMap(new DispatchCallback(this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrintCallback(this));
    }

    public final void hideProgress() {
        dismissDialog();
    }
}
