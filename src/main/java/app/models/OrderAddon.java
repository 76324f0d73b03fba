/*
 * Serializable record of one order add-on, made of a name, a url and a selection flag.
 */
package app.models;

import java.io.Serializable;

public final class OrderAddon implements Serializable {
    public String name;
    public String url;
    public boolean selected;
}
