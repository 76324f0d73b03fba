package ui.shadow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.editor.text.ClickActionListener;
import app.ui.adapters.ColorAdapter;
import app.ui.adapters.ColorSelectListener;

import java.util.ArrayList;

/**
 * Full-screen dialog that writes or edits the text of a text sticker: the text, its colour,
 * alignment, bold, shadow preset and opacity, all kept in textConfig. Done (ClickActionListener 16)
 * hands the config to the listener (empty text counts as cancel); close cancels.
 */
public class AlignmentTextView extends DialogFragment implements ColorSelectListener {
    public static final String TAG = "TextEditorDialogFragment";

    public Listener listener;
    public ShadowConfig textConfig;
    public View container;
    public View topView;
    public View bottomView;
    public EditText inputView;
    public ImageView alignmentButton;
    public TextView boldButton;
    public TextView shadowButton;
    public SeekBar opacitySeekBar;
    public InputMethodManager inputMethodManager;
    public ArrayList<ShadowConfig.ShadowPreset> shadowPresets;
    public int shadowIndex;
    /** The text input area; its margins change when a tool panel opens or closes. */
    public View rootLayout;
    public ConstraintLayout.LayoutParams layoutParams;
    /** The input the keyboard tab types into (the same view as inputView). */
    public EditText editText;
    /** The colour list and the style row (alignment, bold, shadow, opacity). */
    public View colorPanel;
    public View fontPanel;
    /** The tool tab last highlighted: 0 keyboard, 1 style row, 2 colours. */
    public int currentTab;

