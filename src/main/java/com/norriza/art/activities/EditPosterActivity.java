/*
 * Runs a multi-page poster editor. A ViewPager2 shows one TemplateEditorFragment per page, and
 * each page owns a canvas of stickers with its own undo and redo stacks. onCreate binds the
 * layout, builds the text, sticker, page and background panel controllers, wires the buttons, adds
 * the layers fragment and starts a loader thread behind the progress dialog. Selecting an element
 * on the canvas opens the matching bottom panel and records it in editMode. A page change repoints
 * templateFragment and every controller's canvas at the new page. Saving renders the first page
 * into a draft image, and exporting runs ExportPosterTask on a worker thread that reports back
 * through a SaveCallback.
 */
package com.norriza.art.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import access.ItemChecker;
import app.model2.PurchaseRecord;
import app.model2.UserProfile;
import app.callback.ActionCallback;
import app.callback.CallbackDispatcher2;
import app.adapter.ActionClickHandler;
import app.adapter.PosterPagerAdapter;
import app.binding.ChatInputBinding;
import app.binding.EditorPanelBinding2;
import app.binding.EditorState;
import app.binding.FontFormatBinding;
import app.binding.MainPagerBinding;
import app.binding.CanvasBinding;
import app.binding.ToolbarBinding;
import app.callbacks.EditPosterActionListener;
import app.callbacks.EditPosterBackListener;
import app.callbacks.EditPosterClickListener;
import app.callbacks.EditPosterClickListener2;
import app.callbacks.EditPosterFontClickListener;
import app.callbacks.EditPosterPanelListener;
import app.callbacks.EditPosterPremiumClickListener;
import app.callbacks.EditPosterResultHandler;
import app.callbacks.PageScaleTransformer;
import app.callbacks.PosterActionListener;
import app.callbacks.PosterTask;
import app.files.FileUtils;
import androidx.viewbinding.ViewBindings;
import compat.ContextHelper;
import core.Checks;
import nj.FileDeleter;
import app.model.DesignElement;
import app.model.TemplateDesign;
import app.callbacks2.CallbackDispatcher;
import app.editor.ImagePickerController;
import app.editor.StickerPanelController;
import app.editor.TemplateEditorFragment;
import app.editor.TextPanelController;
import app.editor.ThumbnailStripController;
import app.export.ExportPosterTask;
import app.export.SaveCallback;
import app.util.ThreadUtils;
import app.access.AppPrefs;
import app.access.DialogDismissListener;
import app.access.DialogUtils;
import app.access.ImageFiles;
import app.access.SecureText;
import helpers.ViewCapture;
import app.editor.model.ElementLayer;
import app.math.MathUtils;
import app.listeners.StickerModelListener;
import app.screens.LayersFragment;
import app.crop.CropTransform;
import app.crop.ImageElement;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.dialogs.ViewUtils;
import app.fragment.violation.ViolationTask;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.views.CanvasView;
import com.norriza.art.views.ColorPaletteView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import androidx.viewpager2.widget.MarginPageTransformer;

public final class EditPosterActivity extends BaseActivity {
    /**
     * Neither constant is read by the code in this class.
     */
    public static final int NONE = 0;
    public static final int REQUEST_CODE = 0;
    /**
     * Background panel controller, created in onCreate; onPageSelected repoints its canvasView at
     * the newly shown page.
     */
    public ImagePickerController bgController;
    /**
     * Id of the saved draft, or -1 while there is none. It comes from the saved state or the
     * intent, and each saveImage call replaces it with the value FileDeleter.saveDraft returns, so
     * later saves pass the same id back.
     */
    public int draftId;
    /**
     * Which bottom panel is open: 0 none, 1 text, 2 sticker, 3 background image. onStickerSelected
     * sets it and hideAllPanels resets it; it decides whether a panel's sub-sections are collapsed
     * on opening.
     */
    public int editMode;
    /**
     * Read from the "fromEditor" intent extra. When true, back closes the screen at once, exported
     * paths go to ActionCallback instead of the creation counter, and the watermark, pages and
     * design footer stay hidden.
     */
    public boolean fromEditor;
    /**
     * Added to frame_layering_container during onCreate.
     */
    public LayersFragment layeringFragment;
    /**
     * Assigned once in onCreate after every required view is found; until then getBinding throws.
     */
    public MainPagerBinding binding;
    /**
     * Page-thumbnail panel controller; onBackPressed closes its panel before doing anything else.
     */
    public ThumbnailStripController multiPageController;
    public int panelState;
    public TextPanelController textController;
    /**
     * The fragment of the page now on screen. Every canvas access goes through
     * getTemplateFragment2, so onPageSelected must replace this before the controllers are
     * repointed.
     */
    public TemplateEditorFragment templateFragment;

    public StickerPanelController stickerController;
    /**
     * Read from the "string_id" intent extra and matched against the purchase records to decide
     * whether the watermark is shown.
     */
    public String stringId;
    public int pendingPanel;
    /**
     * Created by setupViewPager. Its fragments list gives the page order used by the page counter,
     * saveImage and exportPoster.
     */
    public PosterPagerAdapter vpAdapter;
    /**
     * Restored from and written back to the instance state; nothing else in this class reads it.
     */
    public boolean recreate;
    public TemplateDesign stickerCallback;
    /**
     * Starts at -1 so the first onPageSelected, even for position 0, differs from it and runs the
     * full page setup.
     */
    public int currentPage = -1;



    /**
     * Adds a picture sticker at the centre of the current page. The undo snapshot is pushed before
     * any change, so one undo removes the new sticker.
     */
    public final void addImageSticker(DesignElement design) {
        getTemplateFragment2().getBinding().canvasView.pushUndoState();
        ElementLayer elementLayer = new ElementLayer();
        elementLayer.layerType = 1;
        elementLayer.image = design.imagePath;
        elementLayer.imagePath = FileUtils.getImageFile(this, design.imagePath).getAbsolutePath();
        // Width is capped at half the canvas width, and height keeps the design's aspect ratio.
        // For an 800 x 400 design on a 1000-wide canvas, width = min(800, 500) = 500 and height =
        // 400 / 800 * 500 = 250. The cast makes the ratio a float division. design.posX must not
        // be 0, or the height comes out NaN.
        float width = elementLayer.width = Math.min(design.posX, getTemplateFragment2().getBinding().canvas.getWidth() * 0.5f);
        elementLayer.height = (float) design.posY / design.posX * width;
        // Centres the layer on the canvas. With a 1000 x 1500 canvas and a 500 x 250 layer, left =
        // 500 - 250 = 250 and top = 750 - 125 = 625.
        elementLayer.left = getTemplateFragment2().getBinding().canvas.getWidth() / 2f - elementLayer.width / 2f;
        elementLayer.top = getTemplateFragment2().getBinding().canvas.getHeight() / 2f - elementLayer.height / 2f;
        elementLayer.rotation = 0f;
        elementLayer.opacity = 100;
        elementLayer.type = design.rotation;
        elementLayer.color = "#ffffff";
        elementLayer.lockType = 0;

        // The file is decoded at full size. The same bitmap is stored on the layer and wrapped by
        // the drawable, so both refer to one image.
        Bitmap bitmap = BitmapFactory.decodeFile(elementLayer.imagePath);
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Opacity 100 is passed through MathUtils.toAlpha to get the drawable's alpha.
        drawable.setAlpha(MathUtils.toAlpha(elementLayer.opacity));
        elementLayer.bitmap = bitmap;
        LayerElement sticker = new LayerElement(elementLayer, drawable);
        // Lets the new sticker be resized without keeping its aspect ratio.
        sticker.setFixedAspectEnabled(false);
        CanvasView canvasView = getTemplateFragment2().getBinding().canvas;
        Matrix matrix = sticker.matrix;
        ElementLayer layer = sticker.getLayer();
        // Order matters: the rotation turns about the sticker's own centre before the translation
        // moves it to left and top. With rotation 0 and a scale of 1 about (1, 1), only the
        // translation changes the matrix here.
        matrix.postRotate(layer.rotation, sticker.getWidth() / 2.0f, sticker.getHeight() / 2.0f);
        matrix.postTranslate(layer.left, layer.top);
        matrix.postScale(1f, 1f, 1f, 1f);
        // The new sticker becomes the selected one with visible controls, then the canvas is
        // redrawn.
        canvasView.getStickers().add(sticker);
        canvasView.setHandlingSticker(sticker);
        canvasView.setShowControls(true);
        canvasView.invalidate();
        CanvasBinding templateBinding = getTemplateFragment2().getBinding();
        // Posted to the canvas so that ViolationTask runs from the UI message queue after the
        // current work, not inside this call.
        ViolationTask task = new ViolationTask(8, this, sticker);
        templateBinding.canvas.post(task);
    }

