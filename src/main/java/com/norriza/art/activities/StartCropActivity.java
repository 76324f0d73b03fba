package com.norriza.art.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.isseiaoki.simplecropview.CropImageView;
import com.norriza.art.R;

import app.access.BitmapUtils;
import app.click.ClickDispatcher2;

/**
 * Crops a picked picture. Extras: "picture" (a file path, or a URI when "isUri"), "width" and
 * "height" (the frame keeps width:height; missing or 0 leaves it free) and "isRound" (the result
 * is cut to a circle). Done returns the saved crop's path in "picture" (TaskRunner 4, then
 * DispatchTask 5).
 */
public class StartCropActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;
    public CropImageView cropView;
    public boolean shapeCrop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        setContentView(R.layout.activity_start_crop);

        cropView = (CropImageView) findViewById(R.id.cropImageView);
        shapeCrop = getIntent().getBooleanExtra("isRound", false);
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        if (width > 0 && height > 0) {
            cropView.o(width, height);
        } else {
            cropView.setCropMode(CropImageView.CropMode.FREE);
        }

        findViewById(R.id.loutBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.loutRotate).setOnClickListener(v -> cropView.crop());
        findViewById(R.id.loutDone).setOnClickListener(new ClickDispatcher2(this, 10));

        String picture = getIntent().getStringExtra("picture");
        boolean isUri = getIntent().getBooleanExtra("isUri", false);
        showDialog();
        new Thread(() -> {
            Bitmap bitmap = null;
            if (picture != null) {
                bitmap = isUri ? BitmapUtils.decodeUriBitmap(this, Uri.parse(picture)) : BitmapFactory.decodeFile(picture);
                // A path given as a URI string, or the other way round, is tried the other way.
                if (bitmap == null) {
                    bitmap = isUri ? BitmapFactory.decodeFile(picture) : BitmapUtils.decodeUriBitmap(this, Uri.parse(picture));
                }
            }
            Bitmap loaded = bitmap;
            runOnUiThread(() -> {
                dismissDialog();
                if (loaded == null) {
                    finish();
                    return;
                }
                cropView.setImageBitmap(loaded);
            });
        }).start();
    }

    public final void hideProgress() {
        dismissDialog();
    }
}
