// Stand-in for com.yao.guang.base.services.function.FunctionInnerBuy of the maker's ad SDK (com.yao.guang), which no
// registry serves: the in-app purchase service that the app's InnerBuyService implements, with the beans and
// callbacks it passes. It pays nothing itself; payWithCallback and signContract hand on to the service's own pay and
// authorizePay.
package com.yao.guang.base.services.function;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONArray;

public interface FunctionInnerBuy {
    String getUserId();

    void setUserId(String userId);

    void requestProductList(String orderId, ResultCallback<JSONArray> onSuccess, ErrorCallback onError);

    void requestPurchaseList(ResultCallback<JSONArray> onSuccess, ErrorCallback onError);

    void requestDefaultProductList(ResultCallback<JSONArray> onSuccess, ErrorCallback onError);

    void bindAccount(String userId, ResultCallback<String> onSuccess, ErrorCallback onError);

    void authorizePay(PayParams params, ResultCallback<PayResult> onSuccess, ErrorCallback onError);

    void pay(Activity activity, int payType, PayParams params, ResultCallback<PayResult> onSuccess, ErrorCallback onError);

    void payWithTopActivity(PayParams params, ResultCallback<PayResult> onSuccess, ErrorCallback onError);

    void queryMemberInfo(ResultCallback<MemberInfo> onSuccess);

    void queryOrderStatus(String orderNo, ResultCallback<OrderStatus> onSuccess, ErrorCallback onError);

    /** Pays for an order from the given activity: the same as pay. */
    default void payWithCallback(Activity activity, int payType, PayParams params, ResultCallback<PayResult> onSuccess, ErrorCallback onError) {
        pay(activity, payType, params, onSuccess, onError);
    }

    /** Signs an auto-renewal contract: the same as authorizePay. */
    default void signContract(PayParams params, ResultCallback<PayResult> onSuccess, ErrorCallback onError) {
        authorizePay(params, onSuccess, onError);
    }

    interface ResultCallback<T> {
        void onSuccess(T result);
    }

    interface ErrorCallback {
        void onError(PayError error);
    }

    /** A failed purchase step: a code and a message. */
    class PayError {
        private final int code;
        private final String message;

        public PayError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public static PayError fromVolleyError(VolleyError error) {
            if (error == null) return new PayError(-1, "");
            NetworkResponse response = error.networkResponse;
            return new PayError(response != null ? response.statusCode : -1, error.getMessage());
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /** What to buy. */
    class PayParams {
        private String productId;
        private String productName;
        private String price;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }
    }

    /** What to buy, as the app's pay screen fills it: a goods id and whether it renews itself. */
    class PayParamDownStream extends PayParams {
        private int closure;

        public void setGoodsId(String goodsId) {
            setProductId(goodsId);
        }

        public void setClosure(int closure) {
            this.closure = closure;
        }
    }

    /** The result of a purchase: the order it made. */
    class PayResult {
        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /** The order's id, which the app checks the order by. */
        public String getStatus() {
            return orderId;
        }
    }

    /** A user's membership: who, and until when. */
    class MemberInfo {
        private String userId;
        private long expireTime;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /** The state of an order, as the server answers it. */
    class OrderStatus {
    }
}
