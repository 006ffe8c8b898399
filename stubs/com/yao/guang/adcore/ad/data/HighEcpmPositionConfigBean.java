// Stand-in for com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data;

public class HighEcpmPositionConfigBean {
    public java.util.List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public java.util.List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;
    public java.util.List<ErrorPositionConfigItem> errorPoolConfigs;
    public java.util.List<SuccessPositionConfigItem> poolConfigs;
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
    public static class HighEcpmPositionConfigItem extends com.yao.guang.adcore.ad.data.PositionConfigBean {
        public Double bidLimitEcpm;
    }
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
