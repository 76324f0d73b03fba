// Stand-in for a library-internal deferred action, under the name the project's merged runnable
// (androidx.activity.d_2) casts to.
package tasks;

public interface PendingAction {
    void perform();
}
