// Stand-in for com.yao.guang.adcore.ad.data.BottomAdPoolConfig of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data;

public class BottomAdPoolConfig {
    public java.util.List<ErrorPositionConfigItem> errorPoolConfigs;
    public java.util.List<SuccessPositionConfigItem> poolConfigs;
    public BottomAdPoolConfig() { }
    public BottomAdPoolConfig(java.util.List<SuccessPositionConfigItem> poolConfigs, java.util.List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }
    public static class BottomAdPoolConfigItem extends com.yao.guang.adcore.ad.data.PositionConfigBean {
    }
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
    }
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }
}
