package app.encoding;

import app.dispatch.Request;

public interface RequestFactory {
    /**
     * Builds a Request from a payload string, its Encoding and a PayloadMapper.
     */
    Request createRequest(String payload, Encoding encoding, PayloadMapper data);
}
