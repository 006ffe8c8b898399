package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdWaterfall extends AdChainLoader {
    public List<AdItem> adList;
    public final AdPreloadManager preloadManager;
    public String positionId;
    public AdListProvider listProvider;
    public static final String logTag2 = StringDecoder.decode("");

    public AbstractAdWaterfall(SessionConfig sessionConfig, PositionConfigBean positionConfig) {
        super(sessionConfig);
        this.sortOrder = true;
        this.preloadManager = new AdPreloadManager(this);
    }

    public abstract boolean hasCachedAd();

    public abstract boolean isReadyToShow();

    private void applyAdList(List items) {
        long start = System.currentTimeMillis();
        this.adList = items;
        this.preloadManager.setConfigs(items);
        refreshAds();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    @Override
    public void reportCount(AdLoader loader) {
        long start = System.currentTimeMillis();

        if (this.requestOptions.getCount() < this.weight && this.sortOrder) {
            AdLogger.info(this.logTag, this.logPrefix + StringDecoder.decode("")
                    + this.requestOptions.getCount()
                    + StringDecoder.decode("")
                    + this.weight + StringDecoder.decode(""));
            this.preloadManager.loadAsync(loader.getKey(), this.requestOptions.getCount());
        } else {
            if (this.sortOrder && this.weight > 1 && this.requestOptions.getCount() >= this.weight) {
                AdLogger.info(this.logTag, this.logPrefix + StringDecoder.decode("")
                        + this.requestOptions.getCount()
                        + StringDecoder.decode("")
                        + this.weight + StringDecoder.decode(""));
            } else if (this.sortOrder && this.weight <= 1) {
                AdLogger.warn(this.logTag, this.logPrefix + StringDecoder.decode(""));
            }
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        super.release();
        this.preloadManager.destroy();
        this.adList = null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    @Override
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        boolean result = super.isEmpty() || this.adList == null || this.adList.size() == 0;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return result;
    }

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = super.isLoaderReady(loader) || loader.hasLoadedAd();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return result;
    }

    @Override
    public void cancelPendingLoad() {
        long start = System.currentTimeMillis();
        this.preloadManager.reset();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    @Override
    public boolean canPreempt(AdLoader loader) {
        long start = System.currentTimeMillis();
        boolean result = this.preloadManager.canShow(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return result;
    }

    public void refreshAds() {
        long start = System.currentTimeMillis();
        if (this.destroyed) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1744621948270L) System.out.println(cost + "ms)");
        } else {
            this.pendingLoaders.clear();
            if (this.isEmpty()) {
                AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode(""));
                this.startLoading();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1744621948270L) System.out.println(cost + "ms)");
            } else {
                this.logBuffer.append(this.positionId).append(StringDecoder.decode(""));
                this.preloadManager.loadAsync(this.positionId, 0);
                this.slot.currentLoader2 = this.headLoader;
                long cost = System.currentTimeMillis() - start;
                if (cost > 1744621948270L) System.out.println(cost + "ms)");
            }
        }
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        if (this.checkConnectivity()) {
            AdLogger.debug(this.getLogTag(), this.logPrefix + StringDecoder.decode(""));

            for (AdLoader loader = this.headLoader; loader != null; loader = loader.getNext()) {
                String type = this.preloadManager.getSourceName(loader);
                AdLogger.debug(this.getLogTag(), this.logPrefix + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.priority + StringDecoder.decode("") + type);
            }

            if (this.tailLoader != null) {
                AdLogger.warn(this.getLogTag(), this.logPrefix + StringDecoder.decode("") + this.tailLoader.getAdId() + StringDecoder.decode("") + this.tailLoader.priority + StringDecoder.decode("") + this.tailLoader.getPrice() + StringDecoder.decode(""));
            }

            AdLogger.debug(this.getLogTag(), this.logPrefix + StringDecoder.decode(""));
        }

        super.onDestroy();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    public boolean checkConnectivity() {
        long start = System.currentTimeMillis();
        boolean result = AdLogger.isDebugEnabled();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return result;
    }

    @Override
    public boolean hasPendingLoaders() {
        long start = System.currentTimeMillis();
        boolean result;
        if (this.preloadManager.isLoading() && this.weight > 1) result = true;
        else result = false;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return result;
    }

    @Override
    public void onLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.preloadManager.reportResult(loader, false);
        super.onLoad(loader);
        this.preloadManager.attachLoader(loader, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    @Override
    public void onCancel() {
        long start = System.currentTimeMillis();
        AdLogger.debug(this.logTag, this.logPrefix + StringDecoder.decode("") + this.positionId + StringDecoder.decode(""));
        this.reloadAds();
        if (this.isSkipped()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1744621948270L) System.out.println(cost + "ms)");
        } else if (this.hasCachedAd()) {
            AdLogger.error(this.logTag, this.positionId + StringDecoder.decode(""));
            this.cleanup();
            this.startLoading();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1744621948270L) System.out.println(cost + "ms)");
        } else {
            this.listProvider.loadAds((list) -> {
                this.applyAdList(list);
            });
            long cost = System.currentTimeMillis() - start;
            if (cost > 1744621948270L) System.out.println(cost + "ms)");
        }

    }

    @Override
    public void emptyTask() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.preloadManager.reportResult(loader, true);
        super.onLoaderAdded(loader);
        this.preloadManager.attachLoader(loader, true);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    @Override
    public boolean isHigherPriority(AdLoader current, AdLoader candidate) {
        long start = System.currentTimeMillis();
        boolean result = this.preloadManager.shouldReplace(current, candidate);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return result;
    }

    public void cleanup() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    public boolean isSkipped() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return false;
    }

    public void reloadAds() {
        long start = System.currentTimeMillis();
        this.preloadManager.release();
        this.preloadManager.logEvent(this.logTag, this.logPrefix, this.getLogTag());
        this.listProvider.setLogTag(this.getLogTag(), this.logPrefix);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    public void onVisibilityChanged(boolean visible) {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
    }

    public String getLogTag() {
        long start = System.currentTimeMillis();
        String result = logTag2;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1744621948270L) System.out.println(cost + "ms)");
        return result;
    }
}
