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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.base.MultiClickListener;
import app.editor.text.ClickActionListener;
import app.screens.ClickHandler;
import app.ui.adapters.ColorAdapter;
import app.ui.adapters.ColorSelectListener;

import java.util.ArrayList;

/**
 * Full-screen dialog that writes or edits the text of a text sticker: the text, its colour,
 * alignment, bold, shadow preset and transparency, all kept in textConfig and shown on the preview
 * above the input. Three tabs: Keyboard (app.base.MultiClickListener 12) brings back the input and
 * the keyboard; Font (app.clicklisteners.ActionClickListener 10) takes the typed text and shows the
 * alignment, bold and shadow row; Colour (app.screens.ClickHandler 9) shows the transparency bar and
 * the colours. Done (ClickActionListener 16) hands the config to the listener (empty text counts as
 * cancel); close cancels.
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
    public CompoundButton boldButton;
    public TextView shadowButton;
    public SeekBar opacitySeekBar;
    public InputMethodManager inputMethodManager;
    public ArrayList<ShadowConfig.ShadowPreset> shadowPresets;
    public int shadowIndex;
    /** The tool area under the input; its bottom margin changes as the keyboard opens or closes. */
    public View rootLayout;
    public ConstraintLayout.LayoutParams layoutParams;
    /** The input the keyboard tab types into (the same view as inputView). */
    public EditText editText;
    /** The Colour tab's panel (transparency and colours) and the Font tab's row (alignment, bold, shadow). */
    public View colorPanel;
    public View fontPanel;
    /** The tabs: 0 keyboard, 1 font, 2 colour. */
    public View[] tabs;
    /** The tab last chosen. */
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
        boldCheck = view.findViewById(R.id.textBold);
        boldButton = boldCheck;
        shadowButton = view.findViewById(R.id.textShadow);
        opacitySeekBar = view.findViewById(R.id.textOpacity);
        opacitySlider = opacitySeekBar;
        editText = inputView;
        focusTarget = inputView;
        handleView = inputView;
        inputPanel = inputView;
        editorView = inputView;
        editPanel = inputView;
        hintPanel = inputView;
        previewView = view.findViewById(R.id.textPreview);
        previewPanel = previewView;
        rootLayout = container;
        textInput = container;
        toolbar = view.findViewById(R.id.textTabs);
        colorPanel = view.findViewById(R.id.textStylePanel);
        optionsPanel = colorPanel;
        fontPanel = view.findViewById(R.id.textFontPanel);
        tabs = new View[]{view.findViewById(R.id.textTabKeyboard), view.findViewById(R.id.textTabFont), view.findViewById(R.id.textTabStyle)};
        seekBar = view.findViewById(R.id.textFontSeek);
        italicCheck = view.findViewById(R.id.textItalic);
        alignmentPager = view.findViewById(R.id.textAlignmentPager);
        shadowPager = view.findViewById(R.id.textShadowPager);
        colorPager = view.findViewById(R.id.textColorPager);
        shadowSlider = view.findViewById(R.id.textShadowAlpha);
        sizeSlider = view.findViewById(R.id.textSize);
        angleSlider = view.findViewById(R.id.textAngle);
        radiusSlider = view.findViewById(R.id.textRadius);
        settings.opacity = textConfig.opacity;
        settings.bold = textConfig.bold;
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
                showConfig();
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        inputView.setText(textConfig.text);
        inputView.setSelection(inputView.getText().length());
        // The bar is the transparency: 0 is the text fully shown.
        opacitySeekBar.setProgress(255 - textConfig.opacity);
        boldCheck.setChecked(textConfig.bold);
        showConfig();
        highlightTab(0);

        view.findViewById(R.id.textClose).setOnClickListener(v -> close());
        view.findViewById(R.id.textDone).setOnClickListener(new ClickActionListener(this, 16));
        // Centre, then end, then start, then centre again.
        alignmentButton.setOnClickListener(new app.callbacks3.ActionClickListener(this, 10));
        boldCheck.setOnCheckedChangeListener((button, checked) -> {
            textConfig.bold = checked;
            settings.bold = checked;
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
                textConfig.opacity = 255 - progress;
                settings.opacity = textConfig.opacity;
                showConfig();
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
        bindTab(0, new MultiClickListener(this, 12));
        bindTab(1, new app.clicklisteners.ActionClickListener(this, 10));
        bindTab(2, new ClickHandler(this, 9));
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

    /** Shows the text and the config on the preview so the user sees what the sticker will look like. */
    public void showConfig() {
        ShadowConfig config = textConfig;
        TextView preview = (TextView) previewView;
        preview.setText(config.text);
        preview.setTextColor(config.textColor);
        preview.setTextAlignment(config.alignment);
        preview.setTypeface(Typeface.DEFAULT, config.bold ? Typeface.BOLD : Typeface.NORMAL);
        preview.setAlpha(config.opacity / 255.0f);
        ShadowConfig.ShadowPreset shadow = config.shadow;
        if (shadow != null) {
            preview.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        } else {
            preview.setShadowLayer(0, 0, 0, 0);
        }
        int icon = config.alignment == View.TEXT_ALIGNMENT_TEXT_END ? R.drawable.img_alignment_right
                : config.alignment == View.TEXT_ALIGNMENT_TEXT_START ? R.drawable.img_alignment_left
                : R.drawable.img_alignment_center;
        alignmentButton.setImageResource(icon);
    }

    /** A tab runs its dispatcher's branch, then shows itself chosen with its panel. */
    private void bindTab(int tab, View.OnClickListener branch) {
        tabs[tab].setOnClickListener(v -> {
            currentTab = tab;
            branch.onClick(v);
            highlightTab(tab);
        });
    }

    /** Marks the given tab (0 keyboard, 1 font, 2 colour) in the main colour and shows its panel alone. */
    public void highlightTab(int tab) {
        currentTab = tab;
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) tabs[i]).setTextColor(ContextCompat.getColor(requireContext(), i == tab ? R.color.mainColor : R.color.unselected_color));
            tabs[i].setBackgroundResource(i == tab ? R.drawable.border_bottom : 0);
        }
        fontPanel.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        colorPanel.setVisibility(tab == 2 ? View.VISIBLE : View.GONE);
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

    // Views and state that the tabs' branches set (app.base.MultiClickListener 12,
    // app.screens.ClickHandler 9, app.clicklisteners.ActionClickListener 10): focusTarget,
    // handleView, inputPanel, editorView, editPanel and hintPanel are the input; previewPanel the
    // preview; textInput and rootLayout the tool area; optionsPanel the Colour panel; opacitySlider
    // the transparency bar and boldCheck the bold box. The pagers, the other sliders, seekBar and
    // italicCheck are hidden views holding the values the tabs set back; nothing else reads them.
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
    /** The font list's selection and a slider position, set back by the Font tab. */
    public app.font.FontAdapter fontAdapter = new app.font.FontAdapter();
    public Slider xSlider = new Slider();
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
