/*
 * Shows a chat-style contact screen. onCreate checks for each required view, builds
 * ChatInputBinding, creates a MessageListLoader and a FeedbackSender from the activity's prefs,
 * wires the buttons and calls loadMessages. loadMessages shows a progress dialog and, when the
 * network is available, clears the loader's list and fetches it on a new thread keyed by the
 * config uid. Otherwise it shows the error layout with the chat error text. Back presses go
 * through ContactUsCallback on the main thread.
 */
package com.norriza.art.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import app.content.loader.MessageListTask;

import com.norriza.art.CraftyApp;
import com.norriza.art.R;
import com.norriza.art.views.ChatRecyclerView;

import app.callbacks.ContactUsCallback;

import app.content.loader.FeedbackSender;
import app.content.loader.MessageListLoader;

import app.access.AppPrefs;

import app.adapter.ChatAdapter;

import app.binding.ChatInputBinding;
import app.binding.ErrorLayoutBinding;

import app.callbacks4.CallbackDispatcher2;

import app.click.ActionClickListener;
import app.click.ClickDispatcher2;
import app.click.ClickHandler;

import app.clicks.ClickDispatcher;

import androidx.viewbinding.ViewBindings;

import nj.CanvasMath;

import app.access.NetworkUtils;

import app.util.ThreadUtils;

public class ContactUsActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;
    public ChatInputBinding binding;
    public MessageListLoader messageLoader;
    /**
     * Created in onCreate with the same activity and prefs as messageLoader; it is only stored
     * here.
     */
    public FeedbackSender historyHelper;
    public ChatAdapter chatAdapter;

    /**
     * Lets code outside this class reach the private superOnBackPressed, which runs the default
     * back handling that onBackPressed replaces.
     */
    public static void callSuperOnBackPressed(ContactUsActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Every call starts from the loading layout: the error container is hidden and the list side
     * shown before the network check.
     */
    public final void loadMessages() {
        this.showDialog();
        ((LinearLayout) ((ErrorLayoutBinding) binding.header).container).setVisibility(View.GONE);
        binding.sideContainer.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(this)) {
            MessageListLoader messages = this.messageLoader;
            String value = CraftyApp.getConfig(this.activity).uid;
            CallbackDispatcher2 callback = new CallbackDispatcher2(this, 6);
            // The list is cleared and loaded reset before the thread starts, so while the fetch
            // runs, readers see an empty, not-yet-loaded list instead of old messages.
            messages.messages.clear();
            messages.loaded = false;
            // The fetch runs off the main thread; its result goes to CallbackDispatcher2, which
            // holds this activity.
            new Thread(new MessageListTask(messages, value, callback)).start();
        } else {
            // Offline, the side container is hidden again and the shared error layout shows the
            // chat error string.
            binding.sideContainer.setVisibility(View.GONE);
            CanvasMath.showError(this.activity, (ErrorLayoutBinding) binding.header, null, this.getString(R.string.error_msg_chat));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.makeFullscreen();
        // Inflates without a parent, then looks up each required child in turn. missingId always
        // names the view being looked up, so the first null falls through to the throw at the end.
        View view = this.getLayoutInflater().inflate(R.layout.activity_contact_us, null, false);
        int missingId = R.id.btnImage;
        AppCompatImageView imageButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnImage);
        if (imageButton != null) {
            missingId = R.id.btnSend;
            AppCompatImageView sendView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnSend);
            if (sendView != null) {
                missingId = R.id.chatRv;
                ChatRecyclerView chatList = (ChatRecyclerView) ViewBindings.findChildViewById(view, R.id.chatRv);
                if (chatList != null) {
                    missingId = R.id.edtMsg;
                    EditText messageInput = (EditText) ViewBindings.findChildViewById(view, R.id.edtMsg);
                    if (messageInput != null) {
                        missingId = R.id.header;
                        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                        if (headerLayout != null) {
                            missingId = R.id.loutBack;
                            ImageView backView = (ImageView) ViewBindings.findChildViewById(view, R.id.loutBack);
                            if (backView != null) {
                                missingId = R.id.loutBottom;
                                RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.loutBottom);
                                if (bottomLayout != null) {
                                    missingId = R.id.lyError;
                                    View errorView = ViewBindings.findChildViewById(view, R.id.lyError);
                                    if (errorView != null) {
                                        // The error view is wrapped in its own binding, stored as
                                        // binding.header, which loadMessages and the retry wiring
                                        // cast back to ErrorLayoutBinding.
                                        ErrorLayoutBinding errorBinding = ErrorLayoutBinding.bind(errorView);
                                        missingId = R.id.tvMsg;
                                        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.tvMsg);
                                        if (messageText != null) {
                                            RelativeLayout root = (RelativeLayout) view;
                                            this.binding = new ChatInputBinding(root, imageButton, sendView, chatList, messageInput,
                                                    headerLayout, backView, bottomLayout, errorBinding, messageText);
                                            this.setContentView(root);
                                            // Both helpers take the activity and its prefs from
                                            // the activity field, not from this.
                                            BaseActivity loaderActivity = this.activity;
                                            AppPrefs loaderPrefs = loaderActivity.helper;
                                            this.messageLoader = new MessageListLoader(loaderActivity, loaderPrefs);
                                            BaseActivity senderActivity = this.activity;
                                            AppPrefs senderPrefs = senderActivity.helper;
                                            this.historyHelper = new FeedbackSender(senderActivity, senderPrefs);
                                            ((ImageView) binding.emojiButton).setOnClickListener(new ClickHandler(this, 6));
                                            ((Button) ((ErrorLayoutBinding) binding.header).retryButton).setOnClickListener(new ClickDispatcher(this, 3));
                                            ((AppCompatImageView) binding.attachButton).setOnClickListener(new ClickDispatcher2(this, 3));
                                            ((AppCompatImageView) binding.sendButton).setOnClickListener(new ActionClickListener(this, 3));
                                            // The first fetch starts as soon as the layout and
                                            // listeners are in place.
                                            this.loadMessages();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBackPressed() {
        // Back is handed to ContactUsCallback on the main thread; the default handling is reached
        // through callSuperOnBackPressed.
        ThreadUtils.runOnMainThread(this.activity, new ContactUsCallback(this));
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
