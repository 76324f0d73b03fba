package app.assets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;

import app.video.VideoPlayerController;

/**
 * Image assets of the video preview's animation, picked by kind. Kind 4 serves the preview player
 * (VideoPlayerController): an image the user put in (filesDir/userImages) wins, otherwise the
 * template's own image from the unpacked template folder is used.
 */
public final class RemoteAssetFactory implements ImageAssetDelegate {
    public final Object target;
    public final int kind;

    public RemoteAssetFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        VideoPlayerController controller = (VideoPlayerController) target;
        String path = asset.getFileName();
        File file = new File(new File(controller.activity.getFilesDir(), "userImages"), path);
        if (!file.exists()) {
            file = new File(controller.fontFolder + "/" + asset.getDirName() + path);
        }
        // null when the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
