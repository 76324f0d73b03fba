// Stand-in for in.aabhasjindal.otptextview.OtpTextView (JitPack library, not served here).
// A row of six digit boxes fed by one hidden-text EditText (field b, the scrambled name of its
// input field): typed digits fill the boxes, every change is reported with onInteractionListener and
// the sixth digit with onOTPComplete(otp). b() is the scrambled showError: the boxes turn red until
// the next change.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OtpTextView extends FrameLayout {

    private static final int LENGTH = 6;
    private static final int COLOR_NORMAL = Color.GRAY;
    private static final int COLOR_FILLED = Color.BLACK;
    private static final int COLOR_ERROR = Color.RED;

    public final EditText b;
    private final TextView[] boxes = new TextView[LENGTH];
    private OTPListener otpListener;
    private boolean error;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int size = dp(44);
        int gap = dp(4);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        b = new EditText(context);
        b.setInputType(InputType.TYPE_CLASS_NUMBER);
        b.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        b.setCursorVisible(false);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setTextColor(Color.TRANSPARENT);
        b.setLongClickable(false);
        b.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onOtpChanged(s.toString());
            }
        });
        addView(b, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshBoxes("");
    }

    public String getOtp() {
        Editable text = b.getText();
        return text == null ? "" : text.toString();
    }

    public void setOTP(String otp) {
        String digits = otp == null ? "" : otp;
        if (digits.length() > LENGTH) {
            digits = digits.substring(0, LENGTH);
        }
        b.setText(digits);
        b.setSelection(digits.length());
    }

    public void setOtpListener(OTPListener listener) {
        this.otpListener = listener;
    }

    /** Marks the entry as wrong: every box turns red until the code changes. */
    public void b() {
        error = true;
        refreshBoxes(getOtp());
    }

    private void onOtpChanged(String otp) {
        error = false;
        refreshBoxes(otp);
        if (otpListener != null) {
            otpListener.onInteractionListener();
            if (otp.length() == LENGTH) {
                otpListener.onOTPComplete(otp);
            }
        }
    }

    private void refreshBoxes(String otp) {
        for (int i = 0; i < LENGTH; i++) {
            boolean filled = i < otp.length();
            boxes[i].setText(filled ? String.valueOf(otp.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(dp(6));
            frame.setColor(Color.WHITE);
            frame.setStroke(dp(2), error ? COLOR_ERROR : filled ? COLOR_FILLED : COLOR_NORMAL);
            boxes[i].setBackground(frame);
            boxes[i].setTextColor(error ? COLOR_ERROR : COLOR_FILLED);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
