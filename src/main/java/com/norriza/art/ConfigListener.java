/*
 * Firebase value listener. A cancelled read calls the callback's onFailure. A data snapshot is
 * handed, with this listener, the activity and the callback, to a MultiTask run on a new thread,
 * so onDataChange returns at once.
 */
package com.norriza.art;

import android.app.Activity;

import com.norriza.art.activities.BaseActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.export.MultiTask;

public final class ConfigListener implements ValueEventListener {
    public final CraftyApp app;
    public final Activity activity;
    public final CraftyApp.Callback callback;

    public ConfigListener(CraftyApp app, BaseActivity activity, CraftyApp.Callback callback1) {
        this.app = app;
        this.activity = activity;
        this.callback = callback1;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        this.callback.onFailure();
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        new Thread(new MultiTask(this, snapshot, this.activity, this.callback, 0)).start();
    }
}
