package ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norriza.art.activities.EditPosterActivity;

import app.crop.LayerElement;
import app.dispatch.TaskDispatcher;

/**
 * Glide target for the image of one layer of the poster editor. When the image is ready it is set
 * on the layer on the UI thread (TaskDispatcher 12), which redraws the canvas.
 */
public final class DrawableTarget extends CustomTarget<Drawable> {
    public final EditPosterActivity activity;
    public final LayerElement layerElement;

    public DrawableTarget(EditPosterActivity activity, LayerElement layerElement) {
        this.activity = activity;
        this.layerElement = layerElement;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        activity.runOnUiThread(new TaskDispatcher(12, this, resource));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
