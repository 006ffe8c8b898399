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
import com.blankj.utilcode.util.ReflectUtils;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ProtoRequest<T extends Message> extends BaseApi<ProtoRequest<T>, T> {

    private final Message requestMessage;
    private final T prototype;
    private final boolean isSilent;
    private final boolean isCacheBypassed;

    public ProtoRequest(Builder<T> builder) {
        super(builder);
        this.requestMessage = builder.getResponseMessage(builder);
        this.prototype = (T) builder.getMessage(builder);
        this.isSilent = builder.isLocal(builder);
        this.isCacheBypassed = builder.isCacheEnabled(builder);
    }

    public static <T extends Message> Builder<T> newBuilder(Context context, T message) {
        long startTime = System.currentTimeMillis();
        Builder<T> builder = Builder.withMessage(new Builder<>(context, null), message);
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println(endTime - startTime + "ms)");
        }
        return builder;
    }

    public static class Builder<T extends Message> extends BaseApi.Builder {

        private T message;
        private Message responseMessage;
        private boolean cacheEnabled;
        private boolean debug = false;

        private Builder(Context context, RequestQueue client) {
            super(context, client);
        }

        public static Message getResponseMessage(Builder builder) {
            long startTime = System.currentTimeMillis();
            Message d = builder.responseMessage;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(endTime - startTime + "ms)");
            }
            return d;
        }

        public static boolean isCacheEnabled(Builder builder) {
            long startTime = System.currentTimeMillis();
            boolean b = builder.cacheEnabled;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(endTime - startTime + "ms)");
            }
            return b;
        }

        public static boolean isLocal(Builder builder) {
            long startTime = System.currentTimeMillis();
            boolean b = builder.debug;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(endTime - startTime + "ms)");
            }
            return b;
        }

        public static Message getMessage(Builder builder) {
            long startTime = System.currentTimeMillis();
            Message b = builder.message;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(endTime - startTime + "ms)");
            }
            return b;
        }

        public static Builder withMessage(Builder builder, Message o) {
            long l = System.currentTimeMillis();
            Builder builder1 = builder.setMessageInternal(o);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1744621947308L) {
                System.out.println(elapsed + "ms)");
            }
            return builder1;
        }

        public BaseApi buildBase() {
            long startTime = System.currentTimeMillis();
            BaseApi baseApi = build();
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(openTime + "ms)");
            }
            return baseApi;
        }

        public ProtoRequest<T> build() {
            long startTime = System.currentTimeMillis();
            if (instance == null) {
                this.instance = new JSONObject();
            }
            if (offlineMode == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long openTime = endTime - startTime;
                if (openTime > 1744621947308L) {
                    System.out.println(openTime + "ms)");
                }

                throw exception;
            }

            ProtoRequest<T> api = new ProtoRequest<>(this);
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(openTime + "ms)");
            }
            return api;
        }

        private Builder<T> setMessageInternal(T message) {
            long startTime = System.currentTimeMillis();
            this.message = message;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(openTime + "ms)");
            }
            return this;
        }

        public <M extends Message> Builder<T> setResponseMessage(M message) {
            long startTime = System.currentTimeMillis();
            this.responseMessage = message;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(openTime + "ms)");
            }
            return this;
        }

        public Builder<T> setDebug() {
            long startTime = System.currentTimeMillis();
            this.debug = true;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(openTime + "ms)");
            }
            return this;
        }

        public Builder<T> enableCache() {
            long startTime = System.currentTimeMillis();
            this.cacheEnabled = true;
            long endTime = System.currentTimeMillis();
            long openTime = endTime - startTime;
            if (openTime > 1744621947308L) {
                System.out.println(openTime + "ms)");
            }
            return this;
        }
    }

    private void handleError(long startTime, String tag, VolleyError error) {
        long startTimeErr = System.currentTimeMillis();
        if (!AdLogger.isEnabled()) {
            if (cacheValid != null) {
                cacheValid.onErrorResponse(error);
            }
            long endTimeErr = System.currentTimeMillis();
            long openTime = endTimeErr - startTimeErr;
            if (openTime > 1744621947309L) {
                System.out.println((endTimeErr - startTimeErr) + "ms)");
            }
            return;
        }
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime));
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + lastSyncTime);
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + hasStoragePermission);
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (cacheValid != null) {
            cacheValid.onErrorResponse(error);
        }
        long endTimeErr2 = System.currentTimeMillis();
        long openTime2 = endTimeErr2 - startTimeErr;
        if (openTime2 > 1744621947309L) {
            System.out.println((endTimeErr2 - startTimeErr) + "ms)");
        }
    }

    @Override
    public Request<?> createRequest(String token, JSONObject timestamp) {
        long startTime = System.currentTimeMillis();
        ProtobufRequest.ProtoByteRequest request = new ProtobufRequest.ProtoByteRequest<>(lastSyncTime, hasStoragePermission, token, requestMessage, prototype, isSilent, isReady, cacheValid);
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return request;
    }

    @Override
    public void execute() {
        long startTime = System.currentTimeMillis();
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            ThreadUtils2.runOnMainThread(this::performRequest);
        } else {
            performRequest();
        }
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println(openTime + "ms)");
        }
    }

    public Pair<com.android.volley.Response.Listener<T>, com.android.volley.Response.ErrorListener> prepareRequest(String tag, JSONObject timestamp) {
        long startTime = System.currentTimeMillis();
        long startTimestamp = SystemClock.elapsedRealtime();
        com.android.volley.Response.Listener<T> callback = (com.android.volley.Response.Listener<T>) response -> handleResponse(startTimestamp, tag, response);
        com.android.volley.Response.ErrorListener errorListener = error -> handleError(startTimestamp, tag, error);

        if (AdLogger.isEnabled()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + lastSyncTime);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + hasStoragePermission);
            if (offlineMode != null) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + offlineMode.toString());
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            }
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        Pair<com.android.volley.Response.Listener<T>, com.android.volley.Response.ErrorListener> tErrorListenerPair = new Pair<>(callback, errorListener);
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println(openTime + "ms)");
        }
        return tErrorListenerPair;
    }

    private void handleResponse(long startTime, String tag, Message response) {
        long startTimeDo = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + lastSyncTime);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + hasStoragePermission);
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode("")) || response.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(response));
            }
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (isReady != null) {
            ((com.android.volley.Response.Listener) isReady).onResponse(response);
        }
        long endTimeDo = System.currentTimeMillis();
        long openTimeDo = endTimeDo - startTimeDo;
        if (openTimeDo > 1744621947309L) {
            System.out.println((endTimeDo - startTimeDo) + "ms)");
        }
    }

    @WorkerThread
    public void performRequest() {
        long startTime = System.currentTimeMillis();
        try {
            String reqData = buildToken(false);
            Pair<com.android.volley.Response.Listener<T>, com.android.volley.Response.ErrorListener> p = prepareRequest(reqData, null);
            final com.android.volley.Response.Listener<T> callback = p.first;
            final com.android.volley.Response.ErrorListener errorListener = p.second;
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), requestMessage.toByteArray());

            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder()
                    .url(hasStoragePermission)
                    .method(HttpClientHolder.httpMethod(lastSyncTime), requestBody);

            if (!isCacheBypassed) {
                Headers headers = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(""), reqData).build();
                requestBuilder.headers(headers);
            }

            if (syncing != null) {
                if (syncing.getCurrentRetryCount() > 0) {
                    requestBuilder.tag(HttpClientHolder.TimeTag.class, new HttpClientHolder.TimeTag(syncing.getCurrentRetryCount()));
                }

                Integer maxRetry = 1;
                try {
                    maxRetry = (Integer) ReflectUtils.reflect(syncing).field(StringDecoder.decode("")).get();
                } catch (Throwable ignored) {
                }
                if (maxRetry != null && maxRetry > 0) {
                    requestBuilder.tag(HttpClientHolder.RetryTag.class, new HttpClientHolder.RetryTag(maxRetry, syncing.getCurrentTimeout()));
                }
            }
            HttpClientHolder.getClient().newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                    long onFailureStartTime = System.currentTimeMillis();
                    HttpClientHolder.notifyException(errorListener, exception);
                    long onFailureEndTime = System.currentTimeMillis();
                    long onFailureOpenTime = onFailureEndTime - onFailureStartTime;
                    if (onFailureOpenTime > 1744621947307L) {
                        System.out.println((onFailureEndTime - onFailureStartTime) + "ms)");
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    long onResponseStartTime = System.currentTimeMillis();
                    ResponseBody body = response.body();
                    if (body == null) {
                        HttpClientHolder.notifyError(errorListener, -1, StringDecoder.decode(""));
                        long onResponseEndTime = System.currentTimeMillis();
                        long onResponseOpenTime = onResponseEndTime - onResponseStartTime;
                        if (onResponseOpenTime > 1744621947308L) {
                            System.out.println((onResponseEndTime - onResponseStartTime) + "ms)");
                        }
                        return;
                    }
                    try {
                        if (isFromCache(ProtoRequest.this)) {
                            byte[] data = body.bytes();
                            dispatchResponse(ProtoRequest.this, callback, ByteString.copyFrom(data));
                        } else {
                            byte[] resData = body.bytes();
                            NetProtobuf.Response resBean = NetProtobuf.Response.parseFrom(resData);
                            if (AdLogger.isEnabled()) {
                                int code = resBean.getData().size() / 1000;
                                if (code <= 7) {
                                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(resBean));
                                } else {
                                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode(""));
                                }
                            }
                            if (resBean.getCode() == 0) {
                                dispatchResponse(ProtoRequest.this, callback, resBean.getData());
                            } else {
                                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                HttpClientHolder.notifyError(errorListener, resBean.getCode(), resBean.getMsg());
                            }
                        }

                    } catch (Throwable exception) {
                        HttpClientHolder.notifyException(errorListener, exception);
                    }
                    long onResponseEndTime = System.currentTimeMillis();
                    long onResponseOpenTime = onResponseEndTime - onResponseStartTime;
                    if (onResponseOpenTime > 1744621947308L) {
                        System.out.println((onResponseEndTime - onResponseStartTime) + "ms)");
                    }
                }
            });
        } catch (Throwable ex) {
            HttpClientHolder.notifyException(cacheValid, ex);
        }
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println(openTime + "ms)");
        }
    }

    public static boolean isFromCache(ProtoRequest protoRequest) {
        long startTime = System.currentTimeMillis();
        boolean isSilent = protoRequest.isSilent;
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println(openTime + "ms)");
        }
        return isSilent;
    }

    private void parseAndDeliver(com.android.volley.Response.Listener<T> callback, ByteString byteString) throws InvalidProtocolBufferException {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            Message response = prototype.newBuilderForType().mergeFrom(byteString).build();
            ThreadUtils2.runInBackground(() -> {
                long onRunStartTime = System.currentTimeMillis();
                callback.onResponse((T) response);
                long onRunEndTime = System.currentTimeMillis();
                long onRunOpenTime = onRunEndTime - onRunStartTime;
                if (onRunOpenTime > 1744621947309L) {
                    System.out.println((onRunEndTime - onRunStartTime) + "ms)");
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println(openTime + "ms)");
        }
    }

    public static void dispatchResponse(ProtoRequest protoRequest, com.android.volley.Response.Listener jsonCallback, ByteString byteString) throws InvalidProtocolBufferException {
        long startTime = System.currentTimeMillis();
        protoRequest.parseAndDeliver(jsonCallback, byteString);
        long endTime = System.currentTimeMillis();
        long openTime = endTime - startTime;
        if (openTime > 1744621947309L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }
}
