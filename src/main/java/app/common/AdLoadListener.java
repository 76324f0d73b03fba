package app.common;

/**
 * Told when loaded data is ready to be handed on.
 */
public interface AdLoadListener {
    void onDataReady(Object data);
}
