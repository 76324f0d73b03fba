/*
 * A Runnable that carries three untyped objects and runs one of four jobs chosen by an int code.
 * Code 0 builds an ImmutableList and passes it, with a media period id, to an UpdateTask callback.
 * Code 1 notifies a LayerRenderer of a format change. Code 2 fills or refreshes two RecyclerViews
 * in an AutoCreateFragment and then hides its progress view. Any other code posts a form to a
 * remote endpoint, stores the parsed profile on a CardHolder and then hands control back to the UI
 * thread.
 */
package app.callbacks4;

import android.util.Log;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LayerPickerAdapter;
import app.adapter.TextDialogAdapter;
import app.binding.AutoCreateFragmentBinding;
import app.dispatch2.DispatchTask;
import app.dispatch.LayerCallbackDispatcher;
import app.poster.sticker.AutoCreateFragment;
import app.upload.CardHolder;
import com.google.gson.Gson;
import app.decoration.GridSpacingDecoration;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Format;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import profile.BusinessProfile;
import profile.HttpClientFactory;
import render.LayerRenderer;
import ui.activity.BaseActivity;
import app.util.Objects2;
import java.util.ArrayList;

public final class ScratchFragment implements Runnable {
    /**
     * Chooses the branch in run. The types of owner, extra and payload depend on it, and each
     * branch casts them without a check, so a mismatched code and argument set fails with a
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object payload;

    public ScratchFragment(final Object obj, final Object obj2, final Object obj3, final int n) {
        this.kind = n;
        this.owner = obj;
        this.extra = obj2;
        this.payload = obj3;
    }

    @Override
    public final void run() {
        final int i = this.kind;
        final Object payload = this.payload;
        final Object extra = this.extra;
        final Object owner = this.owner;
        switch (i) {
            // Taken for every code other than 0, 1 and 2.
            default: {
                final CardHolder cardHolder = (CardHolder) owner;
                final String text = (String) extra;
                final CardHolder.CardListener cardListener = (CardHolder.CardListener) payload;
                final BaseActivity host = cardHolder.host;
                try {
                    // execute() below is a blocking OkHttp call, which is why the finished work is
                    // posted back through runOnUiThread and not done here.
                    final OkHttpClient create = HttpClientFactory.create();
                    final MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    // Every form field name, its fixed value and the URL are read from the host's
                    // stored preferences by key. Only the second field carries the caller's text.
                    formBuilder.addFormDataPart(host.helper.getPrefValue("param_1"), host.helper.getPrefValue("param_1_v"));
                    formBuilder.addFormDataPart(host.helper.getPrefValue("param_78"), text);
                    final MultipartBody formBody = formBuilder.build();
                    final Request.Builder httpRequestBuilder = new Request.Builder();
                    httpRequestBuilder.url(host.helper.getPrefValue("api_v16"));
                    httpRequestBuilder.post(formBody);
                    final Request request = httpRequestBuilder.build();
                    // A null body skips all parsing and leaves cardHolder.card unchanged, but the
                    // UI hand-off below still runs.
                    final ResponseBody body = create.newCall(request).execute().body();
                    if (body != null) {
                        final String responseText = body.string();
                        // Priority 7 is Log.ASSERT, so the raw response is logged at the highest
                        // level.
                        Log.println(7, "OrderListTasker", responseText);
                        final JSONObject jsonObject = new JSONObject(responseText);
                        // A response whose success is not 1 throws with its message. That exception,
                        // like the JSONException from a missing datas, is absorbed by the outer catch.
                        if (jsonObject.getInt("success") != 1) {
                            throw new Exception(jsonObject.getString("message"));
                        }
                        final JSONObject jsonObject2 = jsonObject.getJSONObject("datas");
                        try {
                            // A Gson failure is caught on its own, leaving the previous card in
                            // place.
                            cardHolder.card = (BusinessProfile) new Gson().fromJson(jsonObject2.toString(), BusinessProfile.class);
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                // Runs after every outcome, whether a parsed profile, an error response, a network
                // failure or a null body. The listener's task therefore has to cope with a card
                // that is unchanged or null.
                host.runOnUiThread(new DispatchTask(16, cardHolder, cardListener));
                return;
            }
            case 2: {
                final AutoCreateFragment autoCreateFragment = (AutoCreateFragment) owner;
                final ArrayList list = (ArrayList) extra;
                final ArrayList list2 = (ArrayList) payload;
                final int default_VALUE = AutoCreateFragment.DEFAULT_VALUE;
                // These Kotlin checks throw at once if the fragment or either layer list is null.
                Intrinsics.checkNotNullParameter(autoCreateFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$textLayers");
                Intrinsics.checkNotNullParameter(list2, "$stickerLayers");
                final TextDialogAdapter viewModel = autoCreateFragment.viewModel;
                // With no adapter yet, this is the first run: the layout manager, spacing
                // decoration and adapter are attached here only. Doing this on later runs would
                // stack item decorations and widen the spacing each time.
                if (viewModel == null) {
                    if (autoCreateFragment.activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(autoCreateFragment.activity);
                    final AutoCreateFragmentBinding binding = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((RecyclerView) binding.rvTextRow).setLayoutManager(layoutManager);
                    // The first argument matches the column count of the layout manager, 1 here
                    // and 2 for the image grid below.
                    final GridSpacingDecoration viewModel2 = new GridSpacingDecoration(1, 20);
                    final AutoCreateFragmentBinding binding2 = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    viewModel2.setSpacing(20, (RecyclerView) binding2.rvTextRow);
                    final AutoCreateFragmentBinding binding3 = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((RecyclerView) binding3.rvTextRow).addItemDecoration(viewModel2);
                    final com.norriza.art.activities.BaseActivity activity = autoCreateFragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    autoCreateFragment.viewModel = new TextDialogAdapter(activity, list);
                    final AutoCreateFragmentBinding binding4 = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((RecyclerView) binding4.rvTextRow).setAdapter(autoCreateFragment.viewModel);
                }
                else {
                    // The adapter takes the caller's list itself, so later changes to that list
                    // show up on the next refresh.
                    viewModel.items = list;
                    viewModel.notifyDataSetChanged();
                }
                final LayerPickerAdapter imageAdapter = autoCreateFragment.imageAdapter;
                if (imageAdapter == null) {
                    if (autoCreateFragment.activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    final GridLayoutManager layoutManager2 = new GridLayoutManager(autoCreateFragment.activity, 2);
                    final AutoCreateFragmentBinding binding5 = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((RecyclerView) binding5.rvImageRow).setLayoutManager(layoutManager2);
                    final GridSpacingDecoration viewModel3 = new GridSpacingDecoration(2, 20);
                    final AutoCreateFragmentBinding binding6 = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    viewModel3.setSpacing(20, (RecyclerView) binding6.rvImageRow);
                    final AutoCreateFragmentBinding binding7 = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((RecyclerView) binding7.rvImageRow).addItemDecoration(viewModel3);
                    final com.norriza.art.activities.BaseActivity activity2 = autoCreateFragment.activity;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    final LayerCallbackDispatcher callback = new LayerCallbackDispatcher(autoCreateFragment, 19);
                    autoCreateFragment.imageAdapter = new LayerPickerAdapter(activity2, list2, callback);
                    final AutoCreateFragmentBinding binding8 = autoCreateFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((RecyclerView) binding8.rvImageRow).setAdapter(autoCreateFragment.imageAdapter);
                }
                else {
                    // The sticker adapter keeps its own list, which is cleared and refilled, so it
                    // does not share the caller's list.
                    final ArrayList layers = imageAdapter.layers;
                    layers.clear();
                    layers.addAll(list2);
                    imageAdapter.notifyDataSetChanged();
                }
                final AutoCreateFragmentBinding binding9 = autoCreateFragment.binding;
                Intrinsics.checkNotNull(binding9);
                ((RelativeLayout) binding9.loutProgress).setVisibility(8);
                return;
            }
            case 1: {
                final LayerRenderer.LayerHolder layerHolder = (LayerRenderer.LayerHolder) owner;
                final Format layer = (Format) extra;
                final DecoderReuseEvaluation layerState = (DecoderReuseEvaluation) payload;
                final int apiLevel = Objects2.apiLevel;
                final LayerRenderer renderer = layerHolder.renderer;
                // onChanged is called before the format and reuse evaluation are passed on with
                // onLayerChanged.
                renderer.onChanged();
                renderer.onLayerChanged(layer, layerState);
                return;
            }
            case 0: {
                final UpdateTask updateTask = (UpdateTask) owner;
                final ImmutableList.Builder job = (ImmutableList.Builder) extra;
                final MediaSource.MediaPeriodId mediaItem = (MediaSource.MediaPeriodId) payload;
                // The list is built when this task runs, so it holds everything added to the
                // builder up to that point.
                final ImmutableList result = job.build();
                updateTask.callback.onResult(result, mediaItem);
                return;
            }
        }
    }
}
