package app.dispatch;

/**
 * Marks a callback whose branch is picked by the dispatcher's type; it declares no methods.
 */
public interface DispatchCallback {
}
