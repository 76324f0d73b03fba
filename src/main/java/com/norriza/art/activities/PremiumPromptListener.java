package com.norriza.art.activities;

import android.content.Intent;

import app.callbacks.EditPosterResultHandler;
import callback.DialogCallback;

/**
 * Dialog callback whose subscribe button (onCancel in every purchase dialog) opens PremiumActivity
 * for a result. The two flags are passed to EditPosterResultHandler unchanged. onConfirm does nothing.
 */
public final class PremiumPromptListener implements DialogCallback {
    public final EditPosterActivity activity;
    public final boolean reloadTemplates;
    public final boolean saveAfter;

    @Override
    public final void onCancel() {
        EditPosterActivity owner = this.activity;
        Intent intent = new Intent(owner.activity, PremiumActivity.class);
        EditPosterResultHandler callback = new EditPosterResultHandler(owner, this.reloadTemplates, this.saveAfter);
        owner.resultLauncher.launch(intent, callback);
    }

    @Override
    public final void onConfirm() {
    }

    public PremiumPromptListener(EditPosterActivity activity, boolean reloadTemplates, boolean saveAfter) {
        this.activity = activity;
        this.reloadTemplates = reloadTemplates;
        this.saveAfter = saveAfter;
    }
}
