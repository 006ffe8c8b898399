// Stand-in for com.yao.guang.adcore.ad.data.AbnormalParamResp of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data;

public class AbnormalParamResp {
    public Object riskPlatforms;
    @SuppressWarnings("unchecked")
    public <T> T getRiskPlatforms() { return (T) riskPlatforms; }
    public static class AbnormalParam {
        public Object adIds;
        public Object adPosTypes;
        public double ecpm;
        public boolean includeBid;
        public Object platform;
        @SuppressWarnings("unchecked")
        public <T> T getAdIds() { return (T) adIds; }
        @SuppressWarnings("unchecked")
        public <T> T getAdPosTypes() { return (T) adPosTypes; }
        public double getEcpm() { return ecpm; }
        @SuppressWarnings("unchecked")
        public <T> T getPlatform() { return (T) platform; }
        public boolean isIncludeBid() { return includeBid; }
    }
}
