package selector;

/**
 * Told by the folder list when the user picks a folder (FolderList.selectedFolder is set first).
 */
public interface Callback {
    void onFolderChange();
}
