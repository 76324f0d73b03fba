// Stand-in for Material's package-private com.google.android.material.textfield.EndIconDelegate (named
// InputIconController by the renamer): the end icon view its animators scale.
package app.input;

import android.view.View;

public class InputIconController {
    public View iconView;

    public InputIconController(View iconView) {
        this.iconView = iconView;
    }
}
