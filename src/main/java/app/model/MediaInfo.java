/*
 * Serializable value with a label and a source; clone gives a shallow field copy through
 * Object.clone.
 */
package app.model;

import java.io.Serializable;

public final class MediaInfo implements Serializable, Cloneable {

    public String value;

    public String label;
    public String source;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
