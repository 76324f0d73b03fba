/*
 * TextView that applies a line height from Material text attributes when the theme's
 * textAppearanceLineHeightEnabled flag is true or unset. The constructor first looks at the view's
 * own attributes and falls back to its text appearance. setTextAppearance repeats the appearance
 * lookup whenever the appearance is changed later. In each lookup, attribute indices 1 and 2 are
 * tried in turn and the first non-negative size wins, while -1 marks a value as absent.
 */
package ke;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norriza.art.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Wrapping the context lets a Material theme overlay given in attrs take effect before the
        // superclass reads its attributes.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        int appearanceIndex = 0;
        Context themedContext = this.getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            int[] viewAttrs = com.google.android.material.R.styleable.MaterialTextView;
            TypedArray viewArray = theme.obtainStyledAttributes(attrs, viewAttrs, android.R.attr.textViewStyle, 0);
            int[] lineHeightAttrs = new int[]{1, 2};
            int index = 0;
            int lineHeight;
            // Stops at the first index that has a value: index 1 absent (-1) and index 2 at 24 px
            // gives 24.
            for (lineHeight = -1; index < 2 && lineHeight < 0; index++) {
                lineHeight = MaterialResources.getDimensionPixelSize(themedContext, viewArray, lineHeightAttrs[index], -1);
            }

            viewArray.recycle();
            // the text appearance's line height is used only when the view sets none itself
            if (lineHeight == -1) {
                // The first array was recycled above, so the attributes are obtained again to read
                // the appearance id at index 0.
                TypedArray styleArray = theme.obtainStyledAttributes(attrs, viewAttrs, android.R.attr.textViewStyle, 0);
                int appearanceId = styleArray.getResourceId(0, -1);
                styleArray.recycle();
                if (appearanceId != -1) {
                    TypedArray appearanceArray = theme.obtainStyledAttributes(appearanceId, com.google.android.material.R.styleable.MaterialTextAppearance);
                    Context viewContext = this.getContext();
                    int[] appearanceAttrs = new int[]{1, 2};
                    int appearanceLineHeight;
                    for (appearanceLineHeight = -1; appearanceIndex < 2 && appearanceLineHeight < 0; appearanceIndex++) {
                        appearanceLineHeight = MaterialResources.getDimensionPixelSize(viewContext, appearanceArray, appearanceAttrs[appearanceIndex], -1);
                    }

                    appearanceArray.recycle();
                    // A negative result leaves the line height the superclass set.
                    if (appearanceLineHeight >= 0) {
                        this.setLineHeight(appearanceLineHeight);
                    }
                }
            }
        }

    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // Runs after the superclass applies the appearance; when the appearance defines no line
        // height, the current one stays.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            // The flag and the appearance are resolved in the given context's theme, but pixel
            // sizes are resolved in this view's context.
            TypedArray appearanceArray = context.getTheme().obtainStyledAttributes(resId, com.google.android.material.R.styleable.MaterialTextAppearance);
            Context viewContext = this.getContext();
            int[] lineHeightAttrs = new int[]{1, 2};
            int index = 0;
            int lineHeight;
            for (lineHeight = -1; index < 2 && lineHeight < 0; index++) {
                lineHeight = MaterialResources.getDimensionPixelSize(viewContext, appearanceArray, lineHeightAttrs[index], -1);
            }

            appearanceArray.recycle();
            if (lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }

    }
}
