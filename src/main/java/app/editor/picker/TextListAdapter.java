/*
 * Lists the editable text fields of a template, each row showing a title and an edit box whose
 * contents are written back into the item by a TextEditWatcher. The constructor installs Lottie
 * text delegates on two animation views of the export screen and fetches the input method service.
 * Binding detaches the row's old watcher before filling in the text and then attaches a new one,
 * so loading a recycled row never overwrites another item's text.
 */
package app.editor.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HolderClickListener;
import app.video.holder.ExportViewHolder;
import app.template.model.EditableText;

import com.airbnb.lottie.LottieAnimationView;
import com.norriza.art.R;
import com.norriza.craftyvideo.activities.VideoCreateActivity;
import com.norriza.craftyvideo.views.KeyboardEditText;

import com.airbnb.lottie.TextDelegate;

import java.util.ArrayList;

public final class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

    public interface TextEditListener{
        void onTextEdited(String text);
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public final KeyboardEditText editText;
        public final AppCompatTextView title;
        public final ImageView editIcon;
        /**
         * The listener currently attached to editText, kept so the next bind can remove it; null
         * until the holder's first bind.
         */
        private TextEditWatcher watcher;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            editIcon = itemView.findViewById(R.id.imgTxtEdit);
            editText = itemView.findViewById(R.id.edtText);
        }
    }

    public final ArrayList<EditableText> items;
    public final VideoCreateActivity activity;
    public final InputMethodManager inputMethodManager;

    public TextListAdapter(VideoCreateActivity activity, ExportViewHolder viewHolder,
                     ArrayList<EditableText> items) {
        this.activity = activity;
        this.items = items;

         // A TextDelegate lets Lottie replace text inside an animation; one is made for each view,
         // and the adapter keeps no reference to them beyond the views themselves.
         TextDelegate delegate = new TextDelegate((LottieAnimationView) viewHolder.header.animationView);
         TextDelegate delegate2 = new TextDelegate(viewHolder.lottieView);

        ((LottieAnimationView) viewHolder.header.animationView).setTextDelegate(delegate);

        viewHolder.lottieView.setTextDelegate(delegate2);

        // Looked up once from the activity and kept for the adapter's lifetime.
        inputMethodManager = (InputMethodManager) this.activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new TextViewHolder(LayoutInflater.from(activity).inflate(R.layout.text_rv,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        EditableText item = items.get(position);

        holder.title.setText(item.title);
        // Binding shows the edit stored in hintText by the watcher, else defaultText. The
        // previous watcher is detached first so setting the text does not write into the item.
        if (holder.watcher != null) {
            holder.editText.removeTextChangedListener(holder.watcher);
        }
        holder.editText.setText(item.hintText != null ? item.hintText : item.defaultText);

        holder.editText.setTypeface(item.typeface);

        // Turning focus off clears any focus the recycled EditText still holds from its previous
        // item; the next two calls make it focusable again, including by touch.
        holder.editText.setFocusable(false);
        holder.editText.setFocusable(true);
        holder.editText.setFocusableInTouchMode(true);

        // One watcher is kept per holder; it writes through this holder's current
        // position.
        holder.watcher = new TextEditWatcher(this, holder);
        holder.editText.addTextChangedListener(holder.watcher);

        // The handler gets the holder rather than a fixed position, so it can read the row's
        // position when the click happens.
        holder.editIcon.setOnClickListener(new HolderClickListener(8, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
