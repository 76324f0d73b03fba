package app.actions;

/**
 * A deferred piece of work with no arguments; its result is returned by invoke (null when there is
 * none).
 */
public interface Action {
    Object invoke();
}