    /** Opens a dialog for a new text. */
    public static AlignmentTextView showDialog(AppCompatActivity activity) {
        AlignmentTextView dialog = new AlignmentTextView();
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (textConfig == null) {
            ShadowConfig config = new ShadowConfig();
            config.textColor = Color.WHITE;
            config.textSize = 30;
            config.opacity = 255;
            config.alignment = View.TEXT_ALIGNMENT_CENTER;
            config.text = "";
            textConfig = config;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_editor_dialog, group, false);
        Context context = requireContext();
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        container = view.findViewById(R.id.textToolContainer);
        topView = view.findViewById(R.id.textTopSpace);
        bottomView = view.findViewById(R.id.textBottomSpace);
        inputView = view.findViewById(R.id.textInput);
        alignmentButton = view.findViewById(R.id.textAlignment);
        boldButton = view.findViewById(R.id.textBold);
        shadowButton = view.findViewById(R.id.textShadow);
        opacitySeekBar = view.findViewById(R.id.textOpacity);
        editText = inputView;
        rootLayout = inputView;
        previewView = inputView;
        colorPanel = view.findViewById(R.id.textColors);
        fontPanel = (View) alignmentButton.getParent();
        shadowPresets = ShadowConfig.shadowPresets();
        if (textConfig.shadow != null) {
            for (int i = 0; i < shadowPresets.size(); i++) {
                ShadowConfig.ShadowPreset preset = shadowPresets.get(i);
                if (preset.radius == textConfig.shadow.radius && preset.dx == textConfig.shadow.dx
                        && preset.dy == textConfig.shadow.dy && preset.color == textConfig.shadow.color) {
                    shadowIndex = i;
                }
            }
        }

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                textConfig.text = text.toString();
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        inputView.setText(textConfig.text);
        inputView.setSelection(inputView.getText().length());
        opacitySeekBar.setProgress(textConfig.opacity);
        showConfig();

        view.findViewById(R.id.textClose).setOnClickListener(v -> close());
        view.findViewById(R.id.textDone).setOnClickListener(new ClickActionListener(this, 16));
        // Centre, then end, then start, then centre again.
        alignmentButton.setOnClickListener(new app.callbacks3.ActionClickListener(this, 10));
        boldButton.setOnClickListener(v -> {
            textConfig.bold = !textConfig.bold;
            showConfig();
        });
        shadowButton.setOnClickListener(v -> {
            shadowIndex = (shadowIndex + 1) % shadowPresets.size();
            textConfig.shadow = shadowIndex == 0 ? null : shadowPresets.get(shadowIndex);
            showConfig();
        });
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textConfig.opacity = progress;
                inputView.setAlpha(progress / 255.0f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        RecyclerView colors = view.findViewById(R.id.textColors);
        colors.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(new ColorAdapter(context, this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        inputView.requestFocus();
    }

    /** Shows the config on the input so the user sees what the sticker will look like. */
    public void showConfig() {
        ShadowConfig config = textConfig;
        inputView.setTextColor(config.textColor);
        inputView.setTextAlignment(config.alignment);
        inputView.setTypeface(Typeface.DEFAULT, config.bold ? Typeface.BOLD : Typeface.NORMAL);
        inputView.setAlpha(config.opacity / 255.0f);
        ShadowConfig.ShadowPreset shadow = config.shadow;
        if (shadow != null) {
            inputView.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        } else {
            inputView.setShadowLayer(0, 0, 0, 0);
        }
        int icon = config.alignment == View.TEXT_ALIGNMENT_TEXT_END ? R.drawable.img_alignment_right
                : config.alignment == View.TEXT_ALIGNMENT_TEXT_START ? R.drawable.img_alignment_left
                : R.drawable.img_alignment_center;
        alignmentButton.setImageResource(icon);
        boldButton.setAlpha(config.bold ? 1.0f : 0.5f);
    }

    /** Marks the panel of the given tab as the selected one (0 keyboard, 1 style row, 2 colours). */
    public void highlightTab(int tab) {
        currentTab = tab;
        fontPanel.setSelected(tab == 1);
        colorPanel.setSelected(tab == 2);
    }

    @Override
    public void onColorSelected(String color) {
        try {
            textConfig.textColor = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            // The "no colour" entry keeps the colour as it is.
            return;
        }
        showConfig();
    }

    /** Close: the listener hears the dialog ended without text. */
    public void close() {
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        if (listener != null) {
            listener.onStickersEmpty();
        }
        dismiss();
    }

    // Views and state of the panel layout that the shared click dispatchers restore when the
    // keyboard closes (app.screens.ClickHandler 9, app.clicklisteners.ActionClickListener 10).
    public View textInput;
    public int bottomMargin;
    public ConstraintLayout.LayoutParams containerParams;
    public int savedBottomMargin;
    public View toolbar;
    public View focusTarget;
    public View inputPanel;
    public View previewPanel;
    public View optionsPanel;
    public View editPanel;
    public View hintPanel;
    public View previewView;
    public View editorView;
    public View handleView;
    public androidx.viewpager.widget.ViewPager alignmentPager;
    public androidx.viewpager.widget.ViewPager shadowPager;
    public androidx.viewpager.widget.ViewPager colorPager;
    public SeekBar opacitySlider;
    public SeekBar shadowSlider;
    public SeekBar sizeSlider;
    public SeekBar angleSlider;
    public SeekBar radiusSlider;
    public SeekBar seekBar;
    public android.widget.CheckBox boldCheck;
    public android.widget.CheckBox italicCheck;
    public app.font.FontAdapter fontAdapter;
    public Slider xSlider;
    public PanelSettings settings = new PanelSettings();
    public PanelConfig config = new PanelConfig();

    /** Drops the focus from the view, so no field keeps the cursor once the keyboard is gone. */
    public void clearFocusFrom(View view) {
        view.clearFocus();
    }

    /** Takes the typed text into the config and shows it. */
    public void applyText(EditText source) {
        textConfig.text = source.getText().toString();
        showConfig();
    }

    /** The page and slider values the panel shows again after editing. */
    public static final class PanelSettings {
        public int alignmentPage;
        public int shadowPage;
        public int colorPage;
        public int opacity = 255;
        public int shadowAlpha = 255;
        public int size;
        public int angle;
        public int radius;
        public boolean bold;
        public boolean italic;
        public String shadowColor;
    }

    /** Saved slider positions (startX, startY) and the selected font row (alpha). */
    public static final class PanelConfig {
        public int startX;
        public int startY;
        public int alpha;
    }

    /** A horizontal slider position. */
    public static final class Slider {
        public int progress;
    }

    public interface Listener {
        /** The confirmed text, as a config to build a sticker from. */
        void onTextAdded(ShadowConfig config);

        /** The dialog closed without text. */
        void onStickersEmpty();

        /** Same as onTextAdded. */
        default void onTextDone(ShadowConfig config) {
            onTextAdded(config);
        }

        /** Same as onStickersEmpty. */
        default void onCancel() {
            onStickersEmpty();
        }
    }
}
