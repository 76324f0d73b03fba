package app.callbacks4;

// Forwards a stored boolean to one of two player listener methods, chosen by caseId.
public final class BooleanCallback implements com.google.android.exoplayer2.util.ListenerSet.Event {
	public final boolean enabled;
	public final int caseId;

	public BooleanCallback(boolean enabled, int caseId) {
		this.caseId = caseId;
		this.enabled = enabled;
	}

	@Override
	public final void invoke(Object listener) {
		int caseId = this.caseId;
		boolean enabled = this.enabled;
		// caseId 0 calls onFlagChanged; every other value calls onOtherFlagChanged with the same flag.
		switch (caseId) {
			case 0:
				((media.Viewer.ViewCallbacks) listener).onFlagChanged(enabled);
				return;
			default:
				((media.Viewer.ViewCallbacks) listener).onOtherFlagChanged(enabled);
				return;
		}
	}
}
