package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.adapter.TemplateListAdapter;
import app.poster.sticker.AutoCreateFragment;
import app.files.FileUtils;
import app.model.TemplateDesign;
import backend.BackendServer;

/** The template category list, the template search and the template preview. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** A later run of the program up to home, which loads the remote config the screens read. */
    public void startToHome() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("app.art", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTime", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        Intent home = null;
        for (int i = 0; i < 300 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(first.get()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(FixedTempListActivity.class.getName(), home.getComponent().getClassName());
    }

    /** Runs the main looper until the condition holds (the screens' requests run on their own threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 500 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue(held);
    }

    /** The category list as home's "View all" on a section row opens it (0 Birthday, 1 Business). */
    static Intent category(int row) throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        HomeTest.row(home.binding.recyclerView, row).findViewById(R.id.loutAll).performClick();
        Intent intent = HomeTest.next(home);
        assertEquals(TemplateCategoryActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void categoryListShowsItsTemplatesAndOpensThePreview() throws InterruptedException {
        TemplateCategoryActivity screen = Robolectric.buildActivity(TemplateCategoryActivity.class, category(1)).setup().get();
        await(() -> screen.adapter.items.size() >= 2);
        assertEquals("Business", screen.binding.categoryName.getText().toString());
        TemplateDesign card = screen.adapter.items.get(1);
        assertEquals("Visiting Card", card.templateName);
        screen.binding.recyclerView.measure(0, 0);
        screen.binding.recyclerView.layout(0, 0, 1080, 1920);
        TemplateListAdapter.TemplateHolder holder = (TemplateListAdapter.TemplateHolder) screen.binding.recyclerView.findViewHolderForAdapterPosition(1);
        await(() -> holder.loaderView.getVisibility() != View.VISIBLE);
        holder.cardView.performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewTemplateActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(201, ((TemplateDesign) preview.getSerializableExtra("templateModel")).templateId);
        // an empty entry bound as a card is left out of the list
        HomeTest.leftOutAtRow1(screen.binding.recyclerView, screen.adapter.items, null);
        assertEquals("Visiting Card", ((TextView) HomeTest.row(screen.binding.recyclerView, 1).findViewById(R.id.tvPosterName)).getText().toString());
    }

    @Test
    public void categoryPagingStopsAtTheLastPage() throws InterruptedException {
        TemplateCategoryActivity screen = Robolectric.buildActivity(TemplateCategoryActivity.class, category(0)).setup().get();
        // Page 1: the size-only placeholder card, then two of the category's three templates.
        await(() -> screen.adapter.items.size() == 3);
        assertEquals(Boolean.FALSE, screen.isBusy);
        scrollToEnd(screen.binding.recyclerView);
        await(() -> screen.adapter.items.size() == 4 && !screen.hasLoaded);
        assertEquals("Kids Day", screen.adapter.items.get(3).templateName);
        assertEquals(Boolean.TRUE, screen.isBusy);
        scrollToEnd(screen.binding.recyclerView);
        assertEquals(2, screen.page);
        assertEquals(4, screen.adapter.items.size());
    }

    /** A user's fling to the bottom of a list. */
    static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The search screen as home's search bar opens it (TempClickListener 0), after home's feed is loaded. */
    static TempSearchResultActivity search() throws InterruptedException {
        FixedTempListActivity home = HomeTest.loadedHome();
        home.binding.rlSearch.performClick();
        return Robolectric.buildActivity(TempSearchResultActivity.class, HomeTest.next(home)).setup().get();
    }

    /** Types into the search field and presses the keyboard's search key. */
    static void typeAndSearch(TempSearchResultActivity screen, String text) {
        AppCompatAutoCompleteTextView input = (AppCompatAutoCompleteTextView) screen.binding.searchInput;
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void searchSuggestsLoadedNamesAndShowsMatches() throws InterruptedException {
        // home loads once, then again (as on a turn of the phone) before the search opens
        HomeTest.loadedHome();
        TempSearchResultActivity screen = search();
        AppCompatAutoCompleteTextView input = (AppCompatAutoCompleteTextView) screen.binding.searchInput;
        input.setText("Vis");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Visiting Card", input.getAdapter().getItem(0));
        assertEquals(1, input.getAdapter().getCount());
        typeAndSearch(screen, "card");
        await(() -> screen.adapter.items.size() == 2);
        assertEquals("Visiting Card", screen.adapter.items.get(0).templateName);
        assertEquals("Wedding Card", screen.adapter.items.get(1).templateName);
        assertEquals(Boolean.TRUE, screen.isBusy);
        // one letter deleted leaves "car": the clear button stays; all text gone, it hides
        View clear = (View) screen.binding.clearButton;
        input.getText().delete(3, 4);
        assertEquals("car", input.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
        input.setText("");
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void emptySearchAsksNothingAndNoMatchSaysSo() throws InterruptedException {
        TempSearchResultActivity screen = search();
        typeAndSearch(screen, "");
        assertEquals("", screen.query);
        assertEquals(0, screen.adapter.items.size());
        typeAndSearch(screen, "zzz");
        TextView noResult = (TextView) screen.binding.noResultText;
        await(() -> noResult.getVisibility() == View.VISIBLE);
        assertTrue(noResult.getText().toString().contains("no results for zzz"));
        assertEquals(0, screen.adapter.items.size());
    }

    /** The preview intent the category list's card tap builds for the card at a position. */
    static Intent previewFromCategory(int row, int position) throws InterruptedException {
        TemplateCategoryActivity screen = Robolectric.buildActivity(TemplateCategoryActivity.class, category(row)).setup().get();
        await(() -> screen.adapter.items.size() > position);
        screen.adapter.listener.onTemplateClick(screen.adapter.items.get(position));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void previewShowsPagesDownloadsAssetsAndOpensTheEditor() throws InterruptedException {
        Intent intent = previewFromCategory(1, 1);
        PreviewTemplateActivity screen = Robolectric.buildActivity(PreviewTemplateActivity.class, intent).setup().get();
        await(() -> screen.binding.pager.getAdapter() != null);
        assertEquals("Visiting Card", screen.binding.title.getText().toString());
        assertEquals(2, screen.binding.pager.getAdapter().getItemCount());
        screen.binding.autoCreateButton.performClick();
        await(() -> screen.autoCreateController.adapter != null);
        assertEquals(2, screen.autoCreateController.adapter.getItemCount());
        // the first page's fragment reads the page and the template's size it is handed, and fills its rows
        AutoCreateFragment page = screen.autoCreateController.adapter.fragments.get(0);
        await(() -> page.imageAdapter != null);
        assertEquals(View.GONE, page.binding.loutProgress.getVisibility());
        assertEquals(0, page.designData.index);
        assertEquals(1050, page.getWidth());
        assertEquals(600, page.getHeight());
        screen.autoCreateController.container.loutBack.performClick();
        // the assets' zip cannot be written, a folder holds its name: the progress goes and the failure is told
        File blocker = new File(FileUtils.getMediaFolder(screen).getParentFile(), "template.zip/x");
        assertTrue(blocker.mkdirs());
        screen.binding.useButton.performClick();
        await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.binding.progressLayout.getVisibility());
        FileUtils.clearDir(blocker.getParentFile());
        screen.binding.useButton.performClick();
        Intent[] editor = new Intent[1];
        await(() -> (editor[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(EditPosterActivity.class.getName(), editor[0].getComponent().getClassName());
        TemplateDesign model = (TemplateDesign) editor[0].getSerializableExtra("templateModel");
        assertEquals(2, model.designs.size());
        assertTrue(FileUtils.hasFile(screen, model.designs.get(0).image));
    }

    @Test
    public void premiumTemplateForAFreeUserGoesToPurchaseNotTheEditor() throws InterruptedException {
        Intent intent = previewFromCategory(0, 2);
        assertTrue(((TemplateDesign) intent.getSerializableExtra("templateModel")).premium);
        PreviewTemplateActivity screen = Robolectric.buildActivity(PreviewTemplateActivity.class, intent).setup().get();
        screen.binding.useButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSubscribe) != null);
        assertNull(shadowOf(screen).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubscribe).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previewReportSendsTheChosenReasonToTheBackEnd() throws InterruptedException {
        PreviewTemplateActivity screen = Robolectric.buildActivity(PreviewTemplateActivity.class, previewFromCategory(1, 1)).setup().get();
        screen.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView reasons = sheet.findViewById(R.id.recyclerView);
        await(() -> reasons.findViewHolderForAdapterPosition(0) != null);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.findViewById(R.id.btnNext).performClick();
        ((TextView) sheet.findViewById(R.id.edtAdditionalComment)).setText("Wrong picture");
        sheet.findViewById(R.id.btnReport).performClick();
        await(() -> "Thanks, your report was sent".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sheet.isShowing());
    }
}
