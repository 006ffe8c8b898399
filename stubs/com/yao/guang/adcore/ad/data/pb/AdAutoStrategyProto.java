// Stand-in for com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data.pb;

public class AdAutoStrategyProto {
    public static class AdAutoStrategy {
        public Object adAutoStrategyTablesList;
        @SuppressWarnings("unchecked")
        public <T> T getAdAutoStrategyTablesList() { return (T) adAutoStrategyTablesList; }
        public static <T> T parseFrom(Object a0) { return null; }
    }
}
