/*
 * Keeps an ordered list of source-to-result transcoder entries and answers two lookups under the
 * instance lock. One finds the transcoder that converts a resource class to a wanted class; the
 * other lists the result classes that can be reached. Both first check whether the resource class
 * already fits the wanted class, in which case no conversion is needed. Entries are matched in
 * list order.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    /**
     * Scanned from the front, so insertion order decides which of several matching entries
     * getTranscoder returns.
     */
    public final ArrayList<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final ResourceTranscoder<Z, R> transcoder;
        public final Class<R> resultClass;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> resourceTranscoder) {
            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = resourceTranscoder;
        }
    }

    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        // Example: asking for Drawable from BitmapDrawable returns the identity transcoder without
        // scanning the entries.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.INSTANCE;
        }
        Iterator<TranscoderEntry<?, ?>> it = entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry<?, ?> next = it.next();
            // An entry fits when it accepts a supertype of the resource class and produces a
            // subtype of the wanted class; an entry registered for Drawable to byte[] fits a
            // request from BitmapDrawable to Object.
            if (next.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(next.resultClass)) {
                return (ResourceTranscoder<Z, R>) next.transcoder;
            }
        }
        // Throws instead of returning null, so a missing registration fails with both class names
        // in the message.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList = new ArrayList();
        // Same shortcut as getTranscoder: the wanted class is then the only result.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
            return arrayList;
        }
        Iterator<TranscoderEntry<?, ?>> it = entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry<?, ?> next = it.next();
            // contains keeps each result class once even when several entries produce it. The list
            // comes back empty when nothing fits, whereas getTranscoder throws.
            if (next.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(next.resultClass) && !arrayList.contains(next.resultClass)) {
                arrayList.add(next.resultClass);
            }
        }
        return arrayList;
    }
}
