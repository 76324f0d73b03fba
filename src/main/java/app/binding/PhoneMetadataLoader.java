/*
 * Serves two roles through untyped fields. Given a metadata loader, it sets up two concurrent
 * maps, two classpath paths to metadata resources and a reader. Given dialog views, it stores
 * those views in the same fields instead.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.concurrent.ConcurrentHashMap;

import io.michaelrocks.libphonenumber.android.MetadataLoader;
import sh.ResourceReader;

public final class PhoneMetadataLoader {
    public final Object reader;
    public final Object phoneCache;
    public final Object shortCache;
    public final Object phoneMetadataPath;
    public final Object shortMetadataPath;
    public Object value;

    public PhoneMetadataLoader(MetadataLoader c) {
        this(c, 0);
    }

    /**
     * The int is not read, and value stays null under every constructor, since none assigns it.
     */
    public PhoneMetadataLoader(MetadataLoader c, int i) {
        this.phoneCache = new ConcurrentHashMap();
        this.shortCache = new ConcurrentHashMap();
        this.phoneMetadataPath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        this.shortMetadataPath = "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto";
        this.reader = new ResourceReader(c);
    }

    // The same fields also hold the views of an edit dialog; dialogEdit is not kept
    public PhoneMetadataLoader(RelativeLayout child, AppCompatEditText etInput, RelativeLayout dialogEdit, ImageView ivClear, RelativeLayout loutDesc, TextView tvTitle) {
        this.phoneMetadataPath = child;
        this.reader = etInput;
        this.phoneCache = ivClear;
        this.shortMetadataPath = loutDesc;
        this.shortCache = tvTitle;
    }
}
