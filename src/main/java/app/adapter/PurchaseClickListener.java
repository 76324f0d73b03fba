/*
 * A click listener shared by purchase-history rows, category and effect lists, dialogs and two
 * string-forwarding branches. kind selects a branch in onClick, and first and second hold the
 * objects that branch casts. Row branches either toggle a selection stored on the adapter and
 * refresh the affected rows, or defer work by posting a dispatcher object against the adapter's
 * activity. Dialog branches dismiss first and then release the activity or call a wrapped
 * listener. Each kind must be built with the object types its branch casts, because the casts are
 * checked only at click time.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;

import app.editor.model.ElementLayer;
import app.poster.fragment.FontEffectFragment;
import app.poster.fragment.ToolsHolder;
import app.util.ThreadUtils;
import app.crop.TextLayer;
import app.model.TemplateCategory;
import chart.style.AxisStyle;
import chart.style.MarkerStyle;
import app.callback.EventDispatcher;
import app.callback.UiActionHandler;
import app.access.FontEffects;

import java.util.ArrayList;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Selects the branch. Values 0 to 6 are explicit, and any other value reaches the default
     * branch.
     */
    public final int kind;
    public final Object first, second;

    public PurchaseClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                PurchaseHistoryAdapter purchaseHistoryAdapter = (PurchaseHistoryAdapter) first;
                PurchaseHistoryAdapter.PurchaseViewHolder purchaseViewHolder = (PurchaseHistoryAdapter.PurchaseViewHolder) second;
                int i = purchaseHistoryAdapter.selectedPosition;
                // Layout position is used here, not adapter position, and it is compared with the
                // adapter's selectedPosition to toggle the details panel.
                int position = purchaseViewHolder.getLayoutPosition();
                LinearLayout linearLayout = purchaseViewHolder.moreLayout;
                // Example: with row 4 open, a tap on row 2 refreshes row 4, sets selectedPosition
                // to 2 and refreshes row 2, so its bind shows moreLayout. A second tap on row 2
                // resets the selection to -1.
                if (i != position) {
                    purchaseHistoryAdapter.notifyItemChanged(purchaseHistoryAdapter.selectedPosition);
                    linearLayout.setVisibility(View.VISIBLE);
                    i = purchaseViewHolder.getLayoutPosition();
                } else {
                    purchaseHistoryAdapter.notifyItemChanged(purchaseHistoryAdapter.selectedPosition);
                    i = -1;
                }
                purchaseHistoryAdapter.selectedPosition = i;
                purchaseHistoryAdapter.notifyItemChanged(i);
                linearLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                StickerCategoryAdapter stickerCategoryAdapter = (StickerCategoryAdapter) first;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) second;
                // Handling is deferred: the adapter and holder are wrapped with code 11 in an
                // EventDispatcher and posted against the adapter's activity.
                EventDispatcher eventDispatcher = new EventDispatcher(11, stickerCategoryAdapter, viewHolder);
                ThreadUtils.post(stickerCategoryAdapter.activity, eventDispatcher);
                return;
            case 2:
                CategoryAdapter2 categoryAdapter2 = (CategoryAdapter2) first;
                RecyclerView.ViewHolder categoryHolder = (CategoryAdapter2.CategoryHolder) second;
                int position2 = categoryHolder.getAdapterPosition();
                ArrayList<TemplateCategory> arrayList = categoryAdapter2.categories;
                // A real category reports its categoryId straight to the listener. A placeholder
                // entry instead posts a UiActionHandler with code 11 to the activity.
                if (!arrayList.get(position2).placeholder) {
                    Integer num = arrayList.get(categoryHolder.getAdapterPosition()).categoryId;
                    categoryAdapter2.listener.onCategorySelected(num);
                    return;
                } else {
                    UiActionHandler uiActionHandler = new UiActionHandler(11, categoryAdapter2, categoryHolder);
                    ThreadUtils.post(categoryAdapter2.activity, uiActionHandler);
                    return;
                }
            case 3:
                EffectListAdapter effectListAdapter = (EffectListAdapter) first;
                RecyclerView.ViewHolder viewHolder2 = (EffectListAdapter.EffectHolder) second;
                // There is no check for re-tapping the selected row, so a repeat tap still pushes
                // an undo state and applies the effect again.
                effectListAdapter.notifyItemChanged(effectListAdapter.selectedIndex);
                // FontEffects.indices maps a row position to an effect type, so the row order and
                // that array must match.
                int i2 = FontEffects.indices[viewHolder2.getAdapterPosition()];
                ToolsHolder toolsHolder = (ToolsHolder) effectListAdapter.toolsHolder;
                FontEffectFragment fontEffectFragment = toolsHolder.fragment;
                // The undo snapshot is taken before effectType changes, so undo restores the
                // previous effect.
                fontEffectFragment.activity.templateFragment.binding.canvasView.pushUndoState();
                TextLayer textLayer = fontEffectFragment.textItem;
                ElementLayer elementLayer = textLayer.getLayer();
                elementLayer.effectType = i2;
                // Types 2 and 7 need a label on their shadow or echo model. A null label is seeded
                // with the element colour, and an existing label is kept. Other types need no
                // extra setup.
                if (i2 == 0) {
                    elementLayer.effectType = 0;
                } else if (i2 == 2) {
                    MarkerStyle markerStyle = textLayer.getShadowModel();
                    String str2 = markerStyle.label;
                    if (str2 == null) {
                        str2 = elementLayer.color;
                    }
                    markerStyle.label = str2;
                } else if (i2 == 7) {
                    AxisStyle axisStyle = textLayer.getEchoModel();
                    String str3 = axisStyle.label;
                    if (str3 == null) {
                        str3 = elementLayer.color;
                    }
                    axisStyle.label = str3;
                }
                // The canvas is redrawn so the new effect shows, then the selection moves to the
                // tapped row.
                fontEffectFragment.activity.templateFragment.binding.canvasView.invalidate();
                effectListAdapter.selectedIndex = viewHolder2.getAdapterPosition();
                effectListAdapter.notifyItemChanged(viewHolder2.getAdapterPosition());
                return;
            case 4:
                Dialog dialog = (Dialog) first;
                Activity activity = (Activity) second;
                dialog.dismiss();
                // The dialog is dismissed before the activity is handed to ThreadUtils.release.
                ThreadUtils.release(activity);
                return;
            case 5:
                Dialog dialog2 = (Dialog) first;
                View.OnClickListener onClickListener = (View.OnClickListener) second;
                dialog2.dismiss();
                // The wrapped listener receives a null view, not the clicked one.
                onClickListener.onClick(null);
                return;
            case 6:
                com.firebase.ui.auth.ui.email.d_2 emailHandler = (com.firebase.ui.auth.ui.email.d_2) first;
                String email = (String) second;
                emailHandler.g.j(email);
                return;
            // Any kind above 6 or below 0 lands here.
            default:
                WelcomeBackIdpPrompt welcomeBackIdpPrompt = (WelcomeBackIdpPrompt) first;
                String text = (String) second;
                welcomeBackIdpPrompt.c.h(welcomeBackIdpPrompt.J().b, welcomeBackIdpPrompt, text);
                return;
        }
    }
}
