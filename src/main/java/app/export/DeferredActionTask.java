/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 closes the activity's dialog and then
 * either shares a saved PDF path at once or passes that path to ThreadUtils inside a
 * CallbackDispatcher. Any other kind finishes a text-edit session for a TextListAdapter: it
 * commits or reverts each EditableText and hands a rebuilt string to the adapter's listener on the
 * UI thread. context and payload are cast according to kind, so the caller must pair kind with
 * matching types.
 */
package app.export;

import com.norriza.art.CraftyApp;
import com.norriza.art.activities.BaseActivity;
import com.norriza.craftyvideo.activities.VideoCreateActivity;

import app.access.ShareUtils;
import app.callback.CallbackDispatcher;
import app.editor.picker.TextListAdapter;
import app.template.model.EditableText;

import app.util.ThreadUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionTask implements Runnable {
    /**
     * 0 selects the share branch; every other value selects the text-edit branch.
     */
    public final int kind;
    /**
     * Cast to BaseActivity for kind 0 and to TextListAdapter otherwise; payload is a String path
     * or a TextEditListener to match.
     */
    public final Object context;
    public final boolean flag;
    public final Object payload;

    public DeferredActionTask(Object context, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object payload = this.payload;
        Object context = this.context;
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) context;
                String path = (String) payload;
                Intrinsics.checkNotNullParameter(
                        activity,
                        "$activity");
                activity
                        .dismissDialog();
                // With flag false the file is shared at once; with flag true the same path goes to
                // a CallbackDispatcher that ThreadUtils runs.
                if (!flag) {
                    ShareUtils.shareFile(
                            activity,
                            path,
                            true,
                            activity
                                    .helper.getPdfShareMsg(),
                            CraftyApp
                                    .getConfigName(
                                            activity));
                } else {
                    ThreadUtils
                            .execute(
                                    activity,
                                    new CallbackDispatcher(
                                            3,
                                            activity,
                                            path));
                }
                return;
            }
            default: {
                TextListAdapter dialog = (TextListAdapter) context;
                TextListAdapter.TextEditListener listener = (TextListAdapter.TextEditListener) payload;
                boolean confirmed = flag;
                VideoCreateActivity activity = dialog.activity;
                // Substitution starts from the activity's savedPath, and each item rewrites the
                // result left by the previous one.
                String substitutedName = activity.savedPath;
                ArrayList<EditableText> items = dialog.items;
                if (confirmed) {
                    for (int ti = 0; ti < items.size(); ti++) {
                        EditableText text =
                                items
                                        .get(
                                                ti);
                        // Commits the edit by copying hintText into defaultText, then escapes
                        // double quotes so the text can sit inside a quoted string: Say "hi"
                        // becomes Say \"hi\".
                        String replacement = (text.defaultText = text.hintText).replace("\"", "\\\"");
                        // Pattern.quote makes the key literal, and \b limits matches to whole
                        // words. A key of name replaces name but not name_1, because the
                        // underscore counts as a word character.
                        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(text.key) + "\\b");
                        // quoteReplacement keeps $ and backslashes in the replacement literal, so
                        // the escapes added above survive replaceAll.
                        substitutedName = pattern.matcher(substitutedName)
                                .replaceAll(Matcher.quoteReplacement(replacement));
                    }
                } else {
                    for (int ti = 0; ti < items.size(); ti++) {
                        EditableText text =
                                items
                                        .get(
                                                ti);
                        // Cancelling restores each hint from the committed default, and the string
                        // sent to the listener stays the unchanged savedPath.
                        text.hintText = text.defaultText;
                    }
                }
                // A final copy is needed because substitutedName is reassigned, and the lambda may
                // only capture effectively final locals.
                final String resultName = substitutedName;
                activity.runOnUiThread(() -> listener.onTextEdited(resultName));
                return;
            }
        }
    }
}
