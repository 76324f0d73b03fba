/*
 * Shows a picture decoded from a file path given in the intent so a color can be picked from it.
 * onCreate reads the intent extras, shows the bitmap and the incoming color, and hands touches on
 * the picture to ColorPickTouchListener and the two buttons to click listeners. The pick state is
 * kept in public fields such as selectedColor, so those listeners, which hold this activity, can
 * read and change it.
 */
package com.norriza.art.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norriza.art.R;

import app.callbacks.ColorPickTouchListener;

import app.click.ActivityClickListener;
import app.click.ButtonClickListener;

public class ColorPickActivity extends BaseActivity {

    public static final int DEFAULT_COLOR = 0;
    public RelativeLayout backButton;
    public RelativeLayout doneButton;
    public float pickScale;
    public int selectedColor;
    public String pickWay;
    public int position = 0;
    public Bitmap photoBitmap;
    public ImageView baseImage;
    public ImageView colorPreview;

    @Override
    public final void onBackPressed() {
        // Runs the default back handling, then also removes the whole task from recents.
        super.onBackPressed();
        super.finishAndRemoveTask();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_color_pick);
        // decodeFile returns null when the path is missing or cannot be decoded, which leaves the
        // image view empty.
        this.photoBitmap = BitmapFactory.decodeFile(this.getIntent().getStringExtra("uricolor"));
        this.pickWay = this.getIntent().getStringExtra("way");
        this.position = this.getIntent().getIntExtra("visiPosition", 0);
        // Without a color extra, the preview starts transparent.
        this.selectedColor = this.getIntent().getIntExtra("color", Color.TRANSPARENT);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        baseImage = (ImageView) this.findViewById(R.id.img_base);
        baseImage.setImageBitmap(this.photoBitmap);
        doneButton = findViewById(R.id.btn_done);
        backButton = findViewById(R.id.btn_back);
        colorPreview = (ImageView) this.findViewById(R.id.img_putcolor);
        colorPreview.setBackgroundColor(this.selectedColor);
        // Touches on the picture go to the listener, which gets this activity and so reaches
        // photoBitmap, selectedColor and colorPreview.
        baseImage.setOnTouchListener(new ColorPickTouchListener(this));
        doneButton.setOnClickListener(new ActivityClickListener(this, 4));
        backButton.setOnClickListener(new ButtonClickListener(this, 6));
    }
}
