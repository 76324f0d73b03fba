/*
 * Serves two unrelated callbacks over four untyped fields, and each method casts them to the types
 * its constructor caller must have supplied. For an encode result they are the exporter, a
 * temporary file, the output file and the export listener. For a sign-in failure they are the
 * sign-in handler, the FirebaseAuth instance, a credential holder and the OAuth provider. Calling
 * a method that does not match how the object was built throws ClassCastException.
 */
package video.export;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.d_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.OAuthProvider;

import java.io.File;

import authdata.AuthCredentialHolder;
import app.authresult.AuthErrorMapper;
import authflow.AuthSignInHandler;
import authflow.Callback;
import authutil.AccountLinker;
import encoder.ResultCallback;
import app.files.FileUtils;

public final class ExportResultCallback implements ResultCallback, OnFailureListener {
    public final Object exporter;
    public final Object file;
    public final Object outputFile;
    public final Object listener;

    public ExportResultCallback(Object exporter, Object file, Object outputFile,
            Object listener) {
        this.exporter = exporter;
        this.file = file;
        this.outputFile = outputFile;
        this.listener = listener;
    }

    @Override
    public final void onEncodeResult(int status) {
        VideoExporter videoExporter = (VideoExporter) this.exporter;
        File tempVideo = (File) this.file;
        File outputFile = (File) this.outputFile;
        VideoExporter.ExportListener listener = (VideoExporter.ExportListener) this.listener;

        // getClass() throws NullPointerException if the exporter is null, before the temporary
        // file is deleted.
        videoExporter.getClass();
        FileUtils.deleteFile(tempVideo);

        // The temporary file is removed on both paths. Only status 0 goes on to finishExport, and
        // any other status is handed to the main thread.
        if (status == 0) {
            videoExporter.finishExport(outputFile, 1, listener);
        } else {
            new Handler(Looper.getMainLooper()).post(new d_2(videoExporter, 14));
        }
    }

    @Override
    public final void onFailure(Exception error) {
        AuthSignInHandler handler = (AuthSignInHandler) this.exporter;
        FirebaseAuth auth = (FirebaseAuth) this.file;
        AuthCredentialHolder holder = (AuthCredentialHolder) this.outputFile;
        OAuthProvider provider = (OAuthProvider) this.listener;

        handler.getClass();

        // A collision carries the updated credential and the email of the existing account. The
        // providers for that email are fetched, and Callback continues with the provider,
        // credential and email. Other errors go straight to the handler as a mapped result.
        if (!(error instanceof FirebaseAuthUserCollisionException)) {
            handler.setResult(AuthErrorMapper.fromError(error));
            return;
        }

        FirebaseAuthUserCollisionException collision = (FirebaseAuthUserCollisionException) error;
        AuthCredential updateCredential = collision.getUpdatedCredential();
        String email = collision.getEmail();

        AccountLinker.fetchProviders(auth, holder, email)
                .addOnSuccessListener(
                        new Callback(handler, provider, updateCredential, email));
    }
}
