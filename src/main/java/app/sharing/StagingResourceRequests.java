package app.sharing;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.internal.l0;

import java.io.File;
import java.io.FileNotFoundException;

import app.graph.ApiClient;
import app.graph.AuthToken;
import app.graph.RequestException;
import app.graph.RequestMethod;

import app.text.Callback;

public final class StagingResourceRequests {
    public static final ApiClient createStagingRequest(AuthToken accessToken, Uri imageUri, l0 callback) throws FileNotFoundException {
        String imagePath = imageUri.getPath();
        if (!Callback.equalsIgnoreCase("file", imageUri.getScheme()) || imagePath == null) {
            if (Callback.equalsIgnoreCase("content", imageUri.getScheme())) {
                // A content URI is passed on as it is rather than opened here.
                ApiClient.ParcelAttachment attachment = new ApiClient.ParcelAttachment<>(imageUri);

                Bundle parameters = new Bundle(1);
                parameters.putParcelable("file", attachment);

                return new ApiClient(accessToken, "me/staging_resources", parameters, RequestMethod.POST, callback, 32);
            } else {
                throw new RequestException("The image Uri must be either a file:// or content:// Uri");
            }
        } else {
            File imageFile = new File(imagePath);
            // Opened read-only. Throws FileNotFoundException if the file cannot be opened, and the
            // descriptor is handed to the request, not closed here.
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY);

            ApiClient.ParcelAttachment attachment = new ApiClient.ParcelAttachment<>(fd);

            Bundle parameters = new Bundle(1);
            parameters.putParcelable("file", attachment);

            return new ApiClient(accessToken, "me/staging_resources", parameters, RequestMethod.POST, callback, 32);
        }
    }
}
