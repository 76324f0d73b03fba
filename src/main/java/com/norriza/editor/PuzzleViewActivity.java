package com.norriza.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.editor.features.puzzle.PuzzleLayout;
import com.norriza.editor.features.puzzle.PuzzleLayoutFactory;
import com.norriza.editor.features.puzzle.PuzzlePieceController;
import com.norriza.editor.features.puzzle.PuzzleView;

import app.access.DialogUtils;
import app.access.ImageFiles;
import app.callback.CallbackDispatcher;
import app.callbacks3.ActionClickListener;
import app.crop2.CropDialogFragment;
import app.dialog.LoadingDialog;
import app.editor.listeners.BitmapLoadCallback;
import app.editor.listeners.NotchHeightListener;
import app.editor.listeners.PuzzleClickListener;
import app.editor.listeners.PuzzleToolbarClickListener;
import app.editor.puzzle.ColorListAdapter;
import app.editor.puzzle.PuzzleListAdapter;
import app.editor.puzzlemenu.ImageState;
import app.editor.puzzlemenu.PuzzleMenuAdapter;
import app.editor.text.ClickActionListener;
import app.filter.BitmapBlur;
import app.filter.FilterPreviewDialog;
import app.filter.FilterUtils;
import app.util.ThreadUtils;
import aspect.AspectRatio;
import imageloading.BitmapTarget;
import ka.ActivityLauncher;
import ratio.RatioAdapter;
import ui.shadow.AlignmentTextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The collage maker: the photos picked in the gallery (KEY_DATA_RESULT) laid out in a grid, with
 * panels for the layout (grid, border, ratio), the background (colour, gradient, blurred photo) and
 * text, a menu for the selected piece (replace, crop, filter, rotate, flip), and saving. Once the
 * photos are in, the layout panel opens.
 */
