package com.norriza.editor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norriza.art.R;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.editor.PhotoEditor.PhotoEditor;
import com.norriza.editor.PhotoEditor.PhotoEditorView;
import com.norriza.editor.features.mosaic.MosaicHolder;
import com.norriza.editor.features.sticker.adapter.StickerAdapter;

import app.access.BitmapHolder;
import app.access.ImageFiles;
import app.adjust.AdjustAdapter;
import app.allevex.ResultCallback;
import app.base.MultiClickListener;
import app.crop2.CropDialogFragment;
import app.editor.listeners.BrushOpacityListener;
import app.editor.listeners.BrushSizeListener;
import app.editor.listeners.EditorTouchListener;
import app.editor.listeners.EraserSizeListener;
import app.editor.listeners.FilterIntensityListener;
import app.editor.listeners.ModeClickListener;
import app.editor.listeners.StickerAlphaListener;
import app.editor.listeners.StickerListener;
import app.editor.listeners.StickerPagerAdapter;
import app.editor.listeners.ToolClickListener;
import app.files.FileUtils;
import app.filter.BitmapBlur;
import app.filter.FilterAdapter;
import app.filter.FilterSelectionListener;
import app.filter.FilterUtils;
import app.instagram.InstagramDialogFragment;
import app.splash.SplashDialogFragment;
import app.ui.BaseEditorActivity;
import app.ui.adapters.ColorAdapter;
import app.ui.adapters.ColorSelectListener;
import app.ui.adapters.MagicBrushAdapter;
import app.ui.adapters.MagicBrushCallback;
import brush.MagicBrushView;
import sticker.ImageSticker;
import state.ImageState;
import ui.shadow.AlignmentTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The photo editor: one photo (intent extra SELECTED_PHOTOS, a file path or content uri) with
 * filters, adjustments, brush, magic brush and eraser, text and picture stickers, splash and blur,
 * the square fit, crop, mosaic and the background eraser. The tool row opens one panel at a time
 * (currentState); opened for "Crop" (EDITOR_ACTIVITY) it starts in the crop. Save renders the
 * picture into the gallery and returns its path to the caller as "editorImg".
 */
