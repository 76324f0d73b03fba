package com.norriza.art.app.poster.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;
import com.norriza.art.activities.EditPosterActivity;

import app.access.DimenUtils;
import app.adapter.ColorAdapter;
import app.binding.EditorPanelBinding2;
import app.binding.FontColorBinding;
import app.crop.TextLayer;
import app.decoration.GridSpacingDecoration;
import app.dialogs.ColorPalette;
import app.dialogs.ViewUtils;

/**
 * Colour tab of the text panel: a preset colour list and a swatch that opens the full palette
 * (whose changes ColorPaletteListener applies). textItem is set by TextPanelController.bindItem;
 * with none set, picks are ignored.
 */
public class ColorFragment extends Fragment implements ColorAdapter.ColorSelectionListener {
    public EditPosterActivity activity;
    public EditorPanelBinding2 editor;
    public FontColorBinding binding;
    public ColorAdapter colorAdapter;
    public TextLayer textItem;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_font_color, null, false);
        int id;
        missingId: {
            id = R.id.loutFontColorClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeButton == null) break missingId;
            id = R.id.ivFontColorPreview;
            ImageView colorPreview = (ImageView) ViewBindings.findChildViewById(view, id);
            if (colorPreview == null) break missingId;
            id = R.id.rvFontColor;
            RecyclerView colorRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (colorRecycler == null) break missingId;

            this.binding = new FontColorBinding((RelativeLayout) view, closeButton, colorPreview, colorRecycler);
            this.activity = (EditPosterActivity) requireActivity();
            this.editor = this.activity.binding.layoutTextController;

            // Close returns to the text tool row.
            closeButton.setOnClickListener(v -> {
                ViewUtils.show(this.activity, this.editor.txtHorizontalView, true);
                ViewUtils.hide(this.activity, this.editor.frameTextColorContainer, true);
            });
            // The swatch opens the full palette in place of this tab.
            colorPreview.setOnClickListener(v -> onDismiss());

            colorRecycler.setLayoutManager(new GridLayoutManager(this.activity, ColorPalette.getSpanCount(this.activity)));
            GridSpacingDecoration decoration = new GridSpacingDecoration(ColorPalette.getSpanCount(this.activity), DimenUtils.dpToPx(10));
            decoration.setSpacing(DimenUtils.dpToPx(10), colorRecycler);
            colorRecycler.addItemDecoration(decoration);
            this.colorAdapter = new ColorAdapter(this.activity, this);
            colorRecycler.setAdapter(this.colorAdapter);
            return view;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDismiss() {
        ViewUtils.hide(this.activity, this.editor.frameTextColorContainer, true);
        ViewUtils.show(this.activity, this.editor.loutFontColorPaletteView, true);
    }

    @Override
    public final void onColorPicked(String color) {
        if (this.textItem != null) {
            // parseColor runs first, so an unparseable colour leaves the layer unchanged.
            int value = Color.parseColor(color);
            this.textItem.getLayer().color = color;
            this.binding.colorPreview.setColorFilter(value);
            this.editor.colorPreview.setColorFilter(value);
            this.activity.templateFragment.binding.canvasView.invalidate();
        }
    }
}
