/*
 * Gives Glide's self-typed base options class a concrete type, adding nothing of its own.
 */
package app.request;

import com.bumptech.glide.request.BaseRequestOptions;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
}
