package app.model2;

import java.io.Serializable;

/**
 * Serializable, mutable data holder; price is kept as a double.
 */
public final class ProductInfo implements Serializable {
    public String id;
    public String name;
    public String description;
    public String image;
    public String type;
    public String label;
    public double price;
    public boolean enabled;
    public String note;
}
