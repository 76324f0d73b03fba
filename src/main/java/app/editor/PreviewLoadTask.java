/*
 * Runnable with two unrelated jobs, chosen by which constructor built it. Mode 0 takes the
 * fragments and thumbnail URLs from BuildFragmentsTask and shows them in a pager with an optional
 * thumbnail strip; an empty list hides the pager and shows the empty state. Mode 1 sends a
 * blocking POST built from AppPrefs fields, decrypts the reply and lets the DataListLoader parse
 * it. It then posts the loader's items, failure flag, last-page flag and error to the callback on
 * the UI thread. The fields are shared between modes with different types, so each branch casts
 * them back.
 */
package app.editor;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.access.AppPrefs;
import app.access.ClientFactory;
import app.access.SecureText;
import app.adapter.PagesAdapter;
import app.adapter.ScreenPagerAdapter;
import app.binding.ImagePagerBinding;
import app.content.loader.DataListLoader;
import app.model2.UserProfile;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.PreviewTemplateActivity;

import java.io.Serializable;
import java.util.ArrayList;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewLoadTask implements Runnable {
    public final int mode; // 0 -> auto-create previews, otherwise page request
    public final int templateId;
    /**
     * payload, sessionValue and listener hold different types per mode, and the casts in run fail
     * if mode does not match them.
     */
    public final Object payload;
    public final Serializable sessionValue;
    public final int pageNumber;
    public final Object listener;
    /**
     * In this form, templateId and pageNumber receive the template width and height passed by
     * BuildFragmentsTask, and they reach PagesAdapter in those slots.
     */
    public PreviewLoadTask(ArrayList payload, AutoCreateController owner, ArrayList urls, int templateId, int pageNumber) {
        this.mode = 0;
        this.payload = payload;
        this.listener = owner;
        this.sessionValue = urls;
        this.templateId = templateId;
        this.pageNumber = pageNumber;
    }

    public PreviewLoadTask(DataListLoader payload, int templateId, String sessionValue, int pageNumber, DataListLoader.DataListCallback listener) {
        this.mode = 1;
        this.payload = payload;
        this.templateId = templateId;
        this.sessionValue = sessionValue;
        this.pageNumber = pageNumber;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ArrayList fragments = (ArrayList) payload;
                AutoCreateController owner = (AutoCreateController) listener;
                ArrayList urls = (ArrayList) sessionValue;

                int templateId = this.templateId;
                int pageNumber = this.pageNumber;

                Intrinsics.checkNotNullParameter(fragments, "$autoCreateFragments");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(urls, "$pathArrays");

                // An empty fragment list means no design was flagged autoCreate.
                if (!fragments.isEmpty()) {

                    PreviewTemplateActivity activity = owner.activity;

                    ScreenPagerAdapter pagerAdapter =
                            new ScreenPagerAdapter(
                                    activity.getSupportFragmentManager(),
                                    activity.getLifecycle(),
                                    fragments
                            );

                    owner.adapter = pagerAdapter;

                    ImagePagerBinding binding = owner.container;

                    binding.viewPager.setAdapter(pagerAdapter);

                    ViewPager2 viewPager2 = binding.viewPager;
                    viewPager2.setClipToPadding(false);
                    viewPager2.setClipChildren(false);

                    // Child 0 of a ViewPager2 is its inner RecyclerView, and 2 is
                    // View.OVER_SCROLL_NEVER.
                    viewPager2.getChildAt(0).setOverScrollMode(2);

                    // Setting the limit to the fragment count keeps every page alive rather than
                    // recreating pages on scroll.
                    viewPager2.setOffscreenPageLimit(fragments.size());
                    // The value 0 is View.VISIBLE, and 8 below is View.GONE.
                    binding.rootView.setVisibility(0);
                    // Swiping is disabled, so pages change only programmatically.
                    viewPager2.setUserInputEnabled(false);

                    // The URLs and fragments come from the same loop and the list is non-empty
                    // here, so the strip appears only when there are two or more pages.
                    if (urls.size() != 1) {
                        RecyclerView rv = binding.rvImages;
                        rv.setVisibility(0);
                        rv.setAdapter(
                                new PagesAdapter(
                                        owner.activity,
                                        true,
                                        templateId,
                                        pageNumber,
                                        urls,
                                        new PreviewCallback(owner)
                                )
                        );
                    } else {
                        binding.rvImages.setVisibility(8);
                    }

                } else {
                    ImagePagerBinding binding = owner.container;
                    binding.rootView.setVisibility(8);

                    ((PreviewTemplateActivity) owner.listener).showEmpty();
                }
                return;
            }

            default: {
                DataListLoader loader = (DataListLoader) payload;

                int templateId = this.templateId;
                String session = (String) sessionValue;
                int pageNumber = this.pageNumber;
                DataListLoader.DataListCallback callback = (DataListLoader.DataListCallback) listener;

                Activity activity = loader.activity;
                AppPrefs params = loader.params;

                try {
                    OkHttpClient client = ClientFactory.createClient();

                    // touches the media type class before parsing
                    MediaType mediaType =
                            MediaType.get("application/x-www-form-urlencoded");

                    UserProfile user = CraftyApp.getConfig(activity);
                    // Without a stored profile, the uid field is sent empty.
                    String uid = user != null ? user.uid : "";

                    // Values are joined as-is without URL encoding, so each must be free of & and
                    // =. For example, page 3 ends the body with "&page=3".
                    RequestBody body = RequestBody.create(
                            params.getPrefValue("param_1") + "=" + params.getPrefValue("param_1_v") + "&" +
                            params.getPrefValue("param_3") + "=" + params.getPrefValue("param_3_v") + "&" +
                            params.getPrefValue("param_78") + "=" + uid + "&" +
                            params.getPrefValue("param_77") + "=" + templateId + "&" +
                            params.getPrefValue("param_4") + "=" + session + "&" +
                            params.getPrefValue("param_5") + "=0&refWidth=" +
                            loader.firstValue + "&refHeight=" + loader.secondValue +
                            "&useRef=" + loader.thirdValue + "&page=" + pageNumber,
                            mediaType
                    );

                    Request.Builder builder = new Request.Builder();
                    builder.url(params.getPrefValue("api_v4"));
                    builder.method("POST", body);
                    builder.addHeader("Content-Type", "application/x-www-form-urlencoded");

                    Request request = builder.build();

                    // execute() blocks until the response arrives, so this branch must not run on
                    // the main thread.
                    ResponseBody response = client.newCall(request).execute().body();

                    // A null response sets failed with no error, while an exception sets failed
                    // and stores the error.
                    if (response != null) {
                        String encData = response.string();
                        // The decryption key is read from the same prefs as the field names.
                        String key = params.getPrefValue("param_dn_v");
                        String json = SecureText.decrypt(key, encData).text;

                        // parseResponse updates the loader's own fields, which are read when the
                        // callback is posted below.
                        loader.parseResponse(json);
                    } else {
                        loader.failed = true;
                        loader.error = null;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    loader.failed = true;
                    loader.error = e;
                }
                // The lambda reads the loader's fields when it runs on the UI thread, not when it
                // is created.
                Runnable uiRunnable = () -> callback.onLoaded(loader.items, loader.failed, loader.lastPage, loader.error);

                activity.runOnUiThread(uiRunnable);
                return;
            }
        }
    }
}
