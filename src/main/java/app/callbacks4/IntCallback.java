package app.callbacks4;

// Forwards a stored int to a player listener.
public final class IntCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
	public final int value;
	public IntCallback(int value) {
		this.value = value;
	}

	/**
	 * Any listener that is not com.google.android.exoplayer2.Player.Listener throws ClassCastException.
	 */
	@Override
	public final void c(Object listener) {
		((com.google.android.exoplayer2.Player.Listener) listener).b0(this.value);
	}
}
