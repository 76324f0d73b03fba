// Stands in for the Facebook SDK class whose posted event-logging task the merged dispatcher
// app.dispatch2.DispatchTask2 (default branch) runs; it serves as the crash-shield key only.
package reporting;

public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }
}
