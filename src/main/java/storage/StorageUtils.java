package storage;

import java.io.File;

import app.files.FileUtils;

/**
 * File helpers for an unpacked video template folder: clearing a folder, finding its audio track
 * and locating a font file it ships.
 */
public final class StorageUtils {
    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".m4a", ".aac", ".wav"};

    private StorageUtils() {
    }

    /** Deletes the folder and everything in it. */
    public static void clearDirectory(File dir) {
        FileUtils.clearDirectory(dir);
    }

    /** The audio file directly inside folder, or null when it holds none. */
    public static File findMediaFile(String folder) {
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                continue;
            }
            String name = file.getName().toLowerCase();
            for (String extension : AUDIO_EXTENSIONS) {
                if (name.endsWith(extension)) {
                    return file;
                }
            }
        }
        return null;
    }

    /**
     * The font file fontName inside the folder's "fonts" folder (style appended with a dash when
     * given), e.g. ("/t", "Roboto.ttf", null) -> /t/fonts/Roboto.ttf. The file may not exist.
     */
    public static File getFontFile(String folder, String fontName, String style) {
        File fonts = new File(folder, "fonts");
        if (style == null || style.isEmpty()) {
            return new File(fonts, fontName);
        }
        int dot = fontName.lastIndexOf('.');
        String base = dot < 0 ? fontName : fontName.substring(0, dot);
        String extension = dot < 0 ? "" : fontName.substring(dot);
        return new File(fonts, base + "-" + style + extension);
    }
}
