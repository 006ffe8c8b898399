// Stand-in for com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data.pb;

public class AdAutoStrategyFileProto {
    public static class AdAutoStrategyConfig {
        public Object adAutoStrategyTablesList;
        public Object adPositionType;
        public Object autoStrategyId;
        @SuppressWarnings("unchecked")
        public <T> T getAdAutoStrategyTablesList() { return (T) adAutoStrategyTablesList; }
        @SuppressWarnings("unchecked")
        public <T> T getAdPositionType() { return (T) adPositionType; }
        @SuppressWarnings("unchecked")
        public <T> T getAutoStrategyId() { return (T) autoStrategyId; }
    }
    public static class AdAutoStrategyFileResponse {
        public java.util.List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList;
        public java.util.List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList;
        public java.util.List<AdAutoStrategyFileProto.AutoStrategyAddress> getAddrList() { return addrList; }
        public java.util.List<AdAutoStrategyFileProto.AdAutoStrategyConfig> getFlashList() { return flashList; }
    }
    public static class AdAutoStrategyGroup {
        public Object abscissa;
        public Object adPlatformsList_2;
        public Object autoStrategyDetailsList;
        public Object bidPriceHigh;
        public Object bidPriceLow;
        @SuppressWarnings("unchecked")
        public <T> T getAbscissa() { return (T) abscissa; }
        @SuppressWarnings("unchecked")
        public <T> T getAdPlatformsList_2() { return (T) adPlatformsList_2; }
        @SuppressWarnings("unchecked")
        public <T> T getAutoStrategyDetailsList() { return (T) autoStrategyDetailsList; }
        @SuppressWarnings("unchecked")
        public <T> T getBidPriceHigh() { return (T) bidPriceHigh; }
        @SuppressWarnings("unchecked")
        public <T> T getBidPriceLow() { return (T) bidPriceLow; }
    }
    public static class AdAutoStrategyItem {
        public Object ecpmGapHigh;
        public Object ecpmGapLow;
        public Object ordinate;
        public Object probability;
        @SuppressWarnings("unchecked")
        public <T> T getEcpmGapHigh() { return (T) ecpmGapHigh; }
        @SuppressWarnings("unchecked")
        public <T> T getEcpmGapLow() { return (T) ecpmGapLow; }
        @SuppressWarnings("unchecked")
        public <T> T getOrdinate() { return (T) ordinate; }
        @SuppressWarnings("unchecked")
        public <T> T getProbability() { return (T) probability; }
    }
    public static class AutoStrategyAddress {
        public Object adPositionType;
        public Object autoStrategyId;
        public Object url;
        @SuppressWarnings("unchecked")
        public <T> T getAdPositionType() { return (T) adPositionType; }
        @SuppressWarnings("unchecked")
        public <T> T getAutoStrategyId() { return (T) autoStrategyId; }
        @SuppressWarnings("unchecked")
        public <T> T getUrl() { return (T) url; }
    }
}
