package app.adapter;

import android.view.View;
import android.widget.ImageView;

import app.access.ImageLoader;
import app.pdf.data.FileRecord;

/**
 * Click on a chat row's own image (kind 0): while the image still shows its placeholder
 * (CENTER_INSIDE), a tap loads the message image again, as the admin side does.
 */
public final class ViewActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ViewActionListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter chatAdapter = (ChatAdapter) owner;
        ChatAdapter.ChatHolder chatHolder = (ChatAdapter.ChatHolder) payload;
        if (chatHolder.userImage.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            int position = chatHolder.getAdapterPosition();
            if (position < 0) {
                return;
            }
            FileRecord model = chatAdapter.messages.get(position);
            ImageLoader.loadImageFitWithPreloader(chatHolder.userImage, null, model.label);
        }
    }
}
