package app.player;

/**
 * Source of player data; DataListener marks the objects it notifies.
 */
public final class DataSource {
    private DataSource() {
    }

    public interface DataListener {
    }
}
