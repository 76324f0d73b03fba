// Stand-in for an R8 API-model outline class merged under a facebook-core name; the app's copy of
// ExoPlayer's AudioFocusManager uses f(request) = new AudioFocusRequest.Builder(request).
package com.facebook.internal;

import android.media.AudioFocusRequest;

public final class d0_2 {

    private d0_2() {
    }

    public static AudioFocusRequest.Builder f(AudioFocusRequest request) {
        return new AudioFocusRequest.Builder(request);
    }
}
