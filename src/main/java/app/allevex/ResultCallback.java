/*
 * Implements several unrelated callback interfaces in one class. Each instance holds a target
 * object and an int kind, and each interface method casts target to the type that callback needs.
 * Only onResult, onComplete and onSuccess branch on kind; every other method assumes a single
 * target type whatever kind is. A target and kind that do not match the callback an instance is
 * registered for fail with a ClassCastException only when the callback fires.
 */
package app.allevex;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;

import com.norriza.editor.EditImageActivity;
import com.norriza.passportphoto.activity.CropPhotoActivity;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.norriza.craftyvideo.music_picker.MusicAdapter;
import ka.ActivityLauncher;
import app.access.BitmapHolder;
import app.auth.AuthHandler;
import auth.SignInHandler;
import viewmodels.CountryViewModel;
import authresult.AuthUiException;
import authdata.DataRepository;

import app.authresult.AuthErrorMapper;
import authdata.AuthState;
import authdata.ResolutionRequiredException;
import authdata.UserProfile;

import signin.AnonymousSignInHandler;
import app.login.LoginResultHandler;

import signin.EmailLinkSignInHandler;

import authui.AuthScreen;

import app.events.EventStore;
import store.SettingsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class ResultCallback implements MusicAdapter.ItemClickListener, ActivityLauncher.ResultCallback, OnSuccessListener, OnCompleteListener, Observer, SynchronizationGuard.CriticalSection, EventStore.EventStoreCallback, Deferred.DeferredHandler, OnFailureListener {
    // Selects which of the wrapped callbacks the shared methods serve.
    public final int kind;
    /**
     * Cast again on every call; the callback keeps a strong reference to it while registered.
     */
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 treats the target as an EditImageActivity, and any other kind as a CropPhotoActivity.
     * In both cases, results other than OK are ignored.
     */
    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 1:
                EditImageActivity editImageActivity = (EditImageActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK
                if (activityResult.getResultCode() == -1) {
                    // The new image comes from the shared BitmapHolder singleton, not from the
                    // result intent.
                    editImageActivity.photoEditor.setImage(BitmapHolder.SingletonHolder.instance.resultBitmap, true);
                    break;
                }
                break;

            default:
                CropPhotoActivity photoActivity = (CropPhotoActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    // An OK result without data returns without loading anything.
                    if (intent != null) {
                        photoActivity.imageUri = Uri.parse(intent.getStringExtra("selector_results"));
                        photoActivity.loadImage();
                        break;
                    }
                    return;
                }
                break;
        }
    }

    /**
     * The guarded section returns whatever the settings store's read() returns.
     */
    @Override
    public final Object execute() {
        return ((SettingsStore) this.target).read();
    }

    /**
     * Runs on the database handed in by the guard. It first deletes every dropped-event row, then
     * stamps the upload time from the store's clock, concatenated into the SQL as a number.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void handle(Provider deferred) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, deferred);
    }

    /**
     * Clears the input text only when the state is FAILURE; every other state leaves it unchanged.
     */
    @Override
    public final void onChanged(Object obj) {
        AuthScreen screen = (AuthScreen) this.target;
        AuthErrorMapper authState = (AuthErrorMapper) obj;
        if (authState.state == AuthState.FAILURE) {
            screen.inputView.setText("");
        }
    }

    /**
     * Kind 4 handles a credential request for the login handler; any other kind reports a
     * credential save result to the CountryViewModel.
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 4:
                LoginResultHandler loginHandler = (LoginResultHandler) this.target;

                try {
                    // getResult with ApiException.class rethrows a task failure as that checked
                    // type. ResolvableApiException is caught first because it is the subclass.
                    Credential credential = ((CredentialRequestResponse) ((Task<?>) task).getResult(ApiException.class)).getCredential();
                    loginHandler.handleCredential(credential);
                    return;
                } catch (ResolvableApiException e) {
                    // 6 is CommonStatusCodes.RESOLUTION_REQUIRED
                    if (e.getStatusCode() == 6) {
                        // Code 101 wraps the resolution intent in the failure result, so the
                        // handler's observer can start it.
                        loginHandler.setResult(AuthErrorMapper.forFailure(new ResolutionRequiredException(101, e.getResolution())));
                    } else {
                        loginHandler.handleNoCredential();
                    }
                    return;
                } catch (ApiException e) {
                    // Any other API failure is treated the same as having no stored credential.
                    loginHandler.handleNoCredential();
                    return;
                }

            default:
                CountryViewModel viewModel = (CountryViewModel) this.target;
                AuthErrorMapper authErrorMapper;
                // Success reports the view model's own repository; a failure takes code 100 with a
                // resolution when one is available, otherwise code 0 after logging the exception.
                if (task.isSuccessful()) {
                    authErrorMapper = AuthErrorMapper.forSuccess(viewModel.repository);
                } else {
                    AuthUiException error;
                    if (task.getException() instanceof ResolvableApiException) {
                        error = new ResolutionRequiredException(100, ((ResolvableApiException) task.getException()).getResolution());
                    } else {
                        Log.w("SmartLockViewModel", "Non-resolvable exception: " + task.getException());
                        error = new AuthUiException(0, "Error when saving credential.", task.getException());
                    }
                    authErrorMapper = AuthErrorMapper.forFailure(error);
                }
                viewModel.setResult(authErrorMapper);
                break;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        AndroidAuthTokenProvider.e((TokenProvider.GetTokenCompletionListener) this.target, exc);
    }

    /**
     * Kind 3 builds an anonymous profile; any other kind builds an email-link profile from the
     * signed-in user.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 3:
                AuthHandler anonymousHandler = (AnonymousSignInHandler) this.target;
                AuthResult result = (AuthResult) obj;
                boolean newUser = result.getAdditionalUserInfo().isNewUser();
                // The anonymous profile has every field but the provider set to null; only the
                // new-user flag comes from the result.
                DataRepository.Builder builder = new DataRepository.Builder(new UserProfile("anonymous", null, null, null, null));
                builder.newUser = newUser;
                anonymousHandler.setResult(AuthErrorMapper.forSuccess(builder.build()));
                return;

            default:
                SignInHandler emailLinkHandler = (EmailLinkSignInHandler) this.target;
                AuthResult authResult = (AuthResult) obj;
                FirebaseUser user = authResult.getUser();
                UserProfile profile = new UserProfile("emailLink", user.getEmail(), null, user.getDisplayName(), user.getPhotoUrl());
                // The handler gets both the built repository and the raw AuthResult.
                emailLinkHandler.handleSuccess(new DataRepository.Builder(profile).build(), authResult);
                return;
        }
    }
}
