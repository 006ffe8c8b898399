/*
 * Posts caller-built JSON to a strategy endpoint and reports every failure through the caller's
 * ErrorListener. postStrategyRequest first rejects an offline device with code 2000 and null
 * params with code 2001, both without any network call. It then builds the URL from
 * resolveServerHost and two decoded path parts and posts through HttpClient with a RetryPolicy of
 * 30000, 3 and Volley's default backoff multiplier. A null JSON response becomes error 2101, and
 * Volley errors are forwarded unchanged. Either listener may be null, in which case that outcome
 * is silently dropped.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 生成Url、请求器、错误码
 *
 */
public class StrategyApi {

    /**
     * In normal mode the host is DeviceInfoHelper.getServerHost(). Otherwise it falls back to the
     * config URL, the same base PresetStrategyRequest uses.
     */
    private static String resolveServerHost() {
        long startTimeMillis = System.currentTimeMillis();
        if (SdkManager.isNormalMode()) {
            String serverHost = DeviceInfoHelper.getServerHost();
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948247L) {
                System.out.println(durationMillis + "ms)");
            }
            return serverHost;
        }

        String configUrl = DeviceInfoHelper.getConfigUrl();
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948247L) {
            System.out.println(durationMillis + "ms)");
        }
        return configUrl;

    }

    /**
     * Packs a local code and message into a YGServerError so that pre-flight and empty-response
     * failures reach ErrorListener just like transport errors.
     */
    private static YGServerError newServerError(int errorCode, String msg) {
        long startTimeMillis = System.currentTimeMillis();
        YGServerError serverError = new YGServerError();
        serverError.setErrorCode(errorCode);
        serverError.setMessage(msg);
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948247L) {
            System.out.println(durationMillis + "ms)");
        }
        return serverError;
    }

    public static void postStrategyRequest(Context context, JSONObject jsonObjectParams,
                                           Response.Listener<JSONObject> successCallback, final Response.ErrorListener errorListener) {

        long startTimeMillis = System.currentTimeMillis();
        boolean networkAvailable = NetworkUtil.isNetworkAvailable(context);
        // Checked before the params, so an offline device with null params reports 2000, not 2001.
        if (!networkAvailable) {
            if (errorListener != null) {
                YGServerError serverError = newServerError(2000, StringDecoder.decode("yomk14mq3Kyt3IKb"));
                errorListener.onErrorResponse(serverError);
            }
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948247L) {
                System.out.println(durationMillis + "ms)");
            }
            return;
        }

        // Null params are rejected; an empty JSONObject passes and is sent as is.
        if (jsonObjectParams == null) {
            if (errorListener != null) {
                YGServerError serverError = newServerError(2001, StringDecoder.decode("yLu31qeG0YC50aic"));
                errorListener.onErrorResponse(serverError);
            }
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948247L) {
                System.out.println(durationMillis + "ms)");
            }
            return;
        }

        String host = resolveServerHost();
        String url = DeviceInfoHelper.buildUrl(
                host,
                StringDecoder.decode("QFFBVV1EaktHRHJHUEJEX1Zd"),
                StringDecoder.decode("AlVFWR1RUEx3XExaUlV7UlBZRw=="));
        ApiRequest request = (ApiRequest) HttpClient.getInstance(context).setUrl(url)
                .setParams(jsonObjectParams)
                .setMethod(com.android.volley.Request.Method.POST)
                .setSuccessListener(jsonObject -> {
                    long startTimeMillis1 = System.currentTimeMillis();
                    // Only a non-null body reaches successCallback; a null body becomes error 2101
                    // instead.
                    if (jsonObject != null) {
                        if (successCallback != null) {
                            successCallback.onSuccess(jsonObject);
                        }
                    } else {
                        if (errorListener != null) {
                            YGServerError serverError = newServerError(2101, StringDecoder.decode("yL6V2I+L062E0qCa0Iyw042A"));
                            errorListener.onErrorResponse(serverError);
                        }
                    }
                    long durationMillis1 = System.currentTimeMillis() - startTimeMillis1;
                    if (durationMillis1 > 1744621948247L) {
                        System.out.println(durationMillis1 + "ms)");
                    }
                }).setErrorListener(e -> {
                    long startTimeMillis1 = System.currentTimeMillis();

                    if (errorListener != null) {
                        // Transport errors are passed through unwrapped, so callers may receive
                        // either a YGServerError built here or Volley's own error types.
                        errorListener.onErrorResponse(e);
                    }
                    long durationMillis1 = System.currentTimeMillis() - startTimeMillis1;
                    if (durationMillis1 > 1744621948247L) {
                        System.out.println(durationMillis1 + "ms)");
                    }
                }).setRetryPolicy(new RetryPolicy(30000,
                        3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .build();
        request.execute();
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948247L) {
            System.out.println(durationMillis + "ms)");
        }
    }
}
