package com.norriza.art.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norriza.art.R;
import com.norriza.art.views.MaskShapeView;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import app.access.BitmapHolder;
import app.callbacks.ShapeCropLightFilterRunnable;
import app.callbacks.ShapeCropLoader;
import app.click.ActionClickListener;
import app.click.ActivityClickListener;
import app.click.ClickDispatcher2;
import app.listeners.CallbackAdapter;

/**
 * Fits a picked photo into a sticker's shape. Extras: "mask_uri" (the shape), "user_uri" (the
 * photo), "isEdit" (user_uri is a file path of an earlier crop) and "isUri" (mask_uri is a URI).
 * The photo can be flipped or erased in the background eraser; the shape frame is moved and scaled
 * over it. The result carries the
 * paths "mask_shape" (the photo cut to the shape) and "user_image" (the same part uncut).
 */
public class ShapeCropActivity extends BaseActivity {
    public static final int NO_VALUE = 0;
    public Binding binding;
    public boolean isEdit, isUri;
    public String userUri;
    /** The shape as a dimmed overlay for display (after loading). */
    public Bitmap maskBitmap;
    /** The shape as a solid black mask, used to cut the result. */
    public Bitmap solidMaskBitmap;
    public Bitmap selectedShape;
    /** The photo as loaded, and the working copy that flips change. */
    public Bitmap sourceBitmap, resultBitmap;
    /** The photo handed back by the background eraser. */
    public Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeFullscreen();
        setContentView(R.layout.activity_shape_crop);
        binding = new Binding(getWindow().getDecorView());

        findViewById(R.id.loutBack).setOnClickListener(new ActivityClickListener(this, 7));
        findViewById(R.id.loutDone).setOnClickListener(new ActionClickListener(this, 7));
        findViewById(R.id.loutFlipH).setOnClickListener(v -> {
            ((RelativeLayout) binding.progressLayout).setVisibility(View.VISIBLE);
            new Thread(new ShapeCropLightFilterRunnable(this, 0)).start();
        });
        findViewById(R.id.loutFlipV).setOnClickListener(new ClickDispatcher2(this, 9));
        // The eraser works on the photo through the shared holder; CallbackAdapter 15 takes its result.
        findViewById(R.id.loutEraser).setOnClickListener(v -> {
            BitmapHolder holder = BitmapHolder.SingletonHolder.instance;
            holder.sourceBitmap = holder.resultBitmap = resultBitmap;
            resultLauncher.launch(new Intent(this, BgRemoverActivity.class), new CallbackAdapter(this, 15));
        });

        ((RelativeLayout) binding.progressLayout).setVisibility(View.VISIBLE);
        new Thread(new ShapeCropLoader(this, 0)).start();
    }

    /** Views of activity_shape_crop; progress and shape views are known under two names each. */
    public static final class Binding {
        public final View root, imageView, aspectLayout, maskShapeView, shapeView, progressLayout, loadingLayout;

        public Binding(View root) {
            this.root = root;
            imageView = (ImageView) root.findViewById(R.id.imageView);
            aspectLayout = (AspectRatioRelativeLayout) root.findViewById(R.id.aspectLayout);
            maskShapeView = shapeView = (MaskShapeView) root.findViewById(R.id.maskShapeView);
            progressLayout = loadingLayout = (RelativeLayout) root.findViewById(R.id.progressLayout);
        }
    }
}
