/*
 * Handles the submit button of a comment bottom sheet on PreviewTemplateActivity. At click time it
 * reads the chosen option and category from index 0 of their arrays. An empty comment is rejected
 * when the option is "Other". Otherwise it shows the activity's loading state, clears the loader's
 * message, posts the data on a new thread through PostCommentTask with a PreviewAdListener, and
 * closes the sheet.
 */
package app.access;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.callbacks.PreviewAdListener;
import app.content.loader.PostCommentTask;
import app.callbacks4.CallbackDispatcher2;
import app.content.loader.PostState;
import com.norriza.art.activities.PreviewTemplateActivity;

public final class CommentSubmitListener implements View.OnClickListener {

    public final AppCompatEditText commentInput;

    public final String[] options;

    public final Activity activity;

    public final CallbackDispatcher2 callback;

    public final String[] categories;

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public CommentSubmitListener(AppCompatEditText commentInput, String[] options, PreviewTemplateActivity activity, CallbackDispatcher2 callback, String[] categories, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.commentInput = commentInput;
        this.options = options;
        this.activity = activity;
        this.callback = callback;
        this.categories = categories;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        String comments;

        // The comment is trimmed here; the "Other" check below tests the trimmed text, so
        // whitespace-only input counts as empty.
        if (!commentInput.getEditableText().toString().isEmpty()) {
            comments = commentInput.getEditableText().toString().trim();

        } else {
            comments = "";
        }

        // Only "Other" needs text; any other option is sent even with an empty comment.
        if (options[0].equals("Other") && comments.isEmpty()) {
            Toast.makeText(activity, "Comments will be not empty", Toast.LENGTH_SHORT).show();

        } else {
            String commentsOption = options[0];
            String category = categories[0];
            // callback.target must be a PreviewTemplateActivity, or this cast throws
            // ClassCastException.
            PreviewTemplateActivity previewActivity = (PreviewTemplateActivity) callback.target;
            previewActivity.showLoading();
            PostState loader = previewActivity.contentLoader;
            int templateId = previewActivity.templateModel.templateId;
            PreviewAdListener listener = new PreviewAdListener(previewActivity);
            loader.message = null;
            // Post the comment in the background
            new Thread(new PostCommentTask(loader, templateId, commentsOption, category, comments, listener)).start();
            // The sheet closes as soon as the thread starts, not when posting finishes. After the
            // validation toast it stays open.
            dialog.dismiss();
        }
    }
}
