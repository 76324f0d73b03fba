package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.PagesAdapter;
import app.crop.LayerElement;
import app.crop.TextLayer;
import app.editor.model.ElementLayer;
import app.poster.sticker.AutoCreateFragment;
import app.screens.SizePickerFragment;
import backend.BackendServer;

/** The home screen, reached from the start on a later run. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        System.setProperty("backend.overlay", "src/test/backend"); // the paid users' records are test data
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
        System.clearProperty("backend.overlay");
    }

    /**
     * Robolectric keeps library statics from test to test: a Dexter request another test left open
     * (its DexterActivity never run) would make every later request fail as "ongoing".
     */
    @Before
    public void forgetOpenDexterRequest() throws ReflectiveOperationException {
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Runs the main looper (its clock too) until the condition holds (the app's requests run on threads of their own). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static Intent next(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A later run: FirstActivity starts home, which is then created from that intent. */
    static FixedTempListActivity home() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("app.art", Context.MODE_PRIVATE).edit().putBoolean("firstTime", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        Intent intent = next(first.get());
        assertEquals(FixedTempListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FixedTempListActivity.class, intent).setup().get();
    }

    static FixedTempListActivity loadedHome() throws InterruptedException {
        FixedTempListActivity home = home();
        assertTrue(waitFor(() -> home.customAdapter.sections.size() > 0));
        return home;
    }

    /** The row at a position of a list, laid out first if the list has not been yet. */
    public static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds an entry at row 1 of a list, as a page's load adds one, and waits until its adapter has taken it out again. */
    public static <T> void leftOutAtRow1(RecyclerView list, List<T> items, T entry) throws InterruptedException {
        int size = items.size();
        items.add(1, entry);
        list.getAdapter().notifyItemInserted(1);
        row(list, 1);
        assertTrue(waitFor(() -> items.size() == size && !list.isComputingLayout()));
    }

    @Test
    public void feedShowsTheServersCategoriesAndHomeControlsWork() throws InterruptedException {
        FixedTempListActivity home = loadedHome();
        assertTrue(waitFor(() -> home.binding.catRecyclerView.getAdapter().getItemCount() == 3));
        assertEquals("Birthday", ((TextView) row(home.binding.catRecyclerView, 0).findViewById(R.id.tvCatName)).getText().toString());
        assertEquals("Business", ((TextView) row(home.binding.recyclerView, 1).findViewById(R.id.cat_name)).getText().toString());
        // an empty section bound as a row is left out of the feed
        leftOutAtRow1(home.binding.recyclerView, home.customAdapter.sections, null);
        assertEquals("Business", ((TextView) row(home.binding.recyclerView, 1).findViewById(R.id.cat_name)).getText().toString());
        // the first section's cards: names and the premium badge as the server sent them
        RecyclerView cards = row(home.binding.recyclerView, 0).findViewById(R.id.template_rv);
        assertEquals(3, cards.getAdapter().getItemCount());
        assertEquals("Golden Wishes", ((TextView) row(cards, 1).findViewById(R.id.tvPosterName)).getText().toString());
        assertEquals(View.VISIBLE, row(cards, 1).findViewById(R.id.ivPremium).getVisibility());
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.ivPremium).getVisibility());
        // native ad slot: the ads stand-in has no fill (AdMob, then Audience Network), so the slot keeps its placeholder
        assertTrue(waitFor(() -> ((android.view.ViewGroup) home.findViewById(R.id.adView)).getChildCount() == 1));
        // search bar
        home.binding.rlSearch.performClick();
        Intent search = next(home);
        assertEquals(TempSearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("first", search.getStringExtra("from_where"));
        // bottom tabs: drafts, videos, premium, then home again
        home.binding.layoutBottomCreation.performClick();
        assertTrue(waitFor(() -> home.binding.fragmentCreation.getVisibility() == View.VISIBLE));
        home.binding.layoutBottomVideo.performClick();
        assertTrue(waitFor(() -> home.binding.fragmentVideo.getVisibility() == View.VISIBLE
                && home.binding.fragmentCreation.getVisibility() != View.VISIBLE));
        home.binding.layoutBottomPremium.performClick();
        assertTrue(waitFor(() -> home.binding.fragmentPremium.getVisibility() == View.VISIBLE
                && home.binding.fragmentVideo.getVisibility() != View.VISIBLE));
        home.binding.layoutBottomHome.performClick();
        assertTrue(waitFor(() -> home.binding.coordinatorLayout.getVisibility() == View.VISIBLE
                && home.binding.fragmentPremium.getVisibility() != View.VISIBLE));
    }

    @Test
    public void toolTileAsksForMediaThenOpensTheImagePicker() throws InterruptedException {
        FixedTempListActivity home = loadedHome();
        RecyclerView tools = home.binding.customRv;
        assertTrue(waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 5));
        // no media permission yet: Dexter asks for it; refused, a dialog says so and its Deny, tapped at its centre, closes it
        row(tools, 0).performClick();
        Intent ask = next(home);
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        String[] media = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};
        Robolectric.buildActivity(DexterActivity.class, ask).setup().get().onRequestPermissionsResult(42, media, new int[] {-1, -1});
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(refused::isShowing));
        assertEquals(refused.findViewById(R.id.md_buttonDefaultPositive), EditorTest.tappedWord(refused.getWindow().getDecorView(), "Settings"));
        EditorTest.tappedWord(refused.getWindow().getDecorView(), "Deny").performClick();
        assertFalse(refused.isShowing());
        assertFalse(home.isFinishing());
        row(tools, 0).performClick();
        ask = next(home);
        // the user allows it: Dexter's screen reports the grant and the picker opens (Photo editor: one image)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(DexterActivity.class, ask).setup();
        Intent single = next(home);
        assertEquals(ImagesSelectorActivity.class.getName(), single.getComponent().getClassName());
        assertEquals(1, single.getIntExtra("selectionLimit", 0));
        assertFalse(single.getBooleanExtra("isSelectionLimit", true));
        // Collage maker: 2 to 7 images
        row(tools, 3).performClick();
        Intent collage = next(home);
        assertEquals(ImagesSelectorActivity.class.getName(), collage.getComponent().getClassName());
        assertEquals(7, collage.getIntExtra("selectionLimit", 0));
        assertEquals(2, collage.getIntExtra("minSelectionLimit", 0));
        assertTrue(collage.getBooleanExtra("fixLimit", false));
    }

    @Test
    public void createNewOpensTheEditorAtAPresetOrCustomSize() throws InterruptedException {
        FixedTempListActivity home = loadedHome();
        home.binding.rlCreateNew.performClick();
        assertTrue(waitFor(() -> home.binding.fragmentCreateNew.getVisibility() == View.VISIBLE));
        SizePickerFragment sizes = (SizePickerFragment) home.getSupportFragmentManager().findFragmentByTag("createNewFragment");
        RecyclerView presets = (RecyclerView) sizes.binding.recyclerView;
        assertEquals(10, presets.getAdapter().getItemCount());
        // custom size, the free user's first action: out of range first, then a valid one
        ((View) sizes.binding.customLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtWidth)).setText("20");
        ((TextView) dialog.findViewById(R.id.edtHeight)).setText("1754");
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvError).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
        // the fields take four digits at most
        ((TextView) dialog.findViewById(R.id.edtWidth)).setText("12345678901");
        assertEquals("1234", ((TextView) dialog.findViewById(R.id.edtWidth)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edtWidth)).setText("1240");
        dialog.findViewById(R.id.tvSubmit).performClick();
        // the interstitial's turn: its loading dialog, then the editor (the ads stand-in has no fill)
        assertEquals("Loading Ad...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPremiumTxt)).getText().toString());
        Intent custom = next(home);
        assertEquals(EditPosterActivity.class.getName(), custom.getComponent().getClassName());
        assertEquals(1240, custom.getIntExtra("templateWidth", 0));
        assertEquals(1754, custom.getIntExtra("templateHeight", 0));
        assertFalse(dialog.isShowing());
        // a preset: Instagram post
        row(presets, 1).performClick();
        Intent editor = next(home);
        assertEquals(EditPosterActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("fromScratch", false));
        assertEquals(1080, editor.getIntExtra("templateWidth", 0));
        assertEquals(1080, editor.getIntExtra("templateHeight", 0));
    }

    /** The preview of a card of a home section (0 Birthday, 1 Business), opened by tapping it once its image is in. */
    static PreviewTemplateActivity previewOfCard(FixedTempListActivity home, int section, int card) throws InterruptedException {
        RecyclerView cards = row(home.binding.recyclerView, section).findViewById(R.id.template_rv);
        assertTrue(waitFor(() -> row(cards, card).findViewById(R.id.loaderView).getVisibility() != View.VISIBLE));
        row(cards, card).findViewById(R.id.loutImageView).performClick();
        Intent intent = next(home);
        assertEquals(PreviewTemplateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewTemplateActivity.class, intent).setup().get();
    }

    /** A premium template the user bought opens in the editor unsold, each page its own thumb, drawing its layers. */
    @Test
    public void boughtTemplateOpensWithoutASaleAndDrawsItsLayers() throws InterruptedException {
        FixedTempListActivity home = app.screens.ProfileTest.signedInHome("buyer@example.com");
        assertTrue(waitFor(() -> home.customAdapter.sections.size() > 0));
        PreviewTemplateActivity preview = previewOfCard(home, 0, 1);
        assertNotEquals(preview.templateModel.thumbs.get(0), preview.templateModel.thumbs.get(1));
        preview.binding.useButton.performClick();
        Intent intent = next(preview);
        assertEquals(EditPosterActivity.class.getName(), intent.getComponent().getClassName());
        EditPosterActivity editor = Robolectric.buildActivity(EditPosterActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> editor.templateFragment != null && editor.templateFragment.getParseController().redrawn));
        assertEquals(View.GONE, editor.binding.layoutBottomController.loutWaterMark.getVisibility());
        List<?> layers = editor.templateFragment.getBinding().canvasView.getStickers();
        assertEquals(4, layers.size());
        ElementLayer title = ((TextLayer) layers.get(1)).getLayer();
        assertEquals("Golden Wishes", title.text);
        assertTrue(title.fontPath.endsWith("Pacifico.ttf"));
        assertEquals(2, title.effectType);
        ElementLayer sticker = ((LayerElement) layers.get(2)).getLayer();
        assertEquals(0, sticker.type);
        assertEquals(4, sticker.bitmap.getWidth());
        ElementLayer shape = ((LayerElement) layers.get(3)).getLayer();
        assertEquals(2, shape.type);
        assertEquals("#E91E63", shape.color);
    }

    /** From home: auto create on a card's preview shows its pages' thumbnails, each loading from the back end. */
    @Test
    public void autoCreateFromAHomeCardShowsItsPagesThumbnails() throws Exception {
        PreviewTemplateActivity preview = previewOfCard(loadedHome(), 1, 0);
        preview.binding.autoCreateButton.performClick();
        assertTrue(waitFor(() -> preview.autoCreateController.container.rvImages.getAdapter() != null));
        List<String> pages = ((PagesAdapter) preview.autoCreateController.container.rvImages.getAdapter()).pages;
        assertEquals(2, pages.size());
        for (String page : pages) {
            HttpURLConnection image = (HttpURLConnection) new URL(page).openConnection();
            assertEquals(page, 200, image.getResponseCode());
            assertEquals("image/png", image.getContentType());
        }
    }

    /** The texts typed in their titled fields on an auto-create page and applied are the editor's; the page's other layers stay. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void autoCreateHandsTheTypedTitleToTheEditor() throws InterruptedException {
        PreviewTemplateActivity preview = previewOfCard(loadedHome(), 0, 0);
        preview.binding.autoCreateButton.performClick();
        assertTrue(waitFor(() -> preview.autoCreateController.adapter != null));
        AutoCreateFragment page = preview.autoCreateController.adapter.fragments.get(0);
        assertTrue(waitFor(() -> page.binding.loutProgress.getVisibility() == View.GONE && page.binding.rvTextRow.getChildCount() == 2));
        String[] titles = {"Title", "Subtitle"}, typed = {"Happy 30th, Mia", "Saturday, 7 pm"};
        for (int i = 0; i < 2; i++) {
            TextInputLayout field = row(page.binding.rvTextRow, i).findViewById(R.id.inputLayout);
            assertEquals(titles[i], field.getHint().toString());
            TextView text = field.findViewById(R.id.etText);
            assertEquals(text, EditorTest.tapped(preview.getWindow().getDecorView(), text));
            text.setText(typed[i]);
        }
        EditorTest.tappedWord(preview.autoCreateController.container.rootView, "Apply").performClick();
        EditPosterActivity editor = Robolectric.buildActivity(EditPosterActivity.class, next(preview)).setup().get();
        assertTrue(waitFor(() -> editor.templateFragment != null && editor.templateFragment.getParseController().redrawn));
        List<?> layers = editor.templateFragment.getBinding().canvasView.getStickers();
        assertEquals(5, layers.size());
        assertEquals("Happy 30th, Mia", ((TextLayer) layers.get(1)).getLayer().text);
        assertEquals("sticker_101.png", ((LayerElement) layers.get(2)).getLayer().image);
        assertEquals("#FFC107", ((LayerElement) layers.get(3)).getLayer().color);
        assertEquals("Saturday, 7 pm", ((TextLayer) layers.get(4)).getLayer().text);
    }

    @Test
    public void pagingStopsAtTheLastPage() throws InterruptedException {
        FixedTempListActivity home = loadedHome();
        RecyclerView list = home.binding.recyclerView;
        row(list, 0);
        for (int page = 2; page <= 4; page++) {
            list.scrollBy(0, 100000);
            int expected = Math.min(page, 3);
            assertTrue(waitFor(() -> !home.isLoading && home.page == expected && !home.customAdapter.sections.contains(null)));
        }
        assertEquals(5, home.customAdapter.sections.size());
        assertEquals("Invitations", home.customAdapter.sections.get(4).name);
        assertTrue(home.isLastPage);
    }

    @Test
    public void offlineLoadShowsErrorAndRetryLoads() throws InterruptedException, IOException {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        RuntimeEnvironment.getApplication().getSharedPreferences("app.art", Context.MODE_PRIVATE).edit()
                .putBoolean("firstTime", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent intent = next(Robolectric.buildActivity(FirstActivity.class).setup().get());
        // the connection drops after the start: the back end is out of reach
        server.stop();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FixedTempListActivity home = Robolectric.buildActivity(FixedTempListActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> home.binding.lyError.container.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, home.binding.pgBar.getVisibility()); // no spinner under the error
        assertTrue(home.binding.lyError.causeText.getText().toString().startsWith("No internet"));
        assertTrue(home.customAdapter.sections.isEmpty());
        // back online: Retry loads the feed
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        home.binding.lyError.retryButton.performClick();
        assertTrue(waitFor(() -> home.customAdapter.sections.size() == 2));
        assertEquals(View.GONE, home.binding.lyError.container.getVisibility());
    }
}
