package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.norriza.art.R;

/**
 * Views of the add/edit text screen (activity_text): the input field, the close and done buttons
 * and the title. The screen's code reads them as reader (the input, also editText), phoneCache
 * (close), shortMetadataPath (done) and shortCache (title).
 */
public final class TextActivityBinding {
    public final RelativeLayout root;
    public final AppCompatEditText etInput;
    public final ImageView ivClear;
    public final RelativeLayout loutDesc;
    public final TextView tvTitle;
    public final AppCompatEditText reader;
    public final AppCompatEditText editText;
    public final ImageView phoneCache;
    public final RelativeLayout shortMetadataPath;
    public final TextView shortCache;

    public TextActivityBinding(RelativeLayout root, AppCompatEditText etInput, ImageView ivClear,
            RelativeLayout loutDesc, TextView tvTitle) {
        this.root = root;
        this.etInput = etInput;
        this.ivClear = ivClear;
        this.loutDesc = loutDesc;
        this.tvTitle = tvTitle;
        this.reader = etInput;
        this.editText = etInput;
        this.phoneCache = ivClear;
        this.shortMetadataPath = loutDesc;
        this.shortCache = tvTitle;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static TextActivityBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_text, null, false);
        int id = R.id.etInput;
        AppCompatEditText etInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (etInput != null) {
            id = R.id.ivClear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivClear != null) {
                id = R.id.loutDesc;
                RelativeLayout loutDesc = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (loutDesc != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        return new TextActivityBinding((RelativeLayout) view, etInput, ivClear, loutDesc, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
