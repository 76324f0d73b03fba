package folders;

import android.widget.PopupWindow;

import com.norriza.art.customGallery.ImagesSelectorActivity;

/**
 * Pop-up list of the picker's image folders, shown above the picker's footer.
 */
public class FolderPopup extends PopupWindow {
    public ImagesSelectorActivity activity;
}
