package app.click;

import android.view.View;

import app.adapter.ColorAdapter;

/**
 * Click on the "add colour" cell of a colour list (kind 28): hands over to the list's listener,
 * which swaps the swatches for the free colour picker.
 */
public final class LambdaClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LambdaClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((ColorAdapter) target).listener.onDismiss();
    }
}
