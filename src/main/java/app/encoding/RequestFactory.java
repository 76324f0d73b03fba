/*
 * Builds a datatransport Transport from a payload string, an Encoding and a Transformer.
 */
package app.encoding;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;

public interface RequestFactory {
    Transport createRequest(String payload, Encoding encoding, Transformer data);
}
