/*
 * Describes one image by name, path and a long time value. Equality and hashing depend on the path
 * alone and ignore letter case.
 */
package gallery;

import android.util.Log;

import androidx.annotation.NonNull;

public final class ImageItem {
    public final String name;
    public final String path;
    public final long time;

    public ImageItem(String name, String path, long time) {
        this.name = name;
        this.path = path;
        this.time = time;
    }

    @Override
    public final boolean equals(Object obj) {
        // An argument that is not an ImageItem throws ClassCastException here; after logging, the
        // method falls back to identity comparison.
        try {
            return this.path.equalsIgnoreCase(((ImageItem) obj).path);
        } catch (ClassCastException e) {
            Log.e("ImageItem", "equals: ".concat(Log.getStackTraceString(e)));
            return super.equals(obj);
        }
    }

    @Override
    public final int hashCode() {
        int h = 0;
        for (int i = 0; i < path.length(); i++) {
            // Folding each char through upper and then lower case matches equalsIgnoreCase, so
            // paths that differ only in case hash alike; for "Ab" the result is h = 31*97 + 98 =
            // 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageItem{");
        sb.append("name='").append(name).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", time=").append(time);
        sb.append('}');
        return sb.toString();
    }
}
