package app.callback;

import androidx.activity.result.ActivityResult;

import app.screens.TemplateActionHandler;
import app.screens.TemplateListFragment;
import app.util.ThreadUtils;
import drafts.DraftViewHolder;
import ka.ActivityLauncher;

/**
 * Screen results routed by kind: 6 a single picked image from the tools row (the same routing as
 * CallbackDispatcher3 6), 9 the premium screen opened from a template's save options, 26 the editor
 * closed over a saved template, 27 the editor closed over a draft.
 */
public final class ResultDispatcher implements ActivityLauncher.ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ResultDispatcher(Object first, int kind) {
        this(kind, first, null);
    }

    @Override
    public final void onResult(Object value) {
        switch (kind) {
            case 6:
                new CallbackDispatcher3(6, first, second).onResult(value);
                return;
            case 9: {
                // Back from the premium screen: the save options open again, as options only when
                // the user is premium now.
                TemplateListFragment fragment = (TemplateListFragment) first;
                CallbackDispatcher listener = (CallbackDispatcher) second;
                listener.onSelected(ThreadUtils.isPremium(fragment.activity));
                return;
            }
            case 26: {
                // The template may have been changed or saved again: the list is read anew.
                TemplateActionHandler handler = (TemplateActionHandler) first;
                handler.fragment.loadTemplates();
                return;
            }
            default: {
                // A draft that was edited and saved is redrawn in its list.
                DraftViewHolder holder = (DraftViewHolder) first;
                ActivityResult result = (ActivityResult) value;
                if (result.getResultCode() == -1) {
                    holder.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
