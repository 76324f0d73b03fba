/*
 * Binds a list of FileRecord entries into a two-sided chat list in which each row holds both a
 * user bubble and an admin bubble but shows only one. onCreateViewHolder inflates chat_rv,
 * ChatHolder looks up the views of both sides once, and onBindViewHolder picks the side from the
 * record's visible flag. When a record's checked flag is set, the bubble shows an image sized by
 * the record's width and height instead of text. Tapping the admin image goes through ClickHandler
 * action 0, which reads this adapter's messages list by holder position, so the list and the rows
 * shown must stay in step.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.norriza.utils.views.AspectRatioRelativeLayout;

import app.access.ImageLoader;
import app.pdf.data.FileRecord;

import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatHolder> {
    public final Activity activity;
    /**
     * Backing list, held by reference and read by position both here and in ClickHandler, so any
     * change made by the caller must be followed by the matching RecyclerView notify call.
     */
    public final ArrayList<FileRecord> messages;

    public ChatAdapter(BaseActivity activity, ArrayList<FileRecord> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    /**
     * Holds the user half and the admin half of one row; binding toggles which half is visible
     * instead of using separate view types.
     */
    public static final class ChatHolder extends RecyclerView.ViewHolder {
        public final LinearLayout adminLayout;
        public final AppCompatTextView adminMessage;
        public final AspectRatioRelativeLayout adminRatio;
        public final AppCompatTextView adminTime;
        public final AppCompatImageView adminImage;
        public final LinearLayout userLayout;
        public final AppCompatTextView userMessage;
        public final AspectRatioRelativeLayout userRatio;
        public final AppCompatImageView userImage;
        public final AppCompatTextView userTime;

        public ChatHolder(View view) {
            super(view);
            this.userLayout = (LinearLayout) view.findViewById(R.id.lyUser);
            this.adminLayout = (LinearLayout) view.findViewById(R.id.lyAdmin);
            this.userMessage = (AppCompatTextView) view.findViewById(R.id.tvUserMsg);
            this.userTime = (AppCompatTextView) view.findViewById(R.id.tvUserTime);
            this.adminMessage = (AppCompatTextView) view.findViewById(R.id.tvAdminMsg);
            this.adminTime = (AppCompatTextView) view.findViewById(R.id.tvAdminTime);

            this.userRatio = (AspectRatioRelativeLayout) view.findViewById(R.id.ratioUser);
            this.adminRatio = (AspectRatioRelativeLayout) view.findViewById(R.id.ratioAdmin);

            this.userImage = (AppCompatImageView) view.findViewById(R.id.ivUser);
            this.adminImage = (AppCompatImageView) view.findViewById(R.id.ivAdmin);

        }
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(ChatHolder chatHolder, int i) {
        // Text and bitmaps on both sides are cleared first because holders are recycled; without
        // this a row could keep text or an image from the record it showed before.
        FileRecord record = this.messages.get(i);
        chatHolder.userMessage.setText("");
        chatHolder.userTime.setText("");
        chatHolder.userImage.setImageBitmap(null);
        chatHolder.adminMessage.setText("");
        chatHolder.adminTime.setText("");
        chatHolder.adminImage.setImageBitmap(null);

        // A true visible flag selects the user side and false the admin side; on either side label
        // is the message text or the image source, and mimeType fills the time field.
        if (record.visible) {
            chatHolder.userLayout.setVisibility(View.VISIBLE);
            chatHolder.adminLayout.setVisibility(View.GONE);

            chatHolder.userMessage.setText(record.label);
            chatHolder.userTime.setText(record.mimeType);
            if(record.checked){
                chatHolder.userRatio.setVisibility(View.VISIBLE);
                chatHolder.userMessage.setVisibility(View.GONE);
                // The aspect ratio is width over height, so 800 by 600 gives about 1.33; a height
                // of 0 gives an infinite or NaN float rather than an exception.
                chatHolder.userRatio.setAspectRatio((float)record.width/(float)record.height);

                // For image messages label is passed as the image source, and null is passed where
                // a loader view could go.
                ImageLoader.loadImageFitWithPreloader(chatHolder.userImage,null, record.label);
            }else {
                chatHolder.userRatio.setVisibility(View.GONE);
                chatHolder.userMessage.setVisibility(View.VISIBLE);
            }

        } else {
            chatHolder.userLayout.setVisibility(View.GONE);
            chatHolder.adminLayout.setVisibility(View.VISIBLE);

            chatHolder.adminMessage.setText(record.label);
            chatHolder.adminTime.setText(record.mimeType);

            if(record.checked){
                chatHolder.adminRatio.setVisibility(View.VISIBLE);
                chatHolder.adminMessage.setVisibility(View.GONE);
                chatHolder.adminRatio.setAspectRatio((float)record.width/(float)record.height);
                ImageLoader.loadImageFitWithPreloader(chatHolder.adminImage,null, record.label);
            }else {
                chatHolder.adminRatio.setVisibility(View.GONE);
                chatHolder.adminMessage.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are rebuilt on every bind so that they capture this holder; ClickHandler
        // resolves the record from the holder's current adapter position when the click happens.
        chatHolder.userImage.setOnClickListener(new ViewActionListener(0, this, chatHolder));
        chatHolder.adminImage.setOnClickListener(new ClickHandler(0, this, chatHolder));

    }

    @Override
    public final ChatHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ChatHolder(LayoutInflater.from(this.activity).inflate(R.layout.chat_rv, parent, false));
    }
}
