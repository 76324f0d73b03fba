package bridge;

import app.events.EditorEventHandler;

/**
 * Carries an editor panel (target) to the list it gives its events to: the effect list's click
 * handler casts target back to the panel.
 */
public final class CallbackRelay implements EditorEventHandler {
    public final Object target;

    public CallbackRelay(Object target) {
        this.target = target;
    }
}
