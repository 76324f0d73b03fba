package app.common;

/**
 * Marks a callback handed to click-driven helpers; the work runs in the implementing dispatcher.
 */
public interface ClickListener {
}
