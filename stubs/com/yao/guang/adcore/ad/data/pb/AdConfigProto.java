// Stand-in for com.yao.guang.adcore.ad.data.pb.AdConfigProto of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data.pb;

public class AdConfigProto {
    public static class AdConfigRequest {
        public static <T> T newBuilder() { return null; }
        public static class Builder {
            public static Object instance;
            public static Object offlineMode;
            public String bidResponse;
            public boolean bidSupport;
            public int firstAdPosId;
            public int firstAdPositionType;
            public void adNum(int a0) { }
            public <T> T addCustExt(String a0, String a1) { return null; }
            public static <T> T appId(String a0) { return null; }
            public com.bytedance.sdk.openadsdk.AdSlot build() { return null; }
            public void customController(Object a0) { }
            public static <T> T data(String a0) { return null; }
            public void putAllCustomTagMap(java.util.Map a0) { }
            public void rewardCallbackExtraData(java.util.Map a0) { }
            public static <T> T setAutoPlayMuted(boolean a0) { return null; }
            public void setBidResponse(String a0) { this.bidResponse = a0; }
            @SuppressWarnings("unchecked")
            public <T> T setBidSupport(boolean a0) { this.bidSupport = a0; return (T) this; }
            public void setExpressViewAcceptedSize(int a0, int a1) { }
            public void setFirstAdPosId(int a0) { this.firstAdPosId = a0; }
            public void setFirstAdPositionType(int a0) { this.firstAdPositionType = a0; }
            public static <T> T setHeight(int a0) { return null; }
            public void setImageAcceptedSize(int a0, int a1) { }
            public static <T> T showLandscape(boolean a0) { return null; }
            public void supportRenderControl() { }
            public void width(int a0) { }
            public void withBid(String a0) { }
            public static class BaseApi {
                public Object cacheValid;
                public Object fromCache;
                public String hasStoragePermission;
                public Object isLoggedIn;
                public Object isReady;
                public long lastSyncTime;
                public Object offlineMode;
                public Object retryCount;
                public Object retryInfo;
                public Object syncing;
                public Object userId;
                public String buildToken(boolean a0) { return null; }
                public <T> T cacheValid() { return null; }
                public String isReady(boolean a0) { return null; }
                public void request() { }
            }
            public static class DefaultRetryPolicy {
            }
            public static class RetryPolicy {
            }
        }
    }
    public static class AdConfigResp {
        public static <T> T getDefaultInstance() { return null; }
    }
}
