package app.request;

/**
 * Fixes the self type so chained option calls return RequestOptions.
 */
public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
