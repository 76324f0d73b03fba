/*
 * Builds, without running it, a Graph API POST to me/staging_resources that uploads one image
 * under the parameter name file. Two Uri forms are accepted: a file Uri with a path is opened as a
 * read-only descriptor, and a content Uri is attached as it is. Any other Uri throws
 * FacebookException.
 */
package app.sharing;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.text.StringsKt;

public final class StagingResourceRequests {
    public static final GraphRequest createStagingRequest(AccessToken accessToken, Uri imageUri, GraphRequest.Callback callback) throws FileNotFoundException {
        String imagePath = imageUri.getPath();
        // Scheme matching ignores case, so FILE counts as file. A file Uri whose path is null
        // drops into this branch, fails the content test and throws.
        if (!StringsKt.equals("file", imageUri.getScheme(), true) || imagePath == null) {
            if (StringsKt.equals("content", imageUri.getScheme(), true)) {
                // The Uri itself becomes the attachment, and no file is opened here.
                GraphRequest.ParcelableResourceWithMimeType attachment = new GraphRequest.ParcelableResourceWithMimeType<>(imageUri, "image/png");

                // The Bundle is sized for its single file parameter.
                Bundle parameters = new Bundle(1);
                parameters.putParcelable("file", attachment);

                return new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
            } else {
                throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
            }
        } else {
            File imageFile = new File(imagePath);
            // Opening throws FileNotFoundException when the file is missing, and that exception
            // propagates to the caller.
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY);

            // Both branches label the upload image/png whatever the file's real type is.
            GraphRequest.ParcelableResourceWithMimeType attachment = new GraphRequest.ParcelableResourceWithMimeType<>(fd, "image/png");

            Bundle parameters = new Bundle(1);
            parameters.putParcelable("file", attachment);

            return new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
        }
    }
}