public class PuzzleViewActivity extends AppCompatActivity implements PuzzleView.Callback,
        ColorListAdapter.ColorSelectListener, PuzzleListAdapter.PuzzleSelectListener,
        RatioAdapter.OnRatioSelectedListener, CropDialogFragment.CropListener, FilterPreviewDialog.FilterDialogCallback {

    public static final String KEY_DATA_RESULT = "KEY_DATA_RESULT";
    /** The screen on display, for the tasks that post back to it. */
    public static PuzzleViewActivity instance;

    /** Tells where a saved collage went; the save screen is opened for that path. */
    public static final class PathListener {
        public final PuzzleViewActivity this$0;

        public PathListener(PuzzleViewActivity activity) {
            this.this$0 = activity;
        }
    }

    public PuzzleView puzzleView;
    public PuzzleLayout puzzleLayout;
    public ArrayList<String> selectedImages = new ArrayList<>();
    /** Photo loads still running; kept here so they are not dropped before they finish. */
    public final ArrayList<BitmapTarget> pendingTargets = new ArrayList<>();
    /** The loaded photos, shown in the layout list previews. */
    public List<Bitmap> cachedData = new ArrayList<>();
    public AlignmentTextView stickerPanel;
    public ImageState currentState = ImageState.NONE;
    public ColorListAdapter.ColorItem currentBackground;
    /** The ratio kept for the collage (0: the whole view). */
    public float aspectRatio;
    /** The ratio in effect when the layout panel opened; Cancel goes back to it. */
    public float currentRatio;
    private float savedPadding;
    private float savedRadian;
    public ActivityLauncher<Intent, ActivityResult> imagePickerLauncher;
    private LoadingDialog loadingDialog;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public View topBar;
    public View bottomBar;
    public ConstraintLayout toolsLayout;
    public ConstraintLayout menuLayout;
    public ConstraintLayout layoutPanel;
    public ConstraintLayout backgroundLayout;
    public ConstraintLayout filterLayout;
    public ConstraintLayout stickerLayout;
    public ConstraintLayout textLayout;
    public View borderPanel;
    public View stickerControls;
    public View stickerActions;
    public View stickerTabs;
    public View textControls;
    public RecyclerView layoutList;
    public RecyclerView ratioList;
    public RecyclerView colorList;
    public RecyclerView radianList;
    public RecyclerView blurList;
    public RecyclerView pieceMenuList;
    public TextView layoutTab;
    public TextView borderTab;
    public TextView ratioTab;
    public TextView colorTab;
    public TextView radianTab;
    public TextView blurTab;
    public SeekBar paddingSeekBar;
    public SeekBar radianSeekBar;
    public ImageView layoutButton;
    public ImageView backgroundButton;
    public ImageView textButton;
    public PuzzleListAdapter puzzleListAdapter;
    public RatioAdapter ratioAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_view);
        instance = this;
        imagePickerLauncher = ActivityLauncher.create(this);
        loadingDialog = DialogUtils.createLoadingDialog(this);

        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);
        toolsLayout = findViewById(R.id.toolsLayout);
        menuLayout = findViewById(R.id.menuLayout);
        layoutPanel = findViewById(R.id.layoutPanel);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        filterLayout = findViewById(R.id.filterLayout);
        stickerLayout = findViewById(R.id.stickerLayout);
        textLayout = findViewById(R.id.textLayout);
        borderPanel = findViewById(R.id.borderPanel);
        stickerControls = findViewById(R.id.stickerControls);
        stickerActions = findViewById(R.id.stickerActions);
        stickerTabs = findViewById(R.id.stickerTabs);
        textControls = findViewById(R.id.textControls);
        layoutList = findViewById(R.id.layoutList);
        ratioList = findViewById(R.id.ratioList);
        colorList = findViewById(R.id.colorList);
        radianList = findViewById(R.id.radianList);
        blurList = findViewById(R.id.blurList);
        pieceMenuList = findViewById(R.id.pieceMenuList);
        layoutTab = findViewById(R.id.tv_change_layout);
        borderTab = findViewById(R.id.tv_change_border);
        ratioTab = findViewById(R.id.tv_change_ratio);
        colorTab = findViewById(R.id.tv_color);
        radianTab = findViewById(R.id.tv_radian);
        blurTab = findViewById(R.id.tv_blur);
        paddingSeekBar = findViewById(R.id.paddingSeekBar);
        radianSeekBar = findViewById(R.id.radianSeekBar);
        layoutButton = findViewById(R.id.layoutButton);
        backgroundButton = findViewById(R.id.backgroundButton);
        textButton = findViewById(R.id.textButton);

        puzzleView = findViewById(R.id.puzzleView);
        puzzleView.callback = this;
        puzzleView.setNeedDrawLine(true);
        puzzleView.setBackgroundColor(0xFFFFFFFF);
        currentBackground = new ColorListAdapter.ColorItem(0xFFFFFFFF, 0);

        findViewById(R.id.imgBack).setOnClickListener(new PuzzleClickListener(this, 0));
        findViewById(R.id.imgSave).setOnClickListener(new PuzzleClickListener(this, 1));
        layoutButton.setOnClickListener(v -> selectMode(ImageState.LAYOUT));
        backgroundButton.setOnClickListener(v -> selectMode(ImageState.BACKGROUND));
        textButton.setOnClickListener(new PuzzleToolbarClickListener(this, 0));
        View.OnClickListener panelClicks = new app.base.MultiClickListener(this, 9);
        for (int id : new int[]{R.id.imgCloseBackground, R.id.imgCloseFilter, R.id.imgCloseLayout, R.id.imgCloseSticker,
                R.id.imgCloseText, R.id.imgSaveBackground, R.id.imgSaveFilter, R.id.imgSaveLayout, R.id.imgSaveSticker,
                R.id.imgSaveText, R.id.tv_blur, R.id.tv_change_border, R.id.tv_change_layout, R.id.tv_change_ratio,
                R.id.tv_color, R.id.tv_radian}) {
            findViewById(id).setOnClickListener(panelClicks);
        }

        pieceMenuList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        pieceMenuList.setAdapter(new PuzzleMenuAdapter(this));
        setUpBackgroundLists();
        ratioAdapter = new RatioAdapter(this);
        ratioAdapter.listener = this;
        ratioList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ratioList.setAdapter(ratioAdapter);
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBarListener(true));
        radianSeekBar.setOnSeekBarChangeListener(new SeekBarListener(false));

        ArrayList<String> picked = getIntent().getStringArrayListExtra(KEY_DATA_RESULT);
        if (picked != null) {
            selectedImages = picked;
        }
        int count = Math.max(1, selectedImages.size());
        List<PuzzleLayout> layouts = PuzzleLayoutFactory.getLayouts(count);
        puzzleLayout = layouts.get(0);
        puzzleView.setPuzzleLayout(puzzleLayout);
        puzzleListAdapter = new PuzzleListAdapter();
        puzzleListAdapter.activity = this;
        puzzleListAdapter.layouts = layouts;
        puzzleListAdapter.listener = this;
        puzzleListAdapter.bitmaps = cachedData;
        layoutList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        layoutList.setAdapter(puzzleListAdapter);
        loadPhotos();

        View root = findViewById(R.id.puzzleRoot);
        NotchHeightListener heightListener = new NotchHeightListener(this);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardWatcher(root, heightListener));
    }

    private void setUpBackgroundLists() {
        colorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(new ColorListAdapter(this, this));
        ColorListAdapter gradients = new ColorListAdapter(0);
        gradients.context = this;
        gradients.listener = this;
        gradients.colors = new ArrayList();
        for (int res : new int[]{R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4,
                R.drawable.gradient_5, R.drawable.gradient_6, R.drawable.gradient_7, R.drawable.gradient_10,
                R.drawable.gradient_11, R.drawable.gradient_13, R.drawable.gradient_14, R.drawable.gradient_16,
                R.drawable.gradient_17, R.drawable.gradient_18}) {
            gradients.colors.add(new ColorListAdapter.ColorItem(res));
        }
        gradients.selectedPosition = -1;
        radianList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        radianList.setAdapter(gradients);
        blurList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    // Decodes each picked photo off the main thread; BitmapLoadCallback fills the collage once all have arrived.
    private void loadPhotos() {
        int count = selectedImages.size();
        for (String path : selectedImages) {
            BitmapLoadCallback target = new BitmapLoadCallback(this, (ArrayList) cachedData, count);
            pendingTargets.add(target);
            Handler main = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                try {
                    Bitmap bitmap = decode(path);
                    main.post(() -> {
                        if (bitmap != null) {
                            target.onBitmapLoaded(bitmap);
                            puzzleListAdapter.notifyDataSetChanged();
                        } else {
                            target.onBitmapFailed(new Exception("Cannot decode " + path));
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> target.onBitmapFailed(e));
                }
            });
        }
    }

    private Bitmap decode(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        readBitmap(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1600) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return readBitmap(path, options);
    }

    private Bitmap readBitmap(String path, BitmapFactory.Options options) throws Exception {
        if (path.startsWith("content:")) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(path))) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        return BitmapFactory.decodeFile(path, options);
    }

    /** Opens the panel for a tool: the layout panel (layout, border, ratio tabs) or the background panel. */
    public void selectMode(ImageState mode) {
        currentState = mode;
        switch (mode) {
            case LAYOUT:
            case BORDER:
            case RATIO:
                puzzleLayout = puzzleView.getPuzzleLayout();
                currentRatio = puzzleView.getAspectRatio();
                savedPadding = puzzleView.getPiecePadding();
                savedRadian = puzzleView.getPieceRadian();
                puzzleView.setHandlingPiece(null);
                puzzleView.setTouchEnable(false);
                slideDown(toolsLayout);
                slideUp(layoutPanel);
                if (mode == ImageState.BORDER) {
                    showBorderTab();
                } else if (mode == ImageState.RATIO) {
                    showRatioTab();
                } else {
                    showLayoutTab();
                }
                layoutButton.setSelected(true);
                break;
            case BACKGROUND:
                puzzleView.setHandlingPiece(null);
                puzzleView.setTouchEnable(false);
                puzzleView.setLinesVisible(false);
                slideDown(toolsLayout);
                slideUp(backgroundLayout);
                showColorTab();
                backgroundButton.setSelected(true);
                break;
            default:
                break;
        }
        puzzleView.invalidate();
    }

    public void showLayoutTab() {
        currentState = ImageState.LAYOUT;
        showLayoutPanelTab(layoutList, layoutTab);
    }

    public void showBorderTab() {
        currentState = ImageState.BORDER;
        paddingSeekBar.setProgress((int) puzzleView.getPiecePadding());
        radianSeekBar.setProgress((int) puzzleView.getPieceRadian());
        showLayoutPanelTab(borderPanel, borderTab);
    }

    public void showRatioTab() {
        currentState = ImageState.RATIO;
        showLayoutPanelTab(ratioList, ratioTab);
    }

    private void showLayoutPanelTab(View content, TextView tab) {
        View[] contents = {layoutList, borderPanel, ratioList};
        TextView[] tabs = {layoutTab, borderTab, ratioTab};
        for (int i = 0; i < contents.length; i++) {
            boolean selected = contents[i] == content;
            contents[i].setVisibility(selected ? View.VISIBLE : View.GONE);
            markTab(tabs[i], tab == tabs[i]);
        }
    }

    public void showColorTab() {
        colorList.setVisibility(View.VISIBLE);
        radianList.setVisibility(View.GONE);
        blurList.setVisibility(View.GONE);
        markTab(colorTab, true);
        markTab(radianTab, false);
        markTab(blurTab, false);
    }

    private void markTab(TextView tab, boolean selected) {
        tab.setBackgroundResource(selected ? R.drawable.border_bottom : 0);
        tab.setTextColor(ContextCompat.getColor(this, selected ? R.color.mainColor : R.color.unselected_color));
    }

    /** No tool button stays highlighted. */
    public void clearToolSelection() {
        layoutButton.setSelected(false);
        backgroundButton.setSelected(false);
        textButton.setSelected(false);
    }

    /** Re-fits every photo into its area after the layout, border or ratio changed. */
    public void refreshPuzzle() {
        puzzleView.updatePuzzle(true);
    }

    /** Cancel in the layout panel: the layout and border kept before the panel opened come back. */
    public void restoreLayout() {
        if (puzzleView.getPuzzleLayout() != puzzleLayout && puzzleLayout != null) {
            ArrayList<PuzzlePieceController> pieces = new ArrayList<>(puzzleView.puzzlePieces);
            puzzleView.setPuzzleLayout(PuzzleLayoutFactory.create(puzzleLayout.getLayoutInfo()));
            for (PuzzlePieceController piece : pieces) {
                puzzleView.addPiece(piece.bitmap);
            }
            puzzleLayout = puzzleView.getPuzzleLayout();
        }
        puzzleView.setPiecePadding(savedPadding);
        puzzleView.setPieceRadian(savedRadian);
    }

    /** Keeps ratio as the collage's ratio. */
    public void applyRatio(float ratio) {
        aspectRatio = ratio;
    }

    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0f).setDuration(200).setListener(null).start();
    }

    public void slideDown(View view) {
        view.animate().translationY(view.getHeight()).setDuration(200).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setTranslationY(0f);
        }).start();
    }

    public void showLoading() {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /** A new photo for the selected piece, decoded off the main thread; null leaves the piece as it was. */
    public void onEditedBitmap(Bitmap bitmap) {
        hideLoading();
        if (bitmap != null) {
            puzzleView.replaceHandlingPiece(bitmap);
        }
    }

    /** The gallery result of Replace: the first picked photo takes the selected piece's place. */
    public void onReplacePicked(Object object) {
        ActivityResult result = (ActivityResult) object;
        Intent data = result.getData();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("selector_results");
        if (result.getResultCode() != RESULT_OK || paths == null || paths.isEmpty()) {
            return;
        }
        showLoading();
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(paths.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap picked = bitmap;
            main.post(() -> onEditedBitmap(picked));
        });
    }

    @Override
    public void onPieceSelected(PuzzlePieceController piece, int position) {
        if (currentState == ImageState.NONE) {
            currentState = ImageState.PIECE;
            new ActionClickListener(this, 6).onClick(puzzleView);
        }
    }

    @Override
    public void onPieceUnselected() {
        if (currentState == ImageState.PIECE) {
            new ClickActionListener(this, 14).onClick(puzzleView);
        }
    }

    @Override
    public void onColorSelected(ColorListAdapter.ColorItem item) {
        if (item.isColor) {
            puzzleView.setBackgroundColor(item.color);
            puzzleView.setBackgroundResourceMode(0);
        } else if (item.drawable != null) {
            // Blur items carry a piece's photo; the background becomes that photo blurred.
            Bitmap photo = ((BitmapDrawable) item.drawable).getBitmap();
            puzzleView.setBackground(new BitmapDrawable(getResources(), BitmapBlur.blur(photo, 20f)));
            puzzleView.setBackgroundResourceMode(2);
        } else {
            puzzleView.setBackgroundResource(item.color);
            puzzleView.setBackgroundResourceMode(1);
        }
    }

    @Override
    public void onRatioSelected(AspectRatio ratio) {
        puzzleView.setAspectRatio((float) ratio.width / ratio.height);
        puzzleView.updatePuzzle(true);
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        puzzleView.replaceHandlingPiece(bitmap);
    }

    @Override
    public void onBackPressed() {
        switch (currentState) {
            case NONE:
                new PuzzleToolbarClickListener(this, 1).onClick(puzzleView);
                break;
            case LAYOUT:
            case BORDER:
            case RATIO:
            case PADDING:
            case PIECE:
                new ClickActionListener(this, 14).onClick(puzzleView);
                break;
            case BACKGROUND:
                // The background kept at the last Save comes back.
                if (currentBackground.isColor) {
                    puzzleView.setBackgroundColor(currentBackground.color);
                    puzzleView.setBackgroundResourceMode(0);
                } else {
                    puzzleView.setBackground(currentBackground.drawable);
                    puzzleView.setBackgroundResourceMode(currentBackground.isHighlighted ? 2 : 1);
                }
                closePanel();
                break;
            case TEXT:
                closePanel();
                break;
            case STICKER:
                closePanel();
                break;
            default:
                closePanel();
                break;
        }
    }

    /** Back to the tools bar: the tool panels slide away together (app.drm.TaskRunnable 18). */
    private void closePanel() {
        new app.drm.TaskRunnable(this, 18).run();
        slideUp(toolsLayout);
        puzzleView.setLinesVisible(true);
        puzzleView.setTouchEnable(true);
        currentState = ImageState.NONE;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        executor.shutdownNow();
    }

    /** Saves the collage where My creations' Collage tab reads, then (after the interstitial) opens the save screen. */
    public final class SaveTask extends AsyncTask<Bitmap, Void, String> {
        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            // The last bitmap is the redraw without the selection border.
            Bitmap bitmap = bitmaps[bitmaps.length - 1];
            return ImageFiles.saveImageToFolder(PuzzleViewActivity.this, "Collage_" + System.currentTimeMillis() + ".png", bitmap, "CraftyPhotoCollage", true);
        }

        @Override
        protected void onPostExecute(String path) {
            hideLoading();
            if (path == null) {
                app.files.FileUtils.showToast(PuzzleViewActivity.this, "Something went wrong!");
                return;
            }
            ThreadUtils.run(PuzzleViewActivity.this, new CallbackDispatcher(14, new PathListener(PuzzleViewActivity.this), path));
        }
    }

    /** Makes the filter previews of the selected piece, then opens the filter dialog on it. */
    public final class BackgroundTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {
        private Bitmap source;

        @Override
        protected void onPreExecute() {
            PuzzlePieceController piece = puzzleView.getHandlingPiece();
            source = piece == null ? null : piece.bitmap;
            showLoading();
        }

        @Override
        protected ArrayList<Bitmap> doInBackground(Void... voids) {
            ArrayList<Bitmap> previews = new ArrayList<>();
            if (source == null) {
                return previews;
            }
            float scale = 200f / Math.max(source.getWidth(), source.getHeight());
            Bitmap thumb = Bitmap.createScaledBitmap(source, Math.max(1, (int) (source.getWidth() * scale)),
                    Math.max(1, (int) (source.getHeight() * scale)), true);
            for (FilterUtils.FilterItem filter : FilterUtils.filters) {
                previews.add(FilterUtils.applyFilter(thumb, filter.name));
            }
            return previews;
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> previews) {
            hideLoading();
            if (source == null || isFinishing()) {
                return;
            }
            FilterPreviewDialog dialog = new FilterPreviewDialog();
            dialog.filteredBitmaps = previews;
            dialog.previewBitmap = source;
            dialog.listener = PuzzleViewActivity.this;
            dialog.show(getSupportFragmentManager(), "FilterPreviewDialog");
        }
    }

    private final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        private final boolean padding;

        SeekBarListener(boolean padding) {
            this.padding = padding;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            if (padding) {
                puzzleView.setPiecePadding(progress);
            } else {
                puzzleView.setPieceRadian(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    // Reports changes of the visible window height (the soft keyboard) to the text panel's margin.
    private static final class KeyboardWatcher implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
        private final View root;
        private final NotchHeightListener listener;
        private int lastHeight;

        KeyboardWatcher(View root, NotchHeightListener listener) {
            this.root = root;
            this.listener = listener;
        }

        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int keyboard = root.getRootView().getHeight() - visible.bottom;
            if (keyboard != lastHeight) {
                lastHeight = keyboard;
                listener.onHeightChanged(keyboard);
            }
        }
    }
}
