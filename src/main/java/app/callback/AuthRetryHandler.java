/*
 * One holder of three untyped objects serving three unrelated callback roles, each casting the
 * fields to the types it needs. As a player listener it reports an audio sink error and then that
 * video is enabled. As a LogSink job it stores an event and schedules work for its transport
 * context. As a Firebase failure listener it turns a sign-in failure into an AuthStatus or tries
 * account linking instead. What first, second and third hold depends on the role the instance was
 * built for, and a mismatch shows only as a ClassCastException when the callback fires.
 */
package app.callback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import app.authcontrol.AuthController;
import app.authdata.AuthStatus;
import authdata.DataRepository;
import app.authresult.AuthErrorMapper;
import authutil.AccountLinker;
import app.common.Listenable;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import app.logging.LogSink;
import app.scheduling.EventScheduler;
import app.taskcallbacks.TaskFailureDispatcher;

public final class AuthRetryHandler implements Listenable.Listener, OnFailureListener, LogSink.Listener {
    /**
     * Role-dependent: an EventScheduler in execute, an AuthController in onFailure.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public AuthRetryHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        PlayerCallback playerCallback = (PlayerCallback) obj;
        playerCallback.onAudioSinkError();
        playerCallback.onVideoEnabled();
    }

    @Override
    public final Object execute() {
        EventScheduler eventScheduler = (EventScheduler) this.first;
        TransportContext eventRequest = (TransportContext) this.second;
        EventInternal eventPayload = (EventInternal) this.third;
        // The event is stored before work is scheduled for its context, and the job returns null
        // to its caller.
        eventScheduler.eventStore.persist(eventRequest, eventPayload);
        eventScheduler.workScheduler.schedule(eventRequest, 1);
        return null;
    }

    @Override
    public final void onFailure(Exception exc) {
        AuthController authController = (AuthController) this.first;
        DataRepository dataRepository = (DataRepository) this.second;
        AuthCredential authCredential = (AuthCredential) this.third;
        boolean invalidUser = exc instanceof FirebaseAuthInvalidUserException;
        AuthErrorMapper<DataRepository> mapper;
        // && binds tighter than ||, so an invalid-user exception always maps to status 12. Any
        // other FirebaseAuthException does so only when its error code is ERROR_USER_DISABLED.
        if (exc instanceof FirebaseAuthException && "ERROR_USER_DISABLED".equals(((FirebaseAuthException) exc).getErrorCode()) || invalidUser) {
            mapper = AuthErrorMapper.of(new AuthStatus(12));
        } else {
            // Any exception that is not a disabled or invalid user and not an account collision is
            // dropped here, and nothing is delivered.
            if (!(exc instanceof FirebaseAuthUserCollisionException)) {
                return;
            }
            String email = dataRepository.getEmail();
            // With a known email the collision is not reported; linking takes over, success goes
            // on in LinkSuccessHandler kind 7 and failure goes to TaskFailureDispatcher kind 6.
            if (email != null) {
                AccountLinker.link(authController.auth, authController.params, email).addOnSuccessListener(new LinkSuccessHandler(authController, dataRepository, authCredential, 7)).addOnFailureListener(new TaskFailureDispatcher(authController, 6));
                return;
            }
            // A collision with a null email is delivered as the mapping of the raw exception.
            mapper = AuthErrorMapper.of(exc);
        }
        authController.deliver(mapper);
    }
}
