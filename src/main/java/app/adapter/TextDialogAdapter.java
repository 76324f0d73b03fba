/*
 * Lists the editable text layers in a dialog, one text field per layer, with the layer's title as
 * the hint. Each holder keeps its current TitleTextWatcher, so binding can swap it for one tied to
 * the row being shown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;
import com.norriza.art.activities.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.editor.model.ElementLayer;

public final class TextDialogAdapter extends RecyclerView.Adapter {

  public ArrayList<ElementLayer> items;
  public final Context context;

  public TextDialogAdapter(BaseActivity activity, ArrayList arrayList) {
    this.context = activity;
    this.items = arrayList;
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TextRowHolder holder2 = (TextRowHolder) holder;
    ElementLayer item = this.items.get(position);
    holder2.inputLayout.setHint(item.editableTitle);

    // The old watcher must come off before setText. Otherwise, filling in this row's text would
    // fire the watcher left over from the row the recycled holder showed before.
    if (holder2.titleWatcher != null) {
      holder2.textEdit.removeTextChangedListener(holder2.titleWatcher);
    }
    holder2.textEdit.setText(item.text);
    holder2.titleWatcher = new TitleTextWatcher(this, holder2);
    holder2.textEdit.addTextChangedListener(holder2.titleWatcher);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater from = LayoutInflater.from(this.context);
    return new TextRowHolder(from.inflate(R.layout.row_text_dialog, viewGroup, false));
  }

  public static final class TextRowHolder extends RecyclerView.ViewHolder {
    public final TextInputLayout inputLayout;
    public final TextInputEditText textEdit;
    /**
     * Null until the first bind, then replaced on every bind.
     */
    TitleTextWatcher titleWatcher;

    public TextRowHolder(View view) {
      super(view);
      inputLayout = view.findViewById(R.id.inputLayout);
      textEdit = view.findViewById(R.id.etText);
    }
  }
}
