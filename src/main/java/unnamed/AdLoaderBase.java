package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdLoaderBase {
    private int priority;//优先级

    public AdLoaderBase parent;
    public final AdLoadManager slot;
    public String slotKey;
    public final int maxLoaders;

    public final String sourceName;
    public boolean requesting;
    public SessionConfig.Tracker requestOptions;
    public boolean ready;
    public boolean loading;
    public AdLoader headLoader;//头节点
    public AdLoader tailLoader;
    public boolean initialized;
    @Nullable
    public AdCallback3 callback;
    public final AdTracker adInfo;
    public final Context context;
    public final String adUnitId;
    public final String slotAdUnitId;
    public String logPrefix;
    public int weight;
    public String logTag;
    public List<AdLoader> pendingLoaders;
    public boolean statsReporter;
    public long timestamp;
    public boolean running;
    public boolean preload;
    @Nullable
    public final String placementId;
    public StringBuffer logBuffer;
    public final int adType;
    public boolean sortOrder;
    public boolean destroyed;
    public Map<String, ZoneResolver.PageRange> bidResults;//竞价结果
    public final Handler mainHandler;
    public boolean released;

    public void appendChain(AdLoader head1, AdLoader tail1) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader head2 = head1;//从头遍历
        while (head2 != null) {
            logBuffer.append(head2.getSourceId());
            logBuffer.append(StringDecoder.decode(""));
            if (head2 == tail1) {
                break;
            }
            head2 = head2.getNext();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void runLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader.started) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948267L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        loader.prepare();
        loader.started = true;
        onLoad(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void runLoadWithBid(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader.started) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948267L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        loader.prepare();
        loader.started = true;
        onLoaderAdded(loader);
        if (running) {
            AdData adData = loader.getAdData();
            BidCache.getInstance().saveRecord(false, adData.getSessionId(), loader.getSlotKey(), adData.getSourceName(), loader.getSourceId(), loader.getPosition(), adData.getPrice(), adData.getCurrency(), false, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setTimestamp(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = j;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isDestroyed() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.destroyed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public AdLoader getLoader(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollLoader = pollLoader(z, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return pollLoader;
    }

    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        if (parent == null && isStarted()) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""));
            onDetach();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 按 rank、subRank、sortOrder 依次比较两个 loader
     */
    public int compareLoaders(AdLoader first, AdLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = -1;
        if (first != null && second != null) {
            if (first.getRank() == second.getRank()) {
                if (first.getSubRank() == second.getSubRank()) {
                    if (first.getSortOrder() > second.getSortOrder()) {
                        i = 1;
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1744621948266L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return i;
                }
                if (first.getSubRank() > second.getSubRank()) {
                    i = 1;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948266L) {
                    System.out.println(elapsed + "ms)");
                }
                return i;
            }
            if (first.getRank() > second.getRank()) {
                i = 1;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return i;
        }
        if (first != null && second == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return 1;
        }
        if (first == null && second != null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return -1;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return 0;
    }

    public boolean applyAdIdOverride(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adId = loader.getAdId();
        //开启覆盖时使用全局指定的广告id
        if (AdIdOverride.isOverrideEnabled() && !TextUtils.isEmpty(AdIdOverride.adId)) {
            loader.adId = AdIdOverride.adId;
            adId = AdIdOverride.adId;
        }
        if (!TextUtils.isEmpty(adId)) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + loader.getPositionName() + StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode(""));
            if (AdIdOverride.matches(loader.getSourceId(), adId)) {
                AdLogger.logError(logTag, StringDecoder.decode("") + loader.getSourceId() + StringDecoder.decode("") + adId + StringDecoder.decode(""));
                loader.addFlag(8);
                loader.setOverridden(true);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948267L) {
                    System.out.println(elapsed + "ms)");
                }
                return true;
            }
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adId + StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public boolean tryStartLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (slot != null) {
            if (!slot.isExpired()) {
                AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948267L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
            AdLoader selectLoader = LoaderManager.getRegistry().getLoaderForKey(slot.getLoaderKey(), slot.getAdPositionName(), slot.getAdFormatName(), false);
            if (selectLoader != null) {
                //是否相同对象
                if (selectLoader.getSlot() != slot) {
                    AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode(""));
                    if (loader == null) {
                        AdLoader selectFallback = LoaderManager.getRegistry().getFreshLoader(slot.getLoaderKey(), slot.getAdPositionName(), slot.getAdFormatName());
                        if (selectFallback != null) {
                            AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode(""));
                            logBuffer.append(StringDecoder.decode(""));
                            appendLoader(selectFallback);
                            this.requesting = true;
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1744621948267L) {
                                System.out.println(elapsed + "ms)");
                            }
                            return true;
                        }
                    } else if (loader.getRank() < selectLoader.getRank()) {
                        AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode(""));
                        AdLoader selectFallback2 = LoaderManager.getRegistry().getFreshLoader(slot.getLoaderKey(), slot.getAdPositionName(), slot.getAdFormatName());
                        if (selectFallback2 != null) {
                            logBuffer.append(StringDecoder.decode(""));
                            insertLoaderAndLoad(loader);
                            removeFromSlot(slotAdUnitId, loader);
                            if (loader.getSlot() != null) {
                                loader.<AdLoadManager>getSlot().copyAdInfo(loader.getSourceKey(), loader);
                            }
                            logBuffer.append(StringDecoder.decode(""));
                            appendLoader(selectFallback2);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1744621948267L) {
                                System.out.println(elapsed + "ms)");
                            }
                            return true;
                        }
                    }
                } else {
                    AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode(""));
                }
            } else {
                AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode(""));
                boolean isPlatformAllowed = BottomAdPoolManager.getInstance().isPlatformAllowed(slot.getAdPositionName(), AdConfigStore.getPositionConfigWithFallback(slot.getAdPositionName()));
                if (loader != null || !isPlatformAllowed) {
                    if (!isPlatformAllowed) {
                        AdLogger.logInfo(logTag, StringDecoder.decode("") + slot.getAdPositionName() + StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode(""));
                    AdLoader findFallback = LoaderManager.getReporter().getOrCreateLoader(slot.getLoaderKey());
                    if (findFallback != null) {
                        AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode("") + findFallback.getSourceId() + StringDecoder.decode("") + findFallback.getLoaderName());
                        logBuffer.append(StringDecoder.decode(""));
                        appendLoader(findFallback);
                        this.requesting = true;
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1744621948267L) {
                            System.out.println(elapsed + "ms)");
                        }
                        return true;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return false;
    }

    public void onLoaderFinished(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        getSlot().increaseCounter(slotKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /** Files the loader's stat record into the slot's request of the key, which the request's load report carries. */
    public void reportEvent(String key, AdLoader loader) {
        slot.copyAdInfo(key, loader);
    }

    public void scheduleLoader(AdLoader item) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.execute(() -> runLoad(item), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void appendLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode(""));
        headLoader = loader;
        tailLoader = loader;
        if (loader.getOwner() == null) {
            logBuffer.append(StringDecoder.decode(""));
            insertLoaderAndLoad(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.attach(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void reportFailure(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdError2 adError2 = new AdError2();
        adError2.setCode(515);
        adError2.setMessage(StringDecoder.decode(""));
        notifyFailure(adError2);
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948267L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        EventReporter4.reportAdResult(loader.getAdData(), this.slot != null ? this.slot.getParams() : null, 515, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void postLoaderResult(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.execute(() -> runLoadWithBid(loader), false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void notifyFailure(AdError2 adError2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback3 adCallback = callback;
        if (adCallback == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        adCallback.onAdError(adError2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isLoaderReady(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = loader.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public boolean isEmpty() {
        boolean z;
        long currentTimeMillis = System.currentTimeMillis();
        if (headLoader == null) {
            z = true;
        } else {
            z = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public void applyBidResults(Map<String, Double> bidMap, AdLoaderBase adManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String highestBidderKey = StringDecoder.decode("");
        AdLoadManager.TimedAdFacade timedAdFacade = new AdLoadManager.TimedAdFacade(slot);
        ZoneResolver.PageRange largestPageRange;
        Map<String, ZoneResolver.PageRange> hashMap;
        double averageBid;
        double highestBid;
        if (bidMap.size() > 0) {
            hashMap = new HashMap<>();
            highestBid = 0.0d;
            double totalBid = 0.0d;
            int i = 0;
            for (Map.Entry<String, Double> entry : bidMap.entrySet()) {
                double doubleValue = entry.getValue().doubleValue();
                String key = entry.getKey();
                //竞价失败的不计入
                if (doubleValue < 0.0d) {
                    continue;
                }
                i++;
                if (highestBid < doubleValue) {
                    highestBidderKey = key;
                    highestBid = doubleValue;
                }
                totalBid += doubleValue;
            }
            if (totalBid > 0.0d) {
                averageBid = totalBid / i;
            } else {
                averageBid = 0.0d;
            }
            //记录平均值
            bidMap.put(StringDecoder.decode(""), averageBid);

            largestPageRange = null;
            for (Map.Entry<String, Double> entry2 : bidMap.entrySet()) {
                String key = entry2.getKey();
                String key2;
                if (StringDecoder.decode("").equals(key)) {
                    key2 = StringDecoder.decode("");
                } else {
                    key2 = key;
                }
                ZoneResolver.PageRange findEntry;
                if (adManager != null) {
                    double price = entry2.getValue().doubleValue();
                    boolean needFix;
                    if (price < 0.0d) {
                        needFix = true;
                        price = highestBid;
                    } else {
                        needFix = false;
                    }

                    AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode("") + placementId + StringDecoder.decode("") + key2 + StringDecoder.decode("") + price + StringDecoder.decode(""));
                    findEntry = ZoneResolver.findEntry(adType, placementId, priority, price, key);
                    if (largestPageRange == null || key.equals(highestBidderKey)) {
                        largestPageRange = findEntry;
                    }
                    if (findEntry == null) {
                        AdLogger.logError(logTag, logPrefix + StringDecoder.decode("") + placementId + StringDecoder.decode("") + key2 + StringDecoder.decode("") + price + StringDecoder.decode(""));
                        AdConfigProvider2.getInstance().registerPosition(adManager.getSourceName());
                    } else {
                        findEntry.lower = highestBid;
                        findEntry.upper = averageBid;
                        findEntry.name = highestBidderKey;
                        if (needFix) {
                            findEntry.label = highestBidderKey;
                        }
                        AdLogger.logWarning(logTag, logPrefix + StringDecoder.decode("") + placementId + StringDecoder.decode("") + key2 + StringDecoder.decode("") + price + StringDecoder.decode("") + findEntry.describe());
                        timedAdFacade.addRange(findEntry);
                    }
                } else {
                    findEntry = null;
                }
                //广告源名称以及bid落在的zone
                hashMap.put(key, findEntry);
            }
            if (this.maxLoaders == 0) {
                for (AdLoader adLoader = headLoader; adLoader != null; adLoader = adLoader.getNext()) {
                    ZoneResolver.PageRange entry3 = hashMap.get(adLoader.<AdRequestParams>getRequestParams().getPlatformKey());
                    if (entry3 == null) {
                        entry3 = ZoneResolver.PageRange.create(placementId, highestBid, averageBid, highestBidderKey);
                    }
                    adLoader.setRange(entry3, null);
                }
            }
        } else {
            hashMap = null;
            largestPageRange = null;
            highestBid = 0.0d;
            averageBid = 0.0d;
        }
        bidResults = hashMap;
        if (largestPageRange == null) {
            largestPageRange = ZoneResolver.PageRange.create(placementId, highestBid, averageBid, highestBidderKey);
        }
        if (getSlot() != null) {
            getSlot().applyConfig(slotKey, largestPageRange);
        }
        while (adManager != null) {
            adManager.bidResults = hashMap;
            adManager = adManager.parent;
            if (adManager instanceof AdPositionLoader) {
                AdPositionLoader adPositionLoader = (AdPositionLoader) adManager;
                adPositionLoader.adResult = largestPageRange;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void refreshLoader(@Nullable AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader != null && getSlotId().equals(loader.getSourceKey()) && loader.getState() == 0 && this.slot != null && this.slot.isExpired()) {
            loader.show();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return j;
    }

    public AdLoaderBase getParent() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderBase adLoaderBase = this.parent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return adLoaderBase;
    }

    public String getSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.slotKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return str;
    }

    public boolean isAllLoadersReady() {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdLoader head = headLoader; head != null; head = head.getNext()) {
            if (!head.active) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948266L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (head.available) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948266L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    /**
     * 获取loader的索引
     */
    public int indexOfLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return -1;
        }
        int i = 0;
        while (head != null && head != loader) {
            head = head.getNext();
            i++;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return i;
    }

    public AdError2 createError(AdLoader adLoader, boolean z, boolean z2) {
        String str;
        int i;
        long currentTimeMillis = System.currentTimeMillis();
        if (z) {
            if (adLoader.hasFlag(8)) {
                str = StringDecoder.decode("");
            } else {
                str = StringDecoder.decode("");
            }
        } else {
            str = StringDecoder.decode("");
        }
        if (adLoader.hasFlag(8)) {
            i = 605;
        } else {
            if (!z && !z2) {
                i = -500;
            } else {
                i = 503;
            }
        }
        AdError2 adError2 = new AdError2(i, str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return adError2;
    }

    public AdLoader pollLoader(boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollLoader = this.slot.selectLoader(z, z2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return pollLoader;
    }

    protected void removeLoader(AdLoader loader1, boolean destroy) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader1 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        AdLoaderBase owner = loader1.getOwner();
        if (owner == this) {
            AdLoader head = headLoader;
            if (loader1 != head) {
                while (head != null && head != loader1) {
                    head = head.getNext();
                }
                if (head == this.headLoader) {
                    head = null;
                }
            }
            if (head != null) {
                if (head == this.headLoader) {
                    //移除第一个
                    headLoader = head.getNext();
                } else if (head == tailLoader) {//移除最后一个
                    tailLoader = head.getPrev();
                    if (head.getPrev() != null) {
                        head.getPrev().setNext(null);
                    }
                } else {
                    if (head.getPrev() != null) {
                        head.getPrev().setNext(head.getNext());
                    }
                    if (head.getNext() != null) {
                        head.getNext().setPrev(head.getPrev());
                    }
                }
                head.setPrev(null);
                head.setNext(null);
            }
            if (destroy) {
                loader1.destroy();
            }
        } else if (owner != null) {//loader1已附着给其他的src，则让owner移除自己的loader
            owner.removeLoader(loader1, destroy);
        } else if (loader1.getPrev() != null || loader1.getNext() != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdLoader getFirstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pickLoader = pickLoader(true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return pickLoader;
    }

    public abstract AdLoader pickLoader(boolean z);

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return i;
    }

    /** The chain link's priority, as the factory orders its links. */
    public void setLevel(int level) {
        this.priority = level;
    }

    public int getMaxLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.maxLoaders;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return i;
    }

    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        this.released = true;
        this.callback = null;
        AdLoaderBase parentBase = this.parent;
        if (parentBase != null) {
            parentBase.release();
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public abstract void onDestroy();

    public abstract void onLoad(AdLoader adLoader);

    public abstract void onDetach();

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.ready;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public boolean canPreempt(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        for (AdLoader head = headLoader; head != loader; head = head.getNext()) {
            if (!head.active) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948266L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (head.available && !head.cancelled) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948266L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (head.getNext() == null || head.getNext().getSortOrder() > loader.getSortOrder()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }


    public abstract void onLoaderAdded(AdLoader loader);

    public abstract void onCancel();

    public void removeFromSlot(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        slot.removeLoader(key, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public abstract void showAd(Activity activity, int i);

    public boolean isRequesting() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.requesting;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public int getLoaderCount() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader head = headLoader;
        int i = 0;
        while (head != null) {
            head = head.getNext();
            i++;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return i;
    }

    public void enqueueLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getSourceId()).append(StringDecoder.decode("")).append(loader.getSortOrder()).append(StringDecoder.decode(""));
        if (headLoader == null) {
            headLoader = loader;
        } else {
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.attach(this);
        loader.setIndex(indexOfLoader(loader));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdLoader findLoader(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoaderBase = AdLoaderSelector.selectLoader(sourceName, this.slot, adLoader, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return adLoaderBase;
    }

    public AdLoader[] findLoaders(AdLoader adLoader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] selectLoaders = AdLoaderSelector.selectLoaders(this.sourceName, this.slot, adLoader, z, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return selectLoaders;
    }

    public void insertLoader(AdLoader loader, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getSourceId()).append(StringDecoder.decode("")).append(loader.getSortOrder()).append(StringDecoder.decode(""));
        removeLoader(loader, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void insertLoaderAndLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        insertLoader(loader, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public AdLoaderBase(SessionConfig config) {
        slot = config.getConfig();
        slotKey = config.getTitle();
        maxLoaders = config.getRetries();
        sourceName = config.getName();
        adUnitId = config.getToken();
        slotAdUnitId = this.slot.getAdUnitId();
        callback = config.getError();
        adInfo = config.getHost();
        context = config.getContext();
        priority = config.getPageCount();
        requestOptions = config.getTracker();
        weight = config.getErrorCode();
        ready = false;
        logTag = AdLoadManager.getLogTag(slot) + StringDecoder.decode("");
        pendingLoaders = new ArrayList<>();
        statsReporter = AdConfigProvider2.getInstance().shouldForceRefresh();
        logBuffer = new StringBuffer();
        preload = config.isDebug();
        sortOrder = config.isEnabled();
        placementId = config.getUrl();
        adType = config.getSize();
        destroyed = false;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void setParent(AdLoaderBase adLoaderBase) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoaderBase.getClass() == getClass()) {
            this.parent = adLoaderBase;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        throw illegalArgumentException;
    }

    public AdLoader createLoader(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader resolveLoader = this.slot.createLoader(str, this.slotKey, i);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return resolveLoader;
    }

    public BidInfo getBidInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    public boolean isRunning() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.running;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public void setRunning(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = headLoader;
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        if (z) {
            adLoader.detach();
        }
        headLoader = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }


    public boolean isParentReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = getSlot() != null && getSlot().isTagEnabled(slotKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public boolean isHead(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        AdLoader pickLoader = pickLoader(false);
        if (pickLoader == null || pickLoader != loader) {
            z = false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public boolean isStarted() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        Set<AdLoader> hashSet = new HashSet<>();
        AdLoader last = null;
        while (head != null) {
            if (!isLoaderReady(head)) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1744621948266L) {
                    System.out.println(elapsed + "ms)");
                }
                return false;
            } else if (hashSet.contains(head)) {
                //链表成环，记录后在此处断开
                logBuffer.append(StringDecoder.decode(""));
                appendChain(this.headLoader, head);
                logBuffer.append(StringDecoder.decode(""));
                if (last != null) {
                    last.setNext(null);
                }
                AdStatLogger.logEvent(1, logBuffer.toString(), false, false);
                head = null;
            } else {
                hashSet.add(head);
                last = head;
                head = head.getNext();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return true;
    }

    public AdLoader pickBestLoader(List<AdLoader> list) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = null;
        if (list != null && list.size() != 0) {
            for (AdLoader adLoader : list) {
                if (adLoader.available && (adLoader2 == null || adLoader2.getRank() < adLoader.getRank() || (adLoader2.getRank() == adLoader.getRank() && (adLoader2.getSubRank() < adLoader.getSubRank() || (adLoader2.getSubRank() == adLoader.getSubRank() && adLoader2.getSortOrder() < adLoader.getSortOrder()))))) {
                    adLoader2 = adLoader;
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948267L) {
                System.out.println(elapsed + "ms)");
            }
            return adLoader2;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    public AdLoader getNextLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = headLoader;
        while (true) {
            if (adLoader == null) {
                break;
            }
            if (!adLoader.active) {
                break;
            }
            adLoader = adLoader.getNext();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return adLoader;
    }

    public AdLoadManager getSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadManager adLoadManager = this.slot;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return adLoadManager;
    }

    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sourceName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
        return str;
    }

    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.loading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948267L) {
            System.out.println(elapsed + "ms)");
        }
        return z;
    }

    public void moveLoaderToHead(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decode("")).append(loader.getSourceId()).append(StringDecoder.decode("")).append(loader.getSortOrder()).append(StringDecoder.decode(""));
        if (loader == this.headLoader) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948266L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }
        logBuffer.append(StringDecoder.decode(""));
        insertLoader(loader, false);
        if (this.headLoader != null) {
            this.headLoader.setPrev(loader);
            loader.setNext(this.headLoader);
            if (this.headLoader.getNext() == null) {
                this.tailLoader = this.headLoader;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            this.tailLoader = loader;
        }
        this.headLoader = loader;
        this.requesting = true;
        loader.attach(this);
        loader.setIndex(indexOfLoader(loader));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1744621948266L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public abstract boolean isLoaderAvailable();
}
