package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.auth.SignInActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.model2.ProductInfo;
import app.model2.UserProfile;
import app.util.ThreadUtils;
import backend.BackendServer;

/** The premium screen's plans and the payment method screen a plan's Buy opens. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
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

    /** The sign-in stand-in outlives a test, like the device's account: each test leaves it signed out. */
    @After
    public void signOut() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
    }

    /** A premium template's Use in the preview, then Subscribe in the purchase dialog: the premium screen. */
    static PremiumActivity premiumFromPreview() throws InterruptedException {
        Intent intent = TemplatesTest.previewFromCategory(1, 2); // Sale Flyer, which the buyer has not bought
        PreviewTemplateActivity preview = Robolectric.buildActivity(PreviewTemplateActivity.class, intent).setup().get();
        preview.binding.useButton.performClick();
        TemplatesTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSubscribe) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSubscribe).performClick();
        Intent premium = shadowOf(preview).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        return Robolectric.buildActivity(PremiumActivity.class, premium).setup().get();
    }

    /** Taps the yearly plan's row and returns the intent of the screen it starts. */
    static Intent buyYearly(PremiumActivity screen) throws InterruptedException {
        RecyclerView plans = screen.plansView;
        TemplatesTest.await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 2);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1920);
        View row = plans.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Yearly Pro", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("999", ((TextView) row.findViewById(R.id.tvRate)).getText().toString());
        row.performClick();
        return HistoryTest.awaitStarted(screen);
    }

    /** A signed-in user's payment screen for the yearly plan, with the config's refer program (the wallet) on. */
    static PaymentModeBillingActivity paymentScreen() throws InterruptedException {
        HistoryTest.signedInHome("buyer@example.com");
        Intent pay = buyYearly(premiumFromPreview());
        assertEquals(PaymentModeBillingActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", ((ProductInfo) pay.getSerializableExtra("premiumModel")).id);
        return Robolectric.buildActivity(PaymentModeBillingActivity.class, pay).setup().get();
    }

    /** The payment screen of pay: a tap on Razorpay's word gets a Razorpay order, whose checkout (the stand-in) ends cancelled. */
    static void razorpayCancelled(Intent pay) throws InterruptedException {
        PaymentModeBillingActivity screen = Robolectric.buildActivity(PaymentModeBillingActivity.class, pay).setup().get();
        EditorTest.tappedWord(screen.getWindow().getDecorView(), "Razorpay").performClick();
        TemplatesTest.await(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A premium template with no price (the back end's Rangoli, found by home's search): Use opens the premium screen; back from it unpaid, the watch dialog offers it for an ad. */
    @Test
    public void premiumTemplateWithoutAPriceOffersPremiumThenAnAd() throws InterruptedException {
        TempSearchResultActivity search = TemplatesTest.search();
        TemplatesTest.typeAndSearch(search, "rangoli");
        TemplatesTest.await(() -> search.adapter.items.size() == 1);
        View card = HomeTest.row((RecyclerView) search.binding.recyclerView, 0);
        TemplatesTest.await(() -> card.findViewById(R.id.loaderView).getVisibility() != View.VISIBLE);
        card.findViewById(R.id.loutImageView).performClick();
        Intent intent = HomeTest.next(search);
        PreviewTemplateActivity preview = Robolectric.buildActivity(PreviewTemplateActivity.class, intent).setup().get();
        preview.binding.useButton.performClick();
        Intent premium = shadowOf(preview).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        shadowOf(preview).receiveResult(premium, Activity.RESULT_CANCELED, null);
        assertEquals("Premium Template", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void premiumScreenShowsThePlansAndBuyAsksASignedOutUserToSignIn() throws InterruptedException {
        new TemplatesTest().startToHome();
        Intent next = buyYearly(premiumFromPreview());
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void paymentScreenShowsThePlanItsPriceAndTheWallet() throws InterruptedException {
        PaymentModeBillingActivity screen = paymentScreen();
        assertEquals("All premium templates for a year", screen.binding.tvPlanName.getText().toString());
        assertEquals("Yearly Pro", screen.binding.tvValidity.getText().toString());
        assertEquals("999", screen.binding.tvPrice.getText().toString());
        TemplatesTest.await(() -> screen.binding.rvWallet.getVisibility() == View.VISIBLE);
        assertEquals("\u20b9 40.00", screen.binding.tvTotalEarning.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.btnRazorpay.getVisibility());
        ControlWords.control(screen.getWindow().getDecorView(), "Privacy policy").performClick();
        assertEquals(Intent.ACTION_VIEW, HistoryTest.awaitStarted(screen).getAction());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cancelledRazorpayCheckoutLeavesTheUserWithoutPremium() throws InterruptedException {
        PaymentModeBillingActivity screen = paymentScreen();
        // a tap on Razorpay's word reaches its button
        assertEquals(screen.binding.btnRazorpay, EditorTest.tappedWord(screen.getWindow().getDecorView(), "Razorpay"));
        screen.binding.btnRazorpay.performClick();
        TemplatesTest.await(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(ThreadUtils.isPremium(screen));
        assertFalse(((CraftyApp) RuntimeEnvironment.getApplication()).analytics.isActive);
    }

    /** A plan paid for (the payment screen's RESULT_OK, given here as a payment gives it): the user is premium until the reload. */
    @Test
    public void aPaidPlanMakesTheUserPremium() throws InterruptedException {
        HistoryTest.signedInHome("buyer@example.com");
        PremiumActivity premium = premiumFromPreview();
        Intent pay = buyYearly(premium);
        assertEquals(PaymentModeBillingActivity.class.getName(), pay.getComponent().getClassName());
        UserProfile before = ((CraftyApp) RuntimeEnvironment.getApplication()).analytics;
        shadowOf(premium).receiveResult(pay, Activity.RESULT_OK, new Intent());
        assertEquals("Purchase successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(HistoryTest.await(() -> !premium.progressDialog.isShowing()));
        assertTrue(before.isPremium); // set by the payment's listener; the reload leaves that profile as it was
        // the user's record read again from the back end (api_9), in place of the one held before
        assertNotSame(before, ((CraftyApp) RuntimeEnvironment.getApplication()).analytics);
    }

    /** A premium template bought from its preview (Buy): its Razorpay checkout opens; paid, the purchase does not make the user premium. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aBoughtTemplateDoesNotMakeTheUserPremium() throws InterruptedException {
        HistoryTest.signedInHome("buyer@example.com");
        PreviewTemplateActivity preview = Robolectric.buildActivity(PreviewTemplateActivity.class, TemplatesTest.previewFromCategory(1, 2)).setup().get();
        preview.binding.useButton.performClick();
        TemplatesTest.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvPurchase) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPurchase).performClick();
        Intent pay = HistoryTest.awaitStarted(preview);
        assertEquals(PaymentModeBillingActivity.class.getName(), pay.getComponent().getClassName());
        razorpayCancelled(pay);
        UserProfile before = ((CraftyApp) RuntimeEnvironment.getApplication()).analytics;
        shadowOf(preview).receiveResult(pay, Activity.RESULT_OK, new Intent());
        assertEquals("Purchase successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(HistoryTest.await(() -> !preview.progressDialog.isShowing())); // the user reloaded
        assertFalse(before.isPremium);
    }

    @Test
    public void withTheBackEndDownThePremiumScreenSaysSoAndShowsNoPlans() throws Exception {
        new TemplatesTest().startToHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class);
        int port = server.port();
        server.stop();
        try {
            PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
            TemplatesTest.await(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(screen.plansView.getAdapter());
        } finally {
            server = BackendServer.start(port);
        }
    }
}
