/*
 * Three-object callback used in four unrelated roles, each casting first, second and third to its
 * own types: a player listener that reports a frame-processing offset, an action that opens a
 * notification's target screen, a cancel listener for a transition, and a Firebase failure
 * listener for sign-in. If the field types do not match the role in use, the error shows only as a
 * ClassCastException.
 */
package app.callback;

import android.app.Application;

import com.norriza.art.activities.NotificationActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import app.actions.ActionCallback;
import app.auth.AuthHandler;
import app.authresult.AuthErrorMapper;
import app.authsupport.AuthSetup;
import android.os.CancellationSignal;
import app.common.Listenable;
import app.transition.TransitionSnapshot;

public final class FailureHandler implements Listenable.Listener, CancellationSignal.OnCancelListener, ActionCallback, OnFailureListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public FailureHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        ((PlayerCallback) obj).onVideoFrameProcessingOffset();
    }

    @Override
    public final void onAction() {
        NotificationActivity notificationActivity = (NotificationActivity) this.first;
        String target = (String) this.second;
        String extra = (String) this.third;
        notificationActivity.launchTargetActivity(target, extra);
    }

    @Override
    public final void onCancel() {
        Runnable runnable = (Runnable) this.first;
        TransitionSnapshot transitionSnapshot = (TransitionSnapshot) this.second;
        Runnable runnable2 = (Runnable) this.third;
        // Without a first runnable, the snapshot is finished and then the third runnable runs.
        // With one, only that runnable runs and the snapshot is left alone.
        if (runnable == null) {
            transitionSnapshot.finish();
            runnable2.run();
        } else {
            runnable.run();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        AuthHandler authHandler = (AuthHandler) this.first;
        AuthSetup authSetup = (AuthSetup) this.second;
        AuthCredential credential = (AuthCredential) this.third;
        Application application = authHandler.getApplication();
        // Setup is initialised from the handler's application before the branch, so this happens
        // for every failure.
        AuthSetup.init(application);
        // An account collision leads to linking the stored credential instead of an error
        // delivery.
        if (exc instanceof FirebaseAuthUserCollisionException) {
            authHandler.linkCredential(credential);
        } else {
            authHandler.deliver(AuthErrorMapper.of(exc));
        }
    }
}
