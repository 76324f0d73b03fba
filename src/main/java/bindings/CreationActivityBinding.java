package bindings;

import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of activity_creation (the "my creations" screen), found by MyCreationActivity.
 */
public final class CreationActivityBinding {
    public final RelativeLayout root;
    public final HorizontalScrollView scrollView;
    public final AppCompatImageView imgCropBack;
    public final RadioButton radioCollage;
    public final RadioButton radioEditor;
    public final RadioGroup radioGroupLayout;
    public final RadioButton radioPDF;
    public final RadioButton radioPassport;
    public final RadioButton radioTemplates;
    public final ViewPager viewPager;

    public CreationActivityBinding(RelativeLayout root, HorizontalScrollView groupLayout, AppCompatImageView imgCropBack,
                                   RadioButton radioCollage, RadioButton radioEditor, RadioGroup radioGroupLayout,
                                   RadioButton radioPDF, RadioButton radioPassport, RadioButton radioTemplates,
                                   ViewPager viewPager) {
        this.root = root;
        this.scrollView = groupLayout;
        this.imgCropBack = imgCropBack;
        this.radioCollage = radioCollage;
        this.radioEditor = radioEditor;
        this.radioGroupLayout = radioGroupLayout;
        this.radioPDF = radioPDF;
        this.radioPassport = radioPassport;
        this.radioTemplates = radioTemplates;
        this.viewPager = viewPager;
    }
}
