/*
 * Callback receiving a selected color as a string.
 */
package app.ui.adapters;

public interface ColorSelectListener {
    void onColorSelected(String color);
}
