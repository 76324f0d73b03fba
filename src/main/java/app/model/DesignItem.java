package app.model;

import java.io.Serializable;

/**
 * A text item with its position, size, font style and hex colour.
 */
public final class DesignItem implements Serializable {

    public String content;

    public int posX, posY;

    public int size;

    public boolean bold, italic;
    public String fontFamily;
    public String colorHex;

    public int kind;

    /** Id of the category this entry opens (sent as the "catId" extra). */
    public int id;
}
