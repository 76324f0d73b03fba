package app.model;

import java.io.Serializable;

/**
 * One saved design row of the TEMPLATES table (the data column is not held here).
 */
public final class TemplateRecord implements Serializable {
    public int id;
    public String stringId;
    public String name;
    public int width;
    public int height;
    public String thumbPath;
}
