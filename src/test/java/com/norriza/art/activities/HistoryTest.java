package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.norriza.art.CraftyApp;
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

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.adapter.FixedTemplateAdapter;
import app.adapter.PurchaseHistoryAdapter;
import backend.BackendServer;

/**
 * The home screen's drafts, videos and premium tabs, and the purchase and subscription
 * histories opened from the profile tab, for users signed in through the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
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

    /** Runs the main looper, letting background threads post back, until the condition holds. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static Intent awaitStarted(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** Signs in through the sign-in stand-in and starts the app; home loads the user's record from the back end. */
    static FixedTempListActivity signedInHome(String email) throws InterruptedException {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret");
        RuntimeEnvironment.getApplication().getSharedPreferences("app.art", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTime", false).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<FirstActivity> start = Robolectric.buildActivity(FirstActivity.class).setup();
        Intent home = awaitStarted(start.get());
        FixedTempListActivity activity = Robolectric.buildActivity(FixedTempListActivity.class, home).setup().get();
        CraftyApp app = (CraftyApp) RuntimeEnvironment.getApplication();
        assertTrue(await(() -> app.analytics != null));
        return activity;
    }

    /** Taps a profile-tab row and creates the screen it starts. */
    static <T extends android.app.Activity> T openFromProfile(FixedTempListActivity home, int row, Class<T> screen)
            throws InterruptedException {
        home.findViewById(R.id.layoutBottomProfile).performClick();
        home.findViewById(row).performClick();
        Intent intent = awaitStarted(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void draftsTabOpensCopiesAndDeletesSavedDesigns() throws Exception {
        FixedTempListActivity home = signedInHome("buyer@example.com");
        File thumb = new File(home.getFilesDir(), "draft.png");
        Files.write(thumb.toPath(), new byte[]{1});
        int id = home.appConfig.insertTemplate(0, "s101", "My poster", 1080, 1350, thumb.getPath(),
                "{\"width\":1080,\"height\":1350,\"designs\":[{\"type\":2,\"color\":\"#FFFFFF\",\"opacity\":100,\"layers\":[]}]}");
        home.findViewById(R.id.layoutBottomCreation).performClick();
        RecyclerView drafts = (RecyclerView) home.creationFragment.views.recyclerView;
        assertTrue(await(() -> drafts.getAdapter() != null && drafts.getAdapter().getItemCount() == 1));
        drafts.measure(0, 0);
        drafts.layout(0, 0, 1080, 1920);
        View card = drafts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("My poster", ((TextView) card.findViewById(R.id.tvPosterName)).getText().toString());

        card.findViewById(R.id.loutImageView).performClick();
        Intent edit = awaitStarted(home);
        assertEquals(EditPosterActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getIntExtra("draftId", -1));

        pickOption(drafts, 2); // Make a copy
        assertTrue(await(() -> drafts.getAdapter().getItemCount() == 2));

        pickOption(drafts, 1); // Edit name
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(rename.getWindow().getDecorView()).setText("Renamed");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        FixedTemplateAdapter adapter = (FixedTemplateAdapter) drafts.getAdapter();
        assertTrue(await(() -> "Renamed".equals(adapter.items.get(0).textColor)));

        pickOption(drafts, 4); // Delete, then confirm
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubmit).performClick();
        assertTrue(await(() -> drafts.getAdapter().getItemCount() == 1));
    }

    /** The device's media store: inserts get a row Uri backed by a temp file the app writes through. */
    public static class MediaStoreProvider extends android.content.ContentProvider {
        final java.util.Map<android.net.Uri, File> files = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            try {
                android.net.Uri row = android.content.ContentUris.withAppendedId(uri, files.size() + 1);
                files.put(row, File.createTempFile("media", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
                return row;
            } catch (IOException e) {
                return null;
            }
        }
        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode)
                throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(files.get(uri), android.os.ParcelFileDescriptor.parseMode(mode));
        }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) { return 1; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        @Override public int delete(android.net.Uri uri, String where, String[] args) { return 0; }
    }

    @Test
    public void draftDownloadSavesToTheMediaStoreAndShares() throws Exception {
        FixedTempListActivity home = signedInHome("buyer@example.com");
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File thumb = new File(home.getFilesDir(), "draft.png");
        Files.write(thumb.toPath(), new byte[]{1});
        home.appConfig.insertTemplate(0, "s101", "My poster", 1080, 1350, thumb.getPath(),
                "{\"width\":1080,\"height\":1350,\"designs\":[{\"type\":2,\"color\":\"#FF0000\",\"opacity\":100,\"layers\":[]}]}");
        home.findViewById(R.id.layoutBottomCreation).performClick();
        RecyclerView drafts = (RecyclerView) home.creationFragment.views.recyclerView;
        assertTrue(await(() -> drafts.getAdapter() != null && drafts.getAdapter().getItemCount() == 1));

        pickOption(drafts, 3); // Download & share, then JPG in the format sheet
        RecyclerView formats = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid);
        formats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        formats.layout(0, 0, 1080, 1920);
        formats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent saved = awaitStarted(home);
        assertEquals(SaveImageActivity.class.getName(), saved.getComponent().getClassName());
        java.util.ArrayList<String> paths = saved.getStringArrayListExtra("pathArrays");
        assertEquals(1, paths.size());
        android.net.Uri uri = android.net.Uri.parse(paths.get(0));
        assertTrue(media.files.get(uri).length() > 0);

        SaveImageActivity result = Robolectric.buildActivity(SaveImageActivity.class, saved).setup().get();
        result.binding.loutShare.performClick();
        Intent chooser = awaitStarted(result);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the option sheet of the first design and picks an option. */
    static void pickOption(RecyclerView drafts, int option) {
        drafts.measure(0, 0);
        drafts.layout(0, 0, 1080, 1920);
        drafts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.loutMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetGrid);
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.layout(0, 0, 1080, 1920);
        sheet.findViewHolderForAdapterPosition(option).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videosTabListsVideoTemplatesWithPrices() throws InterruptedException {
        FixedTempListActivity home = signedInHome("buyer@example.com");
        home.findViewById(R.id.layoutBottomVideo).performClick();
        assertEquals(View.VISIBLE, home.binding.fragmentVideo.getVisibility());
        RecyclerView videos = (RecyclerView) home.videosFragment.binding.recyclerView;
        assertTrue(await(() -> videos.getAdapter().getItemCount() == 3));
    }

    @Test
    public void premiumTabListsPlansAndBuyOpensPaymentChoice() throws InterruptedException {
        FixedTempListActivity home = signedInHome("buyer@example.com");
        home.findViewById(R.id.layoutBottomPremium).performClick();
        assertEquals(View.VISIBLE, home.binding.fragmentPremium.getVisibility());
        RecyclerView plans = home.premiumFragment.binding.plansRecyclerView;
        assertTrue(await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, home.premiumFragment.binding.nonePremiumLy.getVisibility());
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent buy = awaitStarted(home);
        assertEquals(PaymentModeBillingActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("subs", buy.getStringExtra("pay_mode"));
    }

    @Test
    public void premiumTabShowsThePlanOfAUserWhoseRecordIsPremium() throws InterruptedException {
        FixedTempListActivity home = signedInHome("subscriber@example.com");
        home.findViewById(R.id.layoutBottomPremium).performClick();
        assertTrue(await(() -> home.premiumFragment.binding.premiumLy.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, home.premiumFragment.binding.nonePremiumLy.getVisibility());
    }

    @Test
    public void templatePurchaseHistoryPagesUntilTheLastPage() throws InterruptedException {
        FixedTempListActivity home = signedInHome("subscriber@example.com");
        TempHistoryActivity history = openFromProfile(home, R.id.llTempHistory, TempHistoryActivity.class);
        assertTrue(await(() -> history.adapter != null));
        PurchaseHistoryAdapter adapter = history.adapter;
        assertEquals(3, adapter.getItemCount());
        assertTrue(adapter.canLoadMore);
        RecyclerView rows = history.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btnLoad).performClick();
        assertTrue(await(() -> adapter.getItemCount() == 4));
        assertEquals(2, history.page);
        assertTrue(!adapter.canLoadMore); // the last page: no load button
    }

    @Test
    public void videoPurchaseHistoryReopensTheVideoPreview() throws InterruptedException {
        FixedTempListActivity home = signedInHome("buyer@example.com");
        TempHistoryActivity history = openFromProfile(home, R.id.llVidHistory, TempHistoryActivity.class);
        assertTrue(await(() -> history.adapter != null));
        assertEquals(1, history.adapter.getItemCount());
        assertTrue(!history.adapter.canLoadMore);
        RecyclerView rows = history.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        Intent preview = awaitStarted(history);
        assertEquals(PreviewVideoTemplateActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void subscriptionHistoryShowsCurrentPlanAndPastPayments() throws InterruptedException {
        FixedTempListActivity home = signedInHome("subscriber@example.com");
        SubsHistoryActivity subs = openFromProfile(home, R.id.llSubHistory, SubsHistoryActivity.class);
        RecyclerView rows = subs.binding.recyclerView;
        assertTrue(await(() -> rows.getAdapter() != null));
        assertEquals(View.VISIBLE, subs.binding.lyCurrentData.getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void historiesOfAUserWithoutPurchasesShowTheServersMessages() throws InterruptedException {
        FixedTempListActivity home = signedInHome("newcomer@example.com");
        SubsHistoryActivity subs = openFromProfile(home, R.id.llSubHistory, SubsHistoryActivity.class);
        assertTrue(await(() -> subs.binding.tvNoCurrent.getVisibility() == View.VISIBLE));
        assertEquals("You have no active plan", subs.binding.tvNoCurrent.getText().toString());
        assertEquals("No subscriptions yet", subs.binding.tvNoHistory.getText().toString());

        TempHistoryActivity history = openFromProfile(home, R.id.llTempHistory, TempHistoryActivity.class);
        assertTrue(await(() -> history.binding.tvNoHistory.getVisibility() == View.VISIBLE));
        assertEquals("No purchases yet", history.binding.tvNoHistory.getText().toString());
    }

    @Test
    public void withTheBackEndDownHistoriesFailAndTheVideosTabRetries() throws Exception {
        FixedTempListActivity home = signedInHome("subscriber@example.com");
        int port = server.port();
        server.stop();
        try {
            SubsHistoryActivity subs = openFromProfile(home, R.id.llSubHistory, SubsHistoryActivity.class);
            // the error dialog (the screen's loading dialog may be the latest one for a moment)
            assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.description) != null));
            assertEquals("Something went wrong!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString());
            ShadowDialog.getLatestDialog().dismiss();
            TempHistoryActivity history = openFromProfile(home, R.id.llTempHistory, TempHistoryActivity.class);
            assertTrue(await(() -> ShadowDialog.getLatestDialog().isShowing()));
            assertEquals(null, history.adapter);

            home.findViewById(R.id.layoutBottomVideo).performClick();
            ((View) home.videosFragment.binding.refreshButton).performClick();
            View error = ((app.binding.ErrorLayoutBinding) home.videosFragment.binding.errorLayout).container;
            assertTrue(await(() -> error.getVisibility() == View.VISIBLE));
        } finally {
            server = BackendServer.start(port);
        }
        ((app.binding.ErrorLayoutBinding) home.videosFragment.binding.errorLayout).retryButton.performClick();
        RecyclerView videos = (RecyclerView) home.videosFragment.binding.recyclerView;
        assertTrue(await(() -> videos.getAdapter().getItemCount() == 3));
    }
}
