// Stand-in for Material's package-private com.google.android.material.textfield.ClearTextEndIconDelegate
// (named SearchInputController by the renamer): the clear-text end icon, whose scale animator the
// copied ScaleUpdateListener drives.
package app.input;

import android.view.View;

public class SearchInputController extends InputIconController {

    public SearchInputController(View iconView) {
        super(iconView);
    }
}
