package app.ime;

import android.os.Bundle;

/**
 * Told when an input method commits content; returns whether it was handled.
 */
public interface ContentCommitListener {
    boolean onCommitContent(ImeContent content, int flags, Bundle opts);
}
