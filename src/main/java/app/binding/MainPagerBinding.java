/*
 * Holds the views and nested bindings of a pager screen with a bottom area, a layers panel and
 * several controller panels. The constructor only stores what it receives, except secondPanel,
 * which it builds from two footer views read out of the font-format binding. That binding must
 * therefore already be fully bound when this constructor runs.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class MainPagerBinding {
    public final RelativeLayout root;

    public final ViewPager2 viewPager;

    public final FrameLayout layersPanel;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final ToolbarBinding layoutBgController;

    public final FontFormatBinding layoutBottomController;

    public final ChatInputBinding layoutPageController;

    public final EditorState layoutStickerController;

    public final EditorPanelBinding2 layoutTextController;

    public final ImageView loutBack;

    public final RelativeLayout loutBottom;

    public final RelativeLayout loutDone;

    public final RelativeLayout loutLayers;

    public final RelativeLayout midLayout;

    /** Footer tabs the edit type opens (see EditorOptions): add text, add sticker. */
    public final EditorOptions secondPanel;

    /**
     * Argument names differ from field names: pagerContainer becomes layersPanel, fourthImage
     * becomes loutBack, and firstLayout through fourthLayout become loutBottom, loutDone,
     * loutLayers and midLayout in that order.
     */
    public MainPagerBinding(RelativeLayout root, ViewPager2 viewPager, FrameLayout pagerContainer,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ToolbarBinding toolbar,
            FontFormatBinding fontFormat, ChatInputBinding chatInput, EditorState editorState,
            EditorPanelBinding2 editorPanel, ImageView fourthImage, RelativeLayout firstLayout,
            RelativeLayout secondLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.layersPanel = pagerContainer;
        this.iconFirst = firstImage;
        this.iconSecond = secondImage;
        this.iconThird = thirdImage;
        this.layoutBgController = toolbar;
        this.layoutBottomController = fontFormat;
        this.layoutPageController = chatInput;
        this.layoutStickerController = editorState;
        this.layoutTextController = editorPanel;
        this.loutBack = fourthImage;
        this.loutBottom = firstLayout;
        this.loutDone = secondLayout;
        this.loutLayers = thirdLayout;
        this.midLayout = fourthLayout;
        // Reads fontFormat's two footer views, so a null fontFormat throws NullPointerException
        // here before the binding is complete.
        this.secondPanel = new EditorOptions(fontFormat.loutStickerFooter, fontFormat.loutDesignFooter);
    }
}
