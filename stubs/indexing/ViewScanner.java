// Stands in for facebook-core's ViewIndexer (codeless view indexing), which the SDK keeps
// internal; only the member the project's copied session check calls (app.tasks.TaskRunnable 15).
package indexing;

public class ViewScanner {
    public boolean scheduled;

    /** Starts indexing the screen's views; without the SDK's indexing back end it only marks it. */
    public void schedule() {
        scheduled = true;
    }
}
