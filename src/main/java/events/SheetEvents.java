package events;

/**
 * Bottom sheet event types. Listener marks an object that follows a sheet's state; it declares no
 * callbacks of its own.
 */
public final class SheetEvents {
    private SheetEvents() {
    }

    public interface Listener {
    }
}
