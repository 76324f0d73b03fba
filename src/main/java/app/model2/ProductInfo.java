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
    // Plan as the payment screens read it: title is the plan name, imageUrl the label shown
    // above it, thumbnailUrl the currency code, description the old price text, category the
    // price text, code the offer message and available whether the offer applies.
    public String title;
    public String imageUrl;
    public String thumbnailUrl;
    public String category;
    public String code;
    public boolean available;
}
