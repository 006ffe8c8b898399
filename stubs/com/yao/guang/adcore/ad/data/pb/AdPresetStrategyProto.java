// Stand-in for com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data.pb;

public class AdPresetStrategyProto {
    public static class PersetStrategy {
        public Object adConfig;
        public Object adPositionIdListList_2;
        public Object adPositionType;
        public Object adPositionTypeName;
        @SuppressWarnings("unchecked")
        public <T> T getAdConfig() { return (T) adConfig; }
        @SuppressWarnings("unchecked")
        public <T> T getAdPositionIdListList_2() { return (T) adPositionIdListList_2; }
        @SuppressWarnings("unchecked")
        public <T> T getAdPositionType() { return (T) adPositionType; }
        @SuppressWarnings("unchecked")
        public <T> T getAdPositionTypeName() { return (T) adPositionTypeName; }
    }
    public static class PresetStrategyData {
        public int dataCount;
        public <T> T getData(int a0) { return null; }
        public int getDataCount() { return dataCount; }
        public static <T> T parseFrom(byte[] a0) { return null; }
    }
}
