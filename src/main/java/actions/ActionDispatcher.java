package actions;

import android.view.View;

import app.dialogs.ViewUtils;
import app.poster.fragment.FontEffectFragment;

/**
 * Click on a panel control; kind picks the panel. Kind 19: the curve settings icon of the text
 * effect panel closes any open effect settings and opens the curve settings.
 */
public final class ActionDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 19) {
            FontEffectFragment fragment = (FontEffectFragment) target;
            fragment.setEffectViewsEnabled(true);
            ViewUtils.showView(fragment.activity, fragment.binding.frameTextCurveContainer, true);
        }
    }
}
