package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.StartTest;
import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.activities.auth.EmailLoginActivity;
import com.norriza.art.activities.auth.SignInActivity;
import com.norriza.art.customorder.activities.OrderListActivity;
import com.norriza.art.customorder.activities.PlaceCustomOrderActivity;
import com.norriza.art.customorder.activities.UpdateCustomOrderActivity;
import com.onesignal.OSNotification;
import com.onesignal.q3_2;

import org.json.JSONObject;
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
import backend.BackendServer;

/** Custom design orders: the order list opened by a push link, and placing a new order. */
@RunWith(RobolectricTestRunner.class)
public class CustomOrderTest {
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

    /** Signs Mira in, opens a push link to the order list (login required) and waits for her orders. */
    static OrderListActivity orderList() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("mira@example.com", "secret");
        OrderListActivity list = pushLink();
        assertTrue(StartTest.waitFor(() -> list.adapter.getItemCount() > 0));
        return list;
    }

    /** The order list as a push link to it (login required) opens it. */
    static OrderListActivity pushLink() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        q3_2.P("local-app-id");
        q3_2.openNotification(new OSNotification("n2", "Your order", "Your design is ready", new JSONObject()
                .put("activityName", OrderListActivity.class.getName()).put("json", "[]").put("authRequired", 1)));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NotificationActivity notification = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
        Intent next = StartTest.nextScreen(notification);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
    }

    /** Signed out: the order list asks for the sign-in first, then shows the orders of the user who signed in. */
    @Test
    public void pushLinkSignedOutSignsInFirst() throws Exception {
        FirebaseAuth.getInstance().signOut();
        OrderListActivity list = pushLink();
        Intent signIn = shadowOf(list).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Mira signs in with her address on the sign-in screen's e-mail login; its result goes back to the list
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        screen.binding.firstLayout.performClick();
        Intent email = StartTest.nextScreen(screen);
        EmailLoginActivity login = Robolectric.buildActivity(EmailLoginActivity.class, email).setup().get();
        login.binding.emailField.setText("mira@example.com");
        login.binding.passwordField.setText("secret1");
        login.binding.loginButton.performClick();
        assertTrue(StartTest.waitFor(login::isFinishing));
        shadowOf(screen).receiveResult(email, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(StartTest.waitFor(screen::isFinishing));
        shadowOf(list).receiveResult(signIn, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(StartTest.waitFor(() -> list.adapter.getItemCount() == 3));
        assertEquals("5b73efee83337cdd1a69baf34529", list.userId);
    }

    /** The list shows the user's orders from the back end; "new order" opens the order form. */
    @Test
    public void pushLinkOpensTheUsersOrders() throws Exception {
        OrderListActivity list = orderList();
        assertEquals(3, list.adapter.getItemCount());
        RecyclerView rv = list.rvOrders;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("ORD1002", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderId)).getText().toString());
        list.findViewById(R.id.tvNewOrder).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(PlaceCustomOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(list.userId, order.getStringExtra("uid"));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvViewDetails).performClick(); // the sheet
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelOrder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(StartTest.waitFor(() -> list.adapter.getItemCount() == 2));
        assertEquals("ORD1001", list.adapter.orders.get(0).orderId);
    }

    /** The order form loads the prices and sizes (each takes a tap at its centre) and applies a promo code once. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void orderFormLoadsPricesSizesAndPromo() throws Exception {
        OrderListActivity list = orderList();
        list.findViewById(R.id.tvNewOrder).performClick();
        PlaceCustomOrderActivity form = Robolectric.buildActivity(PlaceCustomOrderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(StartTest.waitFor(() -> "$ 5".equals(form.b.tvBasicPrice.getText().toString())));
        // the policy's words open the config's policy page (customOrderPolicy) in the web page viewer
        ControlWords.control(form.getWindow().getDecorView(), "Custom Order Policy").performClick();
        Intent policy = StartTest.nextScreen(form);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("url").endsWith("/custom-order-policy"));
        form.b.tvChooseDimension.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView sizes = sheet.findViewById(R.id.rv);
        assertTrue(StartTest.waitFor(() -> sizes.getChildCount() == 3));
        for (int i = 0; i < 3; i++) {
            assertEquals(sizes.getChildAt(i), EditorTest.tapped(sheet.getWindow().getDecorView(), sizes.getChildAt(i)));
        }
        String size = ((TextView) sizes.getChildAt(1).findViewById(R.id.tvDimension)).getText().toString();
        sizes.getChildAt(1).performClick();
        assertEquals(size, form.b.tvDimension.getText().toString());
        assertFalse(sheet.isShowing());

        form.b.edtNumberOfPages.setText("6"); // $ 5 design + 5 more pages at $ 2
        form.b.edtPromotionalCode.setText("first10");
        form.b.tvApplyPromotinalCode.performClick();
        assertTrue(StartTest.waitFor(() -> form.promoApplied));
        assertEquals(10, form.discountPercent);
        // the sub-total is before the discount, the total after it; the add-ons show their own prices
        assertEquals("$ 15", form.b.tvSubTotalPrice.getText().toString());
        assertEquals("-$ 1", form.b.tvDiscount.getText().toString());
        assertEquals("$ 14", form.b.tvTotalPrice.getText().toString());
        assertEquals("$ 3", form.b.tvPSDPrice.getText().toString());
        assertEquals("$ 4", form.b.tvExDeliveryPrice.getText().toString());
        form.b.tvApplyPromotinalCode.performClick(); // remove, then the same code again: used once only
        form.b.edtPromotionalCode.setText("FIRST10");
        form.b.tvApplyPromotinalCode.performClick();
        assertTrue(StartTest.waitFor(() -> "Promo code already used".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.promoApplied);
    }

    /** A reference image picked for the order, removed again through the delete dialog's Confirm. */
    @Test
    public void aReferenceImageIsRemovedOnceTheDeleteIsConfirmed() throws Exception {
        new PhotoToolsTest().devicePhotos();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
        OrderListActivity list = orderList();
        list.findViewById(R.id.tvNewOrder).performClick();
        PlaceCustomOrderActivity form = Robolectric.buildActivity(PlaceCustomOrderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        form.b.tvChooseImage.performClick();
        Intent pick = HistoryTest.awaitStarted(form);
        ImagesSelectorActivity picker = PhotoToolsTest.picker(pick);
        HomeTest.row(picker.imageRecyclerView, 1).performClick();
        picker.confirmButton.performClick();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(1, form.imageAdapter.getItemCount());
        HomeTest.row(form.b.rvImages, 0).findViewById(R.id.imgRemove).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(0, form.imageAdapter.getItemCount());
        assertEquals(View.GONE, form.b.rvImages.getVisibility());
    }

    /** Edit Order on an order still open to edits (api_v12) opens the update screen with the order. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void editOrderOpensTheUpdateScreen() throws Exception {
        OrderListActivity list = orderList();
        list.rvOrders.measure(0, 0);
        list.rvOrders.layout(0, 0, 1080, 1920);
        int row = list.adapter.getItemCount() - 2; // ORD1001 (the order list test cancels ORD1002)
        list.rvOrders.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvViewDetails).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEditOrder).performClick();
        Intent[] next = new Intent[1];
        assertTrue(StartTest.waitFor(() -> (next[0] = shadowOf(list).getNextStartedActivity()) != null));
        assertEquals(UpdateCustomOrderActivity.class.getName(), next[0].getComponent().getClassName());
        UpdateCustomOrderActivity update = Robolectric.buildActivity(UpdateCustomOrderActivity.class, next[0]).setup().get();
        assertEquals("Birthday poster", update.binding.edtNotes.getText().toString());
        assertEquals("+44", update.binding.picker.getSelectedCountryCodeWithPlus()); // the order's own code
        // the size sheet's Close takes a tap at its centre and closes it, the size kept
        String size = update.binding.tvDimension.getText().toString();
        update.binding.tvChooseDimension.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(StartTest.waitFor(() -> sheet.findViewById(R.id.imgClose).isLaidOut()));
        EditorTest.tappedWord(sheet.getWindow().getDecorView(), "Close").performClick();
        assertFalse(sheet.isShowing());
        assertEquals(size, update.binding.tvDimension.getText().toString());
        // The paid order updated at its price (api_v13): saved, nothing more to pay, the screen closes.
        update.binding.picker.setCountryForPhoneCode(91);
        update.binding.edtContactNo.setText("9876543210");
        update.binding.edtNotes.setText("Birthday poster, gold letters");
        update.binding.tvAddToCart.performClick();
        assertTrue(StartTest.waitFor(update::isFinishing));
        assertEquals("Order updated", ShadowToast.getTextOfLatestToast());
    }

    /** A filled form placed as an order (api_v11) is pending payment: the payment screen opens for it. */
    @Test
    public void placedOrderOpensItsPayment() throws Exception {
        HistoryTest.signedInHome("mira@example.com"); // the app used before the push link: home loads the payment methods
        assertTrue(StartTest.waitFor(() -> ((CraftyApp) RuntimeEnvironment.getApplication()).consentManager != null));
        OrderListActivity list = orderList();
        list.findViewById(R.id.tvNewOrder).performClick();
        PlaceCustomOrderActivity form = Robolectric.buildActivity(PlaceCustomOrderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(StartTest.waitFor(() -> "$ 5".equals(form.b.tvBasicPrice.getText().toString())));
        form.b.edtName.setText("Mira");
        form.b.ccp.setCountryForPhoneCode(91);
        form.b.edtContactNo.setText("9876543210");
        form.b.edtEmail.setText("mira@example.com");
        form.b.edtNumberOfPages.setText("2");
        form.b.edtNotes.setText("A shop banner");
        form.b.chkPolicy.performClick();
        form.b.tvAddToCart.performClick();
        Intent pay = StartTest.nextScreen(form);
        assertEquals(PaymentModeBillingActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("customOrder", pay.getStringExtra("pay_mode"));
        assertTrue(((ProductInfo) pay.getSerializableExtra("premiumModel")).id.startsWith("ORD"));
        // Razorpay: the back end makes the order's payment, and the checkout opens (the stand-in cancels it).
        PaymentModeBillingActivity screen = Robolectric.buildActivity(PaymentModeBillingActivity.class, pay).setup().get();
        screen.binding.btnRazorpay.performClick();
        assertTrue(StartTest.waitFor(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast())));
    }
}
