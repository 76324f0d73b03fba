// Stand-in for ExoPlayer's ExoPlayerImpl as the target of the app's copy of its onEvents lambda
// (app.callbacks4.CallbackDispatcher.onPrepared): the player whose listeners are told.
package app.callbacks4;

public class ItemHolder extends PlayerImpl {
}