    /**
     * Page swiping is allowed only when nothing is selected and the canvas is at scale exactly
     * 1.0. Otherwise horizontal drags on a selected or zoomed canvas would be taken by the pager
     * instead of moving the sticker or panning.
     */
    public final void refreshViewPagerInput() {
            CropTransform handlingSticker = getTemplateFragment2().getBinding().canvas.getHandlingSticker();
            ViewPager2 userInputEnabled;
            if (handlingSticker == null && getTemplateFragment2().getBinding().canvasView.getParentScale() == 1.0f) {
                userInputEnabled = getBinding().viewPager;
                userInputEnabled.setUserInputEnabled(true);
            } else {
                userInputEnabled = getBinding().viewPager;
                userInputEnabled.setUserInputEnabled(false);
            }

    }

    /**
     * Returns the binding or throws. If Checks.throwUninitialized ever returns, the throw null
     * raises a NullPointerException, so a null binding never escapes this getter.
     */
    public final MainPagerBinding getBinding() {
        MainPagerBinding current = this.binding;
        if (current == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        return current;
    }

    /**
     * Returns the current page's fragment, using the same throw-if-unset pattern as getBinding.
     */
    public final TemplateEditorFragment getTemplateFragment2() {
        TemplateEditorFragment current = this.templateFragment;
        if (current == null) {
            Checks.throwUninitialized("templateFragment");
            throw null;
        }
        return current;
    }

    /**
     * Only read through this getter in this class. The field's meaning is noted beside refWidth.
     */
    public final int getPanelState() {
        return this.panelState;
    }

    public final TemplateDesign getStickerCallback() {
        return this.stickerCallback;
    }

    public final int getPendingPanel() {
        return this.pendingPanel;
    }

    /**
     * Throws in the same way as getBinding if onCreate has not yet built the controller.
     */
    public final TextPanelController getTextController() {
        TextPanelController current = this.textController;
        if (current == null) {
            Checks.throwUninitialized("textController");
            throw null;
        }
        return current;
    }

    /**
     * Throws in the same way as getBinding until setupViewPager has run.
     */
    public final PosterPagerAdapter getVpAdapter() {
        PosterPagerAdapter current = this.vpAdapter;
        if (current == null) {
            Checks.throwUninitialized("vpAdapter");
            throw null;
        }
        return current;
    }

    /**
     * Leaves the busy state once the canvas shows a change (app.callbacks2.TaskRunner 8 and 9):
     * the progress dialog closes.
     */
    public final void refreshEditor() {
        dismissDialog();
    }

    /** Shows the progress dialog while an effect is applied (the sticker effect list). */
    public final void showProgress() {
        showDialog();
    }

    /** Redraws the current page's canvas after its picture has changed (androidx.activity.d_2 9). */
    public final void refreshImage() {
        getTemplateFragment2().getBinding().canvasView.invalidate();
    }

    /**
     * Clears the selection and the touched control point and redraws, so no handles remain. It
     * then brings back the bottom bar and hides all three edit panels. refreshViewPagerInput must
     * run last because it reads the handling sticker that was just cleared.
     */
    public final void hideAllPanels() {
        CanvasView canvasView = getTemplateFragment2().getBinding().canvas;
        canvasView.setHandlingSticker(null);
        canvasView.setTouchedOperationPoint(null);
        canvasView.invalidate();
        // 0 is VISIBLE and 8 is GONE in these setVisibility calls.
        getBinding().layoutBottomController.bottomPanel.setVisibility(0);
        getBinding().layoutStickerController.root.setVisibility(8);
        getBinding().layoutTextController.root.setVisibility(8);
        getBinding().layoutBgController.root.setVisibility(8);
        this.editMode = 0;
        this.refreshViewPagerInput();
    }

    /**
     * StickerActivity is launched through resultLauncher, and the CallbackDispatcher built around
     * stickerSource handles its result. It slides up while the current screen stays still.
     */
    public final void openStickerEditor(StickerModelListener stickerSource) {
        Intent intent = new Intent(this, StickerActivity.class);
        CallbackDispatcher callback = new CallbackDispatcher(stickerSource, 8);
        this.resultLauncher.launch(intent, callback);
        this.overridePendingTransition(R.anim.slide_up, R.anim.do_nothing);
    }

    /**
     * Renders the first page into a JPEG draft. The file name uses the current time in
     * milliseconds, so two saves collide only within the same millisecond.
     */
    public final void saveImage() {
        String name = "Image_" + System.currentTimeMillis() + ".jpg";
        // Only page 0's posterView is drawn, whichever page is on screen.
        View poster = getVpAdapter().fragments.get(0).getBinding().posterView;
        int mode = ViewCapture.mode;
        Bitmap.Config config;
        Bitmap bitmap;
        try {
            // Bitmap.createBitmap throws IllegalArgumentException when the view has no size yet
            // (width or height 0). The finally block still runs in that case.
            int width = poster.getWidth();
            int height = poster.getHeight();
            config = Bitmap.Config.ARGB_8888;
            bitmap = Bitmap.createBitmap(width, height, config);
            poster.draw(new Canvas(bitmap));
        } finally {
            poster.destroyDrawingCache();
        }

        // Put the poster on the background colour before saving it as JPEG
        Bitmap result = bitmap.copy(config, true);
        // The copy is mutable, so it can take a canvas. The opaque background fill covers it
        // completely, and the original is drawn on top, so transparent areas come out in bg_color.
        Canvas bitmapCanvas = new Canvas(result);
        Object lock = ContextHelper.lock;
        bitmapCanvas.drawColor(ContextHelper.ColorApi.getColor(this, R.color.bg_color));
        bitmapCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // ImageFiles.saveDraft writes the composed bitmap and returns the path, which then goes
        // with every page fragment into the draft record.
        String path = ImageFiles.saveDraft(this, name, result);
        // The returned id is kept. A new poster goes in with -1 and a repeat save passes the id it
        // got the first time.
        this.draftId = FileDeleter.saveDraft(this, getVpAdapter().fragments, this.draftId, path);
    }


    /**
     * The back button's step off the UI thread (app.drm.TaskRunnable case 5): the poster is kept as
     * a draft before the screen closes.
     */
    public final void prepareInBackground() {
        saveImage();
    }

    public final void checkPremiumAndSave(boolean changeUniqueID, boolean isTemporary) {
        // The application context must be a CraftyApp. The two flags are not used here; they
        // travel in PosterActionListener, which DialogUtils.showExportSheet receives with the user
        // profile.
        UserProfile user = ((CraftyApp) this.getApplicationContext()).analytics;
        DialogUtils.showExportSheet(this, user, new PosterActionListener(this, changeUniqueID, isTemporary, user));
    }

    /**
     * Exports every page on a worker thread. It refuses with a toast only when the current page's
     * canvas has no stickers; other pages are not checked.
     */
    public final void exportPoster(boolean changeUniqueID, boolean isTemporary, boolean shouldToast) {
        if (getTemplateFragment2().getBinding().canvas.getStickers().isEmpty()) {
            FileUtils.showToast(this.activity, "Something went wrong!");
            return;
        }
        // The adapter's live list is handed to the task, so the pages are exported in pager order.
        ArrayList<TemplateEditorFragment> templateFragments = this.getVpAdapter().fragments;
        boolean editorMode = this.fromEditor;
        // Receives the list of written file paths from ExportPosterTask.
        SaveCallback callback = new SaveCallback() {
            @Override
            public final void onSaved(ArrayList<String> designPaths) {
                // An empty list counts as failure: the user sees a toast and nothing else happens.
                boolean empty = designPaths.isEmpty();
                EditPosterActivity owner = EditPosterActivity.this;
                if (empty) {
                    FileUtils.showToast(owner, "Something went wrong!");
                    return;
                }
                // Editor mode skips the counter and hands the paths to ActionCallback case 4
                // through ThreadUtils.post.
                if (owner.fromEditor) {
                    ThreadUtils.post(owner.activity, new ActionCallback(4, designPaths, owner));
                    return;
                }
                AppPrefs helper = owner.helper;
                // Counts finished creations in shared preferences, starting from 0. A stored 3
                // becomes 4. commit writes synchronously before the next step.
                int count = helper.prefs.getInt("creationCount", 0) + 1;
                SharedPreferences.Editor editor = helper.editor;
                editor.putInt("creationCount", count);
                editor.commit();
                BaseActivity context = owner.activity;
                CallbackDispatcher2 dispatcher = new CallbackDispatcher2(6, owner, designPaths);
                // CallbackDispatcher2 case 6 receives the paths, and shouldToast is passed along
                // to decide on a toast.
                ThreadUtils.postWithToast(context, shouldToast, dispatcher);
            }
        };
        // The progress dialog is shown before the thread starts, so it covers the whole export.
        showDialog();
        // Starts empty and is filled or used by ExportPosterTask.
        ArrayList downloadList = new ArrayList<>();
        new Thread(new ExportPosterTask(this, editorMode, templateFragments, changeUniqueID, isTemporary, downloadList, callback)).start();
    }

    /**
     * Builds the adapter over the given pages and installs it. A page-change callback keeps
     * templateFragment, the panel controllers and the undo and redo buttons in step with the
     * visible page.
     */
    public final void setupViewPager(ArrayList<TemplateEditorFragment> templateFragments) {
        this.vpAdapter = new PosterPagerAdapter(this.getSupportFragmentManager(), this.getLifecycle(), templateFragments);
        MainPagerBinding pagerBinding = this.getBinding();
        PosterPagerAdapter adapter = this.getVpAdapter();
        pagerBinding.viewPager.setAdapter(adapter);
        // With clipping off, neighbouring pages show inside the padding and scaled pages are not
        // cut at the edges.
        this.getBinding().viewPager.setClipToPadding(false);
        this.getBinding().viewPager.setClipChildren(false);
        // Child 0 of a ViewPager2 is its internal RecyclerView. Mode 2 is OVER_SCROLL_NEVER, which
        // removes the edge glow.
        this.getBinding().viewPager.getChildAt(0).setOverScrollMode(2);
        // Keeps up to ten pages on each side attached, so fragments taken from the adapter list
        // keep their views while off screen.
        this.getBinding().viewPager.setOffscreenPageLimit(10);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // The margin was constant-folded out of the shrunk build; 40px stands in for it.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new PageScaleTransformer(0));
        this.getBinding().viewPager.setPageTransformer(compositePageTransformer);
        MainPagerBinding callbackBinding = this.getBinding();
        ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates the counter while dragging, with position as the page at the left edge.
                // Position 0 of 3 pages shows "1 / 3".
                String pageText = position + 1 + " / " + getVpAdapter().fragments.size();
                ((AppCompatTextView) getBinding().layoutBottomController.tvPages).setText(pageText);
            }

            @Override
            public final void onPageSelected(int position) {
                // Ignores reselection of the page already set up, so its panels and selection are
                // left alone.
                if (position != currentPage) {
                    int page = position + 1;
                    try {
                        String pageText = page + " / " + getVpAdapter().fragments.size();
                        ((AppCompatTextView) getBinding().layoutBottomController.tvPages).setText(pageText);
                        currentPage = position;
                        // templateFragment is replaced first, because every later
                        // getTemplateFragment2 call in this block must reach the new page.
                        TemplateEditorFragment fragment = getVpAdapter().fragments.get(position);
                        templateFragment = fragment;
                        ImagePickerController bgPanel = bgController;
                        if (bgPanel == null) {
                            Checks.throwUninitialized("bgController");
                            throw null;
                        }
                        // All three panel controllers are pointed at the new page's canvas, so
                        // their edits land on that page.
                        bgPanel.canvasView = getTemplateFragment2().getBinding().canvas;
                        getTextController().canvas = getTemplateFragment2().getBinding().canvas;
                        StickerPanelController stickerPanel = stickerController;
                        if (stickerPanel == null) {
                            Checks.throwUninitialized("stickerController");
                            throw null;
                        }
                        stickerPanel.canvasView = getTemplateFragment2().getBinding().canvas;
                        // iconThird is wired to undo and iconSecond to redo. Each is enabled only
                        // when the new page's stack is non-empty and is dimmed to half alpha
                        // otherwise, since every page keeps its own history.
                        ImageView undo = getBinding().iconThird;
                        boolean hasUndo = getTemplateFragment2().getBinding().canvasView.getUndoStack().size() != 0;
                        undo.setEnabled(hasUndo);
                        undo.setAlpha(hasUndo ? 1.0F : 0.5F);
                        ImageView redo = getBinding().iconSecond;
                        boolean hasRedo = getTemplateFragment2().getBinding().canvasView.getRedoStack().size() != 0;
                        redo.setEnabled(hasRedo);
                        redo.setAlpha(hasRedo ? 1.0F : 0.5F);
                        // Clears any selection on the new page and returns to the bottom bar.
                        hideAllPanels();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        };
        callbackBinding.viewPager.registerOnPageChangeCallback(callback);
    }

    /**
     * Opens the panel that matches the selected element. refreshViewPagerInput runs before the
     * null check, so deselecting also turns swiping back on, while a null selection leaves the
     * panels as they are.
     */
    public final void onStickerSelected(CropTransform sticker) {
        this.refreshViewPagerInput();
        if (sticker == null) {
            return;
        }

        RelativeLayout showPanel;
        if (sticker instanceof TextLayer) {
            // Each text sub-section is collapsed only when the text panel was not already open.
            // Selecting a second text while in text mode keeps the open sub-section.
            if (this.editMode != 1) {
                TextPanelController textPanel = getTextController();
                EditorPanelBinding2 textBinding = textPanel.binding;
                FragmentContainerView fontFamilyContainer = textBinding.frameTextFontFamilyContainer;
                EditPosterActivity owner = textPanel.activity;
                ViewUtils.animate(owner, fontFamilyContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextSizeContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextColorContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextFormatContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextSpaceContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextEffectContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextTransContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextPositionContainer, false);
                ViewUtils.animate(owner, textBinding.frameTextNudgeContainer, false);
                ViewUtils.animate(owner, textBinding.loutFontColorPaletteView, false);
                ViewUtils.animateScroll(owner, textBinding.txtHorizontalView, false);
            }

            this.editMode = 1;
            // Loads the selected text's properties into the text panel before the panel is shown.
            getTextController().bindItem((TextLayer) sticker);
            showPanel = getBinding().layoutTextController.root;
        } else if (sticker instanceof LayerElement) {
            // Same rule for stickers: the sub-sections collapse only when coming from another
            // mode.
            if (this.editMode != 2) {
                StickerPanelController stickerPanel = stickerController;
                if (stickerPanel == null) {
                    Checks.throwUninitialized("stickerController");
                    throw null;
                }
                EditorState stickerBinding = stickerPanel.binding;
                FragmentContainerView effectContainer = stickerBinding.frameStickerEffectContainer;
                EditPosterActivity owner = stickerPanel.activity;
                ViewUtils.animate(owner, effectContainer, false);
                ViewUtils.animate(owner, stickerBinding.frameStickerColorContainer, false);
                ViewUtils.animate(owner, stickerBinding.frameStickerTrnasContainer, false);
                ViewUtils.animate(owner, stickerBinding.frameStickerPositionContainer, false);
                ViewUtils.animate(owner, stickerBinding.frameStickerNudgeContainer, false);
                ViewUtils.animate(owner, stickerBinding.frameStickerFlipContainer, false);
                ViewUtils.animate(owner, stickerBinding.loutStickerColorPaletteView, false);
                ViewUtils.animateScroll(owner, stickerBinding.stkHorizontalView, false);
            }
            this.editMode = 2;
            StickerPanelController stickerPanel = stickerController;
            if (stickerPanel == null) {
                Checks.throwUninitialized("stickerController");
                throw null;
            }
            stickerPanel.setSelectedSticker((LayerElement) sticker);
            showPanel = getBinding().layoutStickerController.root;
        } else {
            // Any other element type returns here, leaving editMode and the panels unchanged.
            if (!(sticker instanceof ImageElement)) {
                return;
            }
            // editMode is set before the visibility check, so it reads 3 even when the panel was
            // already open.
            this.editMode = 3;
            // If the background panel is already showing (not GONE), the method returns without
            // rebinding or resetting it.
            if (getBinding().layoutBgController.root.getVisibility() != 8) {
                return;
            }

            ImagePickerController bgPanel = bgController;
            if (bgPanel == null) {
                Checks.throwUninitialized("bgController");
                throw null;
            }
            // The controller is given the image before updateControls, which refreshes the panel's
            // controls.
            bgPanel.project = (ImageElement) sticker;
            bgPanel.updateControls();
            EditPosterActivity owner = bgPanel.activity;
            boolean editorMode = owner.fromEditor;
            ToolbarBinding bgBinding = bgPanel.binding;
            // In editor mode the link option is animated out.
            if (editorMode) {
                ViewUtils.animate(owner, bgBinding.loutBgLink, false);
            }

            // Resets the background panel to its first level: colour, blur and palette sections
            // hidden, the main option strip shown.
            bgBinding.layoutBgColor.setVisibility(8);
            bgBinding.layoutBlur.setVisibility(8);
            bgBinding.loutBgColorPaletteView.setVisibility(8);
            bgBinding.bgHorizontalView.setVisibility(0);
            showPanel = getBinding().layoutBgController.root;
        }
        showLayoutPanel(showPanel);
    }




    /**
     * Hides the bottom bar and all three edit panels, then shows the one passed in, so at most one
     * panel is visible. The argument is expected to be one of these panel roots.
     */
    public final void showLayoutPanel(RelativeLayout showLayout) {
        getBinding().layoutBottomController.bottomPanel.setVisibility(8);
        getBinding().layoutStickerController.root.setVisibility(8);
        getBinding().layoutTextController.root.setVisibility(8);
        getBinding().layoutBgController.root.setVisibility(8);
        showLayout.setVisibility(0);
    }

    /**
     * Lets code outside this class run the inherited back handling, skipping the override of
     * onBackPressed below (the exit sheet's Discard leaves the editor through it).
     */
    public static void invokeSuperBackPressed(EditPosterActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * The private wrapper is needed because super.onBackPressed can only be called from inside
     * this class.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Back is handled in order of precedence: an open page panel closes first, then a selected
     * element is deselected, then editor mode finishes the screen, and only then is the exit sheet
     * offered.
     */
    @Override
    public final void onBackPressed() {
        ThumbnailStripController pageThumbnailController = this.multiPageController;
        if (pageThumbnailController == null) {
            Checks.throwUninitialized("multiPageController");
            throw null;
        }
        // 0 is VISIBLE.
        if (((RelativeLayout) pageThumbnailController.binding.pageLayout).getVisibility() == 0) {
            ThumbnailStripController controller = this.multiPageController;
            if (controller == null) {
                Checks.throwUninitialized("multiPageController");
                throw null;
            }
            controller.closePagePanel();
            return;
        }
        if (this.getTemplateFragment2().getBinding().canvas.getHandlingSticker() != null) {
            this.hideAllPanels();
            return;
        }
        if (this.fromEditor) {
            // In editor mode the screen closes without saving a draft or asking.
            this.activity.finish();
            return;
        }
        // This listener is what Discard runs through ActionClickHandler case 5; Stay only
        // dismisses the sheet.
        EditPosterBackListener callback = new EditPosterBackListener(this, 0);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        dialog.setContentView(view);
        // The click listeners are set right after show on the UI thread, before any touch on the
        // sheet can be handled.
        dialog.show();
        ((TextView) view.findViewById(R.id.tvDiscard)).setOnClickListener(new ActionClickHandler(5, dialog, callback));
        ((TextView) view.findViewById(R.id.tvStay)).setOnClickListener(new DialogDismissListener(dialog, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Switches the window to full screen before the layout is inflated.
        makeFullscreen();

        this.fromEditor = this.getIntent().getBooleanExtra("fromEditor", false);
        int drafid;
        // On recreation the draft id from the saved state wins over the intent, so a draft created
        // earlier in the session is reused. An intent of -1 with a saved 12 gives 12.
        if (savedInstanceState != null) {
            this.recreate = savedInstanceState.getBoolean("recreate");
            drafid = savedInstanceState.getInt("draftId", -1);
        } else {
            drafid = this.getIntent().getIntExtra("draftId", -1);
        }

        this.draftId = drafid;
        this.stringId = this.getIntent().getStringExtra("string_id");
        // Inflated without a parent and attached later by setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_edit_poster, null, false);
        // id always holds the last ID looked up, so whichever lookup fails, the thrown message
        // names that view.
        int id = R.id.editorViewpager;
        // Each required view is looked up inside the one before. The first null leaves its if and
        // falls through to the throw for its section, and success reaches the return near the end.
        ViewPager2 viewPager = (ViewPager2) FileUtils.findView(root, id);
        // A missing panel child throws with the panel's resources, any other missing view with the root's
        missingView:
        if (viewPager != null) {
            id = R.id.frame_layering_container;
            FrameLayout frameLayout = (FrameLayout) FileUtils.findView(root, id);
            if (frameLayout != null) {
            id = R.id.header;
            if ((RelativeLayout) FileUtils.findView(root, id) != null) {
            id = R.id.ivDone;
            ImageView iconFirst = (ImageView) FileUtils.findView(root, id);
            if (iconFirst != null) {
            id = R.id.iv_redo;
            ImageView iconSecond = (ImageView) FileUtils.findView(root, id);
            if (iconSecond != null) {
            id = R.id.iv_undo;
            ImageView iconThird = (ImageView) FileUtils.findView(root, id);
            if (iconThird != null) {
            // The background panel's children are searched inside the included panel, not the
            // root.
            id = R.id.layout_bg_controller;
            View layoutBgController = FileUtils.findView(root, id);
            if (layoutBgController != null) {
                id = R.id.bgColorPaletteView;
                ColorPaletteView bgColorPaletteView = (ColorPaletteView) FileUtils.findView(layoutBgController, id);
                if (bgColorPaletteView != null) {
                id = R.id.bgColorRv;
                RecyclerView bgColorRv = (RecyclerView) FileUtils.findView(layoutBgController, id);
                if (bgColorRv != null) {
                id = R.id.bgHorizontalView;
                HorizontalScrollView bgHorizontalView = (HorizontalScrollView) FileUtils.findView(layoutBgController, id);
                if (bgHorizontalView != null) {
                id = R.id.layoutBgColor;
                RelativeLayout setColorLayout = (RelativeLayout) FileUtils.findView(layoutBgController, id);
                if (setColorLayout != null) {
                id = R.id.layoutBlur;
                RelativeLayout blurLayout = (RelativeLayout) FileUtils.findView(layoutBgController, id);
                if (blurLayout != null) {
                id = R.id.loutBackground;
                LinearLayout loutBackground = (LinearLayout) FileUtils.findView(layoutBgController, id);
                if (loutBackground != null) {
                id = R.id.loutBgColor;
                LinearLayout loutBgColor = (LinearLayout) FileUtils.findView(layoutBgController, id);
                if (loutBgColor != null) {
                id = R.id.loutBgColorClose;
                ImageView loutBgColorClose = (ImageView) FileUtils.findView(layoutBgController, id);
                if (loutBgColorClose != null) {
                id = R.id.loutBgColorPaletteView;
                RelativeLayout loutBgColorLayout = (RelativeLayout) FileUtils.findView(layoutBgController, id);
                if (loutBgColorLayout != null) {
                id = R.id.loutBgFlip;
                // loutBgFlip is required to exist but is not stored in the binding.
                if ((LinearLayout) FileUtils.findView(layoutBgController, id) != null) {
                id = R.id.loutBgLink;
                LinearLayout loutBgLink = (LinearLayout) FileUtils.findView(layoutBgController, id);
                if (loutBgLink != null) {
                id = R.id.loutBlur;
                LinearLayout loutBlur = (LinearLayout) FileUtils.findView(layoutBgController, id);
                if (loutBlur != null) {
                id = R.id.loutBlurClose;
                ImageView loutBlurClose = (ImageView) FileUtils.findView(layoutBgController, id);
                if (loutBlurClose != null) {
                id = R.id.loutGallery;
                LinearLayout loutGallery = (LinearLayout) FileUtils.findView(layoutBgController, id);
                if (loutGallery != null) {
                id = R.id.loutRemoveBg;
                LinearLayout loutRemoveBg = (LinearLayout) FileUtils.findView(layoutBgController, id);
                if (loutRemoveBg != null) {
                // The included panel's root is cast to RelativeLayout; any other root type would
                // throw ClassCastException.
                RelativeLayout bgRoot = (RelativeLayout) layoutBgController;
                id = R.id.sbBlur;
                Slider sb = (Slider) FileUtils.findView(layoutBgController, id);
                if (sb != null) {
                    ToolbarBinding bgBinding = new ToolbarBinding(bgColorPaletteView, bgColorRv, bgHorizontalView,
                            setColorLayout, blurLayout, loutBackground, loutBgColor, loutBgColorClose, loutBgColorLayout,
                            loutBgLink, loutBlur, loutBlurClose, loutGallery, loutRemoveBg, bgRoot, sb);

                    id = R.id.layout_bottom_controller;
                    View layoutBottomController = FileUtils.findView(root, id);
                    if (layoutBottomController != null) {
                        id = R.id.loutBgFooter;
                        LinearLayout loutBgFooter = (LinearLayout) FileUtils.findView(layoutBottomController, id);
                        if (loutBgFooter != null) {
                        id = R.id.loutDesignFooter;
                        LinearLayout loutDesignFooter = (LinearLayout) FileUtils.findView(layoutBottomController, id);
                        if (loutDesignFooter != null) {
                        id = R.id.loutDesignPages;
                        LinearLayout loutDesignPages = (LinearLayout) FileUtils.findView(layoutBottomController, id);
                        if (loutDesignPages != null) {
                        id = R.id.loutPhotoFooter;
                        LinearLayout loutPhotoFooter = (LinearLayout) FileUtils.findView(layoutBottomController, id);
                        if (loutPhotoFooter != null) {
                        id = R.id.loutStickerFooter;
                        LinearLayout loutStickerFooter = (LinearLayout) FileUtils.findView(layoutBottomController, id);
                        if (loutStickerFooter != null) {
                        id = R.id.loutTextFooter;
                        LinearLayout loutTextFooter = (LinearLayout) FileUtils.findView(layoutBottomController, id);
                        if (loutTextFooter != null) {
                        id = R.id.loutWaterMark;
                        LinearLayout loutWaterMark = (LinearLayout) FileUtils.findView(layoutBottomController, id);
                        if (loutWaterMark != null) {
                        RelativeLayout bottomRoot = (RelativeLayout) layoutBottomController;
                        id = R.id.tvPages;
                        AppCompatTextView tvPages = (AppCompatTextView) FileUtils.findView(layoutBottomController, id);
                        if (tvPages != null) {
                            // bottomRoot fills both the first and the second-to-last argument of
                            // the binding.
                            FontFormatBinding bottomBinding = new FontFormatBinding(bottomRoot, loutBgFooter, loutDesignFooter,
                                    loutDesignPages, loutPhotoFooter, loutStickerFooter, loutTextFooter, loutWaterMark,
                                    bottomRoot, tvPages);

                            id = R.id.layoutPageController;
                            View layoutPageController = FileUtils.findView(root, id);
                            if (layoutPageController != null) {
                                id = R.id.loutAddPage;
                                LinearLayout loutAddPage = (LinearLayout) FileUtils.findView(layoutPageController, id);
                                if (loutAddPage != null) {
                                id = R.id.loutClosePage;
                                LinearLayout loutClosePage = (LinearLayout) FileUtils.findView(layoutPageController, id);
                                if (loutClosePage != null) {
                                id = R.id.loutDeletePage;
                                LinearLayout loutDeletePage = (LinearLayout) FileUtils.findView(layoutPageController, id);
                                if (loutDeletePage != null) {
                                id = R.id.loutDuplicatePage;
                                LinearLayout loutDuplicatePage = (LinearLayout) FileUtils.findView(layoutPageController, id);
                                if (loutDuplicatePage != null) {
                                id = R.id.loutPageBottom;
                                LinearLayout loutPageBottom = (LinearLayout) FileUtils.findView(layoutPageController, id);
                                if (loutPageBottom != null) {
                                id = R.id.loutProgress;
                                RelativeLayout loutProgress = (RelativeLayout) FileUtils.findView(layoutPageController, id);
                                if (loutProgress != null) {
                                id = R.id.pageHeader;
                                RelativeLayout pageHeader = (RelativeLayout) FileUtils.findView(layoutPageController, id);
                                if (pageHeader != null) {
                                id = R.id.pageRv;
                                RecyclerView pageRv = (RecyclerView) FileUtils.findView(layoutPageController, id);
                                if (pageRv != null) {
                                    RelativeLayout pageRoot = (RelativeLayout) layoutPageController;
                                    // pageRoot likewise appears twice in the page binding.
                                    ChatInputBinding pageBinding = new ChatInputBinding(pageRoot, loutAddPage, loutClosePage,
                                            loutDeletePage, loutDuplicatePage, loutPageBottom, loutProgress, pageHeader,
                                            pageRv, pageRoot);

                                    id = R.id.layout_sticker_controller;
                                    View layoutStickerController = FileUtils.findView(root, id);
                                    if (layoutStickerController != null) {
                                        id = R.id.frame_sticker_color_container;
                                        FragmentContainerView frameStickerColorContainer = (FragmentContainerView) FileUtils.findView(layoutStickerController, id);
                                        if (frameStickerColorContainer != null) {
                                        id = R.id.frame_sticker_effect_container;
                                        FragmentContainerView frameStickerEffectContainer = (FragmentContainerView) FileUtils.findView(layoutStickerController, id);
                                        if (frameStickerEffectContainer != null) {
                                        id = R.id.frame_sticker_flip_container;
                                        FragmentContainerView frameStickerFlipContainer = (FragmentContainerView) FileUtils.findView(layoutStickerController, id);
                                        if (frameStickerFlipContainer != null) {
                                        id = R.id.frame_sticker_nudge_container;
                                        FragmentContainerView frameStickerNudgeContainer = (FragmentContainerView) FileUtils.findView(layoutStickerController, id);
                                        if (frameStickerNudgeContainer != null) {
                                        id = R.id.frame_sticker_position_container;
                                        FragmentContainerView frameStickerPositionContainer = (FragmentContainerView) FileUtils.findView(layoutStickerController, id);
                                        if (frameStickerPositionContainer != null) {
                                        id = R.id.frame_sticker_trnas_container;
                                        FragmentContainerView frameStickerTrnasContainer = (FragmentContainerView) FileUtils.findView(layoutStickerController, id);
                                        if (frameStickerTrnasContainer != null) {
                                        id = R.id.icStickerLock;
                                        ImageView icStickerLock = (ImageView) FileUtils.findView(layoutStickerController, id);
                                        if (icStickerLock != null) {
                                        id = R.id.loutStickerColor;
                                        LinearLayout loutStickerColor = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerColor != null) {
                                        id = R.id.loutStickerColorPaletteView;
                                        RelativeLayout loutStickerColorPaletteView = (RelativeLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerColorPaletteView != null) {
                                        id = R.id.loutStickerDelete;
                                        LinearLayout loutStickerDelete = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerDelete != null) {
                                        id = R.id.loutStickerDuplicate;
                                        LinearLayout loutStickerDuplicate = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerDuplicate != null) {
                                        id = R.id.loutStickerEdit;
                                        LinearLayout loutStickerEdit = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerEdit != null) {
                                        id = R.id.loutStickerEffect;
                                        LinearLayout loutStickerEffect = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerEffect != null) {
                                        id = R.id.loutStickerLink;
                                        LinearLayout loutStickerLink = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerLink != null) {
                                        id = R.id.loutStickerLock;
                                        LinearLayout loutStickerLock = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerLock != null) {
                                        id = R.id.loutStickerNudge;
                                        LinearLayout loutStickerNudge = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerNudge != null) {
                                        id = R.id.loutStickerPosition;
                                        LinearLayout loutStickerPosition = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerPosition != null) {
                                        id = R.id.loutStickerReplace;
                                        LinearLayout loutStickerReplace = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerReplace != null) {
                                        id = R.id.loutStickerTrans;
                                        LinearLayout loutStickerTrans = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStickerTrans != null) {
                                        id = R.id.loutStkFlip;
                                        LinearLayout loutStkFlip = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStkFlip != null) {
                                        id = R.id.loutStkRemoveBg;
                                        LinearLayout loutStkRemoveBg = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (loutStkRemoveBg != null) {
                                        id = R.id.ly_shapes_op;
                                        LinearLayout lyShapesOp = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (lyShapesOp != null) {
                                        id = R.id.ly_stickers_op;
                                        LinearLayout lyStickersOp = (LinearLayout) FileUtils.findView(layoutStickerController, id);
                                        if (lyStickersOp != null) {
                                        // As with the other panels, the sticker panel root must be
                                        // a RelativeLayout.
                                        RelativeLayout stickerRoot = (RelativeLayout) layoutStickerController;
                                        id = R.id.stickerColorPaletteView;
                                        ColorPaletteView stickerColorPaletteView = (ColorPaletteView) FileUtils.findView(layoutStickerController, id);
                                        if (stickerColorPaletteView != null) {
                                        id = R.id.stkHorizontalView;
                                        HorizontalScrollView stkHorizontalView = (HorizontalScrollView) FileUtils.findView(layoutStickerController, id);
                                        if (stkHorizontalView != null) {
                                        id = R.id.tvStickerLock;
                                        TextView tvStickerLock = (TextView) FileUtils.findView(layoutStickerController, id);
                                        if (tvStickerLock != null) {
                                            EditorState stickerBinding = new EditorState(frameStickerColorContainer,
                                                    frameStickerEffectContainer, frameStickerFlipContainer, frameStickerNudgeContainer,
                                                    frameStickerPositionContainer, frameStickerTrnasContainer, icStickerLock,
                                                    loutStickerColor, loutStickerColorPaletteView, loutStickerDelete,
                                                    loutStickerDuplicate, loutStickerEdit, loutStickerEffect, loutStickerLink,
                                                    loutStickerLock, loutStickerNudge, loutStickerPosition, loutStickerReplace,
                                                    loutStickerTrans, loutStkFlip, loutStkRemoveBg, lyShapesOp, lyStickersOp,
                                                    stickerRoot, stickerColorPaletteView, stkHorizontalView, tvStickerLock);

                                            id = R.id.layout_text_controller;
                                            View layoutTextController = FileUtils.findView(root, id);
                                            if (layoutTextController != null) {
                                                id = R.id.fontColorPaletteView;
                                                ColorPaletteView fontColorPaletteView = (ColorPaletteView) FileUtils.findView(layoutTextController, id);
                                                if (fontColorPaletteView != null) {
                                                id = R.id.frame_text_color_container;
                                                FragmentContainerView frameTextColorContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextColorContainer != null) {
                                                id = R.id.frame_text_effect_container;
                                                FragmentContainerView frameTextEffectContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextEffectContainer != null) {
                                                id = R.id.frame_text_fontFamily_container;
                                                FragmentContainerView frameTextFontFamilyContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextFontFamilyContainer != null) {
                                                id = R.id.frame_text_format_container;
                                                FragmentContainerView frameTextFormatContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextFormatContainer != null) {
                                                id = R.id.frame_text_nudge_container;
                                                FragmentContainerView frameTextNudgeContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextNudgeContainer != null) {
                                                id = R.id.frame_text_position_container;
                                                FragmentContainerView frameTextPositionContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextPositionContainer != null) {
                                                id = R.id.frame_text_size_container;
                                                FragmentContainerView frameTextSizeContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextSizeContainer != null) {
                                                id = R.id.frame_text_space_container;
                                                FragmentContainerView frameTextSpaceContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextSpaceContainer != null) {
                                                id = R.id.frame_text_trans_container;
                                                FragmentContainerView frameTextTransContainer = (FragmentContainerView) FileUtils.findView(layoutTextController, id);
                                                if (frameTextTransContainer != null) {
                                                id = R.id.icFontLock;
                                                ImageView icFontLock = (ImageView) FileUtils.findView(layoutTextController, id);
                                                if (icFontLock != null) {
                                                id = R.id.loutFontColor;
                                                LinearLayout loutFontColor = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontColor != null) {
                                                id = R.id.loutFontColorPaletteView;
                                                RelativeLayout loutFontColorPaletteView = (RelativeLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontColorPaletteView != null) {
                                                id = R.id.loutFontEffect;
                                                LinearLayout loutFontEffect = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontEffect != null) {
                                                id = R.id.loutFontFamily;
                                                LinearLayout loutFontFamily = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontFamily != null) {
                                                id = R.id.loutFontFormat;
                                                LinearLayout loutFontFormat = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontFormat != null) {
                                                id = R.id.loutFontLink;
                                                LinearLayout loutFontLink = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontLink != null) {
                                                id = R.id.loutFontLock;
                                                LinearLayout loutFontLock = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontLock != null) {
                                                id = R.id.loutFontNudge;
                                                LinearLayout loutFontNudge = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontNudge != null) {
                                                id = R.id.loutFontPosition;
                                                LinearLayout loutFontPosition = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontPosition != null) {
                                                id = R.id.loutFontSize;
                                                LinearLayout loutFontSize = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontSize != null) {
                                                id = R.id.loutFontSpacing;
                                                LinearLayout loutFontSpacing = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontSpacing != null) {
                                                id = R.id.loutFontTrans;
                                                LinearLayout loutFontTrans = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutFontTrans != null) {
                                                id = R.id.loutKeyboard;
                                                LinearLayout loutKeyboard = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutKeyboard != null) {
                                                id = R.id.loutTextDelete;
                                                LinearLayout loutTextDelete = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutTextDelete != null) {
                                                id = R.id.loutTextDuplicate;
                                                LinearLayout loutTextDuplicate = (LinearLayout) FileUtils.findView(layoutTextController, id);
                                                if (loutTextDuplicate != null) {
                                                RelativeLayout textRoot = (RelativeLayout) layoutTextController;
                                                id = R.id.sFontColorCv;
                                                ImageView sFontColorCv = (ImageView) FileUtils.findView(layoutTextController, id);
                                                if (sFontColorCv != null) {
                                                id = R.id.tvFontLock;
                                                TextView tvFontLock = (TextView) FileUtils.findView(layoutTextController, id);
                                                if (tvFontLock != null) {
                                                id = R.id.txtHorizontalView;
                                                HorizontalScrollView txtHorizontalView = (HorizontalScrollView) FileUtils.findView(layoutTextController, id);
                                                if (txtHorizontalView != null) {
                                                    EditorPanelBinding2 textBinding = new EditorPanelBinding2(fontColorPaletteView,
                                                            frameTextColorContainer, frameTextEffectContainer, frameTextFontFamilyContainer,
                                                            frameTextFormatContainer, frameTextNudgeContainer, frameTextPositionContainer,
                                                            frameTextSizeContainer, frameTextSpaceContainer, frameTextTransContainer,
                                                            icFontLock, loutFontColor, loutFontColorPaletteView, loutFontEffect,
                                                            loutFontFamily, loutFontFormat, loutFontLink, loutFontLock, loutFontNudge,
                                                            loutFontPosition, loutFontSize, loutFontSpacing, loutFontTrans, loutKeyboard,
                                                            loutTextDelete, loutTextDuplicate, textRoot, sFontColorCv, tvFontLock,
                                                            txtHorizontalView);

                                                    id = R.id.loutBack;
                                                    ImageView loutBack = (ImageView) FileUtils.findView(root, id);
                                                    if (loutBack != null) {
                                                    id = R.id.loutBottom;
                                                    RelativeLayout loutBottom = (RelativeLayout) FileUtils.findView(root, id);
                                                    if (loutBottom != null) {
                                                    id = R.id.loutDone;
                                                    RelativeLayout loutDone = (RelativeLayout) FileUtils.findView(root, id);
                                                    if (loutDone != null) {
                                                    id = R.id.loutLayers;
                                                    RelativeLayout loutLayers = (RelativeLayout) FileUtils.findView(root, id);
                                                    if (loutLayers != null) {
                                                    id = R.id.midLayout;
                                                    RelativeLayout midLayout = (RelativeLayout) FileUtils.findView(root, id);
                                                    if (midLayout != null) {
                                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                                    id = R.id.tempLy;
                                                    // tempLy only has to exist; it is not kept.
                                                    if ((LinearLayout) FileUtils.findView(root, id) != null) {
                                                        this.binding = new MainPagerBinding(rootLayout, viewPager, frameLayout, iconFirst,
                                                                iconSecond, iconThird, bgBinding, bottomBinding, pageBinding,
                                                                stickerBinding, textBinding, loutBack, loutBottom, loutDone, loutLayers,
                                                                midLayout);
                                                        // The controllers are created only after the binding
                                                        // is set, because each reads its panel binding
                                                        // through getBinding.
                                                        this.setContentView(this.getBinding().root);
                                                        EditorPanelBinding2 textPanelBinding = this.getBinding().layoutTextController;
                                                        this.textController = new TextPanelController(this, textPanelBinding);
                                                        EditorState stickerPanelBinding = this.getBinding().layoutStickerController;
                                                        this.stickerController = new StickerPanelController(this, stickerPanelBinding);
                                                        ChatInputBinding pagePanelBinding = this.getBinding().layoutPageController;
                                                        this.multiPageController = new ThumbnailStripController(this, pagePanelBinding);
                                                        ToolbarBinding bgPanelBinding = this.getBinding().layoutBgController;
                                                        this.bgController = new ImagePickerController(this, bgPanelBinding);
                                                        // Undo and redo start disabled because no edit has
                                                        // been made yet.
                                                        ViewUtils.disable(this.getBinding().iconThird);
                                                        ViewUtils.disable(this.getBinding().iconSecond);
                                                        Context context = this.activity;
                                                        ArrayList<PurchaseRecord> entries = ((CraftyApp) context.getApplicationContext()).entries;
                                                        // The watermark is considered only when this
                                                        // design's id is not among the purchase records and
                                                        // ThreadUtils.isUnlocked returns false. The stored
                                                        // "enableWaterMark" setting is then decrypted, a
                                                        // null result counts as "1", and only a value equal
                                                        // to "1", ignoring case, shows it.
                                                        if (!ItemChecker.contains(this.stringId, entries) && !ThreadUtils.isUnlocked(this.activity)) {
                                                            AppPrefs prefs = this.helper;
                                                            String stored = prefs.prefs.getString("enableWaterMark", "");
                                                            String value = SecureText.decrypt(prefs.keyToDecryption, stored).text;
                                                            if ((value == null ? "1" : value).equalsIgnoreCase("1")) {
                                                                ((LinearLayout) this.getBinding().layoutBottomController.loutWaterMark).setVisibility(0);
                                                                // 8192 is FLAG_SECURE: no screenshots while the watermark is on
                                                                this.getWindow().setFlags(8192, 8192);
                                                            }
                                                        }

                                                        MainPagerBinding current = this.getBinding();
                                                        // Each listener class takes the activity and an int
                                                        // that selects its action, so one class serves
                                                        // several buttons. EditPosterPanelListener, for
                                                        // example, gets 1 for the pages button and 0 for the
                                                        // photo footer and the layers button.
                                                        PosterActionListener midListener = new PosterActionListener(this, 0);
                                                        current.midLayout.setOnClickListener(midListener);
                                                        current = this.getBinding();
                                                        EditPosterBackListener pagerListener = new EditPosterBackListener(this, 1);
                                                        current.viewPager.setOnClickListener(pagerListener);
                                                        current = this.getBinding();
                                                        EditPosterClickListener backListener = new EditPosterClickListener(this, 0);
                                                        current.loutBack.setOnClickListener(backListener);
                                                        ((LinearLayout) this.getBinding().layoutBottomController.loutWaterMark)
                                                                .setOnClickListener(new PosterActionListener(this, 1));
                                                        current = this.getBinding();
                                                        EditPosterFontClickListener doneListener = new EditPosterFontClickListener(this, 1);
                                                        current.loutDone.setOnClickListener(doneListener);
                                                        current = this.getBinding();
                                                        EditPosterClickListener2 undoListener = new EditPosterClickListener2(this, 1);
                                                        current.iconThird.setOnClickListener(undoListener);
                                                        current = this.getBinding();
                                                        EditPosterActionListener redoListener = new EditPosterActionListener(this, 1);
                                                        current.iconSecond.setOnClickListener(redoListener);
                                                        ((LinearLayout) this.getBinding().layoutBottomController.loutDesignPages)
                                                                .setOnClickListener(new EditPosterPanelListener(this, 1));
                                                        ((LinearLayout) this.getBinding().layoutBottomController.loutDesignFooter)
                                                                .setOnClickListener(new EditPosterBackListener(this, 2));
                                                        ((LinearLayout) this.getBinding().layoutBottomController.loutTextFooter)
                                                                .setOnClickListener(new EditPosterClickListener(this, 1));
                                                        ((LinearLayout) this.getBinding().layoutBottomController.loutStickerFooter)
                                                                .setOnClickListener(new EditPosterFontClickListener(this, 0));
                                                        ((LinearLayout) this.getBinding().layoutBottomController.loutPhotoFooter)
                                                                .setOnClickListener(new EditPosterPanelListener(this, 0));
                                                        ((LinearLayout) this.getBinding().layoutBottomController.loutBgFooter)
                                                                .setOnClickListener(new EditPosterActionListener(this, 0));
                                                        current = this.getBinding();
                                                        EditPosterPanelListener layersListener = new EditPosterPanelListener(this, 0);
                                                        current.loutLayers.setOnClickListener(layersListener);
                                                        // The layers fragment is added under the tag
                                                        // "fragment". commit schedules the transaction
                                                        // instead of running it immediately.
                                                        this.layeringFragment = new LayersFragment();
                                                        LayersFragment layers = this.layeringFragment;
                                                        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                                                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                                        transaction.add(R.id.frame_layering_container, layers, "fragment");
                                                        transaction.commit();
                                                        // Editor mode swaps in the done icon, hides the
                                                        // watermark, pages and design buttons, and loads
                                                        // with EditorImageLoader. Otherwise PosterTask
                                                        // loads. Both start on a new thread behind the
                                                        // progress dialog.
                                                        if (this.fromEditor) {
                                                            this.getBinding().iconFirst.setImageResource(R.drawable.ic_done_24dp);
                                                            ((LinearLayout) this.getBinding().layoutBottomController.loutWaterMark).setVisibility(8);
                                                            ((LinearLayout) this.getBinding().layoutBottomController.loutDesignPages).setVisibility(8);
                                                            ((LinearLayout) this.getBinding().layoutBottomController.loutDesignFooter).setVisibility(8);
                                                            this.activity.showDialog();
                                                            app.callbacks.EditorImageLoader loader = new app.callbacks.EditorImageLoader(this, 0);
                                                            new Thread(loader).start();
                                                        } else {
                                                            this.activity.showDialog();
                                                            PosterTask loader = new PosterTask(this, 0);
                                                            new Thread(loader).start();
                                                        }

                                                        // Success ends here. Every path that falls out of
                                                        // the nested checks reaches one of the throws below.
                                                        return;
                                                    }}}}}}
                                                    // Reached when one of the root-level views from
                                                    // loutBack to tempLy is missing; the break jumps to
                                                    // the final throw, which uses the root's resources.
                                                    break missingView;
                                                }}}}}}}}}}
                                                }}}}}}}}}}
                                                }}}}}}}}}
                                                // A missing child of the text panel is named with
                                                // that panel's resources.
                                                String message = "Missing required view with ID: "
                                                        .concat(layoutTextController.getResources().getResourceName(id));
                                                throw new NullPointerException(message);
                                            }
                                            // Reached when layout_text_controller itself is
                                            // missing.
                                            break missingView;
                                        }}}}}}}}}}
                                        }}}}}}}}}}
                                        }}}}}}
                                        String message = "Missing required view with ID: "
                                                .concat(layoutStickerController.getResources().getResourceName(id));
                                        throw new NullPointerException(message);
                                    }
                                    // Reached when layout_text_controller's sibling
                                    // layout_sticker_controller is fine but
                                    // layout_page_controller's next section,
                                    // layout_sticker_controller, is missing.
                                    break missingView;
                                }}}}}}}}
                                String message = "Missing required view with ID: "
                                        .concat(layoutPageController.getResources().getResourceName(id));
                                throw new NullPointerException(message);
                            }
                            // Reached when layout_page_controller itself is missing.
                            break missingView;
                        }}}}}}}}
                        String message = "Missing required view with ID: "
                                .concat(layoutBottomController.getResources().getResourceName(id));
                        throw new NullPointerException(message);
                    }
                    // Reached when layout_bottom_controller itself is missing.
                    break missingView;
                }}}}}}}}}}
                }}}}}}
                String message = "Missing required view with ID: "
                        .concat(layoutBgController.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            }}}}}
        }

        // getResourceName turns the failing id into its full resource name for the
        // NullPointerException message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Both values are read back in onCreate when the activity is recreated.
        outState.putBoolean("recreate", this.recreate);
        outState.putInt("draftId", this.draftId);
        super.onSaveInstanceState(outState);
    }

    /** Width of the design or source image; panelState holds its height. */
    public int refWidth;
}
