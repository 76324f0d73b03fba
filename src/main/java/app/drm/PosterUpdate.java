package app.drm;

import app.editor.ThumbnailStripController;

/**
 * Posted on the UI thread once a page's thumbnail is saved: the strip shows the saved file for
 * that page.
 */
public final class PosterUpdate implements Runnable {
    public final ThumbnailStripController controller;
    public final int index;
    public final String path;

    public PosterUpdate(ThumbnailStripController controller, int index, String path) {
        this.controller = controller;
        this.index = index;
        this.path = path;
    }

    /** Kind 2: the collage screen's saved picture, opened in the poster editor. */
    public com.norriza.editor.PuzzleViewActivity puzzle;
    public int kind;

    /**
     * Kind 2: the collage was saved as path, so the poster editor opens on it as the editor's
     * picture ("fromEditor", "editorImg") with index as the edit type, like the photo editor's
     * hand-over; a null path only shows a toast.
     */
    public PosterUpdate(com.norriza.editor.PuzzleViewActivity puzzle, String path, int index, int kind) {
        this.controller = null;
        this.index = index;
        this.path = path;
        this.puzzle = puzzle;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (puzzle != null) {
            if (path == null) {
                android.widget.Toast.makeText(puzzle, "Something went wrong!", android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            android.content.Intent intent = new android.content.Intent(puzzle, com.norriza.art.activities.EditPosterActivity.class);
            intent.putExtra("fromEditor", true);
            intent.putExtra("editorImg", path);
            intent.putExtra("editType", index);
            puzzle.startActivity(intent);
            return;
        }
        // A page added (or duplicated) after the current one, or appended (-1): its thumbnail goes
        // in before the add-page card while the strip has fewer thumbnails than the pager has
        // pages; the strip and the pager then show that page.
        java.util.ArrayList<String> pages = controller.adapter.pages;
        int at = index == -1 ? pages.size() - 1 : index;
        if (pages.size() - 1 < controller.activity.getVpAdapter().fragments.size()) {
            pages.add(at, path);
        } else {
            pages.set(at, path);
        }
        controller.adapter.selectedPage = at;
        controller.adapter.notifyDataSetChanged();
        controller.activity.getBinding().viewPager.setCurrentItem(at);
        controller.adapter.listener.onPageAdded();
    }
}
