/*
 * Sends a POST with an empty JSON body to a strategy endpoint through the shared HttpClient
 * builder and delivers the result to caller-supplied Volley listeners. The endpoint comes from the
 * inherited resolveKey applied to a decoded string. getUrl and getBaseUrl override BaseApiClient
 * hooks, and getBaseUrl returns DeviceInfoHelper's config URL.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 广告策略请求器
 *
 */
public class PresetStrategyRequest extends BaseApiClient {

    private static final String TAG = StringDecoder.decode("el1BWFZEVE96UVl3Wl5GRFpUWFFf");

    public PresetStrategyRequest(Context context) {
        super(context);
    }

    @Override
    public String getUrl() {
        long startTimeMillis = System.currentTimeMillis();
        String url = StringDecoder.decode("TltYXVdEVl1rRExNakNXRENRV1E=");
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621940491L) {
            System.out.println(durationMillis + "ms)");
        }
        return url;
    }

    public void requestStrategy(final Response.Listener<JSONObject> onRequestFinished,
                                final Response.ErrorListener errorListener) {
        long startTimeMillis = System.currentTimeMillis();
        String strategyUrl = resolveKey(StringDecoder.decode("AlVFWR1fW0xRRkNVWX1XRUZZU1ECXFRDYllcVkA="));
        // Build and execute failures are logged and turned into a VolleyError for errorListener,
        // so callers see every failure through one callback. A null errorListener drops them.
        try {
            ApiRequest request = (ApiRequest) HttpClient.getInstance(SdkManager.getApplicationContext())
                    .setUrl(strategyUrl)
                    .setParams(new JSONObject())
                    .setSuccessListener(onRequestFinished)
                    .setErrorListener(errorListener)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                    .build();
            request.execute();
        } catch (Exception e) {
            AdLogger.logException(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621940492L) {
            System.out.println(durationMillis + "ms)");
        }
    }

    @Override
    public String getBaseUrl() {
        long startTimeMillis = System.currentTimeMillis();
        // The same config URL that StrategyApi uses when not in normal mode.
        String url = DeviceInfoHelper.getConfigUrl();
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621940491L) {
            System.out.println(durationMillis + "ms)");
        }
        return url;
    }
}
