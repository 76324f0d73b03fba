/*
 * A single Runnable carries three untyped values plus a kind code, and run() casts them according
 * to that code. Kind 0 fetches a country from the URL stored under the preference "ip-api" with a
 * blocking call, then posts a result task or a failure task to the activity's UI thread. Kind 1
 * and every other kind finish a login code exchange, through a custom-tab handler or a native-app
 * handler, and report either success or the error back to that handler.
 */
package app.access;

import android.app.Activity;
import android.os.Bundle;

import app.callback.CallbackDispatcher3;
import app.callbacks2.TaskRunner;
import app.drm.TaskRunnable;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import app.fragment.violation.ViolationTask;
import login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import login.NativeAppLoginMethodHandler;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The argument order is first, second, third, then kind. The casts in run() fix which types
     * each position must hold for a given kind, and a mismatch throws ClassCastException only when
     * the runnable runs.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind other than 0 or 1 takes the default branch, so kinds 2 and 99 both run the
        // native-app login path.
        switch (kind) {
            case 0:
                AppPrefs appPrefs = (AppPrefs) first;
                Activity activity = (Activity) second;
                CallbackDispatcher3 callbackDispatcher3 = (CallbackDispatcher3) third;
                try {
                    // execute() below blocks until the response arrives, so kind 0 has to run off
                    // the main thread. Every outcome is handed back through runOnUiThread.
                    OkHttpClient client = ClientFactory.createClient();
                    MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                    formBuilder.setType(MultipartBody.FORM);
                    formBuilder.addFormDataPart("app", "crafty");
                    MultipartBody formBody = formBuilder.build();
                    Request.Builder httpRequestBuilder = new Request.Builder();
                    // Any casing of "GET" in the "ip-api-method" preference gives a bodyless GET.
                    // Any other value POSTs the multipart form carrying app=crafty.
                    boolean equalsIgnoreCase = appPrefs.getPrefValue("ip-api-method").equalsIgnoreCase("GET");
                    String prefValue = appPrefs.getPrefValue("ip-api");
                    Request httpRequest = equalsIgnoreCase ? httpRequestBuilder.url(prefValue).method("GET", null).build() : httpRequestBuilder.url(prefValue).post(formBody).build();
                    // Only a null body changes the path here. A response whose status is not
                    // successful but has a body still goes on to JSON parsing.
                    ResponseBody httpResponse = client.newCall(httpRequest).execute().body();
                    if (httpResponse != null) {
                        String body = httpResponse.string();
                        // getString throws JSONException when the body is not a JSON object or has
                        // no "country" key, and that sends control to the catch below.
                        String country = new JSONObject(body).getString("country");
                        activity.runOnUiThread(new ViolationTask(country, 20, callbackDispatcher3));
                        return;
                    }
                    // A null body posts a TaskRunnable, which is a separate task from the
                    // TaskRunner that the catch posts on an exception.
                    activity.runOnUiThread(new TaskRunnable(callbackDispatcher3, 22));
                    return;
                } catch (Exception e) {
                    // This catch covers network, cast, preference and parsing failures alike, and
                    // each of them ends in the same posted task.
                    e.printStackTrace();
                    activity.runOnUiThread(new TaskRunner(callbackDispatcher3, 17));
                    return;
                }
            case 1:
                CustomTabLoginMethodHandler loginMethodHandler = (CustomTabLoginMethodHandler) first;
                final LoginClient.Request request = (LoginClient.Request) second;
                final Bundle bundle = (Bundle) third;
                try {
                    // onComplete receives the bundle only after the code exchange returns. If the
                    // exchange throws, onComplete gets a null bundle together with the exception.
                    loginMethodHandler.processCodeExchange(bundle, request);
                    loginMethodHandler.onComplete(request, bundle, null);
                    return;
                } catch (FacebookException authException) {
                    loginMethodHandler.onComplete(request, null, authException);
                    return;
                }
            default:
                final NativeAppLoginMethodHandler webLoginHandler = (NativeAppLoginMethodHandler) first;
                final LoginClient.Request webRequest = (LoginClient.Request) second;
                final Bundle extras = (Bundle) third;
                try {
                    webLoginHandler.processCodeExchange(extras, webRequest);
                    webLoginHandler.handleResultOk(extras, webRequest);
                    return;
                } catch (FacebookServiceException serviceException) {
                    FacebookRequestError errorResult = serviceException.getRequestError();
                    webLoginHandler.handleResultError(webRequest, errorResult.getErrorType(), errorResult.getErrorMessage(), String.valueOf(errorResult.getErrorCode()));
                    return;
                } catch (FacebookException authException) {
                    // Other failures carry only a message, so the error type and the code are
                    // passed as null.
                    webLoginHandler.handleResultError(webRequest, null, authException.getMessage(), null);
                    return;
                }
        }
    }
}
