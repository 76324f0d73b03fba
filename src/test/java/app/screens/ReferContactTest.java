package app.screens;

import static app.screens.ProfileTest.opened;
import static app.screens.ProfileTest.profileTab;
import static com.norriza.art.StartTest.nextScreen;
import static com.norriza.art.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.activities.ControlWords;
import com.norriza.art.activities.FixedTempListActivity;
import com.norriza.art.activities.HomeTest;
import com.norriza.art.activities.PhotoToolsTest;
import com.norriza.art.activities.WebViewActivity;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.art.referandearn.ReferAndEarnActivity;
import com.norriza.art.referandearn.ReferHistoryActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;

import app.binding.ErrorLayoutBinding;
import app.pdf.data.FileRecord;
import backend.BackendServer;

/** The refer program, the coin history, the support chat and the privacy policy, reached from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class ReferContactTest {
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

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** The refer screen of a signed-in user, with the config's refer program on ("referEnable" 1). */
    static ReferAndEarnActivity referScreen(String email) throws InterruptedException {
        ProfileFragment tab = profileTab(email);
        Intent refer = opened(tab.binding.llReferFriends, tab.activity);
        assertEquals(ReferAndEarnActivity.class.getName(), refer.getComponent().getClassName());
        return Robolectric.buildActivity(ReferAndEarnActivity.class, refer).setup().get();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The balance, the first page of coin transactions (api_v14), the referral code shared as a link, the policy. */
    @Test
    public void referScreenShowsCoinsAndSharesTheReferralLink() throws Exception {
        ReferAndEarnActivity refer = referScreen("asha@example.com");
        assertTrue(waitFor(() -> refer.coinTransAdapter.getItemCount() == 10));
        assertEquals("110", refer.binding.txtTotalEarn.getText().toString());
        assertEquals(View.GONE, refer.binding.pBar.getVisibility());
        assertEquals("Friend Ravi joined", text(refer.binding.referRvView, 0, R.id.tvReason));
        assertEquals("+50", text(refer.binding.referRvView, 0, R.id.tvCoins));
        String referId = CraftyApp.getConfig(refer).referId;
        assertTrue(refer.binding.tvReferId.getText().toString().endsWith(referId));

        refer.binding.llShare.performClick();
        Intent chooser = nextScreen(refer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(referId));
        // "How to use": the program's policy page in the web page viewer.
        refer.binding.txtHowToUse.performClick();
        Intent policy = nextScreen(refer);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertTrue(policy.getStringExtra("url").endsWith("/refer-policy"));
    }

    /** "All" opens the full history, whose first page fills the window, paged from api_v14 by scrolling; after the last page no more is asked. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void coinHistoryPagesUntilTheLastPage() throws Exception {
        ReferAndEarnActivity refer = referScreen("asha@example.com");
        refer.binding.tvAll.performClick();
        Intent all = nextScreen(refer);
        assertEquals(ReferHistoryActivity.class.getName(), all.getComponent().getClassName());
        ReferHistoryActivity history = Robolectric.buildActivity(ReferHistoryActivity.class, all).setup().get();
        assertTrue(waitFor(() -> history.historyAdapter.getItemCount() == 10));
        assertFalse(history.initialized);

        // scrolled in the window as laid out
        RecyclerView rows = history.binding.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> history.historyAdapter.getItemCount() == 12 && !history.refreshed));
        assertEquals(2, history.currentPage);
        assertTrue(history.initialized);
        // the loading row gives way to the page's first transaction, not a blank row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(history.historyAdapter.items.get(10).reason,
                ((TextView) rows.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.tvReason)).getText().toString());
        assertEquals("Signed up with a code", history.historyAdapter.items.get(11).reason);
        // an empty entry bound as a transaction row is left out of the history
        HomeTest.leftOutAtRow1(rows, history.historyAdapter.items, null);
        assertEquals(history.historyAdapter.items.get(1).reason,
                ((TextView) HomeTest.row(rows, 1).findViewById(R.id.tvReason)).getText().toString());

        rows.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, history.currentPage);
        assertEquals(12, history.historyAdapter.getItemCount());
    }

    /** Contact us loads the chat history (api_v5); a text and an image sent (api_11, multipart) join it. */
    @Test
    public void contactUsShowsTheChatAndSendsAMessage() throws Exception {
        ProfileFragment tab = profileTab("asha@example.com");
        FixedTempListActivity home = tab.activity;
        Intent intent = opened(tab.binding.llContactUs, home);
        ContactUsActivity chat = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> chat.chatAdapter != null));
        RecyclerView list = (RecyclerView) chat.binding.messageList;
        int before = chat.chatAdapter.getItemCount();
        assertTrue(before >= 2);
        // the user's question in the user's bubble, the team's reply in the team's
        assertEquals(R.id.lyUser, ((View) ControlWords.shownText(laidOut(list), "How do I change the font?").getParent()).getId());
        assertEquals(R.id.lyAdmin, ((View) ControlWords.shownText(list, "Tap the text, then Font.").getParent()).getId());

        EditText input = (EditText) chat.binding.inputField;
        input.setText("Thanks, it works");
        chat.binding.sendButton.performClick();
        assertTrue(waitFor(() -> chat.chatAdapter.getItemCount() == before + 1));
        assertEquals("Thanks, it works", chat.chatAdapter.messages.get(before).label);
        assertTrue(chat.chatAdapter.messages.get(before).visible);
        assertEquals("", input.getText().toString());

        // A photo picked in the gallery (the device's second, 80 x 30) goes as a file message (is_file, its size) and shows as the server's file url.
        new PhotoToolsTest().devicePhotos();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        chat.binding.attachButton.performClick();
        Intent picker = nextScreen(chat);
        assertEquals(ImagesSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ImagesSelectorActivity photos = PhotoToolsTest.picker(picker);
        HomeTest.row(photos.imageRecyclerView, 1).performClick();
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        assertTrue(waitFor(() -> chat.chatAdapter.getItemCount() == before + 2));
        FileRecord image = chat.chatAdapter.messages.get(before + 1);
        assertTrue(image.checked);
        assertTrue(image.label.startsWith("http://127.0.0.1:" + server.port() + "/chat/"));
        assertEquals(80, image.width);
        assertEquals(30, image.height);
    }

    /** The chat's error path: with the back end down the chat shows its error; retry loads the history once it is up. */
    @Test
    public void chatHistoryFailsWithTheBackEndDownAndRetryLoadsIt() throws Exception {
        ProfileFragment tab = profileTab("asha@example.com");
        Intent intent = opened(tab.binding.llContactUs, tab.activity);
        int port = server.port();
        server.stop();
        ContactUsActivity chat;
        try {
            chat = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
            ErrorLayoutBinding error = (ErrorLayoutBinding) chat.binding.header;
            assertTrue(waitFor(() -> error.container.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, chat.binding.sideContainer.getVisibility());
            assertEquals(null, chat.chatAdapter);
        } finally {
            server = BackendServer.start(port);
        }
        ((ErrorLayoutBinding) chat.binding.header).retryButton.performClick();
        assertTrue(waitFor(() -> chat.chatAdapter != null && chat.chatAdapter.getItemCount() >= 2));
        assertEquals(View.VISIBLE, chat.binding.sideContainer.getVisibility());
    }

    /** The privacy policy row opens the web page viewer on the config's policy url. */
    @Test
    public void privacyPolicyOpensInTheWebViewer() throws Exception {
        ProfileFragment tab = profileTab("asha@example.com");
        Intent intent = opened(tab.binding.llPrivacyPolicy, tab.activity);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", ((TextView) page.binding.layoutControl).getText().toString());
        assertEquals(tab.activity.helper.getPrivacyPolicy(),
                shadowOf((WebView) page.binding.loutColorClose).getLastLoadedUrl());
    }
}
