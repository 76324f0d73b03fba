package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bit.MainApplication;
import com.norriza.art.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.access.AppPrefs;
import app.util.ThreadUtils;
import backend.BackendServer;

/** The watermark's reward offer; the country lookup that picks the prices' currency. */
@RunWith(RobolectricTestRunner.class)
public class WatermarkCurrencyTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Test
    public void backFromThePremiumScreenTheWatermarkOfferRemovesItWhenNoRewardedAdFills() throws InterruptedException {
        EditPosterActivity editor = EditorTest.openBlankEditor();
        View watermark = editor.binding.layoutBottomController.loutWaterMark;
        watermark.performClick();
        Intent premium = shadowOf(editor).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        TemplatesTest.await(() -> ((MainApplication) editor.getApplication()).getAdConfig().config != null);
        // the user leaves the premium screen without buying: still free, the reward dialog is offered
        shadowOf(editor).receiveResult(premium, Activity.RESULT_CANCELED, null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Remove Watermark", ((TextView) offer.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, watermark.getVisibility());
        // Watch: the ad stand-ins fill nothing, and online the code grants the reward itself
        offer.findViewById(R.id.tvSubmit).performClick();
        TemplatesTest.await(() -> watermark.getVisibility() == View.GONE);
        assertEquals("Congrats you removed watermark for free.", ShadowToast.getTextOfLatestToast());
        assertFalse(ThreadUtils.isPremium(editor));
    }

    /** A premium template's preview for a user who has not signed in (a signed-in buyer may own it). */
    static PreviewTemplateActivity premiumPreview() throws InterruptedException {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        return Robolectric.buildActivity(PreviewTemplateActivity.class, TemplatesTest.previewFromCategory(0, 2)).setup().get();
    }

    /** The premium template's Use: the purchase dialog's message, once the currency is known. */
    static String priceOffer(PreviewTemplateActivity preview) throws InterruptedException {
        preview.binding.useButton.performClick();
        TemplatesTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSubscribe) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.description)).getText().toString();
    }

    @Test
    public void theCountryLookupAtTheFirstPriceGivesAnIndianUserTheRupeePrice() throws InterruptedException {
        PreviewTemplateActivity preview = premiumPreview();
        AppPrefs prefs = new AppPrefs(preview);
        // MainApplication.onCreate clears the currency: the first price shown looks the country up
        assertNull(prefs.prefs.getString("currency", null));
        assertEquals("Please subscribe to use this template or Buy this for \u20b949", priceOffer(preview));
        assertEquals("IN", prefs.prefs.getString("country", null));
        assertEquals("INR", prefs.getCurrency());
    }

    @Test
    public void whenTheCountryLookupFailsThePricesAreInDollars() throws Exception {
        PreviewTemplateActivity preview = premiumPreview();
        int port = server.port();
        server.stop();
        try {
            assertEquals("Please subscribe to use this template or Buy this for $0.99", priceOffer(preview));
            assertEquals("USD", new AppPrefs(preview).getCurrency());
        } finally {
            server = BackendServer.start(port);
        }
    }
}
