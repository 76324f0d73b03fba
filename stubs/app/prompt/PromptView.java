// Stands in for the library prompt's view as the merged dispatcher app.dispatch2.TaskRunnable (case 19)
// names it: the prompt's height, in dp.
package app.prompt;

public final class PromptView {
    public static final int HEIGHT = 56;

    private PromptView() {
    }
}
