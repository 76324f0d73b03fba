// Stands in for the Play services Tasks "when all" countdown (the continuation that completes
// once every task has finished), as the project's copied lambda reads it (app.tasks.TaskRunnable 2).
package concurrent;

public class CountdownTask {
    public final Object mode = new Object();
    public boolean cancelled;
    public long remaining;
    public boolean completed;
    public Exception failure;

    public CountdownTask(long count) {
        this.remaining = count;
    }

    public void complete() {
        completed = true;
    }

    public void fail(Exception e) {
        failure = e;
    }
}
