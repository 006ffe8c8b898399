// Stand-in for com.yao.guang.adcore.ad.loader.AdLoader of the maker's ad SDK (com.yao.guang), which no registry serves:
// the base of the ad loaders, with the members its callers and subclasses use; it loads nothing and has no network.
package com.yao.guang.adcore.ad.loader;

public abstract class AdLoader {
    public boolean active;
    public boolean adCallback;
    public String adId;
    public boolean available;
    public boolean bidding;
    public Double cachedPrice;
    public boolean cancelled;
    public String codeId;
    public String eventKeyName;
    public boolean expired;
    public boolean inChain;
    public boolean isBidding;
    public int loadStatus;
    public boolean loadSucceeded;
    public boolean loadSuccess;
    public String logTag;
    public String positionKey;
    public int priority;
    public Object rank;
    public boolean ready;
    public boolean resultReady;
    public Object sessionId;
    public Object slot;
    public Object slotId;
    public Object sourceConfig;
    public String sourceId;
    public boolean started;
    public Object statBean;
    public boolean valid;
    protected Object adCode;
    protected Object adData;
    protected Object adInfo;
    protected Object adKey;
    protected Object adLoadManager;
    protected Object adManager;
    protected String adPosId;
    protected String adPosType;
    protected Object adPosition;
    protected String adPositionId;
    protected String adPositionName;
    protected int adPositionType;
    protected Object adSource;
    protected Object adSourceInfo;
    protected Object adStyle;
    protected int adType;
    protected String adUnitId;
    protected com.yao.guang.adcore.ad.loader.AdLoader backup;
    protected Object backupLoadManager;
    protected boolean bidCached;
    protected double bidPrice;
    protected Object bidRecord;
    protected Object bidTracker;
    protected int bidType;
    protected boolean biddingEnabled;
    protected boolean biddingLoader;
    protected boolean biddingMode;
    protected boolean busy;
    protected boolean cacheExpired;
    protected boolean cacheReady;
    protected int cacheState;
    protected int cacheType;
    protected boolean cacheValid;
    protected boolean cached;
    protected long cachedTime;
    protected Object chain;
    protected Object config;
    protected Object configHolder;
    protected com.yao.guang.adcore.ad.loader.AdLoader currentLoader;
    protected Object currentTracker;
    protected String customKey;
    protected Object dispatcher;
    protected String displayName;
    protected double ecpm;
    protected boolean ecpmLimited;
    protected boolean eligible;
    protected boolean enabled;
    protected int expireMinutes;
    protected Object extraConfig;
    protected Object extraInfo;
    protected boolean failed;
    protected boolean fallback;
    protected int flag;
    protected boolean fromGroup;
    protected boolean fromQueue;
    protected boolean inUse;
    protected int index;
    protected boolean interstitial;
    protected boolean invalid;
    protected String key;
    protected int level;
    protected Object linkedManager;
    protected Object listener;
    protected int loadCount;
    protected String loadIndex;
    protected Object loadManager;
    protected int loadMode;
    protected String loadState;
    protected boolean loaded;
    protected Object loadedTime;
    protected String loaderName;
    protected String loaderType;
    protected boolean loadingNow;
    protected String logTagName;
    protected Object name;
    protected boolean nativeValue;
    protected com.yao.guang.adcore.ad.loader.AdLoader next;
    protected com.yao.guang.adcore.ad.loader.AdLoader nextCandidate;
    protected Object nextLoader;
    protected boolean overridden;
    protected Object owner;
    protected Object pairedLoader;
    protected boolean paused;
    protected int pendingCount;
    protected String placement;
    protected Object platform;
    protected String platformKey;
    protected Object posConfig;
    protected Object position;
    protected Object positionConfig;
    protected String positionId;
    protected String positionName;
    protected int positionType;
    protected boolean preferred;
    protected com.yao.guang.adcore.ad.loader.AdLoader prev;
    protected com.yao.guang.adcore.ad.loader.AdLoader previousLoader;
    protected double price;
    protected boolean priceFixed;
    protected Object priceInfo;
    protected boolean primary;
    protected boolean prior;
    protected double priorityValue;
    protected Object provider;
    protected String providerName;
    protected boolean removable;
    protected Object requestId;
    protected Object requestParams;
    protected long requestTime;
    protected boolean requested;
    protected boolean reward;
    protected boolean rtb;
    protected double score;
    protected Object sequence;
    protected int serial;
    protected Object session;
    protected boolean showing;
    protected boolean shown;
    protected Object slotConfig;
    protected Object slotKey;
    protected String slotName;
    protected int sortOrder;
    protected Object source;
    protected String sourceIndex;
    protected Object sourceInfo;
    protected Object sourceKey;
    protected String sourceName;
    protected Object sourceType;
    protected int state;
    protected int stateFlag;
    protected Object statistics;
    protected String status;
    protected String statusText;
    protected int subRank;
    protected String tag;
    protected String timestamp;
    protected Object title;
    protected boolean top;
    protected Object tracker;
    protected boolean unavailable;
    protected Object uniqueKey;
    protected String unitId;
    protected boolean used;
    protected String vAdPosId;
    protected int vendorId;
    protected double weight;
    protected double winPrice;
    public void activate() { }
    public void addFlag(int a0) { }
    public void attach(Object a0) { }
    public void attachInfo(org.json.JSONObject a0) { }
    public void bindDispatcher(Object a0) { this.dispatcher = a0; }
    public boolean canShow() { return false; }
    public void cancel() { }
    public void cancelWith(com.yao.guang.adcore.ad.loader.AdLoader a0) { }
    public void clearCache() { }
    public void destroy() { }
    public void detach() { }
    public void failWith(int a0, String a1) { }
    @SuppressWarnings("unchecked")
    public <T> T getAdCode() { return (T) adCode; }
    @SuppressWarnings("unchecked")
    public <T> T getAdData() { return (T) adData; }
    public String getAdId() { return adId; }
    @SuppressWarnings("unchecked")
    public <T> T getAdInfo() { return (T) adInfo; }
    @SuppressWarnings("unchecked")
    public <T> T getAdKey() { return (T) adKey; }
    @SuppressWarnings("unchecked")
    public <T> T getAdLoadManager() { return (T) adLoadManager; }
    @SuppressWarnings("unchecked")
    public <T> T getAdManager() { return (T) adManager; }
    public String getAdPosId() { return adPosId; }
    public String getAdPosType() { return adPosType; }
    @SuppressWarnings("unchecked")
    public <T> T getAdPosition() { return (T) adPosition; }
    public String getAdPositionName() { return adPositionName; }
    @SuppressWarnings("unchecked")
    public <T> T getAdSource() { return (T) adSource; }
    @SuppressWarnings("unchecked")
    public <T> T getAdSourceInfo() { return (T) adSourceInfo; }
    @SuppressWarnings("unchecked")
    public <T> T getAdStyle() { return (T) adStyle; }
    public int getAdType() { return adType; }
    public String getAdUnitId() { return adUnitId; }
    @SuppressWarnings("unchecked")
    public <T> T getBackupLoadManager() { return (T) backupLoadManager; }
    public double getBidPrice() { return bidPrice; }
    @SuppressWarnings("unchecked")
    public <T> T getBidRecord() { return (T) bidRecord; }
    @SuppressWarnings("unchecked")
    public <T> T getBidTracker() { return (T) bidTracker; }
    public int getBidType() { return bidType; }
    public int getCacheState() { return cacheState; }
    public int getCacheType() { return cacheType; }
    public long getCachedTime() { return cachedTime; }
    @SuppressWarnings("unchecked")
    public <T> T getChain() { return (T) chain; }
    public String getCodeId() { return codeId; }
    @SuppressWarnings("unchecked")
    public <T> T getConfig() { return (T) config; }
    @SuppressWarnings("unchecked")
    public <T> T getConfigHolder() { return (T) configHolder; }
    public com.yao.guang.adcore.ad.loader.AdLoader getCurrentLoader() { return currentLoader; }
    @SuppressWarnings("unchecked")
    public <T> T getCurrentTracker() { return (T) currentTracker; }
    public String getCustomKey() { return customKey; }
    @SuppressWarnings("unchecked")
    public <T> T getDispatcher() { return (T) dispatcher; }
    public String getDisplayName() { return displayName; }
    public double getEcpm() { return ecpm; }
    public int getExpireMinutes() { return expireMinutes; }
    @SuppressWarnings("unchecked")
    public <T> T getExtraConfig() { return (T) extraConfig; }
    @SuppressWarnings("unchecked")
    public <T> T getExtraInfo() { return (T) extraInfo; }
    public String getKey() { return key; }
    public int getLevel() { return level; }
    @SuppressWarnings("unchecked")
    public <T> T getLinkedManager() { return (T) linkedManager; }
    @SuppressWarnings("unchecked")
    public <T> T getListener() { return (T) listener; }
    public int getLoadCount() { return loadCount; }
    public String getLoadIndex() { return loadIndex; }
    @SuppressWarnings("unchecked")
    public <T> T getLoadManager() { return (T) loadManager; }
    public int getLoadMode() { return loadMode; }
    public String getLoadState() { return loadState; }
    public String getLoadStatus() { return null; }
    @SuppressWarnings("unchecked")
    public <T> T getLoadedTime() { return (T) loadedTime; }
    public String getLoaderName() { return loaderName; }
    public String getLoaderType() { return loaderType; }
    public String getLogTagName() { return logTagName; }
    @SuppressWarnings("unchecked")
    public <T> T getName() { return (T) name; }
    public com.yao.guang.adcore.ad.loader.AdLoader getNext() { return next; }
    public com.yao.guang.adcore.ad.loader.AdLoader getNextCandidate() { return nextCandidate; }
    /** The first loader of the chain from this one on that holds a loaded ad. */
    public com.yao.guang.adcore.ad.loader.AdLoader findBestLoader() {
        for (com.yao.guang.adcore.ad.loader.AdLoader l = this; l != null; l = l.getNext()) {
            if (l.isAvailable()) {
                return l;
            }
        }
        return null;
    }
    @SuppressWarnings("unchecked")
    public <T> T getNextLoader() { return (T) nextLoader; }
    @SuppressWarnings("unchecked")
    public <T> T getOwner() { return (T) owner; }
    @SuppressWarnings("unchecked")
    public <T> T getPairedLoader() { return (T) pairedLoader; }
    public int getPendingCount() { return pendingCount; }
    public String getPlacement() { return placement; }
    @SuppressWarnings("unchecked")
    public <T> T getPlatform() { return (T) platform; }
    public String getPlatformKey() { return platformKey; }
    @SuppressWarnings("unchecked")
    public <T> T getPosConfig() { return (T) posConfig; }
    @SuppressWarnings("unchecked")
    public <T> T getPosition() { return (T) position; }
    @SuppressWarnings("unchecked")
    public <T> T getPositionConfig() { return (T) positionConfig; }
    public String getPositionId() { return positionId; }
    public String getPositionName() { return positionName; }
    public int getPositionType() { return positionType; }
    public com.yao.guang.adcore.ad.loader.AdLoader getPrev() { return prev; }
    public com.yao.guang.adcore.ad.loader.AdLoader getPreviousLoader() { return previousLoader; }
    public double getPrice() { return price; }
    @SuppressWarnings("unchecked")
    public <T> T getPriceInfo() { return (T) priceInfo; }
    public int getPriority() { return priority; }
    @SuppressWarnings("unchecked")
    public <T> T getProvider() { return (T) provider; }
    public String getProviderName() { return providerName; }
    public int getRank() { return 0; }
    @SuppressWarnings("unchecked")
    public <T> T getRequestId() { return (T) requestId; }
    @SuppressWarnings("unchecked")
    public <T> T getRequestParams() { return (T) requestParams; }
    public double getScore() { return score; }
    @SuppressWarnings("unchecked")
    public <T> T getSequence() { return (T) sequence; }
    public int getSerial() { return serial; }
    @SuppressWarnings("unchecked")
    public <T> T getSession() { return (T) session; }
    @SuppressWarnings("unchecked")
    public <T> T getSlot() { return (T) slot; }
    @SuppressWarnings("unchecked")
    public <T> T getSlotConfig() { return (T) slotConfig; }
    public void setSlotConfig(Object slotConfig) { this.slotConfig = slotConfig; }
    @SuppressWarnings("unchecked")
    public <T> T getSlotKey() { return (T) slotKey; }
    public String getSlotName() { return slotName; }
    public int getSortOrder() { return sortOrder; }
    @SuppressWarnings("unchecked")
    public <T> T getSource() { return (T) source; }
    public String getSourceId() { return sourceId; }
    public String getSourceIndex() { return sourceIndex; }
    @SuppressWarnings("unchecked")
    public <T> T getSourceInfo() { return (T) sourceInfo; }
    @SuppressWarnings("unchecked")
    public <T> T getSourceKey() { return (T) sourceKey; }
    public void setSourceKey(Object sourceKey) { this.sourceKey = sourceKey; }
    public String getSourceName() { return sourceName; }
    @SuppressWarnings("unchecked")
    public <T> T getSourceType() { return (T) sourceType; }
    public int getState() { return state; }
    public int getStateFlag() { return stateFlag; }
    @SuppressWarnings("unchecked")
    public <T> T getStatistics() { return (T) statistics; }
    public String getStatus() { return status; }
    public String getStatusText() { return statusText; }
    public int getSubRank() { return subRank; }
    public String getTag() { return tag; }
    public String getTimestamp() { return timestamp; }
    @SuppressWarnings("unchecked")
    public <T> T getTitle() { return (T) title; }
    @SuppressWarnings("unchecked")
    public <T> T getTracker() { return (T) tracker; }
    @SuppressWarnings("unchecked")
    public <T> T getUniqueKey() { return (T) uniqueKey; }
    public String getUnitId() { return unitId; }
    public String getVAdPosId() { return vAdPosId; }
    public int getVendorId() { return vendorId; }
    public double getWeight() { return weight; }
    public boolean hasFlag(int a0) { return false; }
    public boolean hasLoadedAd() { return false; }
    public boolean isAvailable() { return available; }
    public boolean isBidCached() { return bidCached; }
    public boolean isBidding() { return bidding; }
    public boolean isBiddingEnabled() { return biddingEnabled; }
    public boolean isBiddingLoader() { return biddingLoader; }
    public boolean isBiddingMode() { return biddingMode; }
    public boolean isBusy() { return busy; }
    public boolean isCacheExpired() { return cacheExpired; }
    public boolean isCacheReady() { return cacheReady; }
    public boolean isCacheValid() { return cacheValid; }
    public boolean isCached() { return cached; }
    public boolean isCancelled() { return cancelled; }
    public boolean isEligible() { return eligible; }
    public boolean isEnabled() { return enabled; }
    public boolean isExpired() { return expired; }
    public boolean isFailed() { return failed; }
    public boolean isFallback() { return fallback; }
    public boolean isFromGroup() { return fromGroup; }
    public boolean isFromQueue() { return fromQueue; }
    public boolean isInUse() { return inUse; }
    public boolean isInterstitial() { return interstitial; }
    public boolean isInvalid() { return invalid; }
    public boolean isLoaded() { return loaded; }
    public boolean isLoadingNow() { return loadingNow; }
    public boolean isNative() { return nativeValue; }
    public boolean isPaused() { return paused; }
    public boolean isPreferred() { return preferred; }
    public boolean isPriceFixed() { return priceFixed; }
    public boolean isPrimary() { return primary; }
    public boolean isPrior() { return prior; }
    public boolean isReady() { return ready; }
    public boolean isRemovable() { return removable; }
    public boolean isRequested() { return requested; }
    public boolean isReward() { return reward; }
    public boolean isRtb() { return rtb; }
    public boolean isShowing() { return showing; }
    public boolean isShown() { return shown; }
    public boolean isTop() { return top; }
    public boolean isUnavailable() { return unavailable; }
    public boolean isUsed() { return used; }
    public boolean isValid() { return valid; }
    public void load() { }
    public void loadAsync() { }
    public void loadNext() { }
    public void markAdded() { }
    public void markShown() { }
    public boolean needsBid() { return false; }
    public boolean needsCopy() { return false; }
    /** A copy of this loader for another request; the stand-in's loaders need none (needsCopy is false), so it is this one. */
    public AdLoader copyFor(android.content.Context a0, Object a1, Object a2, String a3, Object a4) { return this; }
    public boolean needsDestroy() { return false; }
    public void onDetach(Object a0) { }
    public void onLoadFailed(String a0) { }
    /** A show that failed is reported to the SDK's statistics, which the stand-in does not keep. */
    public void onShowFailed(Object manager, String message) { }
    public void onSelected() { }
    public void preloadFrom(com.yao.guang.adcore.ad.loader.AdLoader a0) { }
    public void prepare() { }
    public void prepareBidding() { }
    public void prepareShared() { }
    public void prepareSingle() { }
    public <T> T recycle() { return null; }
    public void reset() { }
    public void resetLoader() { }
    public void resetRequest() { }
    public void resetState() { }
    public void setAdPositionId(String a0) { this.adPositionId = a0; }
    public void setAdPositionType(int a0) { this.adPositionType = a0; }
    public void setAvailable(boolean a0) { this.available = a0; }
    public void setBackup(com.yao.guang.adcore.ad.loader.AdLoader a0) { this.backup = a0; }
    public void setBusy(boolean a0) { this.busy = a0; }
    public void setCachedTime(long a0) { this.cachedTime = a0; }
    public void setChain(Object a0) { this.chain = a0; }
    public void setEcpm(double a0) { this.ecpm = a0; }
    public void setEcpmLimited(boolean a0) { this.ecpmLimited = a0; }
    public void setFlag(int a0) { this.flag = a0; }
    public void setIndex(int a0) { this.index = a0; }
    public void setListener(Object a0) { this.listener = a0; }
    public void setNext(Object a0) { this.next = (com.yao.guang.adcore.ad.loader.AdLoader) a0; }
    public void setNext(com.yao.guang.adcore.ad.loader.AdLoader a0) { this.next = a0; }
    public void setNextLoader(Object a0) { this.nextLoader = a0; }
    public void setNextLoader(com.yao.guang.adcore.ad.loader.AdLoader a0) { this.nextLoader = a0; }
    public void setOverridden(boolean a0) { this.overridden = a0; }
    public void setPositionConfig(com.yao.guang.adcore.ad.data.PositionConfigBean a0) { this.positionConfig = a0; }
    public void setPrev(Object a0) { this.prev = (com.yao.guang.adcore.ad.loader.AdLoader) a0; }
    public void setPrev(com.yao.guang.adcore.ad.loader.AdLoader a0) { this.prev = a0; }
    public void setPriority(int a0) { this.priority = a0; }
    public void setPriorityValue(double a0) { this.priorityValue = a0; }
    public void setRange(Object a0, Object a1) { }
    public void setRequestInfo(Object a0, String a1) { }
    public void setRequestTime(long a0) { this.requestTime = a0; }
    public void setShown(boolean a0) { this.shown = a0; }
    public void setStatus(int a0) { }
    public void setWinPrice(double a0) { this.winPrice = a0; }
    public void show() { }
    public void show(android.app.Activity a0, int a1) { }
    public void start() { }
    public boolean start(org.json.JSONObject a0) { return false; }
    public void stopTimer() { }
    public boolean supportsRewarded() { return false; }
    public com.yao.guang.adcore.ad.loader.AdLoader toCachedLoader() { return null; }
    private final long createTime = System.currentTimeMillis();
    protected android.content.Context context;
    protected com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem positionConfigItem;
    protected Object loadListener;
    protected Object requestTracker;
    protected String virtualCodeId;
    
    protected AdLoader(android.content.Context context, Object requestParams, com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem positionConfigItem,
                       Object loadListener, Object requestTracker, String virtualCodeId) {
        this.context = context;
        this.requestParams = requestParams;
        this.positionConfigItem = positionConfigItem;
        this.loadListener = loadListener;
        this.requestTracker = requestTracker;
        this.virtualCodeId = virtualCodeId;
    }
    
    public abstract com.yao.guang.adcore.global.AdSourceType getAdSourceType();
    public void onActivityAttached(android.app.Activity activity) { }
    public boolean supportsBidding() { return false; }
    public void handleBidResult() { }
    public void reportBidLoss(AdLoader winner) { }
    public void reportBidWin(AdLoader winner) { }
    public long getCreateTime() { return createTime; }
}
