// Stand-in for com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
    public String platform;
}
