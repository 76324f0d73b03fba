package com.norriza.passportphoto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norriza.art.R;

import java.io.InputStream;

import app.access.BitmapUtils;
import app.access.DialogUtils;
import app.callbacks2.TaskRunner;
import app.listeners.ListenerDispatcher;
import ui.activity.BaseActivity;

/**
 * Lays the framed passport photo (intent data: its saved path) out on a print sheet as many times
 * as it fits. The sheet can be saved as an image (TaskRunnable 18) or a PDF (TaskDispatcher 21).
 * The photo is decoded by TaskRunner 16, which then calls printPhoto through TaskRunnable 14.
 */
public class PrintPhotoActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int REQUEST_CODE = 0;
    /** Paper sizes in millimetres: 4x6 in, 5x7 in and A4. */
    public static final int[][] PAPER_SIZES = {{102, 152}, {127, 178}, {210, 297}};
    /** Pixels per millimetre the photo is framed at (see DispatchCallback 1). */
    public static final int PX_PER_MM = 12;
    /** Gap between photos on the sheet, in pixels. */
    public static final int GAP = 24;

    /** This screen, as the host the interstitial runs on. */
    public Activity c;
    public Uri imageUri;
    /** The framed photo, and the sheet built from it. */
    public Bitmap printBitmap, bitmap;
    public int paperSize;
    /** Set once the sheet was saved as an image. */
    public boolean saved;
    public ImageView imageView;
    public TextView[] paperViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullscreen();
        setContentView(R.layout.activity_print_photo);
        c = this;

        imageView = (ImageView) findViewById(R.id.imageView);
        paperViews = new TextView[]{findViewById(R.id.tvPaper4x6), findViewById(R.id.tvPaper5x7), findViewById(R.id.tvPaperA4)};
        for (int i = 0; i < paperViews.length; i++) {
            int size = i;
            paperViews[i].setOnClickListener(v -> {
                paperSize = size;
                printPhoto();
            });
        }
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.loutSave).setOnClickListener(v -> {
            if (bitmap != null) {
                DialogUtils.showActionSheet(this, new String[]{getString(R.string.save_as_image), getString(R.string.save_as_pdf)},
                        null, new ListenerDispatcher(this, 0));
            }
        });

        imageUri = getIntent().getData();
        showDialog();
        new Thread(new TaskRunner(this, 16)).start();
    }

    /** Only the bounds of the image at uri (a content Uri, file Uri or bare path). */
    public static BitmapFactory.Options readImageBounds(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = BitmapUtils.openImage(uri, context)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    /** Builds the sheet for the chosen paper and shows it. */
    public final void printPhoto() {
        hideProgress();
        if (printBitmap == null) {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        for (int i = 0; i < paperViews.length; i++) {
            paperViews[i].setSelected(i == paperSize);
        }
        int sheetWidth = PAPER_SIZES[paperSize][0] * PX_PER_MM;
        int sheetHeight = PAPER_SIZES[paperSize][1] * PX_PER_MM;
        int columns = (sheetWidth - GAP) / (printBitmap.getWidth() + GAP);
        int rows = (sheetHeight - GAP) / (printBitmap.getHeight() + GAP);
        if (columns < 1 || rows < 1) {
            // The photo is larger than the paper: on the first paper the loading ends with the
            // alert (app.drm.TaskRunnable 21), on another the size goes back to the first.
            (paperSize == 0 ? new app.drm.TaskRunnable(this, 21) : new androidx.activity.d_2(this, 16)).run();
            return;
        }
        Bitmap sheet = Bitmap.createBitmap(sheetWidth, sheetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        canvas.drawColor(Color.WHITE);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                canvas.drawBitmap(printBitmap, GAP + column * (printBitmap.getWidth() + GAP),
                        GAP + row * (printBitmap.getHeight() + GAP), null);
            }
        }
        bitmap = sheet;
        imageView.setImageBitmap(sheet);
    }

    /** Shows the progress before a save starts. */
    public final void prepare() {
        showDialog();
    }

    public final void hideProgress() {
        dismissDialog();
    }

    public final void hideLoading() {
        dismissDialog();
    }

    public final void showAlert(String title, String message) {
        app.dialogs.DialogUtils.showAlertDialog(this, title, message, "Close", null, () -> {});
    }

    public final void showMessageDialog(String title, String message) {
        showAlert(title, message);
    }

    /** Back to the first paper size. */
    public final void resetSize() {
        paperSize = 0;
        for (int i = 0; i < paperViews.length; i++) {
            paperViews[i].setSelected(i == 0);
        }
    }
}
