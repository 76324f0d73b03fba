package app.media;

/**
 * A selection of media; Callback marks the objects told about it.
 */
public final class Selection {
    private Selection() {
    }

    public interface Callback {
    }
}
