/*
 * Confirm callback for a premium template prompt. Cancel reopens the template dialog for
 * template.width with isOption false and isRefresh true. Confirm opens PremiumActivity through the
 * activity's result launcher. Its result goes to a ResultDispatcher with code 9, which wraps a
 * CallbackDispatcher with code 9 built from this handler and the template.
 */
package app.screens;

import android.content.Intent;

import com.norriza.art.activities.PremiumActivity;

import app.callback.CallbackDispatcher;
import app.callback.ResultDispatcher;
import app.model.ElementStyle;
import app.listeners.ConfirmCallback;

public final class PremiumPromptHandler implements ConfirmCallback {

    public final ElementStyle template;
    public final TemplateActionHandler handler;

    public PremiumPromptHandler(TemplateActionHandler actionHandler,
                        ElementStyle template) {
        this.handler = actionHandler;
        this.template = template;
    }

    @Override
    public void onCancel() {
        TemplateListFragment.showTemplateDialog(this.handler.fragment,
                this.template.width, false, true);
    }

    @Override
    public void onClick() {

        TemplateListFragment fragment =  this.handler.fragment;

        CallbackDispatcher listener =
                new CallbackDispatcher(9, this,
                        this.template);

        int adsLoaded = TemplateListFragment.INITIAL_INDEX;

        Intent intent =
                new Intent(fragment.activity,
                        PremiumActivity.class);

        // The fragment, not this handler, is given to ResultDispatcher; this handler only reaches
        // the result through the wrapped CallbackDispatcher.
        fragment.activity.resultLauncher.launch(
                intent, new ResultDispatcher(9, fragment, listener));

    }
}
