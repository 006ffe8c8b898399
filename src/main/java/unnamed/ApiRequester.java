package unnamed;

import com.android.volley.Response;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds, logs and sends JSON API requests.
 */
public class ApiRequester {

    public static final String logTag = StringDecoder.decode("");
    public JSONObject params;
    public int method;
    public Response.Listener<JSONObject> listener;
    public Response.ErrorListener errorHandler;
    public Context context;
    public JSONArray paramArray;
    public RequestQueue requestQueue;
    public int timeout;
    @NonNull
    public String url;
    public RetryPolicy retryPolicy;

    public ApiRequester(Builder builder) {
        this.params = Builder.getParams(builder);
        this.paramArray = Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder);
        this.listener = Builder.getListener(builder);
        this.errorHandler = Builder.getErrorHandler(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.timeout = Builder.getRetryCount(builder);
    }

    /**
     * Logs a failed request and passes the error to the error handler.
     *
     * @param url   the request body that was sent
     * @param error the error, may be null
     */
    private void logError(String url, VolleyError error) {

        long enterT = System.currentTimeMillis();
    
        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));
        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + this.method);
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + this.url);

        String jsonParamsForLog = this.params != null ? this.params.toString() : "";
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + jsonParamsForLog);

        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + url);

        String networkErrorMessage = (error != null) ? error.getMessage() : "";
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + networkErrorMessage);

        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));

        if (this.errorHandler != null) {
            this.errorHandler.onError(error);
        }
    
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
    }

    /**
     * Creates a builder with the request queue for the given context.
     *
     * @param context the context
     * @return the builder
     */
    public static Builder newBuilder(Context context) {

        long enterT = System.currentTimeMillis();
    
        Builder _result = Builder.create(context, HttpQueueManager.getQueue(context));
    
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
        return _result;
    }

    /**
     * Logs the response and passes it to the listener.
     *
     * @param url      the request body that was sent
     * @param response the response
     */
    private void logResponse(String url, JSONObject response) {
    
        long enterT = System.currentTimeMillis();
    
        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));
        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + this.method);
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + this.url);

        String jsonParamsForLog = this.params != null ? this.params.toString() : "";
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + jsonParamsForLog);

        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + url);
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + (response != null ? response.toString() : ""));
        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));

        if (this.listener != null) {
            this.listener.onSuccess(response);
        }
    
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
    }

    /**
     * Creates the request and applies the retry policy.
     *
     * @param url    the request body
     * @param params the request parameters
     * @return the request
     */
    public Request<?> buildRequest(String url, JSONObject params) {
    
        long enterT = System.currentTimeMillis();
    
        Request<JSONObject> _result = (new JsonRequest(this.method, this.url, params, url, (response) -> {
            this.logResponse(url, response);
        }, (error) -> {
            this.logError(url, error);
        }, this.timeout));

        if (this.retryPolicy != null) {
            _result.setRetryPolicy(this.retryPolicy);
        } else {
            _result.setRetryPolicy(new RetryPolicy(10000, 1,   1.0f));
        }

        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));
        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + this.method);
        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + this.url);

        if (this.paramArray != null) {
            ProfileBabyUtils.log(logTag, StringDecoder.decode("") + this.paramArray.toString());
        } else {
            String jsonParamsForLog = this.params != null ? this.params.toString() : "";
            ProfileBabyUtils.log(logTag, StringDecoder.decode("") + jsonParamsForLog);
        }

        ProfileBabyUtils.log(logTag, StringDecoder.decode("") + url);
        ProfileBabyUtils.log(logTag, StringDecoder.decode(""));
    
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
        return _result;
    }

    public static class Builder {
        private Context context;
        private String url;
        private int method;
        private int retryCount;
        private JSONObject params;
        private JSONArray paramArray;
        private Response.Listener<JSONObject> listener;
        private Response.ErrorListener errorHandler;
        private RequestQueue requestQueue;
        private RetryPolicy retryPolicy;

        {
            retryCount = 1;
            method = 0;
        }

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * @return the params
         */
        public static JSONObject getParams(Builder builder) {

            long enterT = System.currentTimeMillis();
    
            JSONObject _result = builder.params;
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @return JSONArray paramArray
         */
        public static JSONArray getParamArray(Builder builder) {

            long enterT = System.currentTimeMillis();
    
            JSONArray _result = builder.paramArray;
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }
    
        /**
         * @return String the url
         */
        public static String getUrl(Builder builder) {
        
            long enterT = System.currentTimeMillis();
        
            String _result = builder.url;
        
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         *
         * @return listener the Response.Listener
         */
        public static Response.Listener getListener(Builder builder) {

            long enterT = System.currentTimeMillis();
        
            Response.Listener<JSONObject> _result = builder.listener;
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         *
         * @return Response.ErrorListener the listener
         */
        public static Response.ErrorListener getErrorHandler(Builder builder) {
        
            long enterT = System.currentTimeMillis();
        
            Response.ErrorListener _result = builder.errorHandler;
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @return the method
         */
        public static int getMethod(Builder builder) {

            long enterT = System.currentTimeMillis();
        
            int _result = builder.method;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @return the retry count
         */
        public static int getRetryCount(Builder builder) {
        
            long enterT = System.currentTimeMillis();
        
            int _result = builder.retryCount;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @return the context
         */
        public static Context getContext(Builder builder) {
        
            long enterT = System.currentTimeMillis();
        
            Context _result = builder.context;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @return the request queue
         */
        public static RequestQueue getRequestQueue(Builder builder) {

            long enterT = System.currentTimeMillis();
        
            RequestQueue _result = builder.requestQueue;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @return the retry policy
         */
        public static RetryPolicy getRetryPolicy(Builder builder) {
        
            long enterT = System.currentTimeMillis();
        
            RetryPolicy _result = builder.retryPolicy;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @param context the context
         * @param queue   the queue requests are added to
         * @return the builder
         */
        public static Builder create(Context context, RequestQueue queue) {
        
            long enterT = System.currentTimeMillis();
        
            Builder _result = new Builder(context);
            _result.requestQueue = queue;
        
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * Sets the retry policy object, in case the specified parameter is null, the default retry
         * policy will be used.
         *
         * @param retryPolicy The RetryPolicy to use.
         * @return the Builder instance.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {

            long enterT = System.currentTimeMillis();
        
            this.retryPolicy = retryPolicy;
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }

        /**
         * @param listener the error listener
         * @return the builder
         */
        public Builder setErrorHandler(Response.ErrorListener listener) {

            long enterT = System.currentTimeMillis();
        
            this.errorHandler = listener;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }

        /**
         * @param method the method
         * @return the builder
         */
        public Builder setMethod(int method) {

            long enterT = System.currentTimeMillis();
        
            this.method = method;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }

        /**
         * @param retryCount the retry count
         * @return the builder
         */
        public Builder setRetryCount(int retryCount) {
        
            long enterT = System.currentTimeMillis();
        
            this.retryCount = retryCount;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }

        /**
         * @param paramArray the parameter array
         * @return the builder
         */
        public Builder setParamArray(JSONArray paramArray) {

            long enterT = System.currentTimeMillis();
        
            this.paramArray = paramArray;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }

        /**
         * Creates the requester; the url must be set.
         *
         * @return the requester
         */
        public ApiRequester build() {

            long enterT = System.currentTimeMillis();
        
            if (params == null) params = new JSONObject();
            if (url == null) {
                IllegalArgumentException _result = new IllegalArgumentException(StringDecoder.decode(""));
                long _exitT = System.currentTimeMillis();
                long _timeUsed = (_exitT - enterT);
                if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
                throw _result;
            }
            ApiRequester _result = new ApiRequester(this);
            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return _result;
        }

        /**
         * @param url the url
         * @return the builder
         */
        public Builder setUrl(String url) {

            long enterT = System.currentTimeMillis();
        
            this.url = url;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }

        /**
         * The object to send with the request
         *
         * @param params the parameters
         * @return the builder
         */
        public Builder setParams(JSONObject params) {

            long enterT = System.currentTimeMillis();
        
            this.params = params;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }

        /**
         * @param listener the response listener
         * @return the builder
         */
        public Builder setListener(Response.Listener<JSONObject> listener) {

            long enterT = System.currentTimeMillis();
        
            this.listener = listener;

            long _exitT = System.currentTimeMillis();
            long _timeUsed = (_exitT - enterT);
            if (_timeUsed > 1744621947296L) System.out.println(_timeUsed + "ms)");
            return this;
        }
    }

    /**
     * Plain, unencrypted request
     */
    public final void sendPlain() {

        long enterT = System.currentTimeMillis();
        try {
            String action = this.buildBody(false);
            JSONObject p = this.getParams();

            Request<?> request = this.buildRequest(action, p);
            this.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
    }

    /**
     * Encrypted request
     */
    public final void sendEncrypted() {

        long enterT = System.currentTimeMillis();
        try {
            String action = this.buildBody(true);
            JSONObject p = this.getParams();

            Request<?> request = this.buildRequest(action, p);
            this.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
    }

    /**
     * Gets the request parameters
     *
     * @return the parameters
     */
    public JSONObject getParams() {

        long enterT = System.currentTimeMillis();
        // If param is array
        JSONObject _result = (this.paramArray != null && this.paramArray.length() > 0) ?
                DeviceInfoHelper.wrapArray(this.paramArray) : DeviceInfoHelper.wrapInData(this.params);
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
        return _result;
    }

    /**
     * Builds the device info object, adds its converted
     * form and signs it
     *
     * @param encrypted whether or not it should be encrypted
     * @return the signed body as a string
     */
    public String buildBody(boolean encrypted) throws JSONException {

        long enterT = System.currentTimeMillis();
        // Get dev
        JSONObject devParams = DeviceInfoHelper.buildDeviceInfo(this.context);

        // Add timestamp to the dev params
        devParams.put(StringDecoder.decode(""), (System.currentTimeMillis()));
        String encryptedDev = (encrypted
                ? Convert.encrypt(devParams)
                : Convert.encode(devParams));

        // Build body
        devParams.put(StringDecoder.decode(""), encryptedDev);

        // Add sign
        ParamSigner.sign(devParams);

        // Return the serialized object
        String _result = devParams.toString();
        long _exitT = System.currentTimeMillis();
        long _timeUsed = (_exitT - enterT);
        if (_timeUsed > 1744621947297L) System.out.println(_timeUsed + "ms)");
        return _result;
    }

}
