// Stand-in for the value of one ExoPlayer listener event the app's copy (app.callbacks4.
// CallbackDispatcher3 kind 1) passes on; which ExoPlayer type it was cannot be told from the copy.
package media;

public interface Item {
}
