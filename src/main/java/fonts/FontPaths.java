package fonts;

import java.io.File;

/**
 * Where a template's downloaded fonts lie: one file per family in the template's font folder.
 */
public final class FontPaths {

    private FontPaths() {
    }

    /** The font file for the family and style; a family-style file is used when present. */
    public static String resolve(String fontFolder, String fontFamily, String fontStyle) {
        File styled = new File(fontFolder, fontFamily + "-" + fontStyle + ".ttf");
        if (styled.exists()) return styled.getPath();
        return new File(fontFolder, fontFamily + ".ttf").getPath();
    }
}
