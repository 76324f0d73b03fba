package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.norriza.art.activities.ShapeCropActivity;
import com.norriza.art.views.MaskShapeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.access.BitmapUtils;
import app.dispatch.TaskDispatcher;

/**
 * Background work picked by kind; kind 8 cuts the shape crop: the part of the photo under the
 * shape frame is saved uncut (results[1], "user_image") and cut to the shape (results[0],
 * "mask_shape"), then TaskDispatcher 10 hands both paths back on the UI thread.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public UiRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only kind 8 (the shape crop) is in use.
        ShapeCropActivity activity = (ShapeCropActivity) target;
        String[] results = (String[]) argument;
        try {
            MaskShapeView shapeView = (MaskShapeView) activity.binding.maskShapeView;
            Bitmap photo = activity.resultBitmap;
            // The overlay covers the photo exactly, so one factor maps view to bitmap.
            float scale = (float) photo.getWidth() / shapeView.getWidth();
            RectF area = new RectF(shapeView.maskRect.left * scale, shapeView.maskRect.top * scale,
                    shapeView.maskRect.right * scale, shapeView.maskRect.bottom * scale);
            int w = Math.max(1, Math.round(area.width())), h = Math.max(1, Math.round(area.height()));
            // Parts of the frame off the photo stay transparent.
            Bitmap userImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            new Canvas(userImage).drawBitmap(photo, -area.left, -area.top, new Paint(Paint.FILTER_BITMAP_FLAG));
            Bitmap shape = shapeView.shape != null ? shapeView.shape : activity.solidMaskBitmap;
            Bitmap maskShape = shape != null ? BitmapUtils.applyAlphaMaskSafe(userImage, shape) : userImage;
            File dir = new File(activity.getFilesDir(), "shapeCrop");
            if (dir.exists() || dir.mkdirs()) {
                long time = System.currentTimeMillis();
                results[0] = savePng(maskShape, new File(dir, "shape_" + time + ".png"));
                results[1] = savePng(userImage, new File(dir, "user_" + time + ".png"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new TaskDispatcher(10, activity, results));
    }

    private static String savePng(Bitmap bitmap, File file) throws java.io.IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
