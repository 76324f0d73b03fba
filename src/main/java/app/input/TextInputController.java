package app.input;

/**
 * A text entry that submits what was typed when the keyboard's Enter or Done is pressed
 * (SearchEditorActionListener's default branch).
 */
public interface TextInputController {
    void submit();
}
