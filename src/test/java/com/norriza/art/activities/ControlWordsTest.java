package com.norriza.art.activities;

import static com.norriza.art.StartTest.nextScreen;
import static com.norriza.art.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bit.billing.activities.CraftyPaymentBillingActivity;
import com.bit.billing.activities.PaymentModeBillingActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.norriza.art.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import app.screens.ProfileFragment;
import app.screens.ProfileTest;
import backend.BackendServer;

/** Controls found by the words they show and tapped there, as a user does: the payment methods, the chat bubbles. */
@RunWith(RobolectricTestRunner.class)
public class ControlWordsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** The shown text view that reads word, under root. */
    static TextView shownText(View root, String word) {
        if (root instanceof TextView && root.isShown() && word.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The control a tap on word reaches: the word's view or the nearest parent with a click listener. */
    static View control(View root, String word) {
        View view = shownText(laidOut(root), word);
        assertNotNull("no \"" + word + "\" on screen", view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        return view;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void paymentMethodsShowTheirWordsAndCreditCardOpensTheCardPayment() throws InterruptedException {
        PaymentModeBillingActivity screen = PremiumTest.paymentScreen();
        View root = screen.getWindow().getDecorView();
        // Razorpay's button shows its word, and a tap on the word reaches it
        View razorpay = screen.getBinding().btnRazorpay;
        assertTrue(waitFor(razorpay::hasOnClickListeners));
        assertEquals(razorpay, EditorTest.tappedWord(root, "Razorpay"));
        control(root, "Debit card");
        control(root, "Privacy policy").performClick();
        assertEquals(Intent.ACTION_VIEW, HistoryTest.awaitStarted(screen).getAction());
        control(root, "Credit card").performClick();
        Intent page = HistoryTest.awaitStarted(screen);
        assertEquals(CraftyPaymentBillingActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("stripe", page.getStringExtra("mode"));
    }

    @Test
    public void contactUsShowsEachMessageInItsOwnBubble() throws InterruptedException {
        ProfileFragment tab = ProfileTest.profileTab("asha@example.com");
        tab.binding.llContactUs.performClick();
        Intent intent = nextScreen(tab.activity);
        ContactUsActivity chat = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> chat.chatAdapter != null && chat.chatAdapter.getItemCount() >= 2));
        RecyclerView list = (RecyclerView) chat.binding.messageList;
        laidOut(list);
        // the user's question in the user's bubble, the team's reply in the team's
        View question = shownText(list, "How do I change the font?");
        View reply = shownText(list, "Tap the text, then Font.");
        assertEquals(R.id.lyUser, ((View) question.getParent()).getId());
        assertEquals(R.id.lyAdmin, ((View) reply.getParent()).getId());
        assertTrue(((View) reply.getParent()).getHeight() > 0);
    }
}
