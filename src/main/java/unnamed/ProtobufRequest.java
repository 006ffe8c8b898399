package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过protobuf进行数据传输的请求对象
 */
public class ProtobufRequest<T extends Message> extends BaseApi<ProtobufRequest<T>, T> {

    private final Message requestMessage;
    private final T responseTemplate;
    private boolean rawMode;

    private void deliverError(final String authToken, final VolleyError error) {
        long t = System.currentTimeMillis();
        if (AdLogger.isDebugEnabled()) {
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + this.lastSyncTime);
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + this.hasStoragePermission);
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + (requestMessage!=null?new JsonFormat().printToString(requestMessage):""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + authToken);
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + (error!=null?error.getMessage():""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
        }
        if (this.cacheValid != null) {
            this.cacheValid.onErrorResponse(error);
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1744621947320L)
            System.out.println(dt + "ms)");

    }

    @SuppressWarnings("unchecked")
    private void deliverResponse(final String authToken, final Message result) {
        long t = System.currentTimeMillis();
        if (AdLogger.isDebugEnabled()) {
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + this.lastSyncTime);
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + this.hasStoragePermission);
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + (requestMessage!=null?new JsonFormat().printToString(requestMessage):""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + authToken);
            // ===== 指定类型的返回数据不打印内容 =====
            if (result != null &&
                    !result.getClass().getSimpleName().equals(StringDecoder.instance(
                    ""))&&
                    !result.getClass().getSimpleName().equals(StringDecoder.instance(
                    ""))) {
                AdLogger.log(StringDecoder.instance(
                        ""), StringDecoder.instance(
                        "") + new JsonFormat().printToString(result));
            } else {
                AdLogger.log(StringDecoder.instance(
                        ""), StringDecoder.instance(
                        ""));
            }
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
        }
        if (this.isReady != null) {
            ((Response.Listener) this.isReady).onResponse(result);
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1744621947320L)
            System.out.println(dt + "ms)");

    }

    /**
     * A subclass of {@link Request} for fetching a protocol buffer response body.
     */
    public static class ProtoByteRequest<T extends Message> extends Request<byte[]> {

        public static final int DEFAULT_FLAGS = 0;
        /** Lock guarding reads of the listener. */
        private final Object lock = new Object();

        /** Provides the prototype message. This is required for parsing the input stream. */
        private final T prototype;

        private final Response.Listener<T> listener;
        /** Whether the response bytes are parsed directly with the prototype instead of being
         * unwrapped from a NetProtobuf.Response first. */
        private final boolean parseRaw;
        private final MessageLite body;
        private final String authToken;

        public ProtoByteRequest(int flags, String url, String authToken, MessageLite requestBody, T responesTemplate, boolean forceRawProto,
                                Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(flags, url, errorListener);
            this.authToken = authToken;
            this.body = requestBody;
            this.listener = listener;
            this.prototype = responesTemplate;
            this.parseRaw = forceRawProto;
        }

        /** Called on callback to parse incoming bytes into a protocol buffer message. */
        @SuppressWarnings("unchecked")
        private void parseMessage(ByteString bytes) throws InvalidProtocolBufferException {
            long t = System.currentTimeMillis();
            if (listener != null) {
                Response.Listener<T> callback;
                synchronized (lock) {
                    callback = listener;
                }
                callback.onResponse((T) prototype.newBuilderForType().mergeFrom(bytes).build());
            }
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947319L)
                System.out.println(dt + "ms)");
        }

        @Override
        public void deliverResponse(final byte[] response) {
            long t = System.currentTimeMillis();
            handleBytes(response);
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947319L)
                System.out.println(dt + "ms)");
        }

        public void handleBytes(byte[] response) {
            long t = System.currentTimeMillis();
            try {
                if (parseRaw) {
                    parseMessage(ByteString.copyFrom(response));
                } else { // 剥掉一层外壳，拿到真正的数据
                    NetProtobuf.Response msg = NetProtobuf.Response.parseFrom(response);
                    if (AdLogger.isDebugEnabled()) {
                        int len = msg.getData().size()/1000;
                        if (len <= 7)
                            AdLogger.logInfo(StringDecoder.instance(
                                ""), StringDecoder.instance(
                                "") + new JsonFormat().printToString(msg));
                        else
                            AdLogger.logInfo(StringDecoder.instance(
                                ""), StringDecoder.instance(
                                "")+len+StringDecoder.instance(""));
                    }
                    if (msg.getCode() == 0) {
                        parseMessage(msg.getData());
                    } else {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(msg.getCode());
                        serverError.setMessage(msg.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (Throwable e) {
                if (AdLogger.isDebugEnabled())
                    e.printStackTrace();
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947319L)
                System.out.println(dt + "ms)");

        }

        @Override
        public byte[] getBody() {
            long t = System.currentTimeMillis();
            if (body != null) {
                byte[] buf = body.toByteArray();
                long dt = System.currentTimeMillis() - t;
                if (dt > 1744621947319L)
                    System.out.println(dt + "ms)");
                return buf;
            }
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947319L)
                System.out.println(dt + "ms)");
            return null;
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long t = System.currentTimeMillis();
            Response<byte[]> res = null;
            try {
                res = Response.success(
                        response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                res = Response.error(new ParseError(e));
            }
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947319L)
                System.out.println(dt + "ms)");
            return res;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long t = System.currentTimeMillis();
            Map<String, String> headers;
            if (!TextUtils.isEmpty(authToken)) {
                headers = new HashMap<>();
                headers.put(StringDecoder.instance(""), authToken);
                long dt = System.currentTimeMillis() - t;
                if (dt > 1744621947319L)
                    System.out.println(dt + "ms)");
                return headers;
            } else {
                headers = super.getHeaders();
                long dt = System.currentTimeMillis() - t;
                if (dt > 1744621947319L)
                    System.out.println(dt + "ms)");
                return headers;
            }
        }

        @Override
        public String getBodyContentType() {
            long t = System.currentTimeMillis();
            String res = StringDecoder.instance("");
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947319L)
                System.out.println(dt + "ms)");
            return res;
        }
    }

    public static <T extends Message> Builder<T> createBuilder(Context context, T request) {
        long t = System.currentTimeMillis();
        Builder res = Builder.setRequestMessage(
                new Builder(context, HttpQueueManager.getQueue(context)), request);
        long dt = System.currentTimeMillis() - t;
        if (dt > 1744621947319L)
            System.out.println(dt + "ms)");
        return res;
    }

    @SuppressWarnings("unchecked")
    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        responseTemplate = (T) Builder.getRequestMessage(builder);
        requestMessage = Builder.getResponseTemplate(builder);
        rawMode = Builder.isRawMode(builder);
        userId = 0;
    }

    @Override
    public Request<?> createRequest(final String authToken, JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        Response.Listener<T> replyProcessor;
        replyProcessor = new Response.Listener<T>() {
            @Override
            public void onResponse(final T result) {
                ProtobufRequest.this.deliverResponse(authToken, result);
            }
        };
        Response.ErrorListener errorHandler = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                ProtobufRequest.this.deliverError(authToken, error);
            }
        };
        ProtoByteRequest request = new ProtoByteRequest<T>(lastSyncTime,
                hasStoragePermission, authToken, requestMessage, responseTemplate, rawMode,
                replyProcessor, errorHandler);
        if (syncing != null) {
            request.setRetryPolicy(syncing);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        if (AdLogger.isDebugEnabled()) {
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(""));
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + this.lastSyncTime);
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + this.hasStoragePermission);
            if (offlineMode != null) {
                AdLogger.log(StringDecoder.instance(
                        ""), StringDecoder.instance(
                        "") + offlineMode.toString());
            } else {
                AdLogger.log(StringDecoder.instance(
                    ""), StringDecoder.instance(
                    "") + (requestMessage!=null?new JsonFormat().printToString(requestMessage):""));
            }
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                "") + authToken);
            AdLogger.log(StringDecoder.instance(
                ""), StringDecoder.instance(
                ""));
        }
        long dt = System.currentTimeMillis() - t;
        if (dt > 1744621947319L)
            System.out.println(dt + "ms)");
        return request;
    }

    public static class Builder<T extends Message> extends BaseApi.Builder {
        private Message responseTemplate;
        private T requestMessage;
        private boolean rawMode = false;

        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public static Builder setRequestMessage(Builder builder, Message message) {
            long t = System.currentTimeMillis();
            Builder res = builder.storeRequestMessage(message);
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return res;
        }

        public static Message getResponseTemplate(Builder<?> builder) {
            long t = System.currentTimeMillis();
            Message res = builder.responseTemplate;
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return res;
        }

        public static Message getRequestMessage(Builder<?> builder) {
            long t = System.currentTimeMillis();
            Message res = builder.requestMessage;
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return res;
        }

        private Builder<T> storeRequestMessage(T message) {
            long t = System.currentTimeMillis();
            requestMessage = message;
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return this;
        }

        public static boolean isRawMode(Builder<?> builder) {
            long t = System.currentTimeMillis();
            boolean res = builder.rawMode;
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return res;
        }

        public Builder<T> enableRawMode() {
            long t = System.currentTimeMillis();
            rawMode = true;
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return this;
        }

        public <M extends Message> Builder<T> setResponseTemplate(M value) {
            long t = System.currentTimeMillis();
            responseTemplate = value;
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return this;
        }

        public ProtobufRequest<T> buildProtoRequest() {
            long t = System.currentTimeMillis();
            if (instance == null) {
                instance = new JSONObject();
            }
            if (offlineMode == null) {
                RuntimeException e = new IllegalArgumentException(StringDecoder.instance(""));
                long dt = System.currentTimeMillis() - t;
                if (dt > 1744621947318L)
                    System.out.println(dt + "ms)");
                throw e;
            }
            ProtobufRequest res = new ProtobufRequest<T>(this);
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return res;
        }

        @Override
        public BaseApi build() {
            long t = System.currentTimeMillis();
            BaseApi res = buildProtoRequest();
            long dt = System.currentTimeMillis() - t;
            if (dt > 1744621947318L)
                System.out.println(dt + "ms)");
            return res;
        }
    }
}
