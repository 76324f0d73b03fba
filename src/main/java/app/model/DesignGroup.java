/*
 * Serializable named group of DesignItem entries, with a count and a selected position starting at
 * 0.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public final class DesignGroup implements Serializable {

    public String name;
    public int count;
    public int selectedIndex = 0;
    public ArrayList<DesignItem> designs;

}
