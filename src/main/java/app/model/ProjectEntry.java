/*
 * Serializable project record, unstarred and unlocked by default. clone is shallow, so a copy
 * shares the same File object as the original.
 */
package app.model;

import java.io.File;
import java.io.Serializable;

public final class ProjectEntry implements Serializable, Cloneable {

    public String title;
    public String description;
    public File file;
    public String thumbnailPath;
    public boolean starred = false;
    public boolean locked = false;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
