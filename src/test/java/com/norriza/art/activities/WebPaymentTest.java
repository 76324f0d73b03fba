package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.webkit.WebView;

import com.bit.billing.activities.CraftyPaymentBillingActivity;
import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import app.util.ThreadUtils;
import backend.BackendServer;

/** The web payment page a card payment opens; it is left unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPaymentTest.PostRecordingWebView.class)
public class WebPaymentTest {
    /** Records WebView.postUrl, which Robolectric's ShadowWebView does not. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        String url;
        byte[] data;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }
    }

    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** The payment screen's "Credit card" row: the web page screen it opens for the result, built from that intent. */
    static CraftyPaymentBillingActivity cardPage(PaymentModeBillingActivity modes) throws InterruptedException {
        ControlWords.control(modes.getWindow().getDecorView(), "Credit card").performClick();
        Intent web = HistoryTest.awaitStarted(modes);
        assertEquals(CraftyPaymentBillingActivity.class.getName(), web.getComponent().getClassName());
        return Robolectric.buildActivity(CraftyPaymentBillingActivity.class, web).setup().get();
    }

    @Test
    public void cardPaymentPostsThePlanFormAndTheCancelUrlEndsThePageUnpaid() throws InterruptedException {
        PaymentModeBillingActivity modes = PremiumTest.paymentScreen();
        CraftyPaymentBillingActivity page = cardPage(modes);
        PostRecordingWebView posted = Shadow.extract(page.binding.webView);
        assertEquals(modes.baseUrl + "stripe", posted.url);
        assertEquals("uid=" + modes.userId + "&pp_1=2&pp_2=Yearly+Pro&pp_3=999.0&pp_4=INR&fromWallet=0&pay_mode=subs",
                new String(posted.data));
        posted.getWebViewClient().onPageFinished(page.binding.webView, page.cancelUrl + "?order=1");
        assertTrue(page.isFinishing());
        assertEquals(403, shadowOf(page).getResultCode());
        assertFalse(ThreadUtils.isPremium(page));
    }

    @Test
    public void debitCardRowStartsTheCardPaymentOfThePlan() throws InterruptedException {
        PaymentModeBillingActivity modes = PremiumTest.paymentScreen();
        ControlWords.control(modes.getWindow().getDecorView(), "Debit card").performClick();
        Intent web = HistoryTest.awaitStarted(modes);
        assertEquals(CraftyPaymentBillingActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("stripe", web.getStringExtra("mode"));
        assertEquals(999.0, web.getDoubleExtra("finalVal", 0), 0);
        assertEquals(modes.userId, web.getStringExtra("userId"));
    }

    @Test
    public void theCancelResultShowsTheRefundNoticeAndKeepsThePaymentScreen() throws InterruptedException {
        PaymentModeBillingActivity modes = PremiumTest.paymentScreen();
        CraftyPaymentBillingActivity page = cardPage(modes);
        shadowOf(page.binding.webView).getWebViewClient().onPageFinished(page.binding.webView, page.cancelUrl);
        shadowOf(modes).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("Any amount deducted will be refunded to the customer's account within 4-5 working days",
                ((TextView) notice.findViewById(R.id.description)).getText().toString());
        notice.findViewById(R.id.tvSubmit).performClick();
        assertFalse(notice.isShowing());
        assertFalse(modes.isFinishing());
        assertFalse(ThreadUtils.isPremium(modes));
    }
}
