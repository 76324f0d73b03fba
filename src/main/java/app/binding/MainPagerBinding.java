package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views and nested holders of the pager screen. It has no inflate or bind method, so
 * whoever builds it must supply every view already looked up.
 */
public final class MainPagerBinding {
    public final RelativeLayout root;

    public final ViewPager2 viewPager;

    public final FrameLayout pagerContainer;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final ToolbarBinding toolbar;

    public final FontFormatBinding fontFormat;

    public final ChatInputBinding chatInput;

    public final EditorState editorState;

    public final EditorPanelBinding2 editorPanel;

    public final ImageView fourthImage;

    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final RelativeLayout thirdLayout;

    public final RelativeLayout fourthLayout;

    /**
     * Arguments are stored as given. No null check is made, so a missing view only surfaces when
     * its field is first used.
     */
    public MainPagerBinding(RelativeLayout root, ViewPager2 viewPager, FrameLayout pagerContainer,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ToolbarBinding toolbar,
            FontFormatBinding fontFormat, ChatInputBinding chatInput, EditorState editorState,
            EditorPanelBinding2 editorPanel, ImageView fourthImage, RelativeLayout firstLayout,
            RelativeLayout secondLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.pagerContainer = pagerContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.toolbar = toolbar;
        this.fontFormat = fontFormat;
        this.chatInput = chatInput;
        this.editorState = editorState;
        this.editorPanel = editorPanel;
        this.fourthImage = fourthImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }
}
