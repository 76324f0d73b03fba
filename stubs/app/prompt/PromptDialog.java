// Stands in for a library prompt dialog as the merged dispatcher app.dispatch2.TaskRunnable (case 19,
// its confirm button's task) sees it: the callback handed to the prompt.
package app.prompt;

public final class PromptDialog {
    private PromptDialog() {
    }

    /** What the prompt reports back to. */
    public interface Callback {
    }

    /** A callback told when the prompt is confirmed. */
    public interface ConfirmCallback extends Callback {
        void confirm();
    }
}
