// Stands in for a library holder whose posted task only marks work as pending (its one field the
// merged dispatcher app.drm.TaskRunnable sets).
package state;

public class StateHolder {
    /** Set when work waits to be done on the next pass. */
    public volatile boolean pending;
}
