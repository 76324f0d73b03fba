/*
 * Builds a color-choosing panel out of an inflated layout: a hue seek bar, a saturation/value
 * square, a cursor on that square, a preview card and a hex text field. One shared hsv array holds
 * the current color. applyColor sets its hue and keeps the stored saturation and value. Touches on
 * the square set saturation from x and value from y. After each change, updateCursorPosition moves
 * the cursor and refreshColorViews repaints the preview and rewrites the hex text from hsv.
 * posterActivity must be set before the first touch on the square, because ACTION_DOWN reads it to
 * push an undo state on the canvas.
 */
package com.norriza.art.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.base.MultiClickListener;
import app.callbacks4.CallbackDispatcher;
import app.clicklisteners.ActionClickListener;
import app.poster.fragment.TaggedEditorActionListener;
import app.poster.text.ColorPaletteTouchListener;
import app.poster.text.HashMarkDrawable;
import app.poster.text.HexColorInputFilter;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class ColorPaletteView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener {
    public final ColorSeekBar seekBar;
    public final AppCompatImageView cursorView;
    public final ColorPickerView colorPicker;
    public final CardView previewCard;
    public final View rootView;
    public static final int DEFAULT_VALUE = Color.blue(Color.TRANSPARENT);
    public final EditText hexInput;
    /**
     * Hue, saturation and value, in the order Color.HSVToColor expects; saturation and value are
     * in 0..1.
     */
    public final float[] hsv;
    public float saturation;
    public float value;
    public EditPosterActivity posterActivity;
    /**
     * False between ACTION_DOWN and ACTION_UP or CANCEL on the square, so it marks a drag in
     * progress.
     */
    public boolean touchReleased ;

    public ColorPaletteListener listener;

    /**
     * Holds the last color set by setDefaultColor or computed by getCurrentColor.
     */
    public int currentColor = Integer.MAX_VALUE;

    public void setDefaultColor(int color){
        currentColor = color;
        // The mask drops alpha, leaving six uppercase hex digits; for example 0xFF00B0FF becomes
        // "00B0FF".
        String hexColor = String.format("%06X", 0xFFFFFF & currentColor);
        hexInput.setText(hexColor);
    }

    public interface ColorPaletteListener {
        void onColorChanged(int color);

        void onBackPressed();

        void onPickerTouched();
    }


    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The seek bar's gradient follows these seeds in order, from black to brown.
        int[] seeds = new int[]{
                Color.parseColor("#000000"), // Black
                Color.parseColor("#FF5252"), // Red
                Color.parseColor("#FFEB3B"), // Yellow
                Color.parseColor("#00C853"), // Green
                Color.parseColor("#00B0FF"), // Blue
                Color.parseColor("#D500F9"), // Purple
                Color.parseColor("#8D6E63")  // Brown
        };

        // Starts at hue 1 with full saturation and value; the saturation and value fields are set
        // to match.
        hsv = new float[]{1, 1, 1};
        saturation = 1f;
        value = 1f;

        touchReleased = true;


        isInEditMode();

        // Inflated without a parent and then added, so this FrameLayout becomes the single child's
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.color_palette_view, null, false);
        hexInput = rootView.findViewById(R.id.edt_hex_color);
        cursorView = rootView.findViewById(R.id.cursor_colorpicker);
        previewCard = rootView.findViewById(R.id.textPalletColorCv);
        colorPicker = rootView.findViewById(R.id.colorPickerView);
        seekBar = rootView.findViewById(R.id.color_seek_bar);
        final ImageView imageView_back = rootView.findViewById(R.id.btnBack);
        final ImageView imageView_close = rootView.findViewById(R.id.btnClose);

        this.addView(rootView);

        // Sizes are not measured yet here; the listener places the cursor once the first layout
        // pass is done.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        colorPicker.setOnTouchListener(this);

        imageView_back.setOnClickListener(new MultiClickListener(this, 3));
        imageView_close.setOnClickListener(new ActionClickListener(this, 2));
        seekBar.setColorSeeds(seeds);
        seekBar.setOnColorChangeListener(new CallbackDispatcher(this, 28));
        seekBar.setOnTouchListener(new ColorPaletteTouchListener(this));

        hexInput.setAllCaps(true);
        hexInput.setOnEditorActionListener(new TaggedEditorActionListener(this, 1));
        HashMarkDrawable hashMarkDrawable = new HashMarkDrawable(context);
        // Wide enough for six hex digits
        ViewGroup.LayoutParams lp = hexInput.getLayoutParams();
        // Six digit widths plus 2 pixels; for example, a 20-pixel bounds width gives a field 122
        // pixels wide.
        lp.width = hashMarkDrawable.bounds.width() * 6 + 2;
        hexInput.requestLayout();
        hexInput.invalidate();
        // Input passes through the hex filter first, is then cut to 6 characters, and is finally
        // upper-cased.
        hexInput.setFilters(new InputFilter[]{new HexColorInputFilter(this), new InputFilter.LengthFilter(6), new InputFilter.AllCaps()});
        hexInput.addTextChangedListener(new HexColorTextWatcher(this));

    }
    // Takes the hue of the given color and keeps the current saturation and value
    public static void applyColor(ColorPaletteView colorPaletteView, int color) {
        // Clearing focus first keeps the field from holding focus while the text is rewritten
        // below.
        if (colorPaletteView.hexInput.hasFocus()) {
            colorPaletteView.hexInput.clearFocus();
        }
        Color.colorToHSV(color, colorPaletteView.hsv);
        colorPaletteView.colorPicker.setHue(colorPaletteView.getHue());
        // colorToHSV overwrote saturation and value with those of the given color, so these two
        // calls restore the stored ones. Before any touch both fields are 1, matching hsv.
        colorPaletteView.setSaturation(colorPaletteView.saturation);
        colorPaletteView.setValue(colorPaletteView.value);
        colorPaletteView.refreshColorViews();
        colorPaletteView.invalidate();
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchReleased = true;
         }
        // The undo state is pushed only on ACTION_DOWN, so one drag makes one undo step no matter
        // how many moves follow.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (hexInput.hasFocus()) {
                hexInput.clearFocus();
            }
            touchReleased = false;
             posterActivity.templateFragment.binding.canvasView.pushUndoState();
        }
        if (v == colorPicker && (event.getAction() == MotionEvent.ACTION_DOWN
             || event.getAction() == MotionEvent.ACTION_UP
             || event.getAction() == MotionEvent.ACTION_MOVE)) {
             float x = event.getX();
             float y = event.getY();
             // Coordinates outside the square are clamped; a negative value becomes 0.01 rather
             // than 0, so saturation or value stays just inside the range.
             if (x < 0) {
                 x = 0.01f;
             }

             if (x > colorPicker.getMeasuredWidth()) {
                 x = colorPicker.getMeasuredWidth();
             }

             if (y < 0) {
                 y = 0.01f;
             }

             if (y > colorPicker.getMeasuredHeight()) {
                 y = colorPicker.getMeasuredHeight();
             }

            // Saturation grows left to right and value falls top to bottom. Example: on a 300x200
            // square, a touch at (150, 50) gives saturation 0.5 and value 0.75.
            setSaturation(1f / colorPicker.getMeasuredWidth() * x);
            setValue(1f - 1f / colorPicker.getMeasuredHeight() * y);

             updateCursorPosition();
             refreshColorViews();

             // Returning true on ACTION_DOWN keeps the later MOVE and UP events of the gesture
             // coming to this listener.
             return true;
         }

         // Other actions, and touches on any other view, are left unhandled.
         return false;
     }
        /**
         * This is the inverse of the touch mapping. Example: saturation 0.5 on a 300-pixel-wide
         * square puts the cursor's left edge at x 150. Before layout the measured sizes are 0, so
         * it is called from onGlobalLayout.
         */
        public final void updateCursorPosition() {
            float x = colorPicker.getMeasuredWidth() * getSaturation();
            float y = colorPicker.getMeasuredHeight() * (1 - getValue());

            cursorView.setX(x);
            cursorView.setY(y);
        }

    /**
     * Rebuilds the color from hsv, which also refreshes currentColor, and then writes the same
     * value to the preview card and the hex field.
     */
    public final void refreshColorViews() {
        int color = getCurrentColor();

        previewCard.setCardBackgroundColor(color);

        String hexColor = String.format("%06X", 0xFFFFFF & color);
        hexInput.setText(hexColor);
    }

    private int getCurrentColor() {
        // Has a side effect: the assignment caches the result in currentColor.
        return currentColor = Color.HSVToColor(hsv);
    }

    private float getHue() {
        return hsv[0];
    }

    private float getSaturation() {
        return hsv[1];
    }

    private float getValue() {
        return hsv[2];
    }

    private void setHue(float hue) {
        hsv[0] = hue;
    }

    /**
     * Writes both the field and hsv, so the stored saturation survives a later colorToHSV in
     * applyColor; setValue works the same way.
     */
    private void setSaturation(float saturation) {
        this.saturation = saturation;
        hsv[1] = saturation;
    }

    private void setValue(float value) {
        this.value = value;
        hsv[2] = value;
    }



    @Override
    public void onGlobalLayout() {
        // Runs once after the first layout, then removes itself so later layouts do not move the
        // cursor.
        updateCursorPosition();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setColor(int color) {
        // Hands the color to the seek bar only; hsv and the square are not changed here.
        seekBar.setColor(color);
    }
}
