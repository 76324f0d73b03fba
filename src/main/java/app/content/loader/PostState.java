/*
 * Holds the activity a comment post runs against and the server message that PostCommentTask
 * writes after its request.
 */
package app.content.loader;

import com.norriza.art.activities.BaseActivity;

public final class PostState{
    public final BaseActivity activity;

    public String message = null;

    public PostState(BaseActivity activity) {
        this.activity = activity;
    }

    public interface PostListener {}
}
