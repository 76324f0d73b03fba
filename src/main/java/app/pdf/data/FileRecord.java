/*
 * Mutable holder for a file's MIME type, pixel size, label and two flags.
 */
package app.pdf.data;

public final class FileRecord {
    public String mimeType;
    public int width;
    public int height;
    public String label;
    public boolean checked;
    public boolean visible;
}
