package app.actions;

/**
 * Callbacks that receive one produced value at a time.
 */
public final class Actions {

    private Actions() {
    }

    /** Told of each value as it is produced. */
    public interface ActionListener {
        void onPayloadReady(Object payload);
    }
}
