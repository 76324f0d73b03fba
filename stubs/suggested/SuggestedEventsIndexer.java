// Stands in for facebook-core's codeless view indexer as its copied send-to-server lambda sees it
// (the served class keeps its tag and last-sent digest private): the hash of the last view tree
// sent, and the request that sends a tree.
package suggested;

import android.app.Activity;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.codeless.ViewIndexer;

import config.AppConfig;

public final class SuggestedEventsIndexer {
    public static final String TAG = SuggestedEventsIndexer.class.getCanonicalName();

    private final ViewIndexer indexer;
    /** Hash of the last view tree sent; a tree with the same hash is not sent again. */
    public String currentHash;

    public SuggestedEventsIndexer(Activity activity) {
        this.indexer = new ViewIndexer(activity);
    }

    /** Sends the request (nothing to send when it is null) and remembers the tree's hash. */
    public void saveIndex(GraphRequest request, String hash) {
        if (request == null) {
            return;
        }
        indexer.processRequest(request, hash);
        currentHash = hash;
    }

    public static final class IndexBuilder {
        private IndexBuilder() {
        }

        /** The app-indexing request for a view tree, made with the config's access token. */
        public static GraphRequest build(String tree, AppConfig config, Context context) {
            return ViewIndexer.buildAppIndexingRequest(tree, config.token, FacebookSdk.getApplicationId(), "app_indexing");
        }
    }
}
