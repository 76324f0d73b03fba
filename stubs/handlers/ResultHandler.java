// Stands in for a library callback that the project's copied lambda hands an empty result to
// (app.tasks.TaskRunnable 1); only the method that lambda calls.
package handlers;

public interface ResultHandler {
    void handle(Object result);
}
