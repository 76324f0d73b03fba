/*
 * Holds four untyped values and a case number; run() casts the values to the types its case
 * expects and makes one call. Case 0 reports a load start to an ExoPlayer AnalyticsCollector,
 * unpacking a Pair into window index and media period id. Case 1 reports a canceled load to a
 * MediaSourceEventListener, taking the window index and period id from the dispatcher. Any other
 * case starts a feedback submission for ContactUsActivity on a new thread, or closes its dialog
 * and shows an error toast when no file was set.
 */
package app.callbacks4;

import android.util.Pair;

import app.callbacks.ContactUsCallback;
import app.content.loader.FeedbackSender;
import app.content.loader.FeedbackSubmitTask;
import app.files.FileUtils;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.ContactUsActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

// Runs one of several deferred tasks, chosen by caseId, on its four captured values.
public final class ActivityRunnable implements Runnable {
     /**
      * 0 and 1 pick the two player events; every other value, negative ones included, takes the
      * contact-form branch.
      */
     public final int caseId;
     public final Object first;
     public final Object second;
     public final Object third;
     public final Object fourth;
    public ActivityRunnable(Object first, Object second, Object third, Object fourth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        switch (caseId) {
            case 0:
                AnalyticsCollector analyticsCollector = (AnalyticsCollector) first;
                Pair pair = (Pair) second;
                LoadEventInfo loadInfo = (LoadEventInfo) third;
                MediaLoadData loadData = (MediaLoadData) fourth;
                // pair.first must be an Integer window index and pair.second a MediaPeriodId; a
                // null first throws NullPointerException on unboxing.
                analyticsCollector.onLoadStarted((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, loadInfo, loadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) first;
                MediaSourceEventListener eventListener = (MediaSourceEventListener) second;
                LoadEventInfo dispatchedInfo = (LoadEventInfo) third;
                MediaLoadData dispatchedData = (MediaLoadData) fourth;
                // The window index and period id come from the dispatcher, not from the listener.
                eventListener.onLoadCanceled(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, dispatchedInfo, dispatchedData);
                return;
            default:
                ContactUsActivity contactUsActivity = (ContactUsActivity) first;
                AtomicReference fileReference = (AtomicReference) second;
                AtomicReference firstNumberReference = (AtomicReference) third;
                AtomicReference secondNumberReference = (AtomicReference) fourth;
                int state = ContactUsActivity.DEFAULT_STATE;
                // The references are read when run() executes, not at construction, so the values
                // they hold at that moment are the ones used.
                if (fileReference.get() != null) {
                    FeedbackSender feedbackSender = contactUsActivity.historyHelper;
                    String configId = CraftyApp.getConfig(contactUsActivity.activity).uid;
                    File file = (File) fileReference.get();
                    // When a file is present both number references must hold non-null Integers,
                    // or unboxing throws NullPointerException.
                    int firstNumber = ((Integer) firstNumberReference.get()).intValue();
                    int secondNumber = ((Integer) secondNumberReference.get()).intValue();
                    ContactUsCallback contactUsCallback = new ContactUsCallback(contactUsActivity);
                    // Both fields are cleared before the task starts, so neither holds a value
                    // from an earlier run when it begins.
                    feedbackSender.reply = null;
                    feedbackSender.message = null;
                    // The submission runs on its own thread, with the sender, file, config uid,
                    // both numbers and a ContactUsCallback built on the activity; true and null
                    // are passed as given.
                    new Thread(new FeedbackSubmitTask(feedbackSender, file, configId, firstNumber, secondNumber, true, null, contactUsCallback)).start();
                    return;
                }
                // Without a file the dialog is closed and a fixed error toast is shown instead of
                // a submission.
                contactUsActivity.dismissDialog();
                FileUtils.showToast(contactUsActivity.activity, "Something went wrong!");
                return;
        }
    }
}
