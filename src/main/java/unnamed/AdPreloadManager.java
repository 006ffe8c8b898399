package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告下载管理
 */
public class AdPreloadManager implements AdDisplayCallback {

    private static final int NO_INDEX = -1;

    private static final int MSG_QUEUE_LOAD = 2;

    private static final int ARG_NORMAL = 1;

    private static final int ARG_FORCE = 2;

    private static final int MSG_ERROR = 3;

    private static final int MSG_LOAD_AD = 4;

    public final AtomicBoolean reloadPending = new AtomicBoolean(false);
    // 广告插槽Id
    private String adSlot;
    private final AdChainLoader loaderHost;
    // 是否有请求进行中
    private final AtomicBoolean queryInProgress;
    private final AtomicBoolean stopped;
    public List <AdItem> loaderQueue;
    public final Set <String> loadedKeys;
    private String tag;
    public final Handler handler;
    private final ChannelSelector channelSelector;
    private String subTag;

    private String logPrefix;

    public AdPreloadManager(AdChainLoader controller) {
        this.loaderHost = controller;
        queryInProgress = new AtomicBoolean(false);
        stopped = new AtomicBoolean(false);
        loadedKeys = new HashSet <>();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                int what = msg.what;
                if (what == MSG_QUEUE_LOAD) {
                    boolean force = msg.arg1 == ARG_FORCE;
                    int maxIndex = force ? msg.arg2 : NO_INDEX;
                    String triggerKey = (String) msg.obj;
                    if (AdPreloadManager.getStoppedFlag(AdPreloadManager.this).get()) {
                        String s = StringDecoder.decode("");
                        StringBuilder append = new StringBuilder().append(s).append(triggerKey).append(StringDecoder.decode("")).append(StringDecoder.decode(force ? "" : ""));
                        String s1 = StringDecoder.decode("");
                        AdLogger.error(AdPreloadManager.getSubTag(AdPreloadManager.this), AdPreloadManager.getAdSlot(AdPreloadManager.this) + append.append(s1).toString());
                        retryPending();
                        return;
                    }
                    obtainMessage(MSG_ERROR, maxIndex, 0, triggerKey).sendToTarget();
                } else if (what == MSG_ERROR) {
                    Object obj = msg.obj;
                    String triggerKey = obj == null ? null : (String) obj;
                    int maxIndex = msg.arg1;
                    if (!loaderHost.destroyed) {
                        loadAsync(triggerKey, maxIndex);
                    }
                } else if (what == MSG_LOAD_AD) {
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchLoad(AdPreloadManager.this, loader);
                }
            }
        };
        channelSelector = new ChannelSelector();
    }

    private Handler getHandler() {
        return handler;
    }

    private void scheduleLoadTimeout(AdLoader loader) {
        Handler h = getHandler();
        h.sendMessageDelayed(h.obtainMessage(MSG_LOAD_AD, loader), loaderHost.getTimestamp());
    }

    private void loadAd(AdLoader loader) {
        String sbs = StringDecoder.decode("");
        String sbs2 = StringDecoder.decode("");

        AdLogger.info(tag, logPrefix + sbs + loader.getKey() + sbs2);
        loader.start();
        queueLoad(loader, false);
        canShow(loader);
        String sbs3 = StringDecoder.decode("");
        AdLogger.debug(tag, logPrefix + sbs3);
        loaderHost.onLoad(loader);
    }


    /**
     * 加载广告
     */
    private void performLoad(String key, int maxIndex) {
        try {
            // 停止则直接返回
            if (stopped.get()) {
                if (AdLogger.isDebugEnabled()) {
                    String s = StringDecoder.decode("");
                    StringBuilder append = new StringBuilder().append(s).append(key).append(StringDecoder.decode("")).append(StringDecoder.decode(maxIndex > 0 ? "" : ""));
                    String s1 = StringDecoder.decode("");
                    AdLogger.error(tag, logPrefix + append.append(s1).toString());
                }
                return;
            }
            int[] range = findLoadRange();
            if (range == null) {
                return;
            }
            loadInRange(range[0], range[1]);
            AdLogger.error(tag, logPrefix + StringDecoder.decode("") + key + StringDecoder.decode(""));
        } finally {
            queryInProgress.compareAndSet(true, false);
        }
        if (reloadPending.compareAndSet(true, false)) {
            if (stopped.get()) {
                return;
            }
            AdLogger.error(tag, logPrefix + StringDecoder.decode(""));
            handler.obtainMessage(MSG_ERROR, NO_INDEX, 0, null).sendToTarget();
        }
    }

    public static String getAdSlot(AdPreloadManager amanager) {
        return amanager.logPrefix;
    }

    private int findReadyIndex() {
        for (AdItem configInfo : loaderQueue) {
            AdLoader loader = configInfo.loader;
            if (!loader.valid || !loader.ready || loader.isExpired()) {
                continue;
            }
            AdLogger.debug(tag, logPrefix + StringDecoder.decode("") + configInfo.loader.getName() + StringDecoder.decode("") + configInfo.order + StringDecoder.decode(""));
            return configInfo.order;
        }
        return NO_INDEX;
    }

    private boolean isDebugEnabled() {
        return AdLogger.isDebugEnabled();
    }

    public static void dispatchLoad(AdPreloadManager amanager, AdLoader loader) {
        amanager.loadAd(loader);
    }

    private void cancelScheduledLoad(AdLoader loader) {
        // 从主线程的消息队列中移除指定的消息
        getHandler().removeMessages(MSG_LOAD_AD, loader);
    }

    public static String getSubTag(AdPreloadManager adPreloadManager) {
        return adPreloadManager.tag;
    }

    public static AtomicBoolean getStoppedFlag(AdPreloadManager adPreloadManager) {
        return adPreloadManager.stopped;
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        loaderQueue = Collections.emptyList();
    }

    @Override
    public boolean shouldReplace(AdLoader newLoader, AdLoader oldLoader) {
        if (newLoader.priority == oldLoader.priority) {
            int newPos = 0;
            int oldPos = 0;
            int idx = 0;
            for (AdItem info : loaderQueue) {
                idx++;
                if (info.loader == newLoader) {
                    newPos = idx;
                } else if (info.loader == oldLoader) {
                    oldPos = idx;
                }
                if (newPos > 0 && oldPos > 0) {
                    break;
                }
            }
            return newPos > oldPos;
        }
        return newLoader.priority > oldLoader.priority;
    }

    public void loadInRange(int startIndex, int endIndex) {
        for (AdItem info : loaderQueue) {
            int currentOrder = info.order;
            if (currentOrder < startIndex || currentOrder > endIndex) {
                continue;
            }
            if (info.loaded.get()) {
                if (AdLogger.isDebugEnabled()) {
                    String src = getSourceName(info.loader);
                    AdLogger.debug(subTag, logPrefix + StringDecoder.decode("") + info.loader.getKey() + StringDecoder.decode("") + info.order + StringDecoder.decode("") + src + StringDecoder.decode(""));
                }
                continue;
            }
            AdChannel ch = getChannel(info.loader);
            if (ch.addLoader(info.loader)) {
                loaderHost.getSlot().increaseCounter(loaderHost.slotKey);
                // 开始下载广告
                info.loaded.set(true);
                scheduleLoadTimeout(info.loader);
                AdLogger.error(tag, logPrefix + StringDecoder.decode("") + info.loader.getKey() + StringDecoder.decode("") + info.order + StringDecoder.decode("") + ch.getChannelName() + StringDecoder.decode(""));
            } else {
                AdLogger.debug(tag, logPrefix + StringDecoder.decode("") + info.loader.getKey() + StringDecoder.decode("") + info.order + StringDecoder.decode("") + ch.getChannelName() + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean isLoading() {
        return stopped.get();
    }

    @Override
    public void refresh() {
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void attachLoader(AdLoader loader, boolean fromHead) {
        queueLoad(loader, fromHead);
    }

    @Override
    public void reset() {
        stopped.set(true);
    }

    @Override
    public void log(String adSlot) {
        this.adSlot = adSlot;
    }

    @Override
    public void setConfigs(List <AdItem> configs) {
        loaderQueue = configs;
    }

    public void loadAsync(String triggerKey, int errorIndex) {
        if (queryInProgress.compareAndSet(false, true)) {
            if (AdLogger.isDebugEnabled() && !TextUtils.isEmpty(triggerKey)) {
                String desc = errorIndex > 0 ? StringDecoder.decode("") + errorIndex + StringDecoder.decode("") : StringDecoder.decode("");
                AdLogger.error(tag, logPrefix + StringDecoder.decode("") + triggerKey + StringDecoder.decode("") + desc);
            }
            ThreadUtils2.execute(() -> performLoad(triggerKey, errorIndex));
        } else {
            if (AdLogger.isDebugEnabled() && !TextUtils.isEmpty(triggerKey)) {
                String desc = errorIndex > 0 ? StringDecoder.decode("") + errorIndex + StringDecoder.decode("") : StringDecoder.decode("");
                AdLogger.error(tag, logPrefix + StringDecoder.decode("") + triggerKey + StringDecoder.decode("") + desc);
            }
            reloadPending.set(true);
        }
    }

    @Override
    public boolean canShow(AdLoader adLoader) {
        String adItemKey = adLoader != null ? adLoader.getKey() : "";
        if (isDebugEnabled()) {
            String s = StringDecoder.decode("");
            AdLogger.debug(subTag, logPrefix + s + adItemKey + StringDecoder.decode(""));
        }
        if (loaderQueue == null || loaderQueue.size() == 0 || stopped.get()) {
            if (isDebugEnabled()) {
                String s = StringDecoder.decode("");
                AdLogger.debug(subTag, logPrefix + s + adItemKey + StringDecoder.decode(""));
            }
            return true;
        }
        AdItem valid = null;
        Iterator <AdItem> iterator = loaderQueue.iterator();
        int prev = 0;
        boolean first = false;
        while (true) {
            // 获取下一个广告信息
            if (iterator.hasNext()) {
                AdItem next = iterator.next();
                int order = next.order;
                if (first) {
                    if (isDebugEnabled()) {
                        String s = StringDecoder.decode("");
                        AdLogger.debug(subTag, logPrefix + s + prev + StringDecoder.decode(""));
                    }
                    if (prev != order) {
                        if (isDebugEnabled()) {
                            String s = StringDecoder.decode("");
                            AdLogger.debug(subTag, logPrefix + s + prev + StringDecoder.decode(""));
                        }
                        break;
                    }
                }
                if (next.loaded.get()) {
                    if (next.loader.valid) {
                        if (next.loader.ready) {
                            if (isDebugEnabled()) {
                                String s = StringDecoder.decode("");
                                String src = getSourceName(next.loader);
                                AdLogger.debug(subTag, logPrefix + s + next.loader.getKey() + StringDecoder.decode("") + order + StringDecoder.decode("") + src + StringDecoder.decode(""));
                            }
                            valid = next;
                            break;
                        }
                        if (isDebugEnabled()) {
                            String s = StringDecoder.decode("");
                            String src = getSourceName(next.loader);
                            AdLogger.debug(subTag, logPrefix + s + next.loader.getKey() + StringDecoder.decode("") + order + StringDecoder.decode("") + src);
                        }
                        prev = order;
                        continue;
                    }
                    if (isDebugEnabled()) {
                        String s = StringDecoder.decode("");
                        AdLogger.debug(subTag, logPrefix + s + next.loader.getKey() + StringDecoder.decode("") + order + StringDecoder.decode(""));
                    }
                } else if (isDebugEnabled()) {
                    String s = StringDecoder.decode("");
                    AdLogger.debug(subTag, logPrefix + s + next.loader.getKey() + StringDecoder.decode("") + order + StringDecoder.decode(""));
                }
                prev = order;
                first = true;
            } else {
                break;
            }
        }

        if (valid != null) {

            AdLoader orderLoader = valid.loader;
            stopped.set(true);
            AdLoader next;
            AdLogger.debug(tag, logPrefix + adSlot + StringDecoder.decode("") + orderLoader.getKey() + StringDecoder.decode("") + orderLoader.priority + StringDecoder.decode("") + orderLoader.getName() + StringDecoder.decode(""));

            for (AdLoader current = loaderHost.headLoader; current != null; current = next) {
                // 先取下一个，再处理当前节点
                next = current.getNext();
                if (!current.isEnabled()) {
                    loaderHost.insertLoader(current, true);
                    if (isDebugEnabled()) {
                        String s = StringDecoder.decode("");
                        AdLogger.debug(subTag, logPrefix + s + current.getKey() + StringDecoder.decode("") + current.priority + StringDecoder.decode(""));
                    }
                }
            }
        }

        return valid != null;
    }

    @WorkerThread
    public int[] findLoadRange() {
        List <AdItem> queue = loaderQueue;
        int firstReady = findReadyIndex();
        AdItem target = pickLoader(firstReady);
        if (target == null) {
            if (AdLogger.isDebugEnabled()) {
                int index = firstReady == NO_INDEX && !queue.isEmpty() ? queue.get(queue.size() - 1).order : firstReady;
                String msg = firstReady > 0 ? StringDecoder.decode("") + index + StringDecoder.decode("") : StringDecoder.decode("");
                AdLogger.info(tag, logPrefix + msg + StringDecoder.decode(""));
            }
            return null;
        }
        if (firstReady > 0) {
            return new int[]{target.order, firstReady};
        }

        int rangeStart = target.order;
        int configRange = 3;
        AdConfig conf = AdConfigStore.getCachedAdConfig();
        if (conf != null) {
            configRange = conf.rangeSize;
        }
        int rangeEnd = rangeStart + configRange;
        int last = Math.min(queue.get(queue.size() - 1).order, rangeEnd);
        if (AdLogger.isDebugEnabled()) {
            String s = StringDecoder.decode("");
            StringBuilder append = new StringBuilder().append(s).append(target.loader.getKey()).append(StringDecoder.decode("")).append(target.loader.<Object>getName()).append(StringDecoder.decode("")).append(rangeStart).append(StringDecoder.decode("")).append(configRange);
            String s1 = StringDecoder.decode("");
            StringBuilder append1 = append.append(s1).append(rangeStart).append(StringDecoder.decode("")).append(last);
            String s2 = StringDecoder.decode("");
            AdLogger.debug(tag, logPrefix + append1.append(s2).toString());
        }
        return new int[]{rangeStart, last};
    }

    public void retryPending() {
        if (loaderHost.isRunning()) {
            String s = StringDecoder.decode("");
            AdLogger.error(tag, logPrefix + s);
            loaderHost.onDestroy();
        }
    }

    @Override
    public void release() {
        loadAsync(null, NO_INDEX);
    }

    public boolean isKeyLoaded(AdLoader loader) {
        return loadedKeys.contains(loader.getUniqueKey());
    }

    @Override
    public void reportResult(AdLoader loader, boolean suppressRetry) {
        cancelScheduledLoad(loader);
        canShow(loader);
    }

    public void queueLoad(AdLoader loader, boolean prepend) {
        if (isKeyLoaded(loader)) {
            return;
        }
        loadedKeys.add(loader.getUniqueKey());

        AdChannel channel = getChannel(loader);
        channel.addLoader(loader);


        Handler h = handler;
        Message msg = h.obtainMessage(MSG_QUEUE_LOAD, prepend ? ARG_FORCE : ARG_NORMAL, loader.priority, loader.getKey());
        msg.sendToTarget();
    }

    @Override
    public void logEvent(String logTag, String logPrefix, String subTag) {
        this.logPrefix = logPrefix;
        this.subTag = subTag;
        this.tag = logTag;
    }

    public AdItem pickLoader(int readyIndex) {

        for (AdItem info : loaderQueue) {
            if (!info.loaded.get()) {
                return info;
            } else if (!info.loader.valid) {
                return info;
            }
            // 如果有ready的广告，后续的广告不depend
            if (readyIndex > 0 && info.order > readyIndex) {
                AdLogger.error(tag, logPrefix + StringDecoder.decode(""));
                break;
            }
        }
        return null;
    }

    @Override
    public String getSourceName(AdLoader loader) {
        String prefix = loader.isExpired() ? StringDecoder.decode("") : "";
        return prefix + (loader.valid ? (loader.ready ? StringDecoder.decode("") : (loader.isCached() ? StringDecoder.decode("") : StringDecoder.decode(""))) : (!loader.isEnabled() ? StringDecoder.decode("") : StringDecoder.decode("")));
    }

    public AdChannel getChannel(AdLoader loader) {
        return channelSelector.selectStrategy(loader);
    }

    @Override
    public void displayAd(AdLoader loader, int channel) {
        boolean hasData = loader.valid;
        AdLogger.trace(tag, logPrefix + StringDecoder.decode(""));
    }
}
