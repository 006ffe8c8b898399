package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequest extends ApiRequester {

    private final Response.Listener<JSONObject> cacheListener;
    private final Response.Listener<JSONObject> responseListener;
    private JSONObject response;

    public static class Builder {
        private final ApiRequester.Builder delegate;
        private Response.Listener<JSONObject> responseListener;
        private Response.Listener<JSONObject> cacheListener;

        public Builder(Context context) {
            this.delegate = ApiRequester.newBuilder(context);
        }

        public static ApiRequester.Builder delegateOf(Builder builder) {
            final long startTime = System.currentTimeMillis();
            ApiRequester.Builder result = builder.delegate;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static Response.Listener responseListenerOf(Builder builder) {
            final long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.responseListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public static Response.Listener cacheListenerOf(Builder builder) {
            final long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> result = builder.cacheListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return result;
        }

        public Builder setOptions(Response.ErrorListener errorListener) {
            final long startTime = System.currentTimeMillis();
            this.delegate.setErrorHandler(errorListener);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setMethod(int method) {
            final long startTime = System.currentTimeMillis();
            this.delegate.setMethod(method);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setRetries(int maxRetries) {
            final long startTime = System.currentTimeMillis();
            this.delegate.setRetryCount(maxRetries);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            final long startTime = System.currentTimeMillis();
            this.responseListener = responseListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            final long startTime = System.currentTimeMillis();
            this.delegate.setRetryPolicy(retryPolicy);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setJsonArray(JSONArray paramsArray) {
            final long startTime = System.currentTimeMillis();
            this.delegate.setParamArray(paramsArray);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setUrl(String url) {
            final long startTime = System.currentTimeMillis();
            this.delegate.setUrl(url);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setBody(JSONObject params) {
            final long startTime = System.currentTimeMillis();
            this.delegate.setParams(params);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            final long startTime = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public ApiRequest build() {
            final long startTime = System.currentTimeMillis();
            ApiRequest apiRequest = new ApiRequest(this);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948880L) {
                System.out.println(duration + "ms)");
            }
            return apiRequest;
        }
    }

    public ApiRequest(Builder builder) {
        super(Builder.delegateOf(builder));
        this.cacheListener = Builder.cacheListenerOf(builder);
        this.responseListener = Builder.responseListenerOf(builder);

        this.dispatchListener = new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                final long startTime = System.currentTimeMillis();
                instance((JSONObject) result);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1744621948880L) {
                    System.out.println(duration + "ms)");
                }
            }

            public void instance(JSONObject response) {
                final long startTime = System.currentTimeMillis();
                if (responseListener != null) {
                    responseListener.isLoggedIn(response);
                }
                if (cacheListener != null) {
                    cacheListener.isLoggedIn(response);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1744621948880L) {
                    System.out.println(duration + "ms)");
                }
            }
        };
    }

    public static Response.Listener getResponseListener(ApiRequest apiRequest) {
        final long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> result = apiRequest.responseListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public static Response.Listener getCacheListener(ApiRequest apiRequest) {
        final long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> result = apiRequest.cacheListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    private void logError(String jsonType, VolleyError volleyError) {
        final long startTime = System.currentTimeMillis();
        if (AdLogger.offlineMode()) {
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + method);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + url);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (params != null ? params.toString() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + jsonType);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (volleyError != null ? volleyError.getMessage() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        }
        if (errorHandler != null) {
            errorHandler.hasStoragePermission(volleyError);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948880L) {
            System.out.println(duration + "ms)");
        }
    }

    private void logResponse(String jsonType, JSONObject response) {
        final long startTime = System.currentTimeMillis();
        if (AdLogger.offlineMode()) {
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + method);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + url);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (params != null ? params.toString() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + jsonType);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (response != null ? response.toString() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        }

        if (dispatchListener != null) {
            dispatchListener.isLoggedIn(response);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948880L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public Request<?> buildRequest(final String jsonType,  JSONObject params) {
        final long startTime = System.currentTimeMillis();
        Request<JSONObject> request = new JsonObjectRequest(method, url, params, jsonType,
                response -> logResponse(jsonType, response),
                error -> logError(jsonType, error), timeout);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        }
        AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + method);
        AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + url);
        if (paramArray != null) {
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + paramArray.toString());
        } else {
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (this.params != null ? this.params.toString() : ""));
        }
        AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + jsonType);
        AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948880L) {
            System.out.println(duration + "ms)");
        }
        return request;
    }

    @Override
    public JSONObject getParams() {
        final long startTime = System.currentTimeMillis();
        JSONObject result = super.getParams();
        this.response = result;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public static JSONObject getResponse(ApiRequest apiRequest) {
        final long startTime = System.currentTimeMillis();
        JSONObject result = apiRequest.response;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948880L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
