/*
 * Turns the result of a crop operation, received as an RxJava Observer, into the result of
 * CropPhotoBrandingActivity. When the emitted value reads "Success", the activity's selectedBitmap
 * is written as a PNG into the app's private Images directory. The file path is then returned as
 * the Intent data with RESULT_OK (-1) before the activity finishes. Any other value, or a failed
 * save, shows a Toast and leaves the activity open, and onError toasts the error message.
 */
package app.lanrezo.handlers;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import app.util.DensityUtils;

import com.norriza.lanrezo.activity.CropPhotoBrandingActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CropBitmapSaver implements Observer<Object> {
    public final CropPhotoBrandingActivity activity;

    public CropBitmapSaver(CropPhotoBrandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
        Toast.makeText(activity.getApplicationContext(), th.getMessage(), Toast.LENGTH_LONG).show();
    }


    @Override
    public final void onNext(Object obj) {
        // String.valueOf turns a null emission into "null", so null falls through to the error
        // Toast instead of throwing.
        if (String.valueOf(obj).equals("Success")) {
            String saveImageToInternalStorage = saveImageToInternalStorage(activity.selectedBitmap);
            if (saveImageToInternalStorage == null) {
                Toast.makeText(activity.getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent();
            // The absolute path carries no scheme, so the parsed Uri is a bare path.
            intent.setData(Uri.parse(saveImageToInternalStorage));
            activity.setResult(-1, intent);
            activity.finish();
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onComplete() {
    }

    private  String saveImageToInternalStorage(Bitmap bitmap) {
        String name = DensityUtils.generateName()+".png";
        String fileName = null;
        OutputStream fos;
        // getDir with mode 0 (MODE_PRIVATE) returns the app-private Images directory and creates
        // it if it is absent.
        File file = new ContextWrapper(this.activity).getDir("Images", 0);
        File mypath =new File(file,name);
        try {
            fos = new FileOutputStream(mypath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            fileName = mypath.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result stays null when writing throws IOException, and onNext reports that case with
        // a Toast.
        return  fileName;
    }

}
