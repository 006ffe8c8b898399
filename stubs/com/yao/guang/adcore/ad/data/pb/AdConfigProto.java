// Stand-in for com.yao.guang.adcore.ad.data.pb.AdConfigProto of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data.pb;

public class AdConfigProto {
    public static class AdConfigRequest {
        public static <T> T newBuilder() { return null; }
        public static class Builder {
            public static Object instance;
            public static Object offlineMode;
            private boolean bidSupport;
            private int firstAdPosId;
            private int firstAdPositionType;
            public <T> T build() { return null; }
            @SuppressWarnings("unchecked")
            public <T> T setBidSupport(boolean a0) { this.bidSupport = a0; return (T) this; }
            public void setFirstAdPosId(int a0) { this.firstAdPosId = a0; }
            public void setFirstAdPositionType(int a0) { this.firstAdPositionType = a0; }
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
