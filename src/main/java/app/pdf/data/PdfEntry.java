/*
 * Pairs a string key with a CropTransform; both fields are public and mutable.
 */
package app.pdf.data;

import app.crop.CropTransform;

public final class PdfEntry {
    public String key;
    public CropTransform spec;
}
