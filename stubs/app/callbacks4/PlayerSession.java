// Stand-in for the ExoPlayer object whose single value one of the app's copied listener events passes on
// (app.callbacks4.MultiCallback, non-zero kind of c(listener)); the copy does not tell which class it was.
package app.callbacks4;

public class PlayerSession {
    /** The value the listener is told about. */
    public Object info;
}
