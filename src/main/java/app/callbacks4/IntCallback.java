package app.callbacks4;

// Forwards a stored int to a player listener.
public final class IntCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
	public final int value;
	public IntCallback(int value) {
		this.value = value;
	}

	/**
	 * Any listener that is not media.Viewer.ViewCallbacks throws ClassCastException.
	 */
	@Override
	public final void invoke(Object listener) {
		((media.Viewer.ViewCallbacks) listener).onIntValueChanged(this.value);
	}
}
