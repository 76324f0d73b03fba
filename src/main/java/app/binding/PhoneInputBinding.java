/*
 * Holds typed references to the views of an input screen built around a CountryCodePicker widget
 * next to an EditText, with an action button, three images, two linear layouts and a nested
 * InputFormHolder for the form block. The constructor copies each stored argument into the field
 * of the same name.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hbb20.CountryCodePicker;

public final class PhoneInputBinding {
    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final AppCompatButton actionButton;

    public final AppCompatTextView appCompatTextView;

    public final CountryCodePicker countryCodePicker;

    public final EditText phoneInput;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    /**
     * Which of its three layouts this holds is told by inputForm.layoutType; read that before
     * casting its Object or ViewGroup fields.
     */
    public final InputFormHolder inputForm;

    public final TextView textView;

    public PhoneInputBinding(RelativeLayout rootLayout, ImageView firstImage, ImageView secondImage,
            ImageView thirdImage, AppCompatButton actionButton, AppCompatTextView appCompatTextView,
            CountryCodePicker countryCodePicker, EditText phoneInput, LinearLayout firstLayout,
            LinearLayout secondLayout, InputFormHolder inputForm, TextView textView) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.actionButton = actionButton;
        this.appCompatTextView = appCompatTextView;
        this.countryCodePicker = countryCodePicker;
        this.phoneInput = phoneInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.inputForm = inputForm;
        this.textView = textView;
    }
}
