package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The OkHttp client of the SDK's requests that go out without Volley: a request tagged with a
 * {@link RetryTag} gets that call timeout and is tried again on an I/O failure up to its count.
 */
public final class HttpClientHolder {

    private static volatile OkHttpClient client;

    private HttpClientHolder() {
    }

    /** How often a request has been sent before (a request with retries counts them here). */
    public static final class TimeTag {
        public final int count;

        public TimeTag(int count) {
            this.count = count;
        }
    }

    /** The retries and the timeout of one request. */
    public static final class RetryTag {
        public final int maxRetry;
        public final int timeoutMs;

        public RetryTag(int maxRetry, int timeoutMs) {
            this.maxRetry = maxRetry;
            this.timeoutMs = timeoutMs;
        }
    }

    public static OkHttpClient getClient() {
        // Double-checked with a volatile field, so only one client is built and every thread sees
        // it fully.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder().addInterceptor(HttpClientHolder::retry).build();
                }
            }
        }
        return client;
    }

    private static okhttp3.Response retry(Interceptor.Chain chain) throws IOException {
        RetryTag tag = chain.request().tag(RetryTag.class);
        // Untagged requests go through once, with the client's own timeouts.
        if (tag == null) {
            return chain.proceed(chain.request());
        }
        // A timeout of zero or less keeps the client's default timeouts.
        Interceptor.Chain timed = tag.timeoutMs > 0
                ? chain.withConnectTimeout(tag.timeoutMs, TimeUnit.MILLISECONDS)
                        .withReadTimeout(tag.timeoutMs, TimeUnit.MILLISECONDS)
                : chain;
        IOException last = null;
        // maxRetry 2 means up to 3 attempts. Only IOException is retried; other exceptions
        // propagate at once.
        for (int i = 0; i <= tag.maxRetry; i++) {
            try {
                return timed.proceed(chain.request());
            } catch (IOException e) {
                last = e;
            }
        }
        // After the last attempt fails, that attempt's IOException is thrown.
        throw last;
    }

    /** The OkHttp method name of a {@link Request.Method}. */
    public static String httpMethod(int method) {
        switch (method) {
            case Request.Method.GET:
                return "GET";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                // Every other method value, Request.Method.POST included, is sent as POST.
                return "POST";
        }
    }

    public static void notifyException(Response.ErrorListener listener, Throwable error) {
        if (listener != null) {
            // A VolleyError is passed as it is; any other throwable is wrapped in one.
            listener.onErrorResponse(error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
        }
    }

    /** A server answer with an error code: reported as {@link YGServerError}. */
    public static void notifyError(Response.ErrorListener listener, int code, String message) {
        // A null listener means nobody is told about the error.
        if (listener != null) {
            YGServerError error = new YGServerError();
            error.setErrorCode(code);
            error.setMessage(message);
            listener.onErrorResponse(error);
        }
    }
}
