package app.screens;

import static app.screens.ProfileTest.opened;
import static app.screens.ProfileTest.profileTab;
import static com.norriza.art.StartTest.nextScreen;
import static com.norriza.art.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.norriza.art.R;
import com.norriza.art.customGallery.ImagesSelectorActivity;
import com.norriza.lanrezo.activity.CropPhotoBrandingActivity;
import com.norriza.lanrezo.activity.LanreZoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;
import backend.BrandRoutes;

/** The brand kit, from the profile tab's brand kit row, for a user whose server record is premium. */
@RunWith(RobolectricTestRunner.class)
public class BrandKitTest {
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

    /** The subscriber's brand kit, opened from the profile tab and loaded from the back end (api_v16). */
    static LanreZoActivity brandKit() throws InterruptedException {
        ProfileFragment tab = profileTab("subscriber@example.com");
        Intent intent = opened(tab.binding.llLanreZo, tab.activity);
        assertEquals(LanreZoActivity.class.getName(), intent.getComponent().getClassName());
        LanreZoActivity kit = Robolectric.buildActivity(LanreZoActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> "Sam Subscriber".equals(String.valueOf(kit.binding.edtName.getText()))));
        return kit;
    }

    /** The kit shown, edited fields saved (api_v15) with the server's message, the logo removed (api_v17). */
    @Test
    public void brandKitLoadsSavesAndRemovesTheLogo() throws Exception {
        LanreZoActivity kit = brandKit();
        assertEquals("Sam's Bakery", kit.binding.edtBusinessName.getText().toString());
        assertEquals("9876500001", kit.binding.edtPrimaryNumber.getText().toString());
        // A new logo: picked in the picker, cropped on the brand photo crop screen, sent with the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        kit.binding.imgEditBusinessIcon.performClick();
        Intent picker = nextScreen(kit);
        assertEquals(ImagesSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File picked = new File(kit.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(kit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("selector_results", Uri.fromFile(picked).toString()));
        Intent cropIntent = nextScreen(kit);
        assertEquals(CropPhotoBrandingActivity.class.getName(), cropIntent.getComponent().getClassName());
        CropPhotoBrandingActivity crop = Robolectric.buildActivity(CropPhotoBrandingActivity.class, cropIntent).setup().get();
        crop.binding.ivSave.performClick();
        assertTrue(waitFor(crop::isFinishing));
        shadowOf(kit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertNotNull(kit.profileImageUrl);

        kit.binding.edtTagline.setText("Baked at dawn");
        kit.binding.edtTwitterUrl.setText("https://x.example.com/sam");
        kit.binding.edtEmail.setText("sam@mail.sams-bakery.com"); // a subdomain and a hyphen in the domain
        kit.binding.tvLanreZoUpdate.performClick();
        assertTrue(waitFor(() -> "Brand kit updated successfully.".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject stored = BrandRoutes.kitOf(kit.authToken);
        assertEquals("Baked at dawn", stored.getString("business_tagline"));
        assertEquals("https://x.example.com/sam", stored.getString("twitter_url"));
        assertEquals("sam@mail.sams-bakery.com", stored.getString("email"));
        assertEquals("Sam Subscriber", stored.getString("name"));
        assertEquals(kit.authToken + "-brand_logo.png", stored.getString("brand_logo"));
        assertEquals(kit.authToken + "-brand_logo.png", kit.lanreZoData.brandLogo);

        kit.binding.imgRemoveBusinessIcon.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvSubmit).performClick();
        assertTrue(waitFor(() -> "Image removed successfully.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(BrandRoutes.kitOf(kit.authToken).isNull("brand_logo"));
        assertTrue(kit.dataChanged);
    }

    /** A save with a malformed e-mail address is refused on the screen: nothing is sent, the kit stays as stored. */
    @Test
    public void saveWithAMalformedEmailIsRefused() throws Exception {
        LanreZoActivity kit = brandKit();
        String stored = BrandRoutes.kitOf(kit.authToken).toString();
        kit.binding.edtEmail.setText("sam@bakery");
        kit.binding.tvLanreZoUpdate.performClick();
        assertEquals("Enter Valid Email Address", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, BrandRoutes.kitOf(kit.authToken).toString());
    }
}
