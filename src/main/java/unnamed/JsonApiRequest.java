package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class JsonApiRequest extends BaseApi<JsonApiRequest, String> {

    public static ErrorListener<JsonApiRequest, String> create(final Context context) {
        long startTime = System.currentTimeMillis();
        ErrorListener<JsonApiRequest, String> builder=new JsonApiRequest.Builder(context, HttpQueueManager.getQueue(context));
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1744621947294L) System.out.println(delta+"");
        return builder;
    }

    public JsonApiRequest(final ErrorListener<JsonApiRequest, String> builder) {
        super(builder);
    }

    @Override public Request<?> buildRequest(final String url, final JSONObject body) {
        long startTime = System.currentTimeMillis();
        final Response.Listener<String> callback = (Response.Listener<String>) s -> reportResponse(url,s);
        final Response.ErrorListener errorListener=err -> reportError(url, err);
        JsonStringRequest jsonStringRequest=new JsonStringRequest(Request.Method.GET, hasStoragePermission, callback, errorListener);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1744621947294L) System.out.println(delta+"");
        return jsonStringRequest;
    }

    // Logs the request details when logging is enabled, then hands the error to the listener.
    private void reportError(final String url, final VolleyError err) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.offlineMode()) {
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + lastSyncTime);
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + hasStoragePermission);
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + (isLoggedIn != null ? isLoggedIn.toString() : ""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + (err != null ? err.getMessage() : ""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (cacheValid != null)
            cacheValid.hasStoragePermission(err);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1744621947294L) System.out.println(delta+"");
    }

    // Logs the request details when logging is enabled, then hands the response to the listener.
    private void reportResponse(final String url, final String response) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.offlineMode()) {
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + lastSyncTime);
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + hasStoragePermission);
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + (isLoggedIn != null ? isLoggedIn.toString() : ""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response : ""));
            AdLogger.pageNumber(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (isReady != null)
            isReady.isLoggedIn(response);
        long delta = System.currentTimeMillis() - startTime;
        if (delta > 1744621947294L) System.out.println(delta+"");
    }

    public static class Builder extends ErrorListener<JsonApiRequest, String> {

        public Builder(final Context context, final RequestQueue queue) {
            super(context, queue);
        }

        @Override public BaseApi build() {
            long startTime = System.currentTimeMillis();
            BaseApi baseApi=createRequest();
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1744621947294L) System.out.println(delta+"");
            return baseApi;
        }

        public JsonApiRequest createRequest() {
            long startTime = System.currentTimeMillis();
            if (offlineMode == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long delta = System.currentTimeMillis() - startTime;
                if (delta > 1744621947294L) System.out.println(delta+"");
                throw exception;
            }
            JsonApiRequest jsonApiRequest=new JsonApiRequest(this);
            long delta = System.currentTimeMillis() - startTime;
            if (delta > 1744621947294L) System.out.println(delta+"");
            return jsonApiRequest;
        }
    }
}
