package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 底层请求实现类，通过 OkHttp 发送 HTTP 请求，响应交由 parseResponse 处理
 *
 * @param <T> 响应数据类型
 */
public class AdRequestChain<T> extends BaseApi<AdRequestChain<T>, T> {
    public final com.android.volley.Response.Listener<T> successListener;
    public final boolean skipEncode;
    public final boolean jsonBody;
    public final boolean withAuth;
    public final boolean encrypted;

    public AdRequestChain(RequestBuilder<T, ?> builder) {
        super(builder);
        this.skipEncode = RequestBuilder.isCacheEnabledFlag(builder);
        this.withAuth = RequestBuilder.isCacheEnabled(builder);
        this.jsonBody = RequestBuilder.isPlainJsonBody(builder);
        this.encrypted = RequestBuilder.hasUnsafeHeaders(builder);
        this.successListener = RequestBuilder.getCallback(builder);
    }

    private void logAndDeliverSuccess(
            long l,
            String method, String url, T response) {
        long l1 = System.currentTimeMillis();
        if (AdLogger.offlineMode()) {
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (SystemClock.elapsedRealtime() - l));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + lastSyncTime + StringDecoder.instance("") + method);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + hasStoragePermission);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (offlineMode != null ? offlineMode.toString() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + url);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (response != null ? response.toString() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        }

        if (isReady != null) {
            isReady.onResponse(response);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
    }

    private void logAndDeliverError(long l,
                                    String method, String url, VolleyError error) {
        long l1 = System.currentTimeMillis();
        if (AdLogger.offlineMode()) {
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (SystemClock.elapsedRealtime() - l));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + lastSyncTime + StringDecoder.instance("") + method);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + hasStoragePermission);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (offlineMode != null ? offlineMode.toString() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + url);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (error != null ? error.getMessage() : ""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        }

        if (cacheValid != null) {
            cacheValid.onErrorResponse(error);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
    }


    /** The body sent when it is not plain JSON: the JSON body with the header parameters put beside its fields. */
    private JSONObject cacheValid() {
        JSONObject body = new JSONObject();
        try {
            for (JSONObject part : new JSONObject[]{offlineMode, instance}) {
                if (part == null) {
                    continue;
                }
                for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    body.put(key, part.get(key));
                }
            }
        } catch (JSONException ignored) {
            // keys come from JSON objects, so each put takes a valid value
        }
        return body;
    }

    @Override
    public Request<?> createRequest(String url, JSONObject requestBody) {
        long l1 = System.currentTimeMillis();
        JsonObjectRequest volleyRequest = new JsonObjectRequest(lastSyncTime, hasStoragePermission, cacheValid(), null, cacheValid);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
        return volleyRequest;
    }

    @Override
    public void execute() {
        long l1 = System.currentTimeMillis();
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtils2.runOnMainThread(this::performRequest);
        } else {
            performRequest();
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
    }

    public void parseResponse(@NonNull ResponseBody resp,
            JSONObject requestBody,
            com.android.volley.Response.Listener<T> callback,
            com.android.volley.Response.ErrorListener errorCallback) throws Throwable {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
    }

    public Pair<com.android.volley.Response.Listener<T>, com.android.volley.Response.ErrorListener> prepareCallbacks(String url, String method) {
        long l1 = System.currentTimeMillis();
        final long startTime = SystemClock.elapsedRealtime();

        final com.android.volley.Response.Listener<T> callback = response ->
                logAndDeliverSuccess(startTime, method, url, response);


        final com.android.volley.Response.ErrorListener errorListener = error ->
                logAndDeliverError(startTime, method, url, error);

        if (AdLogger.offlineMode()) {
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + lastSyncTime + StringDecoder.instance("") + method);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + hasStoragePermission);
            if (offlineMode != null) {
                AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + offlineMode.toString());
            } else {
                AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + (offlineMode != null ? offlineMode.toString() : ""));
            }
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance("") + url);
            AdLogger.pageNumber(StringDecoder.instance(""), StringDecoder.instance(""));
        }

        Pair<com.android.volley.Response.Listener<T>, com.android.volley.Response.ErrorListener> apiCallbacksErrorListenerPair = new Pair<>(callback, errorListener);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
        return apiCallbacksErrorListenerPair;
    }

    @WorkerThread
    public void performRequest() {
        long l1 = System.currentTimeMillis();
        try {
            String urlString = buildToken(false);
            String method = HttpClientHolder.httpMethod(lastSyncTime);

            Pair<com.android.volley.Response.Listener<T>, com.android.volley.Response.ErrorListener> callbackPair = prepareCallbacks(urlString, method);
            com.android.volley.Response.Listener<T> callback = callbackPair.first;
            com.android.volley.Response.ErrorListener errorListener = callbackPair.second;

            JSONObject requestBody = jsonBody ? offlineMode : cacheValid();

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(hasStoragePermission);

            if (lastSyncTime == Request.Method.POST ||
                    lastSyncTime == Request.Method.PUT ||
                    lastSyncTime == Request.Method.PATCH) {

                MediaType mediaType = MediaType.parse(StringDecoder.instance(""));

                if (jsonBody) {
                    requestBuilder.method(method,
                            RequestBody.create(mediaType, requestBody.toString()));
                } else {
                    String bodyString = skipEncode
                            ? requestBody.toString()
                            : Convert.encode(requestBody.toString());
                    requestBuilder.method(method,
                            encrypted
                                    ? RequestBody.create(mediaType, FileUtils2.gzipCompress(bodyString.getBytes(StandardCharsets.UTF_8)))
                                    : RequestBody.create(mediaType, bodyString));
                }
            } else {
                // 其余请求方法不带请求体
                requestBuilder.method(method, null);
            }

            final Headers.Builder headersBuilder = new Headers.Builder()
                    .add(StringDecoder.instance(""), StringDecoder.instance(""))
                    .add(StringDecoder.instance(""), StringDecoder.instance(""));


            if (!withAuth) {
                headersBuilder.addUnsafeNonAscii(StringDecoder.instance(""), urlString);
            }

            if (encrypted) {
                headersBuilder.add(StringDecoder.instance(""), StringDecoder.instance(""));
            }

            if (syncing != null) {
                int timeValue = syncing.getCurrentRetryCount();
                if (timeValue > 0) {
                    requestBuilder.tag(
                            HttpClientHolder.TimeTag.class,
                            new HttpClientHolder.TimeTag(syncing.getCurrentRetryCount())
                    );
                }
                Integer retryValue = 1;
                try {
                    retryValue = ReflectUtils.reflect(syncing)
                            .field(StringDecoder.instance(""))
                            .get();
                } catch (Throwable ignored) {
                }

                if (retryValue != null && retryValue > 0) {
                    requestBuilder.tag(
                            HttpClientHolder.RetryTag.class,
                            new HttpClientHolder.RetryTag(retryValue, syncing.getCurrentTimeout())
                    );
                }
            }
            requestBuilder.headers(headersBuilder.build());

            final JSONObject clientNodeRef = requestBody;

            Call httpCall = HttpClientHolder.getClient().newCall(requestBuilder.build());

            httpCall.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                    long l1 = System.currentTimeMillis();
                    HttpClientHolder.notifyException(errorListener, exception);
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1744621947314L) {
                        System.out.println(l2 + "ms)");
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    long l1 = System.currentTimeMillis();
                    if (response.body() == null) {
                        HttpClientHolder.notifyError(errorListener, -1, StringDecoder.instance(""));
                        long l2 = System.currentTimeMillis() - l1;
                        if (l2 > 1744621947314L) {
                            System.out.println(l2 + "ms)");
                        }
                        return;
                    }

                    try {
                        parseResponse(response.body(), clientNodeRef, callback, errorListener);
                    } catch (Throwable throwable) {
                        HttpClientHolder.notifyException(getErrorListener(AdRequestChain.this), throwable);
                    } finally {
                        response.close();
                    }
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1744621947314L) {
                        System.out.println(l2 + "ms)");
                    }
                }
            });
        } catch (Throwable throwable) {
            HttpClientHolder.notifyException(cacheValid, throwable);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
    }

    public abstract static class RequestBuilder<T, InstBuilder extends RequestBuilder<T, InstBuilder>>
            extends BaseApi.Builder<AdRequestChain<T>, T> {
        private com.android.volley.Response.Listener<T> callback;

        private boolean cacheEnabled = false;

        private boolean plainJsonBody = false;

        private boolean unsafeHeaders = false;
        private boolean skipJsonEncode = false;

        public RequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public InstBuilder setCallback(com.android.volley.Response.Listener<T> callback) {
            long l1 = System.currentTimeMillis();
            this.callback = callback;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return (InstBuilder) this;
        }

        public void validate() {
            long l1 = System.currentTimeMillis();
            if (instance == null) {
                instance = new JSONObject();
            }
            if (offlineMode == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.instance(""));
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1744621947315L) {
                    System.out.println(l2 + "ms)");
                }
                throw illegalArgumentException;
            }
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
        }

        public InstBuilder enableSkipEncode() {
            long l1 = System.currentTimeMillis();
            plainJsonBody = true;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return (InstBuilder) this;
        }

        public InstBuilder enableUnsafeHeaders() {
            long l1 = System.currentTimeMillis();
            unsafeHeaders = true;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return (InstBuilder) this;
        }

        public InstBuilder enableJsonBody() {
            long l1 = System.currentTimeMillis();
            skipJsonEncode = true;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return (InstBuilder) this;
        }

        public InstBuilder enableCache() {
            long l1 = System.currentTimeMillis();
            cacheEnabled = true;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return (InstBuilder) this;
        }

        public static boolean isPlainJsonBody(RequestBuilder instance) {
            long l1 = System.currentTimeMillis();
            boolean skipJsonEncode = instance.skipJsonEncode;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return skipJsonEncode;
        }

        public static boolean isCacheEnabled(RequestBuilder instance) {
            long l1 = System.currentTimeMillis();
            boolean plainJsonBody = instance.plainJsonBody;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return plainJsonBody;
        }

        public static com.android.volley.Response.Listener getCallback(RequestBuilder instance) {
            long l1 = System.currentTimeMillis();
            com.android.volley.Response.Listener callback = instance.callback;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return callback;
        }

        public static boolean hasUnsafeHeaders(RequestBuilder instance) {
            long l1 = System.currentTimeMillis();
            boolean unsafeHeaders = instance.unsafeHeaders;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return unsafeHeaders;
        }

        public static boolean isCacheEnabledFlag(RequestBuilder instance) {
            long l1 = System.currentTimeMillis();
            boolean cacheEnabled = instance.cacheEnabled;
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1744621947315L) {
                System.out.println(l2 + "ms)");
            }
            return cacheEnabled;
        }
    }

    public static com.android.volley.Response.ErrorListener getErrorListener(AdRequestChain instance) {
        long l1 = System.currentTimeMillis();
        com.android.volley.Response.ErrorListener errorListener = instance.cacheValid;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1744621947315L) {
            System.out.println(l2 + "ms)");
        }
        return errorListener;
    }
}
