// Stand-in for Material's com.google.android.material.button.MaterialButton as its MaterialButtonHelper
// copy (kd) sees it: setInternalBackground is package-private in the served class, so the copy cannot
// call it from here. A button whose background the helper installs directly.
package kd;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatButton;

public class MaterialButton extends AppCompatButton {

    public MaterialButton(Context context) {
        super(context);
    }

    public void setInternalBackground(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
