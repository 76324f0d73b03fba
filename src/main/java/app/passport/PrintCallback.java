/*
 * Receives the result of an RxJava job started from the crop screen and hides its progress
 * indicator in both onNext and onError. A "Success" result saves the activity's photo bitmap and
 * opens the print screen on it. Any other result, or an error, shows a toast instead.
 */
package app.passport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.norriza.passportphoto.activity.CropPhotoActivity;
import com.norriza.passportphoto.activity.PrintPhotoActivity;

import app.access.ImageFiles;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;



public final class PrintCallback implements Observer<Object> {

    public final CropPhotoActivity activity;

    public PrintCallback(CropPhotoActivity cropPhotoActivity) {
        this.activity = cropPhotoActivity;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable throwable) {
        CropPhotoActivity cropPhotoActivity = this.activity;
        cropPhotoActivity.hideProgress();
        throwable.printStackTrace();
        // The 1 passed as the duration equals Toast.LENGTH_LONG.
        Toast.makeText(cropPhotoActivity.getApplicationContext(), (CharSequence) throwable.getMessage(), 1)
                        .show();
    }

    @Override
    public final void onNext(Object result) {
        CropPhotoActivity cropActivity = this.activity;
        cropActivity.hideProgress();
        // String.valueOf turns a null result into "null", so only a value whose text is exactly
        // "Success" takes this path.
        if (String.valueOf(result).equals("Success")) {
            Bitmap bitmap = cropActivity.photo;
            try {
                Intent intent = new Intent(cropActivity, PrintPhotoActivity.class);
                // The string returned by saveSnapshot is parsed as the URI handed to
                // PrintPhotoActivity. An exception while saving or starting is shown as a toast
                // instead of propagating.
                intent.setData(Uri.parse(ImageFiles.saveSnapshot(cropActivity, bitmap)));
                cropActivity.startActivityIfNeeded(intent, 1);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(cropActivity.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(cropActivity.getApplicationContext(), "Something went wrong!", Toast.LENGTH_LONG).show();
        }
    }
}
