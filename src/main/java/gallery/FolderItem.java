/*
 * Holds one gallery folder: its display name, its path, the image path used as its cover, and a
 * list of the ImageItem entries it contains. The three strings are fixed at construction, while
 * callers fill the images list afterwards.
 */
package gallery;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class FolderItem {
    public final String name;
    public final String path;
    public final String coverImagePath;
    public final ArrayList<ImageItem> images = new ArrayList<>();

    public FolderItem(String name, String path, String coverImagePath) {
        this.name = name;
        this.path = path;
        this.coverImagePath = coverImagePath;
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FolderItem{");
        sb.append("coverImagePath='").append(coverImagePath).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", path='").append(path).append('\'');
        // Reports only the image count, not the images themselves, so the output stays one short
        // line.
        sb.append(", numOfImages=").append(images.size());
        sb.append('}');
        return sb.toString();
    }
}
