package com.norriza.editor.features.mosaic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.MultiClickListener;
import app.filter.BitmapBlur;
import app.screens.ClickHandler;
import app.util.DensityUtils;

import com.norriza.art.R;

/**
 * Full-screen mosaic tool over sourceBitmap: imageView shows the effect picture (mosaicBitmap,
 * pixelated or blurred, picked in the list) and mosaicView lies over it with the photo, letting
 * the effect through where the user brushes. Save (MosaicTask) hands the finished picture to
 * callback and closes; close, undo and redo go through the shared click dispatchers.
 */
public class MosaicHolder extends DialogFragment implements MosaicAdapter.MosaicListener {
    public static final int DEFAULT_VALUE = 0;
    /** Size of a pixelated cell, in picture pixels. */
    public static final int CELL_SIZE = 50;
    public MosaicCallback callback;
    public Bitmap sourceBitmap;
    public Bitmap mosaicBitmap;
    public ImageView imageView;
    public MosaicView mosaicView;
    public RecyclerView recyclerView;
    public SeekBar brushSizeBar;

    public interface MosaicCallback {
        void onMosaicApplied(Bitmap bitmap);
    }

    /** Opens the tool over bitmap; the result goes to callback. */
    public static MosaicHolder show(FragmentActivity activity, Bitmap bitmap, MosaicCallback callback) {
        MosaicHolder holder = new MosaicHolder();
        holder.sourceBitmap = bitmap;
        holder.callback = callback;
        holder.show(activity.getSupportFragmentManager(), "MosaicHolder");
        return holder;
    }

    /** The picture cut in CELL_SIZE cells, each filled with the colour of its top-left pixel. */
    public static Bitmap pixelate(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        for (int left = 0; left < width; left += CELL_SIZE) {
            for (int top = 0; top < height; top += CELL_SIZE) {
                paint.setColor(source.getPixel(left, top));
                canvas.drawRect(new Rect(left, top, Math.min(left + CELL_SIZE, width), Math.min(top + CELL_SIZE, height)), paint);
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the bitmaps and callback (plain fields) across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    @SuppressLint("WrongConstant")
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // No title (1), full screen (1024); must come before the content is set.
        getDialog().getWindow().requestFeature(1);
        getDialog().getWindow().setFlags(1024, 1024);
        View view = inflater.inflate(R.layout.mosaic_layout, group, false);
        Context context = getContext();
        imageView = (ImageView) view.findViewById(R.id.mosaicImage);
        mosaicView = (MosaicView) view.findViewById(R.id.mosaicView);
        mosaicView.setSourceBitmap(sourceBitmap);
        // The first item (pixelate) starts selected, so its picture is the first effect.
        if (mosaicBitmap == null) {
            mosaicBitmap = pixelate(sourceBitmap);
        }
        imageView.setImageBitmap(mosaicBitmap);

        MosaicAdapter adapter = new MosaicAdapter(context, this, DensityUtils.dpToPx(3, context));
        // The list icons are the two effects on a thumbnail of the photo.
        int thumbSide = DensityUtils.dpToPx(60, context);
        Bitmap thumb = Bitmap.createScaledBitmap(sourceBitmap, thumbSide, thumbSide, true);
        adapter.items.add(new MosaicAdapter.MosaicItem(MosaicAdapter.Mode.MOSAIC, pixelateThumb(thumb)));
        adapter.items.add(new MosaicAdapter.MosaicItem(MosaicAdapter.Mode.BLUR, BitmapBlur.blur(thumb, 3.0f)));
        mosaicView.setMosaicItem(adapter.items.get(0));
        recyclerView = (RecyclerView) view.findViewById(R.id.rvMosaic);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        brushSizeBar = (SeekBar) view.findViewById(R.id.mosaicBrushSize);
        brushSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brush size is progress plus 25 view pixels.
                mosaicView.setBrushSize(progress + 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mosaicView.setBrushSize(brushSizeBar.getProgress() + 25);

        view.findViewById(R.id.undo).setOnClickListener(new ClickHandler(this, 12));
        view.findViewById(R.id.redo).setOnClickListener(new app.callbacks3.ActionClickListener(this, 13));
        view.findViewById(R.id.imgClose).setOnClickListener(new app.clicklisteners.ActionClickListener(this, 13));
        // MultiClickListener's default branch (any type past 14) runs MosaicTask.
        view.findViewById(R.id.imgSave).setOnClickListener(new MultiClickListener(this, 15));
        return view;
    }

    private static Bitmap pixelateThumb(Bitmap thumb) {
        // A 10x10 grid, scaled back up without filtering, gives the same blocky look as the cells.
        Bitmap small = Bitmap.createScaledBitmap(thumb, 10, 10, false);
        return Bitmap.createScaledBitmap(small, thumb.getWidth(), thumb.getHeight(), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT both ways over opaque black.
            dialog.getWindow().setLayout(-1, -1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-16777216));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped, not recycled: the closing dialog may still draw them.
        mosaicBitmap = null;
        sourceBitmap = null;
    }

    /** Renders the finished picture off the UI thread, hands it to callback and closes. */
    public final class MosaicTask extends AsyncTask<Void, Void, Bitmap> {

        private Activity activity;
        @Override
        protected void onPreExecute() {
            // FLAG_NOT_TOUCHABLE (16) blocks touches while the picture is rendered.
            activity = getActivity();
            activity.getWindow().setFlags(16, 16);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return mosaicView.createResult(mosaicBitmap);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            activity.getWindow().clearFlags(16);
            if (callback != null) {
                callback.onMosaicApplied(bitmap);
            }
            dismiss();
        }
    }
}
