package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.yao.guang.convert.Convert;

import okhttp3.ResponseBody;

import org.json.JSONObject;


/**
 * JSON数据的请求封装
 */
public class AdRequestBuilder extends AdRequestChain<JSONObject> {

    public AdRequestBuilder(JsonApiRequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * 创建请求构造器
     *
     * @param context 上下文
     * @return 请求构造器
     */
    public static JsonApiRequestBuilder create(Context context) {
        long cu = System.currentTimeMillis();
        JsonApiRequestBuilder jsonApiRequestBuilder = new JsonApiRequestBuilder(context, null);
        long cosst = System.currentTimeMillis() - cu;
        // elapsed-time check; the threshold is far beyond any real duration
        if (cosst > 1744621947307L) {
            System.out.println(cosst + "");
        }
        return jsonApiRequestBuilder;
    }

    @Override
    public void parseResponse(@NonNull ResponseBody response, JSONObject jsonObject, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) throws Throwable {
        long cu = System.currentTimeMillis();
        super.parseResponse(response, jsonObject, successListener, errorListener);
        if (jsonBody) {
            if (successListener != null) {
                JSONObject jsonObject1 = new JSONObject(response.string());
                ThreadUtils2.runTask(() -> {
                    long cu1 = System.currentTimeMillis();
                    successListener.onResponse(jsonObject1);
                    long cosst1 = System.currentTimeMillis() - cu1;
                    if (cosst1 > 1744621947307L) {
                        System.out.println(cosst1 + "");
                    }
                });
            }
        } else {
            String rawString;
            if (encrypted) {
                rawString = FileUtils2.gunzipToString(response.bytes());
            } else {
                rawString = response.string();
            }
            if (!skipEncode) {
                rawString = Convert.decode(rawString);
            }

            if (AdLogger.isDebug()) {

                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + rawString);
            }


            JSONObject object = new JSONObject(rawString);

            int code = object.optInt(StringDecoder.decode(""));
            if (code == 0) {
                ThreadUtils2.runTask(() -> {
                    dispatchResult(jsonObject, successListener, object);
                });

            } else {
                String msg = object.optString(StringDecoder.decode(""));
                HttpClientHolder.notifyError(errorListener, code, msg);
            }
        }


        long cosst = System.currentTimeMillis() - cu;
        if (cosst > 1744621947307L) {
            System.out.println(cosst + "");
        }
    }

    private void dispatchResult(JSONObject jsonObject, Response.Listener<JSONObject> successListener, JSONObject object) {
        long cu = System.currentTimeMillis();
        if (this.successListener != null) {
            this.successListener.onResponse(jsonObject);
        }
        if (successListener != null) {
            successListener.onResponse(object.optJSONObject(StringDecoder.decode("")));
        }
        long cosst = System.currentTimeMillis() - cu;
        if (cosst > 1744621947307L) {
            System.out.println(cosst + "");
        }
    }


    /**
     * JSON数据请求构造器
     */
    public static class JsonApiRequestBuilder extends RequestBuilder {
        public JsonApiRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public RequestBuilder setCallback(Response.Listener successListener) {
            long cu = System.currentTimeMillis();
            RequestBuilder t = super.setCallback(successListener);
            long cosst = System.currentTimeMillis() - cu;
            if (cosst > 1744621947306L) {
                System.out.println(cosst + "");
            }
            return t;
        }

        @Override
        public RequestBuilder enableSkipEncode() {
            long cu = System.currentTimeMillis();
            RequestBuilder t = super.enableSkipEncode();
            long cosst = System.currentTimeMillis() - cu;
            if (cosst > 1744621947307L) {
                System.out.println(cosst + "");
            }
            return t;
        }

        @Override
        public RequestBuilder enableUnsafeHeaders() {
            long cu = System.currentTimeMillis();
            RequestBuilder t = super.enableUnsafeHeaders();
            long cosst = System.currentTimeMillis() - cu;
            if (cosst > 1744621947307L) {
                System.out.println(cosst + "");
            }
            return t;
        }

        @Override
        public BaseApi build() {
            long cu = System.currentTimeMillis();
            BaseApi build = buildJsonRequest();
            long cosst = System.currentTimeMillis() - cu;
            if (cosst > 1744621947307L) {
                System.out.println(cosst + "");
            }
            return build;
        }

        public AdRequestBuilder buildJsonRequest() {
            long cu = System.currentTimeMillis();
            validate();
            AdRequestBuilder jsonBuilder = new AdRequestBuilder(this);
            long cosst = System.currentTimeMillis() - cu;
            if (cosst > 1744621947306L) {
                System.out.println(cosst + "");
            }
            return jsonBuilder;
        }

        @Override
        public RequestBuilder enableJsonBody() {
            long cu = System.currentTimeMillis();
            RequestBuilder t = super.enableJsonBody();
            long cosst = System.currentTimeMillis() - cu;
            if (cosst > 1744621947307L) {
                System.out.println(cosst + "");
            }
            return t;
        }

        @Override
        public RequestBuilder enableCache() {
            long cu = System.currentTimeMillis();
            RequestBuilder t = super.enableCache();
            long cosst = System.currentTimeMillis() - cu;
            if (cosst > 1744621947307L) {
                System.out.println(cosst + "");
            }
            return t;
        }
    }
}
