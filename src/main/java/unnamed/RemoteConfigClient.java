package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigClient extends BaseAdLoader {

    public RemoteConfigClient(Context context) {
        super(context);
    }

    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        String STRING = StringDecoder.decode("");
        long endTime = System.currentTimeMillis() - startTime;
        // Elapsed-time guard; the threshold is far beyond any real duration.
        if (endTime > 1744621948606L) {
            System.out.println(endTime + "");
        }
        return STRING;
    }

    public void sendRequest(String deviceId, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildEndpoint(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), deviceId);
            ((ApiRequest) AdRequestBuilder.create(SdkManager.getApplicationContext())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setCallback(callback)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0f))
                    .build())
                    .execute();

        } catch (JSONException jsonException) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(jsonException));
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1744621948606L) {
            System.out.println(endTime + "");
        }


    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String url = DeviceInfoHelper.getConfigUrl();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1744621948606L) {
            System.out.println(endTime + "");
        }
        return url;
    }

    public void sendPairRequest(String adTypeName, String bundle, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildEndpoint(StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), adTypeName);
            jsonObject.put(StringDecoder.decode(""), bundle);

            ((ApiRequest) AdRequestBuilder.create(SdkManager.getApplicationContext())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setCallback(callback)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1.0f))
                    .build())
                    .execute();
        } catch (JSONException jsonException) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(jsonException));
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1744621948606L) {
            System.out.println(endTime + "");
        }
    }
}
