package app.ime;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method commits (an image or other URI with its description and link).
 */
public final class ImeContent {
    public final Impl impl;

    public ImeContent(Impl impl) {
        this.impl = impl;
    }

    public interface Impl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        /** The platform object this wraps, handed on in the receiver's extras. */
        Object unwrap();

        void requestPermission();
    }
}
