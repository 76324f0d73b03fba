// Stands in for media3's DefaultLoadErrorHandlingPolicy; ExoPlayer's own policy does the work.
package policy;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class ErrorPolicy extends DefaultLoadErrorHandlingPolicy {
}
