// Stand-in for com.firebase.ui.auth.util.data.TaskFailureLogger (FirebaseUI Auth; firebase-ui-auth is
// not served): logs a task's failure under a tag with a message.
package com.firebase.ui.auth.util.data;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class TaskFailureLogger implements OnFailureListener {
    private final String tag;
    private final String message;

    public TaskFailureLogger(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w(tag, message, e);
    }
}
