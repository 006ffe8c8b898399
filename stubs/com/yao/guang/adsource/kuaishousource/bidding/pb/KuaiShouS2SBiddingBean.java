// Stand-in for com.yao.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adsource.kuaishousource.bidding.pb;

public class KuaiShouS2SBiddingBean {
    public static class AdBids {
        protected Object bidEcpm;
        protected long ecpm;
        protected Object lossNoticeUrl;
        protected String winNoticeUrl;
        @SuppressWarnings("unchecked")
        public <T> T getBidEcpm() { return (T) bidEcpm; }
        public long getEcpm() { return ecpm; }
        @SuppressWarnings("unchecked")
        public <T> T getLossNoticeUrl() { return (T) lossNoticeUrl; }
        public String getWinNoticeUrl() { return winNoticeUrl; }
    }
    public static class KsOriginResponse {
        protected java.util.List<KuaiShouS2SBiddingBean.AdBids> adBidsList;
        protected String errorMsg;
        protected int result;
        public <T> T getAdBids(int a0) { return null; }
        public java.util.List<KuaiShouS2SBiddingBean.AdBids> getAdBidsList() { return adBidsList; }
        public String getErrorMsg() { return errorMsg; }
        public int getResult() { return result; }
        public <T> T toBuilder() { return null; }
        public static class Builder {
        }
    }
    public static class Resp {
    }
}
