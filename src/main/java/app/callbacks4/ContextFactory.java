package app.callbacks4;

import android.content.Context;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.common.base.Supplier;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

public final class ContextFactory implements Supplier {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new media source factory bound to the stored context.
     */
    @Override
    public final Object get() {
        new DefaultExtractorsFactory();
        return new DefaultMediaSourceFactory(this.context);
    }
}
