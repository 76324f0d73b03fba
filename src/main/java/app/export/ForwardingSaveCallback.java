/*
 * Wraps another SaveCallback and passes every list of saved paths straight to it, unchanged.
 */
package app.export;

import java.util.ArrayList;

public final class ForwardingSaveCallback implements SaveCallback {
    public final SaveCallback delegate;

    public ForwardingSaveCallback(SaveCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onSaved(ArrayList<String> paths) {
        delegate.onSaved(paths);
    }
}
