/*
 * Pairs a text label with an int value using plain mutable fields.
 */
package app.models;

public final class SizeOption {
    public String label;
    public int value;
}
