package app.models;

/**
 * One entry of the custom order price list (base price, per page, PSD file, express delivery),
 * built by app.dispatch2.DispatchTask2 7 from the "price" of each item.
 */
public final class PriceItem {
    public int price;
}
