/*
 * Collects folders both in insertion order and keyed by path, so they can be reached by position
 * or by path.
 */
package gallery;

import java.util.ArrayList;
import java.util.HashMap;

public final class FolderList {
    public final ArrayList folders = new ArrayList<>();
    public final HashMap folderMap = new HashMap<>();
    public FolderItem selectedFolder;
    public int currentIndex;

    public final void addFolder(FolderItem folderItem) {
        this.folders.add(folderItem);
        // A second folder with the same path replaces the map entry, but both copies stay in the
        // list.
        this.folderMap.put(folderItem.path, folderItem);
    }
}
