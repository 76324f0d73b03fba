package app.auth.flow;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import com.norriza.art.activities.auth.SignUpActivity;
import com.firebase.ui.auth.util.data.TaskFailureLogger;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

import authdata.DataRepository;
import authutil.AuthHelper;
import batch.EventBatch;
import cursor.CursorMapper;
import app.callbacks4.DispatchTask2;
import com.google.android.datatransport.Encoding;
import app.events.EventStore;
import linking.LinkContinuation;
import app.content.loader.TextLoader;
import app.content.loader.AssetLoader;
import app.model2.UserProfile;
import app.files.FileUtils;
import viewmodel.AuthViewModel;

import java.util.Map;

/**
 * One class for three callback roles. The four fields mean different things per role, and each
 * method casts them to its own types. The constructor arguments must match the role used, or a
 * ClassCastException follows.
 */
public final class SignUpLinkHandler implements AssetLoader.ResultCallback, Continuation, EventStore.EventStoreCallback {
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public SignUpLinkHandler(Object first, Object second, Object third, Object fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  /**
   * Called with the account found for the e-mail during the {@link SignUpActivity} flow.
   * @param value The account found, or null if the e-mail is not registered yet;
   *    in that case the OTP request is started.
   */
  @Override
  public final void onResult(@Nullable UserProfile value) {
    // Order for this role: activity, e-mail, password, user name.
    SignUpActivity ctx = (SignUpActivity) this.first;
    String strEmail = (String) this.second;
    String strPass = (String) this.third;
    String strUserName = (String) this.fourth;

    // An existing account stops sign-up here, and no OTP is requested.
    if (value != null) {
      // Email is already registered.
      ctx.dismissDialog();
      FileUtils.showToast(ctx, "Email is already registered.");
      return;
    }
    TextLoader loader = ctx.textLoader;
    SignUpCallbacks callbacks = new SignUpCallbacks(ctx, strEmail, strPass, strUserName);
    // The OTP request runs off the calling thread. SignUpCallbacks receives its result with the
    // same four values.
    new Thread(new DispatchTask2(loader, strEmail, "0", callbacks, 4)).start();
  }

  /**
   * Runs the stored query on the given database and maps the rows into an {@link EventBatch}.
   * @param value The {@link SQLiteDatabase} to query.
   */
  @Override
  public final Object apply(Object value) {
    // Order for this role: store, SQL, argument map, batch builder.
    EventStore store = (EventStore) this.first;
    String sql = (String) this.second;
    Map args = (Map) this.third;
    EventBatch.Builder listener = (EventBatch.Builder) this.fourth;

    SQLiteDatabase db = (SQLiteDatabase) value;
    Encoding encoding = EventStore.ENCODING;
    // The SQL is run with no bind arguments, so it must be complete as stored.
    return (EventBatch) EventStore.withCursor(db.rawQuery(sql, new String[0]), new CursorMapper(store, args, listener, 2));
  }

  /**
   * Links the credential to the signed-in user once the sign-in task succeeded.
   *
   * @param task The sign-in task.
   * @return The linking task, or the given task if it did not succeed.
   */
  @Override
  public final Object then(@NonNull Task task) {
    // Order for this role: view model, helper, credential, repository.
    AndroidViewModel activity = (AuthViewModel) this.first;
    AuthHelper firebase = (AuthHelper) this.second;
    AuthCredential credential = (AuthCredential)this.third;
    DataRepository data = (DataRepository) this.fourth;
    Application app = activity.getApplication();

    // Runs before either branch, so it happens even when sign-in failed.
    AuthHelper.initialize(app);
    // A failed task is returned unchanged, so its failure reaches later stages. On success,
    // getResult().getUser() is assumed non-null.
    return task.isSuccessful() ? ((AuthResult) task.getResult()).getUser().linkWithCredential(credential)
        .continueWithTask(new LinkContinuation(data)).addOnFailureListener(new TaskFailureLogger("EmailLinkSignInHandler",
        "linkWithCredential+merge failed.")) :
        task;
  }
}
