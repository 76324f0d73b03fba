package app.callbacks4;

import android.content.Context;
import config.Config2;
import inject.Supplier;
import media.ImageLoader;

public final class ContextFactory implements Supplier {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new ImageLoader bound to the stored context.
     */
    @Override
    public final Object get() {
        new Config2();
        return new ImageLoader(this.context);
    }
}