public class EditImageActivity extends BaseEditorActivity implements FilterSelectionListener,
        AdjustAdapter.AdjustCallback, InstagramDialogFragment.InstagramActionListener,
        SplashDialogFragment.SplashCallback, ColorSelectListener, MagicBrushCallback,
        CropDialogFragment.CropListener, MosaicHolder.MosaicCallback {
    public static final int REQUEST_CODE = 900;
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_FLAG = 0;
    public final int EDIT_CODE = REQUEST_CODE;

    public PhotoEditorView photoEditorView;
    public MagicBrushView magicBrushView;
    public PhotoEditor photoEditor;
    /** The same controller under the names the brush and image tools use. */
    public PhotoEditor brushLayout;
    public PhotoEditor brushController;
    public PhotoEditor imageController;
    public PhotoEditor imageLoader;
    public final Binding binding = new Binding();
    public Bitmap currentImage;
    public Uri imageUri;
    public ImageState currentState = ImageState.NONE;
    public ImageState imageState = ImageState.NONE;
    /** Pictures returned by the square fit and splash/blur tools replace strokes and filter. */
    public final boolean imageOptions = true;
    public final boolean applyOptions = true;
    public String editorTarget;
    public AlignmentTextView textEditorDialog;

    public View toolRow;
    /** The top bar, the tool row and the bar's buttons (app.drm.TaskRunnable case 17 sets them back to full opacity). */
    public View toolbar;
    public View bottomToolbar;
    public View undoButton;
    public View redoButton;
    public View saveButton;
    public View filterPanel;
    public View adjustPanel;
    public View brushPanel;
    public View stickerPanel;
    public ViewPager stickerPager;
    public RecyclerView filterRecyclerView;
    public RecyclerView adjustRecyclerView;
    public AdjustAdapter adjustAdapter;
    public SeekBar filterIntensitySeekBar;
    public SeekBar adjustSeekBar;
    public SeekBar adjustBar;
    public SeekBar brushSizeSeekBar;
    public SeekBar eraserSizeSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar stickerAlphaSeekBar;
    public RecyclerView colorRecyclerView;
    public RecyclerView colorRecycler;
    public RecyclerView magicBrushList;
    public TextView brushTab;
    public TextView opacityTab;
    public TextView colorTab;
    public TextView eraseTab;
    public TextView magicBrushTab;
    public TextView paintTab;
    public ImageView modeIcon;
    public ImageView eraseButton;
    public ImageView compareButton;
    public View brushSettingsLayout;
    public View colorPanel;
    public View optionsPanel;
    public View paletteView;
    public View secondaryPaletteView;
    /** The panels hidden together by the close-all step (androidx.activity.d_2 15). */
    public View bottomPanel;
    public View toolPanel;
    public View optionPanel;
    public View sizePanel;
    public View effectPanel;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        photoEditorView = findViewById(R.id.photoEditorView);
        magicBrushView = photoEditorView;
        binding.photoEditorView = photoEditorView;
        photoEditor = new PhotoEditor(photoEditorView);
        brushLayout = photoEditor;
        brushController = photoEditor;
        imageController = photoEditor;
        imageLoader = photoEditor;
        photoEditorView.setOnStickerOperationListener(new StickerListener(this));

        toolRow = findViewById(R.id.toolRow);
        filterPanel = findViewById(R.id.filterPanel);
        adjustPanel = findViewById(R.id.adjustPanel);
        brushPanel = findViewById(R.id.brushPanel);
        stickerPanel = findViewById(R.id.stickerPanel);
        stickerPager = findViewById(R.id.stickerPager);
        brushSettingsLayout = brushPanel;
        filterRecyclerView = findViewById(R.id.rvFilterView);
        adjustRecyclerView = findViewById(R.id.rvAdjustView);
        filterIntensitySeekBar = findViewById(R.id.filterIntensity);
        adjustSeekBar = findViewById(R.id.adjustLevel);
        adjustBar = adjustSeekBar;
        brushSizeSeekBar = findViewById(R.id.brushSize);
        eraserSizeSeekBar = findViewById(R.id.eraseSize);
        opacitySeekBar = findViewById(R.id.brushOpacity);
        stickerAlphaSeekBar = findViewById(R.id.stickerAlpha);
        colorRecyclerView = findViewById(R.id.rvColorBush);
        colorRecycler = colorRecyclerView;
        paletteView = colorRecyclerView;
        magicBrushList = findViewById(R.id.rvMagicBush);
        // What the Paint tab hides: the magic list and the eraser size.
        colorPanel = magicBrushList;
        optionsPanel = eraserSizeSeekBar;
        secondaryPaletteView = opacitySeekBar;
        brushTab = findViewById(R.id.draw);
        opacityTab = findViewById(R.id.brushOpacityTab);
        colorTab = findViewById(R.id.brushColorTab);
        eraseTab = findViewById(R.id.erase);
        paintTab = eraseTab;
        magicBrushTab = findViewById(R.id.magicBrush);
        modeIcon = findViewById(R.id.imgEraser);
        eraseButton = modeIcon;
        compareButton = findViewById(R.id.compareImage);
        toolbar = (View) compareButton.getParent();
        bottomToolbar = toolRow;
        bottomPanel = adjustPanel;
        toolPanel = stickerPanel;
        optionPanel = magicBrushList;
        sizePanel = brushSettingsLayout;
        effectPanel = filterPanel;
        saveButton = findViewById(R.id.imgSave);

        findViewById(R.id.imgClose).setOnClickListener(new ToolClickListener(this, 0));
        findViewById(R.id.imgSave).setOnClickListener(new ModeClickListener(this, 0));
        findViewById(R.id.toolText).setOnClickListener(new ModeClickListener(this, 1));
        findViewById(R.id.toolFilter).setOnClickListener(v -> setState(ImageState.FILTER));
        findViewById(R.id.toolAdjust).setOnClickListener(v -> setState(ImageState.ADJUST));
        findViewById(R.id.toolBrush).setOnClickListener(v -> setState(ImageState.BRUSH));
        findViewById(R.id.toolSplash).setOnClickListener(v -> openSplash(true));
        findViewById(R.id.toolBlur).setOnClickListener(v -> openSplash(false));
        findViewById(R.id.toolInsta).setOnClickListener(v -> openInsta());
        findViewById(R.id.toolCrop).setOnClickListener(v -> openCrop());
        findViewById(R.id.toolMosaic).setOnClickListener(v -> MosaicHolder.show(this, photoEditor.getCurrentBitmap(), this));
        findViewById(R.id.toolSticker).setOnClickListener(v -> setState(ImageState.STICKER));
        findViewById(R.id.toolEraser).setOnClickListener(v -> openEraser());
        findViewById(R.id.imgCloseFilter).setOnClickListener(new MultiClickListener(this, 8));
        findViewById(R.id.imgPanelDone).setOnClickListener(v -> setState(ImageState.NONE));
        eraseButton.setOnClickListener(new ToolClickListener(this, 1));
        compareButton.setOnTouchListener(new EditorTouchListener(this));

        filterIntensitySeekBar.setOnSeekBarChangeListener(new FilterIntensityListener(this));
        adjustSeekBar.setOnSeekBarChangeListener(new BrushOpacityListener(this));
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(this));
        eraserSizeSeekBar.setOnSeekBarChangeListener(new EraserSizeListener(this));
        stickerAlphaSeekBar.setOnSeekBarChangeListener(new StickerAlphaListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                magicBrushView.mosaicModel.setOpacity(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        brushTab.setOnClickListener(v -> selectBrushTab(brushTab, MagicBrushView.MODE_PAINT));
        magicBrushTab.setOnClickListener(new app.callbacks3.ActionClickListener(this, 5));
        opacityTab.setOnClickListener(v -> {
            selectBrushTab(opacityTab, MagicBrushView.MODE_PAINT);
            brushSizeSeekBar.setVisibility(View.GONE);
            opacitySeekBar.setVisibility(View.VISIBLE);
        });
        colorTab.setOnClickListener(v -> {
            selectBrushTab(colorTab, MagicBrushView.MODE_PAINT);
            brushSizeSeekBar.setVisibility(View.GONE);
            colorRecyclerView.setVisibility(View.VISIBLE);
        });
        View.OnClickListener paint = new app.editor.text.ClickActionListener(this, 13);
        eraseTab.setOnClickListener(v -> {
            selectBrushTab(eraseTab, MagicBrushView.MODE_COLOUR);
            paint.onClick(v);
        });

        filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adjustRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adjustAdapter = new AdjustAdapter(this, this);
        adjustRecyclerView.setAdapter(adjustAdapter);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorRecyclerView.setAdapter(new ColorAdapter(this, this));
        magicBrushList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        MagicBrushAdapter magicBrushAdapter = new MagicBrushAdapter();
        magicBrushAdapter.context = this;
        magicBrushAdapter.callback = this;
        MagicBrushAdapter.groups = MagicBrushAdapter.buildGroups(this);
        magicBrushList.setAdapter(magicBrushAdapter);
        stickerPager.setAdapter(new StickerPagerAdapter(this));
        List<Integer> stickerTabs = new ArrayList<>();
        for (int[] page : StickerPagerAdapter.STICKERS) {
            stickerTabs.add(page[0]);
        }
        RecyclerView stickerTabList = findViewById(R.id.stickerTabs);
        stickerTabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerTabList.setAdapter(new StickerAdapter(stickerPager, stickerTabs));

        editorTarget = getIntent().getStringExtra("EDITOR_ACTIVITY");
        String selected = getIntent().getStringExtra("SELECTED_PHOTOS");
        if (selected != null) {
            imageUri = selected.startsWith("content:") || selected.startsWith("file:") ? Uri.parse(selected) : Uri.fromFile(new java.io.File(selected));
            currentImage = loadBitmap(imageUri);
        }
        if (currentImage == null) {
            FileUtils.showMessage(this, "Something went wrong!");
            finish();
            return;
        }
        photoEditor.setImage(currentImage, true);
        refreshState();
        if ("Crop".equals(editorTarget)) {
            openCrop();
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try (java.io.InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (java.io.IOException | SecurityException e) {
            return null;
        }
    }

    /** Opens a tool panel, or the tool row for NONE. */
    public void setState(ImageState state) {
        currentState = state;
        imageState = state;
        refreshState();
        if (state == ImageState.FILTER) {
            showFilters();
        } else if (state == ImageState.BRUSH) {
            selectBrushTab(brushTab, MagicBrushView.MODE_PAINT);
        }
    }

    /** Shows the panel of the current state again (app.screens.ClickHandler 7). */
    public void refresh() {
        refreshState();
    }

    /** Shows the panel of the current state; brush drawing is on only in the brush panel. */
    public void refreshState() {
        if (imageState != currentState) {
            currentState = imageState;
        }
        ImageState state = currentState;
        toolRow.setVisibility(state == ImageState.NONE ? View.VISIBLE : View.GONE);
        if (state == ImageState.NONE) {
            // Back at the tool row, the tool panels slide away together.
            new androidx.activity.d_2(this, 15).run();
        } else {
            filterPanel.setVisibility(state == ImageState.FILTER ? View.VISIBLE : View.GONE);
            adjustPanel.setVisibility(state == ImageState.ADJUST ? View.VISIBLE : View.GONE);
            brushPanel.setVisibility(state == ImageState.BRUSH ? View.VISIBLE : View.GONE);
            stickerPanel.setVisibility(state == ImageState.STICKER ? View.VISIBLE : View.GONE);
        }
        findViewById(R.id.imgPanelDone).setVisibility(state == ImageState.NONE ? View.GONE : View.VISIBLE);
        photoEditorView.setBrushDrawingMode(state == ImageState.BRUSH);
    }

    private void showFilters() {
        Bitmap source = photoEditorView.currentBitmap;
        int size = 150;
        float scale = Math.min(1.0f, size / (float) Math.max(source.getWidth(), source.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(source, Math.max(1, (int) (source.getWidth() * scale)), Math.max(1, (int) (source.getHeight() * scale)), true);
        List<Bitmap> previews = new ArrayList<>();
        for (FilterUtils.FilterItem item : FilterUtils.filters) {
            previews.add(FilterUtils.applyFilter(thumb, item.name));
        }
        filterRecyclerView.setAdapter(new FilterAdapter(previews, this, this, Arrays.asList(FilterUtils.filters)));
        filterIntensitySeekBar.setProgress((int) (photoEditorView.filterIntensity * 100));
    }

    @Override
    public void onFilterSelected(String filterName) {
        photoEditor.setFilterEffect(filterName);
    }

    @Override
    public void onColorSelected(String color) {
        try {
            magicBrushView.setBrushColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // The "no colour" entry leaves the brush colour as it is.
        }
    }

    /** Brush panel tabs: the chosen one is underlined in the main colour, the others grey. */
    public void selectBrushTab(TextView tab, int drawMode) {
        for (TextView other : new TextView[]{brushTab, magicBrushTab, opacityTab, colorTab, eraseTab}) {
            other.setBackgroundResource(other == tab ? R.drawable.border_bottom : 0);
            other.setTextColor(ContextCompat.getColor(this, other == tab ? R.color.mainColor : R.color.unselected_color));
        }
        brushSizeSeekBar.setVisibility(drawMode == MagicBrushView.MODE_PAINT || drawMode == MagicBrushView.MODE_MAGIC ? View.VISIBLE : View.GONE);
        eraserSizeSeekBar.setVisibility(View.GONE);
        opacitySeekBar.setVisibility(View.GONE);
        colorRecyclerView.setVisibility(View.GONE);
        magicBrushList.setVisibility(drawMode == MagicBrushView.MODE_MAGIC ? View.VISIBLE : View.GONE);
        magicBrushView.setDrawMode(drawMode);
        if (drawMode == MagicBrushView.MODE_MAGIC && magicBrushView.currentMagicBrush == null && !MagicBrushAdapter.groups.isEmpty()) {
            magicBrushView.setCurrentMagicBrush(MagicBrushAdapter.groups.get(0));
        }
        magicBrushView.setBrushDrawingMode(true);
    }

    /** Splash (grey picture) or blur over the current picture, in a full-screen dialog. */
    public void openSplash(boolean splash) {
        Bitmap source = photoEditor.getCurrentBitmap();
        SplashDialogFragment fragment = new SplashDialogFragment();
        fragment.sourceBitmap = source;
        fragment.isSplash = splash;
        fragment.callback = this;
        if (splash) {
            Bitmap grey = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0f);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(grey).drawBitmap(source, 0, 0, paint);
            fragment.shapeBitmap = grey;
        } else {
            fragment.blurBitmap = BitmapBlur.blur(source);
        }
        fragment.show(getSupportFragmentManager(), "SplashDialogFragment");
    }

    /** Square fit: the picture on a square (or other ratio) background. */
    public void openInsta() {
        Bitmap source = photoEditor.getCurrentBitmap();
        InstagramDialogFragment fragment = new InstagramDialogFragment();
        fragment.sourceBitmap = source;
        fragment.blurredBitmap = BitmapBlur.blur(source.copy(Bitmap.Config.ARGB_8888, false));
        fragment.listener = this;
        fragment.show(getSupportFragmentManager(), "InstagramDialogFragment");
    }

    /** Crop of the current picture in a full-screen dialog; the cropped picture replaces the photo. */
    public void openCrop() {
        CropDialogFragment.newInstance(this, this, photoEditor.getCurrentBitmap());
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        photoEditor.setImage(bitmap, imageOptions);
    }

    @Override
    public void onMosaicApplied(Bitmap bitmap) {
        photoEditor.setImage(bitmap, imageOptions);
    }

    /** The background eraser on the current picture; its result comes back through the shared holder. */
    public void openEraser() {
        BitmapHolder holder = BitmapHolder.SingletonHolder.instance;
        holder.sourceBitmap = holder.resultBitmap = photoEditor.getCurrentBitmap();
        resultLauncher.launch(new Intent(this, BgRemoverActivity.class), new ResultCallback(this, 1));
    }

    /** A sticker page's picture on the photo, selected. */
    public void addSticker(int drawable) {
        photoEditorView.addSticker(new ImageSticker(BitmapFactory.decodeResource(getResources(), drawable)));
    }

    /** The text dialog closed without text and no sticker is left. */
    public void onStickersCleared() {
        stickerAlphaSeekBar.setVisibility(View.GONE);
    }

    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        if (currentState != ImageState.NONE) {
            setState(ImageState.NONE);
            return;
        }
        super.onBackPressed();
    }

    /** Views bound from the layout under the names other screens use. */
    public static final class Binding {
        public PhotoEditorView photoEditorView;
    }

    /** Constants shared with the callbacks of this screen. */
    public static final class Holder {
        public static final int DEFAULT_VALUE = 0;

        private Holder() {
        }
    }

    /** Renders the picture with its stickers, saves it in the gallery and returns the path. */
    @SuppressLint("StaticFieldLeak")
    public final class SaveImageTask extends AsyncTask<Void, Void, String> {
        private Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            photoEditorView.setHandlingSticker(null);
            bitmap = photoEditorView.renderImage();
            showDialog();
        }

        @Override
        protected String doInBackground(Void... voids) {
            return ImageFiles.saveImageToFolder(EditImageActivity.this, "IMG_" + System.currentTimeMillis() + ".png", bitmap, "CraftyPhotoEdit", true);
        }

        @Override
        protected void onPostExecute(String path) {
            dismissDialog();
            if (path == null) {
                FileUtils.showMessage(EditImageActivity.this, "Something went wrong!");
                return;
            }
            FileUtils.showToast(EditImageActivity.this, "Saved");
            Intent result = new Intent();
            result.putExtra("editorImg", path);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    /** Slides a shown panel down out of sight, then hides it; a missing or hidden panel is left as it is. */
    public void slideDown(View panel) {
        if (panel == null || panel.getVisibility() != View.VISIBLE) {
            return;
        }
        panel.animate().translationY(panel.getHeight()).setDuration(200L).withEndAction(() -> {
            panel.setVisibility(View.GONE);
            panel.setTranslationY(0f);
        }).start();
    }
}
