/*
 * One callback object serves several unrelated interfaces, holding a target and a kind code that
 * apply and onFailure switch on. In apply, kind 1 resizes and frames a crop activity's photo and
 * emits a status string. Kind 5 posts a gzip-compressed JSON request for a transport backend and
 * turns the reply into a response record, and any other kind marks every row of a cursor as a
 * dropped event. The other interface methods each cast the target to the one type they expect,
 * whatever the kind, so the constructor arguments must match the interface the object is handed
 * to.
 */
package app.editor.listeners;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.norriza.passportphoto.activity.CropPhotoActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.sanojpunchihewa.updatemanager.InAppUpdateManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.auth.AuthHandler;
import callbacks.BitmapCallback;
import app.authresult.AuthErrorMapper;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import io.reactivex.rxjava3.functions.Function;
import logging.Logs;
import app.events.EventStore;
import io.reactivex.rxjava3.core.Observable;
import responses.ServerResponse;
import retry.RetryFunction;
import sizes.PhotoSize;
import transport.TransportBackend;
import update.UpdateInfo;

public final class DispatchCallback implements BitmapCallback, Function, OnFailureListener, EventStore.EventStoreCallback, RetryFunction, Deferred.DeferredHandler, OnSuccessListener {
    /**
     * Cast to a different type by each method and kind; a target of the wrong type fails with
     * ClassCastException when the callback runs.
     */
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    public final Object apply(Object object) {
        try {
            switch (kind) {
                case 1 : {
                    CropPhotoActivity activity = (CropPhotoActivity) this.target;
                    try {
                        Bitmap photo = activity.photo;
                        // With no photo the method still emits "Success" and leaves the activity
                        // untouched.
                        if (photo != null) {
                            PhotoSize photoSize = activity.photoSize;
                            int unit = photoSize.unit;
                            if (unit != 0) {
                                int height = photoSize.height;
                                int width = photoSize.width;
                                // Unit 2 multiplies both sides by 12, so a 35 by 45 size becomes a
                                // 420 by 540 bitmap; unit 1 uses the size as pixels, and unit 0 or
                                // any other value keeps the current dimensions.
                                if (unit == 2) {
                                    activity.photo = Bitmap.createScaledBitmap(photo, width * 12, height * 12, true);
                                } else if (unit == 1) {
                                    activity.photo = Bitmap.createScaledBitmap(photo, width, height, true);
                                }
                            }
                            // white background, thin black frame, photo inset by 12px
                            Bitmap framed = Bitmap.createBitmap(activity.photo.getWidth(), activity.photo.getHeight(),
                                    activity.photo.getConfig());
                            Canvas canvas = new Canvas(framed);
                            canvas.drawColor(-1);
                            Paint paint = new Paint();
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setColor(-16777216);
                            paint.setStrokeWidth(2.0F);
                            // The 2 px stroke is centred on the edge of this full-size rect, so
                            // about half of it falls inside the bitmap.
                            RectF rect = new RectF(0.0F, 0.0F, activity.photo.getWidth(), activity.photo.getHeight());
                            canvas.drawRect(rect, paint);
                            // The same rect is moved 12 px in on each side and the photo is scaled
                            // into it, so a 600 by 800 photo is drawn at 576 by 776 inside a frame
                            // of the original size.
                            rect.set(12.0F, 12.0F, activity.photo.getWidth() - 12, activity.photo.getHeight() - 12);
                            canvas.drawBitmap(activity.photo, null, rect, paint);
                            // activity.photo is switched to the framed copy only after drawing,
                            // because the scaled photo was still needed as the draw source.
                            activity.photo = framed;
                        }
                        return Observable.just("Success");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Observable.just("fail");
                    }
                }
                case 5 :{
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) object;
                    URL url = request.url;
                    String tag = Logs.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    // Connecting may take up to 30 s, while the read timeout comes from the
                    // backend.
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when the request carries one.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream at the end of this block writes the gzip trailer,
                    // and the response code is read only after that.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logs.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logs.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = connection.getResponseCode();
                    String statusTag = Logs.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logs.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    Logs.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // redirects are not followed here, the new location is handed back instead
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        // The Location header is returned as a URL; new URL throws if the header
                        // is missing or malformed, and that exception leaves apply through the
                        // catch at the end.
                        return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other code besides 200 is returned as it is, and no body is read.
                    if (responseCode != 200) {
                        return new TransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only nextRequestMillis is kept from the parsed reply.
                        long nextRequestMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
                        return new TransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
                    }
                }
                default :{
                    EventStore store = (EventStore) this.target;
                    Cursor cursor = (Cursor) object;
                    // Each row gives an int from column 0 and a string from column 1, and is
                    // recorded as dropped for reaching the retry limit.
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        store.recordDroppedEvent(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, name);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies the compiler; checked
            // exceptions such as IOException from the connection calls leave apply unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }


    @Override
    public void onFailure(Exception e) {
        // Every kind takes the same path: the target is treated as an auth handler and given the
        // mapped failure.
        switch (kind) {
            case 2:
                ((AuthHandler) this.target).setResult(AuthErrorMapper.failure(e));
                break;
            case 3:
                ((AuthHandler) this.target).setResult(AuthErrorMapper.failure(e));
                break;
            default:
                ((AuthHandler) this.target).setResult(AuthErrorMapper.failure(e));
                break;
        }
    }

    @Override
    public void storeBitmap(Bitmap bitmap) {
        Bitmap[] target = (Bitmap[]) this.target;
        // The target is a one-element array used as an out slot, and each call overwrites slot 0
        // with the newest bitmap.
        target[0] = bitmap;
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((String) this.target, provider);
    }

    @Override
    public void onSuccess(Object object) {
        var manager = (InAppUpdateManager) this.target;
        var updateInfo = (UpdateInfo) object;
        // The update info is stored before either check, so it is recorded even when neither
        // branch runs.
        manager.b.b = updateInfo;
        var updateState = updateInfo.installStatus;
        var updateAvailability = updateInfo.updateAvailability;

        // flexible update already downloaded: hide the bar and resume it
        if (updateState == 11) {
            if (manager.y != null && manager.y.isShown())
                manager.y.dismiss();
            if (manager.y != null)
                manager.y.show();
            manager.h();
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming flexible update. Code: " + updateAvailability);
        }
        // immediate update already in progress
        if (updateAvailability == 3) {
            manager.j(updateInfo);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming immediate update. Code: " + updateAvailability);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
