// Stands in for the player internals that send one state value to every registered player
// listener (media3's ListenerSet event lambda, whose owner holds the value); only the members the
// project's dispatcher (app.callbacks2.CallbackDispatcher.onDataReady) reads.
package app.callbacks4;

public class EditorHost {
    /** The state value the listeners are told of. */
    public Object editor;

    /** The event: the host whose value is sent. */
    public static class Listener {
        public EditorHost owner;

        public Listener(EditorHost owner) {
            this.owner = owner;
        }
    }
}
