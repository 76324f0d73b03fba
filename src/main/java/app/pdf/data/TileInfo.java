/*
 * Immutable description of a tile: kind, pixel size, label and description text.
 */
package app.pdf.data;

public final class TileInfo {
    public final String label;
    public final String description;
    public final int kind;
    public final int width;
    public final int height;

    /**
     * The parameter order (kind, width, height, label, description) differs from the field order,
     * so check it at each call.
     */
    public TileInfo(int kind, int width, int height, String label, String description) {
        this.kind = kind;
        this.label = label;
        this.description = description;
        this.width = width;
        this.height = height;
    }
}
