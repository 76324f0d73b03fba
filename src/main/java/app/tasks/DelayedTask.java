package app.tasks;

import app.poster.fragment.FontFamilyFragment;

/**
 * A small job posted to run a moment later, picked by kind. Kind 10 starts the font search of a
 * FontFamilyFragment with the query typed.
 */
public final class DelayedTask implements Runnable {
    public final Object payload;
    public final int kind;
    public final Object target;

    public DelayedTask(Object payload, int kind, Object target) {
        this.payload = payload;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10:
                ((FontFamilyFragment) this.target).setSearchQuery((String) this.payload);
                return;
            default:
                return;
        }
    }
}
