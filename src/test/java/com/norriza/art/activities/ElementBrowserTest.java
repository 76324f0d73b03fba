package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

import app.adapter.LoadingViewHolder;
import app.adapter.SquareStickerAdapter;
import app.adapter.StickerAdapter3;
import app.binding.ErrorLayoutBinding;
import app.crop.LayerElement;
import app.files.FileUtils;
import app.model.DesignElement;
import backend.BackendServer;

import com.bit.MainApplication;

import com.norriza.art.views.CanvasView;

/** The sticker, element search and background browsers the editor opens. */
@RunWith(RobolectricTestRunner.class)
public class ElementBrowserTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** The sticker screen from the editor's design footer (EditPosterBackListener 2), its first page shown. */
    static StickerActivity stickers() throws InterruptedException {
        return stickers(EditorTest.openBlankEditor(), new ShadowActivity.IntentForResult[1]);
    }

    static StickerActivity stickers(EditPosterActivity editor, ShadowActivity.IntentForResult[] opened) throws InterruptedException {
        editor.binding.layoutBottomController.loutDesignFooter.performClick();
        opened[0] = shadowOf(editor).getNextStartedActivityForResult();
        StickerActivity screen = Robolectric.buildActivity(StickerActivity.class, opened[0].intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> screen.presenter != null && screen.presenter.items.size() >= 2));
        return screen;
    }

    /** A free sticker of the Shapes row tapped in the sticker screen and handed back to the editor: its new layer. */
    static LayerElement addSticker(EditPosterActivity editor, int position) throws InterruptedException {
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        StickerActivity screen = stickers(editor, opened);
        cell((RecyclerView) screen.binding.stickerList, 0, position).imageCard.performClick();
        assertTrue(HomeTest.waitFor(screen::isFinishing));
        CanvasView canvas = editor.templateFragment.getBinding().canvasView;
        int layers = canvas.getStickers().size();
        shadowOf(editor).receiveResult(opened[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(HomeTest.waitFor(() -> canvas.getStickers().size() == layers + 1));
        return (LayerElement) canvas.getStickers().get(layers);
    }

    /** The sticker cell at a position of a category row, its thumbnail loaded. */
    static SquareStickerAdapter.SquareStickerViewHolder cell(RecyclerView rows, int row, int position) throws InterruptedException {
        RecyclerView strip = HomeTest.row(rows, row).findViewById(com.norriza.art.R.id.template_rv);
        SquareStickerAdapter.SquareStickerViewHolder cell = (SquareStickerAdapter.SquareStickerViewHolder) strip.getChildViewHolder(HomeTest.row(strip, position));
        assertTrue(HomeTest.waitFor(() -> cell.loader.getVisibility() != View.VISIBLE));
        return cell;
    }

    /** The list fills the screen under its header, as the window lays it out: its first row's "View all" takes a tap at its centre. */
    static void laidOutOnTheWindow(Activity screen, RecyclerView rows) throws InterruptedException {
        assertTrue(HomeTest.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null));
        View viewAll = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(com.norriza.art.R.id.loutAll);
        assertEquals(viewAll, EditorTest.tapped(screen.getWindow().getDecorView(), viewAll));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void stickerScreenListsCategoriesAFreeStickerIsDownloadedAndReturnedSeeAllOpensItsCategory() throws InterruptedException {
        StickerActivity screen = stickers();
        RecyclerView rows = (RecyclerView) screen.binding.stickerList;
        laidOutOnTheWindow(screen, rows);
        // and its first sticker
        RecyclerView strip = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(com.norriza.art.R.id.template_rv);
        assertTrue(HomeTest.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null));
        View first = ((SquareStickerAdapter.SquareStickerViewHolder) strip.findViewHolderForAdapterPosition(0)).imageCard;
        assertEquals(first, EditorTest.tapped(screen.getWindow().getDecorView(), first));
        assertEquals("Shapes", screen.presenter.items.get(0).name);
        assertEquals(6, screen.presenter.items.get(0).templates.size());
        // "View all" of the Frames row: its category screen, paged from api_19
        HomeTest.row(rows, 1).findViewById(com.norriza.art.R.id.loutAll).performClick();
        Intent category = HomeTest.next(screen);
        assertEquals(StickerCategoryActivity.class.getName(), category.getComponent().getClassName());
        // a free sticker: downloaded from the asset server (api_6), then handed back to the editor
        cell(rows, 0, 0).imageCard.performClick();
        assertTrue(HomeTest.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DesignElement sticker = (DesignElement) shadowOf(screen).getResultIntent().getSerializableExtra("stickerModel");
        assertEquals("sticker_101.png", sticker.imagePath);
        assertTrue(new File(FileUtils.getDownloadFolder(screen), "sticker_101.png").length() > 0);
        StickerCategoryActivity frames = Robolectric.buildActivity(StickerCategoryActivity.class, category).setup().get();
        assertTrue(HomeTest.waitFor(() -> frames.adapter.items.size() == 2));
        assertEquals("Frames", frames.binding.categoryName.getText().toString());
        assertEquals("sticker_202.png", frames.adapter.items.get(1).imagePath);
        // its search: the element search for stickers of this category; a sticker picked there is this screen's pick
        frames.binding.searchButton.performClick();
        Intent search = HomeTest.next(frames);
        assertEquals(ElementSearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(2, search.getIntExtra("elementType", 0));
        assertEquals(2, search.getIntExtra("catId", 0));
        ElementSearchResultActivity found = Robolectric.buildActivity(ElementSearchResultActivity.class, search).setup().get();
        typeAndSearch(found, "frame");
        assertTrue(HomeTest.waitFor(() -> found.resultAdapter.stickers.size() == 2));
        RecyclerView list = (RecyclerView) found.binding.recyclerView;
        StickerAdapter3.StickerHolder blue = (StickerAdapter3.StickerHolder) list.getChildViewHolder(HomeTest.row(list, 1));
        assertTrue(HomeTest.waitFor(() -> blue.loader.getVisibility() != View.VISIBLE));
        blue.card.performClick();
        assertTrue(HomeTest.waitFor(found::isFinishing));
        shadowOf(frames).receiveResult(search, shadowOf(found).getResultCode(), shadowOf(found).getResultIntent());
        assertTrue(frames.isFinishing());
        assertEquals("sticker_202.png", ((DesignElement) shadowOf(frames).getResultIntent().getSerializableExtra("stickerModel")).imagePath);
    }
    /** The element search as the sticker screen's search icon opens it (ClickDispatcher2 11). */
    static ElementSearchResultActivity search() throws InterruptedException {
        StickerActivity stickers = stickers();
        ((View) stickers.binding.iconEnd).performClick();
        Intent intent = HomeTest.next(stickers);
        assertEquals(ElementSearchResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ElementSearchResultActivity.class, intent).setup().get();
    }

    /** Types into the search field and presses the keyboard's search key. */
    static void typeAndSearch(ElementSearchResultActivity screen, String text) throws InterruptedException {
        AppCompatAutoCompleteTextView input = (AppCompatAutoCompleteTextView) screen.binding.searchInput;
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HomeTest.waitFor(() -> true);
    }

    @Test
    public void elementSearchFromTheStickerScreenShowsMatchesAndReturnsTheTappedOne() throws InterruptedException {
        ElementSearchResultActivity screen = search();
        assertEquals(2, screen.elementType);
        typeAndSearch(screen, "frame");
        assertTrue(HomeTest.waitFor(() -> screen.resultAdapter.stickers.size() == 2));
        assertEquals("sticker_202.png", screen.resultAdapter.stickers.get(1).imagePath);
        RecyclerView list = (RecyclerView) screen.binding.recyclerView;
        app.adapter.StickerAdapter3.StickerHolder blue = (app.adapter.StickerAdapter3.StickerHolder) list.getChildViewHolder(HomeTest.row(list, 1));
        assertTrue(HomeTest.waitFor(() -> blue.loader.getVisibility() != View.VISIBLE));
        blue.card.performClick();
        assertTrue(HomeTest.waitFor(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DesignElement frame = (DesignElement) shadowOf(screen).getResultIntent().getSerializableExtra("objectModel");
        assertEquals("sticker_202.png", frame.imagePath);
    }

    @Test
    public void aPremiumStickerOpensThePremiumScreenForAFreeUser() throws InterruptedException {
        StickerActivity screen = stickers();
        // Shapes' third sticker, the gold crown, is premium (param_25 = 1)
        SquareStickerAdapter.SquareStickerViewHolder crown = cell((RecyclerView) screen.binding.stickerList, 0, 2);
        assertEquals(View.VISIBLE, crown.premiumBadge.getVisibility());
        crown.imageCard.performClick();
        assertEquals(PremiumActivity.class.getName(), HomeTest.next(screen).getComponent().getClassName());
        assertFalse(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void withRecyclerAdsOffTheStickerListHasNoAdSlots() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        ((MainApplication) RuntimeEnvironment.getApplication()).getAdConfig().config.nativeRecyclerAdEnable = false;
        StickerActivity screen = stickers(editor, new ShadowActivity.IntentForResult[1]);
        assertFalse(screen.presenter.items.contains(null));
        assertEquals("Frames", screen.presenter.items.get(1).name);
        // a group that the server sent without its name is left out of the rows
        RecyclerView rows = (RecyclerView) screen.binding.stickerList;
        laidOutOnTheWindow(screen, rows);
        HomeTest.leftOutAtRow1(rows, screen.presenter.items, new app.model.TemplateGroup());
        assertEquals("Frames", ((TextView) HomeTest.row(rows, 1).findViewById(com.norriza.art.R.id.cat_name)).getText().toString());
    }

    @Test
    public void anEmptySearchAsksNothingAndNoMatchShowsNoElement() throws InterruptedException {
        ElementSearchResultActivity screen = search();
        typeAndSearch(screen, "");
        assertEquals("", screen.query);
        typeAndSearch(screen, "zzz");
        assertTrue(HomeTest.waitFor(() -> "zzz".equals(screen.query) && screen.searchLoader.lastPage));
        assertEquals(0, screen.resultAdapter.stickers.size());
    }
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void backgroundScreenListsCategoriesSeeAllOpensOneAFreeBackgroundGoesToTheEditorsPicture() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        // the Background footer's panel, its "Background" button
        editor.binding.layoutBottomController.loutBgFooter.performClick();
        editor.binding.layoutBgController.applyButton.performClick();
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class, next.intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> screen.permissionHelper != null && screen.permissionHelper.items.size() >= 2));
        assertEquals("Colours", screen.permissionHelper.items.get(0).name);
        RecyclerView rows = (RecyclerView) screen.binding.container;
        laidOutOnTheWindow(screen, rows);
        // "View all" of the Warm row: its category screen, paged from api_20
        HomeTest.row(rows, 1).findViewById(com.norriza.art.R.id.loutAll).performClick();
        Intent category = HomeTest.next(screen);
        BackgroundCategoryActivity warm = Robolectric.buildActivity(BackgroundCategoryActivity.class, category).setup().get();
        assertTrue(HomeTest.waitFor(() -> warm.adapter.stickers.size() == 2));
        assertEquals("Warm", warm.binding.categoryName.getText().toString());
        assertEquals("background_502.png", warm.adapter.stickers.get(1).colorHex);
        // a free background: downloaded (api_6) and handed back; the editor takes it to the picture crop
        RecyclerView strip = HomeTest.row(rows, 0).findViewById(com.norriza.art.R.id.template_rv);
        app.adapter.StickerAdapter4.StickerViewHolder sky = (app.adapter.StickerAdapter4.StickerViewHolder) strip.getChildViewHolder(HomeTest.row(strip, 0));
        assertTrue(HomeTest.waitFor(() -> sky.loader.getVisibility() != View.VISIBLE));
        sky.imageCard.performClick();
        assertTrue(HomeTest.waitFor(screen::isFinishing));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("background_401.png", ((app.model.DesignItem) result.getSerializableExtra("backgroundModel")).colorHex);
        shadowOf(editor).receiveResult(next.intent, Activity.RESULT_OK, result);
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(StartCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(new File(FileUtils.getDownloadFolder(editor), "background_401.png").getAbsolutePath(), crop.getStringExtra("picture"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aBackgroundGroupWithoutANameIsLeftOutOfTheRows() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        editor.binding.layoutBottomController.loutBgFooter.performClick();
        editor.binding.layoutBgController.applyButton.performClick();
        BackgroundActivity screen = Robolectric.buildActivity(BackgroundActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> screen.permissionHelper != null && screen.permissionHelper.items.size() >= 2));
        RecyclerView rows = (RecyclerView) screen.binding.container;
        laidOutOnTheWindow(screen, rows);
        // a group that the server sent without its name, added as the loader's groups are
        HomeTest.leftOutAtRow1(rows, screen.permissionHelper.items, new app.model.DesignGroup());
        assertEquals("Warm", ((TextView) HomeTest.row(rows, 1).findViewById(com.norriza.art.R.id.cat_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void afterAnOfflineErrorTheRetryOfTheBackgroundsAndOfAStickerCategorysFooterLoadsAgain() throws InterruptedException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        EditPosterActivity editor = EditorTest.openBlankEditor();
        // the background browser opened offline shows its error layout; Retry, online, loads it
        editor.binding.layoutBottomController.loutBgFooter.performClick();
        editor.binding.layoutBgController.applyButton.performClick();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BackgroundActivity backgrounds = Robolectric.buildActivity(BackgroundActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        ErrorLayoutBinding error = (ErrorLayoutBinding) backgrounds.binding.player;
        assertTrue(HomeTest.waitFor(() -> error.container.getVisibility() == View.VISIBLE));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertEquals(error.retryButton, EditorTest.tapped(backgrounds.getWindow().getDecorView(), error.retryButton));
        error.retryButton.performClick();
        assertTrue(HomeTest.waitFor(() -> backgrounds.permissionHelper.items.size() >= 2));
        assertEquals(View.GONE, error.container.getVisibility());
        // Shapes, 6 stickers in pages of 4: offline, scrolling to its end shows the footer's error
        editor.binding.layoutBottomController.loutDesignFooter.performClick();
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class,
                shadowOf(editor).getNextStartedActivityForResult().intent).setup().get();
        assertTrue(HomeTest.waitFor(() -> stickers.presenter != null && stickers.presenter.items.size() >= 2));
        HomeTest.row((RecyclerView) stickers.binding.stickerList, 0).findViewById(com.norriza.art.R.id.loutAll).performClick();
        StickerCategoryActivity shapes = Robolectric.buildActivity(StickerCategoryActivity.class, HomeTest.next(stickers)).setup().get();
        assertTrue(HomeTest.waitFor(() -> shapes.adapter.items.size() == 4));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView grid = shapes.binding.recyclerView;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20);
        grid.scrollBy(0, 5000);
        assertTrue(HomeTest.waitFor(() -> shapes.adapter.hasError));
        LoadingViewHolder footer = (LoadingViewHolder) grid.getChildViewHolder(HomeTest.row(grid, 4));
        assertEquals(View.VISIBLE, footer.errorLayout.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        footer.errorLayout.performClick();
        assertTrue(HomeTest.waitFor(() -> shapes.adapter.items.size() == 6));
        assertFalse(shapes.adapter.hasError);
    }
}
