/*
 * Bundles a numeric selector with two untyped arguments so that a single Runnable class can carry
 * many small deferred actions, such as handing loader results to their callbacks, updating
 * activity views, finishing a player screen or logging SDK events. The creator picks taskId and
 * must pass first and second of exactly the types that branch casts them to, because a mismatch
 * only surfaces as a ClassCastException when run() executes. Some branches chain: case 1 posts a
 * new instance with taskId 0 to a handler, and case 14 hands its decoded bitmap to the UI thread
 * through another Runnable. run() keeps no state between calls beyond the three final fields.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.billing.activities.PaymentModeBillingActivity;
import com.norriza.art.activities.BgRemoverActivity;
import com.norriza.art.activities.SubsHistoryActivity;
import com.norriza.art.activities.TempSearchResultActivity;
import com.norriza.art.activities.auth.OtpActivity;
import com.norriza.editor.EditImageActivity;

import app.access.BitmapUtils;
import app.adapter.FontListAdapter;
import app.adapter.SubsHistoryAdapter;
import app.allevex.PlayerController;
import app.callbacks2.CallbackDispatcher;
import app.callbacks4.CallbackDispatcher2;
import app.callbacks4.CallbackDispatcher3;
import app.callbacks4.MultiCallback;
import app.content.loader.AssetLoader;
import app.content.loader.FeedbackSender;
import app.content.loader.ItemListLoader2;
import app.content.loader.PosterState;
import app.content.loader.SubscriptionHistoryLoader;
import app.dialogs.DialogUtils;
import app.helpers.OrderFetcher;
import app.indexed.IndexedList;
import app.models.PriceItem;
import app.poster.fragment.FontFamilyFragment;
import com.facebook.FacebookSdk;
import app.listeners.ListenerDispatcher;
import app.util.Objects2;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import modebinding.ActivityPaymentModeBinding;
import app.drm.DrmSessionEvents;
import app.files.FileUtils;
import payment.WalletState;
import response.ParsedResponse;
import reporting.EventReporter;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import app.crashguard.SafeRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several deferred actions, selected by taskId.
public final class DispatchTask2 implements Runnable {
    /**
     * Argument whose meaning depends on taskId, usually the object whose state is read or the
     * screen being updated; run() casts it without checks.
     */
    public final Object first;
    /**
     * Second argument, usually the callback or the payload for first; it is also cast per branch
     * without checks.
     */
    public final Object second;
    /**
     * Selects the branch in run(): 0 to 16 have their own cases, and any other value, negative
     * ones included, falls to the default event-logging branch.
     */
    public final int taskId;

    /**
     * Stores the arguments as given; nothing is validated until run().
     */
    public DispatchTask2(int taskId, Object first, Object second) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        // Only case 14 writes this, and it stays null there when decoding fails or throws.
        Bitmap bitmap = null;


        switch (i) {
            case 0:
                AudioEventListener.EventDispatcher eventDispatcher = (AudioEventListener.EventDispatcher) this.first;
                DecoderCounters decoderCounters = (DecoderCounters) this.second;
                // getClass() is called only for its effect of throwing NullPointerException on a
                // null dispatcher before the listener is touched.
                eventDispatcher.getClass();
                int i2 = Objects2.count;
                // Delivers the counters on whatever thread runs this task; case 1 arranges for
                // that to be the dispatcher's handler thread.
                eventDispatcher.listener.onAudioEnabled(decoderCounters);
                return;
            case 1:
                DecoderTypes.DecoderEvents decoderEvents = (DecoderTypes.DecoderEvents) this.first;
                DecoderCounters decoderCounters2 = (DecoderCounters) this.second;
                // Reaches the audio dispatcher through the holder's owner, so decoderEvents must
                // be an AudioEventSource.Holder or this cast throws.
                AudioEventListener.EventDispatcher dispatcher = ((AudioEventSource.Holder) decoderEvents).owner.dispatcher;
                Handler handler = dispatcher.handler;
                // With no handler the counters are dropped, not delivered on the current thread.
                if (handler != null) {
                    // Re-enters this class as case 0 so the listener call runs on the handler's
                    // thread.
                    handler.post(new DispatchTask2(0, dispatcher, decoderCounters2));
                }

                return;
            case 2:
                DrmSessionEvents.DrmEvent drmEvent = (DrmSessionEvents.DrmEvent) this.first;
                DrmSessionEvents drmSessionEvents = (DrmSessionEvents) this.second;
                // Forwards the event's type and data unchanged.
                drmSessionEvents.dispatch(drmEvent.eventType, drmEvent.eventData);
                return;
            case 3:
                WalletState data = (WalletState) this.first;
                WalletState.Callback listener = (WalletState.Callback) this.second;

                double value = data.value;
                String currencySymbol = data.currencySymbol;
                String formattedValue = data.valueStr;
                boolean success = data.success;

                // The callback must be a ListenerDispatcher whose target is a
                // PaymentModeBillingActivity, or this cast throws.
                PaymentModeBillingActivity paymentModeBillingActivity = (PaymentModeBillingActivity) ((ListenerDispatcher) listener).target;
                int defaultCode = PaymentModeBillingActivity.DEFAULT_CODE;

                // State is reset on every result, so a true success flag leaves the activity reset
                // with its price views untouched.
                paymentModeBillingActivity.resetState();

                // Only a false success flag stores the amount and symbol and shows the offer
                // price.
                if (!success) {
                    paymentModeBillingActivity.amount = value;
                    // A null symbol throws here after amount has already been assigned.
                    Objects.requireNonNull(currencySymbol);
                    paymentModeBillingActivity.currencySymbol = currencySymbol;
                    ActivityPaymentModeBinding binding = paymentModeBillingActivity.getBinding();
                    // ORs bit 8 into the old price's existing paint flags, so any flags already
                    // set stay set.
                    int i4 = paymentModeBillingActivity.getBinding().oldPrice.getPaintFlags() | 8;
                    binding.oldPrice.setPaintFlags(i4);
                    paymentModeBillingActivity.getBinding().price.setText(formattedValue);
                    // 0 is View.VISIBLE.
                    paymentModeBillingActivity.getBinding().badge.setVisibility(0);
                }

                return;
            case 4:
                BgRemoverActivity bgRemoverActivity = (BgRemoverActivity) this.first;
                AtomicBoolean done = (AtomicBoolean) this.second;
                int defaultMode = bgRemoverActivity.DEFAULT_MODE;
                bgRemoverActivity.getClass();

                // The auto-remove control (hardnessSlider) is shown only while the flag is still
                // false, that is when the scan found no transparent pixel. The dialog goes either way.
                if (!done.get()) {
                    ((LinearLayout) bgRemoverActivity.binding.hardnessSlider).setVisibility(0);
                }
                bgRemoverActivity.dismissDialog();
                return;

            case 5:
                TempSearchResultActivity tempSearchResultActivity = (TempSearchResultActivity) this.first;
                String query = (String) this.second;
                int i5 = tempSearchResultActivity.NO_VALUE;
                // Runs the search for the given query with the second argument false.
                tempSearchResultActivity.search2(query, false);
                return;

            case 6:
                FontFamilyFragment fontFamilyFragment = (FontFamilyFragment) this.first;
                IndexedList indexedList = (IndexedList) this.second;
                FontListAdapter fontListAdapter = fontFamilyFragment.fontFamilyAdapter;
                // Replaces the adapter's list and redraws it; selection follows so it matches
                // against the new list.
                fontListAdapter.fonts = indexedList;
                fontListAdapter.notifyDataSetChanged();

                // Selection matches by bare file name: a layer whose font path is
                // /fonts/Roboto.ttf selects the entry named Roboto.ttf.
                fontFamilyFragment.fontFamilyAdapter.selectFont(new File(fontFamilyFragment.textItem.getLayer().fontPath).getName(), (RecyclerView) fontFamilyFragment.binding.contentGroup);

                // The loading dialog closes only after the list and selection are set.
                fontFamilyFragment.activity.dismissDialog();
                return;

            case 7:
                // A ThumbnailStripController in first takes this path; anything else is treated as
                // an OrderFetcher, so both uses share taskId 7.
                if (this.first instanceof app.editor.ThumbnailStripController) {
                    // ThumbGenTask is done: the strip shows one thumbnail per page, then the null
                    // entry of the add-page card, and its progress goes.
                    app.editor.ThumbnailStripController strip = (app.editor.ThumbnailStripController) this.first;
                    // The unchecked cast trusts second to be a list of strings.
                    strip.adapter.pages.addAll((java.util.ArrayList<String>) this.second);
                    strip.adapter.notifyDataSetChanged();
                    strip.binding.autoLoadingContainer.setVisibility(android.view.View.GONE);
                    return;
                }
                OrderFetcher orderFetcher = (OrderFetcher) this.first;
                OrderFetcher.OrderCallback orderCallback = (OrderFetcher.OrderCallback) this.second;
                // With no items array the callback still fires, with orderList as it already
                // stands.
                if (orderFetcher.items != null) {
                    for (int i7 = 0; i7 < orderFetcher.items.length(); i7++) {
                        try {
                            JSONObject jSONObject = orderFetcher.items.getJSONObject(i7);
                            PriceItem priceItem = new PriceItem();
                            // Every key below must be present with the right type; the first
                            // getter that fails throws JSONException, that item is logged and
                            // skipped, and the loop goes on to the next.
                            jSONObject.getInt("type");
                            jSONObject.getString("name");
                            jSONObject.getString("currency");
                            jSONObject.getString("actual_price");
                            jSONObject.getString("offer_price");
                            // Only price is kept on the PriceItem; the other reads act as presence
                            // checks.
                            priceItem.price = jSONObject.getInt("price");
                            jSONObject.getBoolean("has_offer");
                            jSONObject.getString("offer_msg");
                            orderFetcher.orderList.add(priceItem);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Called once per run, after the loop, whatever number of items parsed.
                orderCallback.onResult(orderFetcher.success, orderFetcher.message, orderFetcher.currency, orderFetcher.currencySymbol, orderFetcher.orderList);
                return;
            case 8:
                ItemListLoader2 itemListLoader2 = (ItemListLoader2) this.first;
                ItemListLoader2.ItemListCallback itemListCallback = (ItemListLoader2.ItemListCallback) this.second;
                // Passes the loader's fields through as they are, with no checks here.
                itemListCallback.onLoaded(itemListLoader2.items, itemListLoader2.hasError, itemListLoader2.isLastPage, itemListLoader2.error);
                return;
            case 9:
                AssetLoader assetLoader = (AssetLoader) this.first;
                AssetLoader.ResultCallback resultCallback = (AssetLoader.ResultCallback) this.second;
                // Hands the loader's stored result to the callback unchanged.
                resultCallback.onResult(assetLoader.result);
                return;
            case 10:
                FeedbackSender feedbackSender = (FeedbackSender) this.first;
                FeedbackSender.FeedbackCallback feedbackCallback = (FeedbackSender.FeedbackCallback) this.second;
                // Hands the stored reply to the callback unchanged.
                feedbackCallback.onSent(feedbackSender.reply);
                return;
            case 11:
                SubscriptionHistoryLoader state2 = (SubscriptionHistoryLoader) this.first;
                SubscriptionHistoryLoader.SubscriptionHistoryCallback callback2 = (SubscriptionHistoryLoader.SubscriptionHistoryCallback) this.second;

                boolean hasHistory = state2.hasHistory;
                ParsedResponse currentPlan = state2.currentPlan;
                ArrayList<ParsedResponse> history = state2.historyList;
                String errorTitle = state2.current;
                String errorMsg = state2.history;
                String titleColor = state2.currentColor;
                String subtitleColor = state2.historyColor;

                // Requires the callback to be a CallbackDispatcher3 whose target is a
                // SubsHistoryActivity.
                SubsHistoryActivity subsHistoryActivity = (SubsHistoryActivity) ((CallbackDispatcher3) callback2).target;
                int i19 = subsHistoryActivity.NO_VALUE;
                // The progress dialog closes before any branch, so it goes away on every outcome.
                subsHistoryActivity.activity.dismissDialog();

                // When hasHistory is true only the alert dialog is shown, and none of the views
                // below change.
                if (hasHistory) {
                    DialogUtils.showAlertDialog(subsHistoryActivity, null, "Something went wrong!", "Close", null, new CallbackDispatcher(subsHistoryActivity, 15));
                } else {
                    View root = subsHistoryActivity.binding.root;
                    // A non-null current string hides the plan card and shows error text in
                    // currentColor; otherwise currentPlan must be non-null, since its fields are
                    // read directly.
                    if (errorTitle != null) {
                        root.setVisibility(8);
                        subsHistoryActivity.binding.errorText.setVisibility(0);
                        subsHistoryActivity.binding.errorText.setText(errorTitle);
                        // Color.parseColor throws for a colour string it cannot parse, so every
                        // colour field must hold a valid one.
                        subsHistoryActivity.binding.errorText.setTextColor(Color.parseColor(titleColor));
                    } else {
                        root.setVisibility(0);
                        subsHistoryActivity.binding.errorText.setVisibility(8);
                        subsHistoryActivity.binding.planRow.setDesc(currentPlan.plan);
                        subsHistoryActivity.binding.priceRow.setDesc(currentPlan.price);
                        subsHistoryActivity.binding.durationRow.setDesc(currentPlan.duration);
                        subsHistoryActivity.binding.statusRow.setDesc(currentPlan.status);
                        subsHistoryActivity.binding.dateRow.setDesc(currentPlan.date);
                        subsHistoryActivity.binding.amountRow.setDesc(currentPlan.amount);
                        subsHistoryActivity.binding.methodRow.setDesc(currentPlan.method);
                        // Badge text and border share the plan's colour.
                        subsHistoryActivity.binding.planBadge.setTextColor(Color.parseColor(currentPlan.color));
                        subsHistoryActivity.binding.planBadge.setBorderColor(Color.parseColor(currentPlan.color));
                    }
                    // The history section is decided separately from the plan section, so error
                    // text above can sit with a history list below, and the reverse.
                    if (errorMsg != null) {
                        subsHistoryActivity.binding.historyTitle.setVisibility(0);
                        subsHistoryActivity.binding.historyTitle.setText(errorMsg);
                        subsHistoryActivity.binding.historyTitle.setTextColor(Color.parseColor(subtitleColor));
                    } else {
                        subsHistoryActivity.binding.historyTitle.setVisibility(8);
                        // A one-column grid lays the history entries out as a vertical list.
                        subsHistoryActivity.binding.recycler.setLayoutManager(new GridLayoutManager(subsHistoryActivity, 1));
                        SubsHistoryAdapter subsHistoryAdapter = new SubsHistoryAdapter(subsHistoryActivity, history);
                        subsHistoryActivity.binding.recycler.setAdapter(subsHistoryAdapter);
                    }
                }

                return;
            case 12:
                PosterState state = (PosterState) this.first;
                PosterState.PosterCallback callback = (PosterState.PosterCallback) this.second;
                // The flag read from ready picks the branch: false passes the path to the
                // media-scan helper and closes the dialog, and true starts account creation.
                boolean hasError = state.ready;
                String errorMsg3 = state.path;

                // Requires the callback to be a CallbackDispatcher whose receiver is an
                // OtpActivity.
                OtpActivity otpActivity = (OtpActivity) ((CallbackDispatcher) callback).receiver;
                if (!hasError) {
                    int otp = otpActivity.NO_VALUE;
                    otpActivity.getClass();
                    FileUtils.notifyMediaScan(otpActivity, errorMsg3);
                    otpActivity.dismissDialog();
                } else {
                    // Completion and failure listeners are both chained on the returned task, each
                    // wrapping the activity.
                    otpActivity.auth.createUserWithEmailAndPassword(otpActivity.email, otpActivity.password).addOnCompleteListener(new CallbackDispatcher2(otpActivity, 16)).addOnFailureListener(new MultiCallback(otpActivity, 15));
                }
                return;
            
            case 13:
                PlayerController playerController = (PlayerController) this.first;
                File file = (File) this.second;
                playerController.getClass();
                Intent intent = new Intent();
                // The caller reads the chosen audio file from the audioPath extra as an absolute
                // path.
                intent.putExtra("audioPath", file.getAbsolutePath());
                Activity activity = playerController.activity;
                // -1 is Activity.RESULT_OK, and the result is set before finish() so it reaches
                // the caller.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            
            case 14:
                EditImageActivity editImageActivity = (EditImageActivity) this.first;
                Intent intent2 = (Intent) this.second;
                int i8 = editImageActivity.EDIT_CODE;
                editImageActivity.getClass();
                // A file that cannot be decoded leaves bitmap null, and the null is still passed
                // on below.
                String stringExtra = intent2.getStringExtra("editorImg");
                int i9 = BitmapUtils.DEFAULT_FLAG;
                try {
                    // Decoding runs on the thread executing this task, and only the finished
                    // bitmap crosses to the UI thread below.
                    bitmap = BitmapFactory.decodeFile(stringExtra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                editImageActivity.runOnUiThread(new TaskRunnable(16, editImageActivity, bitmap));
                return;
            case 15:
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) this.first;
                AppEvent appEvent = (AppEvent) this.second;
                // Queues the event under its access-token and app-id pair.
                AppEventQueue.add(accessTokenAppId, appEvent);
                return;
            case 16:
                final Context context = (Context) this.first;
                final AppEventsLoggerImpl logger = (AppEventsLoggerImpl) this.second;
                Bundle bundle = new Bundle();
                // The two arrays are parallel: the class at each index is probed, and when it
                // loads, the parameter at the same index is set to 1 and the bit at that index is
                // set in the mask.
                String[] kitClasses = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] kitParams = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int i11 = 0;
                int kitsBitmask = 0;
                // Runs once per index from 0 to 10; the exit check uses i12, the next index, so
                // the eleventh probe still happens before the loop ends.
                while (true) {
                    int i12 = i11 + 1;
                    String cls = kitClasses[i11];
                    String param = kitParams[i11];
                    try {
                        Class.forName(cls);
                        bundle.putInt(param, 1);
                        // Example: if only the first two classes load, bits 0 and 1 give a mask of
                        // 3.
                        kitsBitmask |= 1 << i11;
                    } catch (ClassNotFoundException ignored) {
                    }
                    if (i12 > 10) {
                        final SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // The initialize event is logged only when the mask differs from the
                        // stored one, which defaults to 0, so a first run where no listed class
                        // loads logs nothing and later runs log only when the set of loaded
                        // classes changes.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                            sharedPreferences.edit().putInt("kitsBitmask", kitsBitmask).apply();
                            logger.logEventImplicitly("fb_sdk_initialize", null, bundle);
                        }
                        return;
                    }
                    i11 = i12;
                }
            default:
                // Any taskId outside 0 to 16 reaches here, with first as the event name and second
                // as its parameters.
                final String eventName = (String) this.first;
                final Bundle parameters = (Bundle) this.second;
                EventReporter reporter = EventReporter.INSTANCE;
                // When the runner reports EventReporter disabled, the event is dropped.
                if (SafeRunner.isDisabled(EventReporter.class)) {
                    return;
                }
                try {
                    // A new logger on the SDK's application context is built for each event.
                    new AppEventsLoggerImpl(FacebookSdk.getApplicationContext(), null, null).logEvent(eventName, parameters);
                    return;
                } catch (Throwable throwable) {
                    // Any Throwable, errors included, goes to the runner and does not escape
                    // run().
                    SafeRunner.handleException(EventReporter.class, throwable);
                    return;
                }
        }
    }
}
