// Stand-in for a facebook-core internal failure listener that logs a tagged message; only the
// constructor and callback the project's merged handler (app.callback.UiActionHandler) uses.
package com.facebook.internal;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class v_2 implements OnFailureListener {
    private final String tag;
    private final String message;

    public v_2(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
