/*
 * Serializable text style settings. clone copies every field shallowly through Object.clone, which
 * works because the class implements Cloneable.
 */
package app.model;

import java.io.Serializable;

public final class ElementStyle implements Serializable, Cloneable {

    public String fontName;
    public int lineSpacing;
    public String label;
    public int alignment;
    public int width;
    public String textColor;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
