package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import org.json.JSONObject;

/**
 * The base of the SDK's server requests (JSON and protobuf): what its builder collects (address, HTTP
 * method, body, retry policy, listeners, header parameters) and the step that sends the request.
 * Subclasses make the Volley request ({@link #createRequest}) or send it themselves ({@link #execute}).
 */
public abstract class BaseApi<R extends BaseApi<R, T>, T> {

    protected final Context context;
    protected final RequestQueue queue;
    /** The HTTP method ({@link Request.Method}). */
    protected int lastSyncTime;
    /** The request's address. */
    protected String hasStoragePermission;
    /** The JSON body, if any. */
    protected JSONObject offlineMode;
    /** The header parameters that travel with the request ({@link #buildToken}). */
    protected JSONObject instance;
    protected Response.Listener<T> isReady;
    protected Response.ErrorListener cacheValid;
    protected RetryPolicy syncing;
    protected int userId;

    /**
     * Values are copied once, so setting a builder field after build does not reach this request.
     * The body and parameter JSONObjects are the same objects the builder holds, not copies.
     */
    protected BaseApi(Builder<R, T> builder) {
        this.context = builder.context;
        this.queue = builder.queue;
        this.lastSyncTime = builder.method;
        this.hasStoragePermission = builder.offlineMode;
        this.offlineMode = builder.body;
        this.instance = builder.instance;
        this.isReady = builder.successListener;
        this.cacheValid = builder.errorListener;
        this.syncing = builder.retryPolicy;
    }

    /** The Volley request for this call; {@code token} is {@link #buildToken}'s header value. */
    public abstract Request<?> createRequest(String token, JSONObject body);

    /** The header parameters as one JSON string; {@code pretty} indents it (for the log). */
    public String buildToken(boolean pretty) {
        // Without header parameters, the token is an empty JSON object, "{}".
        JSONObject params = instance != null ? instance : new JSONObject();
        // toString(2) declares JSONException. The unindented form is the fallback, so this never
        // throws for a formatting failure.
        try {
            return pretty ? params.toString(2) : params.toString();
        } catch (Exception e) {
            return params.toString();
        }
    }

    /** Sends the request through the builder's queue (the SDK's shared queue when none was given). */
    public void execute() {
        Request<?> request = createRequest(buildToken(false), offlineMode);
        // Without a policy from the builder, the request keeps the one it was created with.
        if (syncing != null) {
            request.setRetryPolicy(syncing);
        }
        (queue != null ? queue : HttpQueueManager.getQueue(context)).add(request);
    }

    /**
     * The setters return Builder<R, T>, so a subclass's own setter can't follow them in a chain
     * without a cast.
     */
    public static abstract class Builder<R extends BaseApi<R, T>, T> {
        protected final Context context;
        protected final RequestQueue queue;
        /**
         * Requests are POST unless setMethod changes it.
         */
        protected int method = Request.Method.POST;
        /** The address; a request can't be built without it. */
        protected String offlineMode;
        protected JSONObject body;
        protected JSONObject instance;
        protected Response.Listener<T> successListener;
        protected Response.ErrorListener errorListener;
        protected RetryPolicy retryPolicy;

        /**
         * queue may be null, in which case execute sends through HttpQueueManager's shared queue.
         */
        protected Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
        }

        public Builder<R, T> setUrl(String url) {
            this.offlineMode = url;
            return this;
        }

        public Builder<R, T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<R, T> setJsonBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public Builder<R, T> setParams(JSONObject params) {
            this.instance = params;
            return this;
        }

        public Builder<R, T> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public Builder<R, T> setSuccessListener(Response.Listener<T> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder<R, T> setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        /**
         * Returns a raw BaseApi, so callers cast it to the concrete request type, as BaseAdLoader
         * does.
         */
        public abstract BaseApi build();
    }
}
