/*
 * Handles two events for ContactUsActivity: a finished feedback send, and the ad manager's signal
 * before going back. A sent message is appended to the chat list and followed by an interstitial,
 * while a null result shows an error toast. The progress dialog is dismissed on both paths.
 */
package app.callbacks;

import app.adapter.ChatAdapter;
import app.ads.InterstitialAdManager;
import app.content.loader.FeedbackSender;
import app.files.FileUtils;
import app.pdf.data.FileRecord;
import com.bit.MainApplication;
import com.norriza.art.activities.BaseActivity;
import com.norriza.art.activities.ContactUsActivity;
import com.norriza.art.views.ChatRecyclerView;

public final class ContactUsCallback implements FeedbackSender.FeedbackCallback, InterstitialAdManager.OnAdLoadedListener {
    public final ContactUsActivity activity;

    public ContactUsCallback(ContactUsActivity contactUsActivity) {
        this.activity = contactUsActivity;
    }

    @Override // app.content.loader.FeedbackSender.FeedbackCallback
    public final void onSent(FileRecord fileRecord) {
        ContactUsActivity contactUsActivity = this.activity;
        if (fileRecord != null) {
            ChatAdapter chatAdapter = contactUsActivity.chatAdapter;
            chatAdapter.messages.add(fileRecord);
            // The new record sits at the last index. Example: with three messages before, it is
            // inserted and scrolled to at position 3.
            chatAdapter.notifyItemInserted(chatAdapter.messages.size() - 1);
            ((ChatRecyclerView) contactUsActivity.binding.messageList).scrollToPosition(contactUsActivity.chatAdapter.messages.size() - 1);
            BaseActivity baseActivity = contactUsActivity.activity;
            ((MainApplication) baseActivity.getApplication()).getNativeAdListener().showActivityInterstitial(baseActivity, () -> { });
        } else {
            FileUtils.showToast(contactUsActivity.activity, "Something went wrong!");
        }
        contactUsActivity.activity.dismissDialog();
    }

    @Override // app.ads.InterstitialAdManager.OnAdLoadedListener
    public final void onAdLoaded() {
        ContactUsActivity.callSuperOnBackPressed(this.activity);
    }
}
