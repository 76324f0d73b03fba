package model;

import java.io.Serializable;

/**
 * A saved draft: its row id and the string id of the template it was made from.
 */
public final class DraftItem implements Serializable {
    public int id;
    public String stringId;
    public String name;
    public String thumbPath;
}
