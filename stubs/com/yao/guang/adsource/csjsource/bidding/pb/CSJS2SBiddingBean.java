// Stand-in for com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adsource.csjsource.bidding.pb;

public class CSJS2SBiddingBean {
    public static class Resp {
    }
}
