// Stand-in for com.yao.guang.adcore.ad.data.PositionConfigBean of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.adcore.ad.data;

public class PositionConfigBean {
    public String errorMsg;
    public int maxDuration;
    public Object minCacheAdCount;
    public int minCacheCount;
    public int minDuration;
    public int stepCount;
    public java.util.ArrayList<PositionConfigBean.PositionConfigItem> adConfig;
    public String adPoolId;
    public Object adPoolName;
    public String adPosId;
    public Object adPosName;
    public int adPositionType;
    public Object adPositionTypeName;
    public boolean algStrategy;
    public boolean autoStrategy;
    public String autoStrategyId;
    public int autoStrategyType;
    public java.util.ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs;
    public Object bidEcpmLimit;
    public boolean bidStrategy;
    public Object bidStrategyType;
    public boolean cacheEmptyAutoPush;
    public boolean cacheNotEmptyAutoBidding;
    public boolean configFromCache;
    public Object cpAdPosId;
    public Object crowdId;
    public int ecpmLimit;
    public boolean empty;
    public boolean enableCache;
    public Object fillAdTargetNum;
    public String ip;
    public String limitStg;
    public boolean localCacheConfig;
    public Object moduleId;
    public Object moduleName;
    public Object muted;
    public Object predictEcpmMap;
    public Object predictId;
    public Object showLimit;
    public String stgId;
    public Object stgName;
    public boolean success;
    public Object useLocalStgReason;
    public boolean usePreStg;
    public boolean usePresetCache;
    public Object vAdPosId;
    public Object vadPosName;
    public java.util.ArrayList<PositionConfigBean.PositionConfigItem> getAdConfig() { return adConfig; }
    public String getAdPoolId() { return adPoolId; }
    @SuppressWarnings("unchecked")
    public <T> T getAdPoolName() { return (T) adPoolName; }
    @SuppressWarnings("unchecked")
    public <T> T getAdPosName() { return (T) adPosName; }
    public int getAdPositionType() { return adPositionType; }
    @SuppressWarnings("unchecked")
    public <T> T getAdPositionTypeName() { return (T) adPositionTypeName; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public java.util.ArrayList<PositionConfigBean.PositionConfigItem> getBidConfigs() { return bidConfigs; }
    @SuppressWarnings("unchecked")
    public <T> T getBidEcpmLimit() { return (T) bidEcpmLimit; }
    @SuppressWarnings("unchecked")
    public <T> T getBidStrategyType() { return (T) bidStrategyType; }
    @SuppressWarnings("unchecked")
    public <T> T getCpAdPosId() { return (T) cpAdPosId; }
    @SuppressWarnings("unchecked")
    public <T> T getCrowdId() { return (T) crowdId; }
    public int getEcpmLimit() { return ecpmLimit; }
    @SuppressWarnings("unchecked")
    public <T> T getFillAdTargetNum() { return (T) fillAdTargetNum; }
    public String getIp() { return ip; }
    public String getLimitStg() { return limitStg; }
    @SuppressWarnings("unchecked")
    public <T> T getModuleId() { return (T) moduleId; }
    @SuppressWarnings("unchecked")
    public <T> T getModuleName() { return (T) moduleName; }
    @SuppressWarnings("unchecked")
    public <T> T getMuted() { return (T) muted; }
    @SuppressWarnings("unchecked")
    public <T> T getPredictEcpmMap() { return (T) predictEcpmMap; }
    @SuppressWarnings("unchecked")
    public <T> T getPredictId() { return (T) predictId; }
    @SuppressWarnings("unchecked")
    public <T> T getShowLimit() { return (T) showLimit; }
    public String getStgId() { return stgId; }
    @SuppressWarnings("unchecked")
    public <T> T getStgName() { return (T) stgName; }
    @SuppressWarnings("unchecked")
    public <T> T getUseLocalStgReason() { return (T) useLocalStgReason; }
    @SuppressWarnings("unchecked")
    public <T> T getVAdPosId() { return (T) vAdPosId; }
    @SuppressWarnings("unchecked")
    public <T> T getVadPosName() { return (T) vadPosName; }
    public boolean isAlgStrategy() { return algStrategy; }
    public boolean isAutoStrategy() { return autoStrategy; }
    public boolean isBidStrategy() { return bidStrategy; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public boolean isConfigFromCache() { return configFromCache; }
    public boolean isEmpty() { return empty; }
    public boolean isEnableCache() { return enableCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public boolean isSuccess() { return success; }
    public boolean isUsePreStg() { return usePreStg; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public void setAdPosId(String a0) { this.adPosId = a0; }
    public void setAdPosName(Object a0) { this.adPosName = a0; }
    public void setConfigFromCache(boolean a0) { this.configFromCache = a0; }
    public void setIp(String a0) { this.ip = a0; }
    public void setCpAdPosId(Object a0) { this.cpAdPosId = a0; }
    public void setLocalCacheConfig(boolean a0) { this.localCacheConfig = a0; }
    public void setUseLocalStgReason(String a0) { this.useLocalStgReason = a0; }
    public void setUsePresetCache(boolean a0) { this.usePresetCache = a0; }
    public void setVAdPosId(Object a0) { this.vAdPosId = a0; }
    public static class PositionConfigItem {
        public String adId;
        public String adName;
        public String adPlatform;
        public Object adPosName;
        public String adPositionID;
        public String adPositionType;
        public Object adPositionTypeName;
        public String adProductID;
        public String adType;
        public String adTypeName;
        public String autoStrategyId;
        public int autoStrategyType;
        public Object bidStrategyType;
        public Object cpAdPosId;
        public Object crowdId;
        public int ecpmLimit;
        public String ip;
        public int maxShowCount;
        public Object moduleId;
        public Object moduleName;
        public Object muted;
        public int priorityS;
        public String recordShowCountKey;
        public String stgId;
        public Object stgName;
        public Double thirdEcpm;
        public boolean useIcon;
        public Object useLocalStgReason;
        public boolean usePresetCache;
        public Object vAdPosId;
        public Object vadPosName;
        public String getAdId() { return adId; }
        public String getAdName() { return adName; }
        public String getAdPlatform() { return adPlatform; }
        public String getAdPositionType() { return adPositionType; }
        public String getAdTypeName() { return adTypeName; }
        public int getMaxShowCount() { return maxShowCount; }
        public int getPriorityS() { return priorityS; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public Double getThirdEcpm() { return thirdEcpm; }
        public double ecpmPrice;
        public double getEcpmPrice() { return ecpmPrice; }
        public boolean isUseIcon() { return useIcon; }
        public void setAdId(String a0) { this.adId = a0; }
        public void setAdName(String a0) { this.adName = a0; }
        public void setAdPlatform(String a0) { this.adPlatform = a0; }
        public void setAdPosName(Object a0) { this.adPosName = a0; }
        public void setAdPositionID(String a0) { this.adPositionID = a0; }
        public void setAdPositionType(int a0) { }
        public void setAdPositionTypeName(Object a0) { this.adPositionTypeName = a0; }
        public void setAdProductID(String a0) { this.adProductID = a0; }
        public void setAdType(String a0) { this.adType = a0; }
        @SuppressWarnings("unchecked")
        public <T> T setAdTypeName(String a0) { this.adTypeName = a0; return (T) this; }
        public void setAutoStrategyId(String a0) { this.autoStrategyId = a0; }
        public void setAutoStrategyType(int a0) { this.autoStrategyType = a0; }
        public void setBidStrategyType(Object a0) { this.bidStrategyType = a0; }
        public void setCpAdPosId(Object a0) { this.cpAdPosId = a0; }
        public void setCrowdId(Object a0) { this.crowdId = a0; }
        public void setEcpmLimit(int a0) { this.ecpmLimit = a0; }
        public void setIp(String a0) { this.ip = a0; }
        public void setMaxShowCount(Object a0) { }
        public void setModuleId(Object a0) { this.moduleId = a0; }
        public void setModuleName(Object a0) { this.moduleName = a0; }
        public void setMuted(Object a0) { this.muted = a0; }
        public void setStgId(String a0) { this.stgId = a0; }
        public void setStgName(Object a0) { this.stgName = a0; }
        public void setThirdEcpm(double a0) { }
        public void setUseLocalStgReason(Object a0) { this.useLocalStgReason = a0; }
        public void setUsePresetCache(boolean a0) { this.usePresetCache = a0; }
        public void setVAdPosId(Object a0) { this.vAdPosId = a0; }
        public void setVadPosName(Object a0) { this.vadPosName = a0; }
    }
}
