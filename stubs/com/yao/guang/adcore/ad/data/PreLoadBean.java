// Stand-in for com.yao.guang.adcore.ad.data.PreLoadBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data;

public class PreLoadBean {
    public int adLoadQueueSize;
    public java.util.List<AdConfigBean> positionList;
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
