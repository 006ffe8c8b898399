/*
 * Each request method names a server path and builds its JSON body with params, and post sends it
 * through a new AnalyticsReporter per call. The reporter's callback is then turned into the
 * caller's Volley listeners. No request state is kept between calls, so the methods may be called
 * in any order and more than once.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The purchase service's server calls ({@link InnerBuyService}): each posts to the app's API through
 * {@link AnalyticsReporter} and answers through Volley's listeners, the whole reply on success, a
 * {@link VolleyError} with the server's message on failure.
 */
public class InnerBuyNetController {

    public InnerBuyNetController(Application application) {
    }

    /**
     * On success the reply object goes to onSuccess as it came. On failure its "msg" text becomes
     * the VolleyError message: optString gives "" when that key is missing, and a null reply also
     * gives "".
     */
    private void post(String path, JSONObject params, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        new AnalyticsReporter().request(params, path, new AdCallbacks.AdRequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                onSuccess.onResponse(json);
            }

            @Override
            public void onFailure(JSONObject json) {
                onError.onErrorResponse(new VolleyError(json == null ? "" : json.optString("msg")));
            }
        });
    }

    /**
     * The arguments alternate key then value and so come in an even count, with each key a String.
     * For example, params("orderNo", n) gives {"orderNo": n}, and no arguments give {}. If put
     * throws a JSONException, the loop stops and the pairs already put are returned.
     */
    private static JSONObject params(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void requestItemList(String orderId, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        post("vip/products", params("orderId", orderId), onSuccess, onError);
    }

    public void requestUserItemList(String userId, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        post("order/list", params("userId", userId), onSuccess, onError);
    }

    public void requestBind(String userId, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        post("user/bind", params("userId", userId), onSuccess, onError);
    }

    public void requestMemberInfo(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        // The body is an empty object, so the server answers from the caller's own identity and
        // not from a field in the request.
        post("vip/query", params(), onSuccess, onError);
    }

    public void requestSignOrder(String userId, String productId, int payType, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        // The product id goes under the key "goodsId", and payType is put as a JSON number, not as
        // text.
        post("order/sign", params("userId", userId, "goodsId", productId, "payType", payType), onSuccess, onError);
    }

    /** Places an order: the server answers it with the order and the pay info, or as unpaid. */
    public void requestPayOrder(String userId, String productId, String productName, int payType, String price, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        // The price is sent as the caller's string, unparsed, beside the same goods keys that
        // requestSignOrder uses.
        post("order/check", params("userId", userId, "goodsId", productId, "goodsName", productName, "payType", payType, "price", price), onSuccess, onError);
    }

    public void requestOrderStatus(String orderNo, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        post("order/status", params("orderNo", orderNo), onSuccess, onError);
    }
}
