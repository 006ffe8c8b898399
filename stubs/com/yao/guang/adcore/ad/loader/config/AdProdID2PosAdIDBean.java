// Stand-in for com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String positionId;
    public String productID;
}
