package app.callbacks4;

// Forwards a stored int to a player listener.
public final class IntCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
	public final int value;
	public IntCallback(int value) {
		this.value = value;
	}

	/**
	 * Any listener that is not m1.e0_2.c_2 throws ClassCastException.
	 */
	@Override
	public final void invoke(Object listener) {
		((m1.e0_2.c_2) listener).b0(this.value);
	}
}
