// Stand-in for com.yao.guang.base.services.function.FunctionInnerBuy of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.base.services.function;

public class FunctionInnerBuy {
    public static class MemberInfo {
        private int expireTime;
        private String userId;
        public void setExpireTime(int a0) { this.expireTime = a0; }
        public void setExpireTime(long a0) { }
        public void setUserId(String a0) { this.userId = a0; }
    }
    public static class OrderStatus {
    }
    public static class PayParams {
        private Object price;
        private Object productId;
        private Object productName;
        @SuppressWarnings("unchecked")
        public <T> T getPrice() { return (T) price; }
        @SuppressWarnings("unchecked")
        public <T> T getProductId() { return (T) productId; }
        @SuppressWarnings("unchecked")
        public <T> T getProductName() { return (T) productName; }
    }
    public static class PayResult {
        private String orderId;
        public void setOrderId(String a0) { this.orderId = a0; }
    }
}
