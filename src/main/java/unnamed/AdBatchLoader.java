package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 初始化广告列表，多个广告连续加载
 */
public class AdBatchLoader implements AdListProvider {

    public boolean isPreload;
    public SessionConfig request;
    public PositionConfigBean positionConfig;
    public AdLoaderBase adSource;
    public String logPrefix;
    public String logTag;

    public AdBatchLoader(AdLoaderBase adSource, PositionConfigBean config, SessionConfig request , boolean isPreload) {
        this.isPreload = isPreload;
        this.positionConfig = config;
        this.adSource = adSource;
        this.request = request;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        this.positionConfig = config;
    }

    @Override
    public void setLogTag(String logTag, String logPrefix) {
        this.logPrefix = logPrefix;
        this.logTag = logTag;
    }

    @Override
    public void loadAds(@MainThread ResultCallback<List<AdItem>> callback){
        ThreadUtils2.runInBackground(() -> loadAdsSync(callback));
    }

    private void loadAdsSync(ResultCallback callback) {
        AdLogger.log(logTag,logPrefix+ StringDecoder.decode(""));

        List<AdItem> adList = toAdItems();   // 初始化生成广告列表
        adList = sortAds(adList, new EcpmComparator()); //排序
        adList = assignRanks(adList); // 计算rank
        AdLogger.log(logTag, logPrefix+StringDecoder.decode("")+adList.size());

        List<AdItem> result = fetchAds(adList);
        ThreadUtils2.runOnMainThread(() -> callback.onResult(result));
    }

    @Override
    public List<AdItem> toAdItems(){
        List<AdItem> adList = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> config = positionConfig.getAdConfig();
        if(config!=null && config.size()>0) {
            for (PositionConfigBean.PositionConfigItem item : config) {
                AdItem adItem = new AdItem();
                adItem.item = item;
                adList.add(adItem);
            }
        }
        return adList;
    }


    @Override
    public List<AdItem> sortAds(List<AdItem> adList, Comparator<AdItem> comparator){
        Collections.sort(adList, new EcpmComparator()); //价格排序
        return adList;
    }

    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareEcpm((AdItem) o1, (AdItem) o2);
        }

        // 价格高的排在前面
        public int compareEcpm(AdItem o1, AdItem o2){
            double price1 = o1.item.getEcpmPrice();
            double price2 = o2.item.getEcpmPrice();
            if(o1 == o2){
                return 0;
            }

            if(price1 > price2){
                return -1;
            }

            return 1;
        }
    }

    @Override
    public List<AdItem> assignRanks(List<AdItem> adList) {
        double lastEcpm = -999;
        int rank = 0;
        for (AdItem ad : adList) {
            double ecpm = ad.item.getEcpmPrice();
            if( lastEcpm != ecpm ){
                rank += 1;
            }
            ad.rank = rank;

            if(AdLogger.isDebug()){
                AdLogger.log(logTag, logPrefix+StringDecoder.decode("")+ad.item.getAdId()+StringDecoder.decode("")+ecpm+StringDecoder.decode("")+rank);
            }

            lastEcpm = ecpm;
        }
        return adList;
    }

    @Override
    public List<AdItem> fetchAds(List<AdItem> adList) {
        AdLogger.log(logTag, logPrefix+StringDecoder.decode(""));

        boolean hasIgnoredSdk = false;
        List<AdItem> result = new ArrayList<>();
        AdConfig.AdConfigItem sourceConfig = AdConfigProvider2.getInstance().getAdSource(adSource.getPriority()); // 获取当前渠道的配置信息
        AdFilterImpl filter = AdLogger.isDebug() ? new AdFilterImpl() : null;                      // 是否启用广告过滤功能

        // 记录已创建的loader
        AdSlotRecord slotRecord = new AdSlotRecord(adSource.getSourceName());

        // 生成加载context
        AdLoaderFactory.LoadRequest context = buildLoaderContext();

        // 依次加载广告
        for (AdItem adItem : adList) {
            // 加载单个广告
            AdLoaderFactory.LoadResult tempResult = createLoader(adItem.item, sourceConfig, context, filter);

            hasIgnoredSdk = hasIgnoredSdk | tempResult.skipped;
            AdLoader loader = tempResult.adLoader;
            if (loader == null) {
                continue;
            }

            bindLoader(adItem, loader);  // 绑定loader
            result.add(adItem);
            slotRecord.bindLoader(loader);
            adSource.enqueueLoader(loader);// 加入队列
        }

        // 有被跳过的广告时给出提示
        if (hasIgnoredSdk) {
            ToastUtils.showShort(StringDecoder.decode(""));
        }

        if(AdLogger.isDebug()) {
            if(result.size()>0) {
                for (AdItem adItem : result) {
                    AdLogger.logInfo(logTag, logPrefix+StringDecoder.decode("")+adItem.item.getAdId() + StringDecoder.decode("") + adItem.loader.getEcpm() + StringDecoder.decode("") + adItem.loader.rank + StringDecoder.decode(""));
                }
            }
        }
        // 标记slot状态
        List<AdItem> ret = Collections.unmodifiableList(result);
        markSlotState(ret);
        return ret;
    }

    // 加载单个广告
    public AdLoaderFactory.LoadResult createLoader(
            PositionConfigBean.PositionConfigItem item,
            AdConfig.AdConfigItem sourceConfig,
            AdLoaderFactory.LoadRequest context,
            @Nullable AdFilter filter
    ) {
        AdLoaderFactory.LoadResult tempResult;

        tempResult = AdLoaderFactory.loadSingleItem(
                context,
                item,
                sourceConfig,
                filter
        );

        AdLoader loader = tempResult.adLoader;
        if(loader == null) {
            if(!TextUtils.isEmpty(tempResult.errorMessage)) {
                AdLogger.log(logTag, logPrefix+tempResult.errorMessage);
            }
            return tempResult;
        }
        return tempResult;
    }

    // 构造加载广告的context环境
    public AdLoaderFactory.LoadRequest buildLoaderContext() {
        AdLoaderFactory.LoadRequest loadContext = new AdLoaderFactory.LoadRequest();
        loadContext.adPositionId = adSource.slotKey;    // 这里需要用广告位key
        loadContext.isRewarded = isPreload;
        loadContext.context = adSource.context;
        loadContext.positionConfig = positionConfig;
        loadContext.requestInfo = adSource.slot;
        loadContext.callback = adSource.requestOptions.getSource();
        loadContext.requestTime = adSource.requestOptions.getTimestamp();
        return loadContext;
    }

    // 绑定loader
    public void bindLoader(AdItem adItem, AdLoader loader) {
        // 设置loader的rank
        loader.rank = adItem.rank;
        adItem.loader = loader;
    }

    // 标记slot状态，目前只输出日志
    public void markSlotState(List<AdItem> items) {
        AdLogger.log(logTag, logPrefix+StringDecoder.decode(""));
    }



}
