package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AdPositionLoader extends AbstractAdWaterfall {
    public final PositionConfigBean                positionConfig;
    public    ZoneResolver.PageRange               adResult;
    public final String                            logTag3  = StringDecoder.decode("") + logPrefix;
    public AdPositionLoader(SessionConfig instance, PositionConfigBean adConfig) {
        super(instance, adConfig);
        this.positionId = StringDecoder.decode("");
        this.positionConfig = adConfig;
        this.slot.registerLoaderFactory(this.positionId);
        this.listProvider = new AdBatchLoader(this, adConfig, instance, this.isReadyToShow());
    }


    private void finishLoad(Boolean isBlocked) {
        notifyListener(ZoneResolver.hasItems(this.adType, this.slotKey, this.getPriority()));

        this.applyBidResults(this.createPlatformMap(), this);
        this.initialized = true;
    }

    private void dispatchResult(ResultCallback callback, Boolean isBlocked) {
        callback.onResult(isBlocked);
        onCancel();
    }

    private  void   notifyListener(boolean isFinished)
    {
        if(this.getSlot() != null)
        {
            this.getSlot().setAdSwitch(this.slotKey, isFinished);
        }
    }

    private Map<String, Double> createPlatformMap()
    {
        Map<String, Double> platforms = new HashMap<>();
        if(this.positionConfig != null && this.positionConfig.getAdConfig() != null)
        {
            for(PositionConfigBean.PositionConfigItem config : this.positionConfig.getAdConfig())
            {
                platforms.put(config.getAdPlatform(), Double.valueOf(0.0D));
            }
        }
        return platforms;
    }

    @Override
    public void release()
    {
        super.release();
    }

    /**
     * 检查所有广告源中是否有缓存的广告
     *
     * @return 是否所有广告源都没有缓存广告 (true表示没有缓存广告)
     */
    @Override
    public boolean hasCachedAd() {
        if (this.bidResults == null || this.bidResults.size() == 0) {
            return true;
        }

        boolean hasCachedAd = false;
        for (ZoneResolver.PageRange positionResult : bidResults.values()) {
            if (positionResult != null) {
                hasCachedAd = true;
                break;
            }
        }

        boolean noCachedAd = !hasCachedAd;
        if (noCachedAd) {
            AdLogger.logWarn(
                this.logTag,
                StringDecoder.decode(
                    ""
                )
            );
        }

        return noCachedAd;
    }

    @Override
    public void onCancel(){
        super.onCancel();
    }

    public boolean tryLoadWithTimeout() {
        if (!this.isLoading() && this.getLoaderCount() == 1 && !this.initialized) {
            AdLogger.logDebug(this.logTag, logPrefix +StringDecoder.decode(
                ""
            ));


            ResultCallback<Boolean> loadCompleteCallback = (isBlocked) -> this.finishLoad(isBlocked);
            CacheSnapshot record = AdConfigStore.getTrackingRecord();
            if (record != null || AdScheduler.getInstance().isEmpty()) {
                loadCompleteCallback.onResult(record != null);
                return false;
            }

            ResultCallback dispatchCallback = (isBlocked) -> this.dispatchResult(loadCompleteCallback, (Boolean)isBlocked);
            ResultWrapper zs = new ResultWrapper(dispatchCallback);
            DeferredResultCallback ht = new DeferredResultCallback(zs, 60, false);
            ht.setCompletion(()->{
                AdScheduler.getInstance().schedule(ht);
            });
            AdScheduler.getInstance().submit(ht);
            return true;
        } else {
            return false;
        }
    }

    /** A loader of this chain is ready, or one of its parent's. */
    @Override
    public boolean isLoaderAvailable() {
        return this.peekLoader(true) != null || (this.parent != null && this.parent.isLoaderAvailable());
    }

    @Override
    public void showAd(Activity activity, int position) {
        AdDisplayController.showChainAd(this, activity, position);
    }

    @Override
    public String getLogTag(){
        return this.logTag3;
    }

    /**
     * 将当前广告结果通知给监听器
     */
    @Override
    public void cleanup() {
        if (this.getSlot() != null) {
            this.getSlot().applyConfig(this.slotKey, this.adResult);
        }
    }

    @Override
    public  boolean isSkipped()
    {
        if(this.tryLoadWithTimeout())
        {
            this.adResult = ZoneResolver.PageRange.create(this.slotKey, 0.0D, 0.0D, StringDecoder.decode(""));
            return true;
        }

        return super.isSkipped();
    }
}
