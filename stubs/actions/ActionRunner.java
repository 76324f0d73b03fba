// Stands in for a library action whose posted task (app.dispatch2.DispatchTask case 20, no app
// caller) hands over its payload and then runs it.
package actions;

public interface ActionRunner {
    void execute();
}
