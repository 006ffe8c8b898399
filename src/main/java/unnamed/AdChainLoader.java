package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdChainLoader extends AdLoaderBase {
    public AdEventObservable eventObservable;
    public final BidInfo chainState = new BidInfo();
    public AdLoader candidateLoader;
    public boolean retryPending;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public double price = -1.0;
    public volatile boolean released = false;

    public AdChainLoader(SessionConfig tl) {
        super(tl);
    }

    private void processLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("") + loader.getAdInfo().getDescription()
                + StringDecoder.decode(""), debugFlag);
        logBuffer.append(StringDecoder.decode("")).append(getPositionName())
                .append(StringDecoder.decode(""));
        loader.load();
        getSlot().setAdSourceName(slotKey);
        AdLoader nxt = loader.getNext();
        if (nxt != null && !stopped) {
            mainHandler.post(() -> processLoaderAsync(nxt));
        } else if (nxt == null) {
            price = loader.getPrice();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    private void notifyAdLoaded(AdLoader nxt) {
        long t = System.currentTimeMillis();
        AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + nxt.getSourceId()
                + StringDecoder.decode(""), debugFlag);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    private void notifyLoadSuccess() {
        long t = System.currentTimeMillis();
        if (loadManager != null) {
            AdLoader nxt = getFirstLoader();
            if (nxt != null) {
                loadManager.buildLogMessage(StringDecoder.decode("") + nxt.getAdInfo().getDescription());
                loadManager.buildLogMessage(StringDecoder.decode("") + maxLoaders);
                loadManager.buildLogMessage(StringDecoder.decode("") + nxt.getPriority());
                loadManager.buildLogMessage(StringDecoder.decode("") + loadManager.getLoaderCount());
                loadManager.buildLogMessage(StringDecoder.decode("") + nxt.getSourceId());
            }
        }
        AdLoader nxt = getFirstLoader();
        String adName = nxt != null ? nxt.getSourceId() : "";
        AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + adName
                + StringDecoder.decode(""), debugFlag);
        refreshLoader(nxt);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    private boolean isCountInRange() {
        long t = System.currentTimeMillis();
        boolean b = requestOptions.getCount() > 0 && requestOptions.getCount() <= maxLoaders;
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return b;
    }

    private void processCandidate() {
        long t = System.currentTimeMillis();
        processLoader(headLoader);
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    private void notifyLoadFailed() {
        long t = System.currentTimeMillis();
        if (loadManager != null) {
            loadManager.buildLogMessage(StringDecoder.decode(""));
        }
        AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(""));
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    private void processLoaderAsync(AdLoader loader) {
        long t = System.currentTimeMillis();
        processLoader(loader);
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    private void startLoad() {
        long t = System.currentTimeMillis();
        running = true;
        requesting = false;
        AdLoader loader = createLoader(positionKey, 0);
        AdLoader currentLoader = loadManager.getCurrentLoader();
        if (currentLoader != null && currentLoader.getSlotKey().equals(slotKey)) {
            AdLogger.d(logTag,
                    logPrefix + StringDecoder.decode(""), debugFlag);
            loader = currentLoader;
        }
        if (loader != null) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode("")
                    + loader.getSourceId(), debugFlag);
            tryStartLoader(loader);
            requesting = true;
            notifyChainChanged(loader);
            AdLogger.i(logTag, logPrefix
                    + StringDecoder.decode(""));
            onDestroy();
        } else {
            AdLogger.d(logTag,
                    logPrefix + StringDecoder.decode(""), debugFlag);
            if (parentChain == null) {
                // walk the slot's chains and take over a pending loader from the first one that has one
                AdLoaderBase master = getSlot().getFirstChain();
                while (master != null) {
                    if (master.pendingLoaders.size() > 0) {
                        AdLoader pend = pickBestLoader(master.pendingLoaders);
                        if (pend != null) {
                            AdLogger.d(logTag,
                                    logPrefix + StringDecoder.decode("")
                                            + pend.getSourceId(), debugFlag);
                            tryStartLoader(pend);
                            requesting = true;
                            pendingLoaders.clear();
                            notifyChainChanged(pend);
                            break;
                        }
                    }
                    master = master.getParent();
                }

                AdLogger.i(logTag,
                        logPrefix + StringDecoder.decode(""));
                onDestroy();
            }
        }

        if (!requesting || requestOptions.getLoadedCount() < targetCount) {
            onDetach();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportCount(AdLoader ad) {
        long t = System.currentTimeMillis();
        if (requestOptions.getLoadedCount() < targetCount && isBatchMode()) {
            AdLogger.w(logTag, logPrefix + StringDecoder.decode("")
                    + requestOptions.getLoadedCount()
                    + StringDecoder.decode("")
                    + targetCount + StringDecoder.decode(""));
            startLoad();
        } else if (isBatchMode() && targetCount > 1 && requestOptions.getLoadedCount() >= targetCount) {
            AdLogger.w(logTag, logPrefix + StringDecoder.decode("")
                    + requestOptions.getLoadedCount()
                    + StringDecoder.decode("")
                    + targetCount + StringDecoder.decode(""));
        } else if (isBatchMode() && targetCount <= 1) {
            AdLogger.e(logTag, logPrefix
                    + StringDecoder.decode(""));
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void release() {
        long t = System.currentTimeMillis();
        uiHandler.removeCallbacksAndMessages(null);
        AdEventObservable observable = eventObservable;
        if (observable != null) {
            observable.deleteObservers();
        }
        super.release();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    public void cancelPendingLoad() {
        final long t = System.currentTimeMillis();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public void onLoaderStart(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (isEmpty()) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
            if (loader.loadSucceeded && !loader.isCancelled()) {
                notifyLoaderSuccess(loader);
                reportEvent(positionKey, loader);
                if (isParentReady()) {
                    loadManager.onPositionLoaded(positionKey);
                }
            }
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        updateLoaderChain();
        logBuffer.append(StringDecoder.decode(""));
        logBuffer.append(loader.getSourceId());
        logBuffer.append(StringDecoder.decode(""));
        logBuffer.append(loader.getPriority());
        logBuffer.append(StringDecoder.decode(""));
        if (loader.loadSucceeded) {
            removeLoaderFromQueue(loader);
            requestOptions.refreshState();
            if (running) {
                resumeLoader(loader);
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return;
            }
            if (hasPendingLoaders()) {
                AdLogger.e(logTag, logPrefix + StringDecoder.decode("")
                        + targetCount
                        + StringDecoder.decode("")
                        + requestOptions.getLoadedCount());
                uiHandler.removeCallbacksAndMessages(null);
                requesting = true;
                notifyLoaderSuccess(loader);
                reportEvent(positionKey, loader);
                tryStartLoader(loader);
                candidateLoader = loader;
                if (isParentReady()) {
                    loadManager.onPositionLoaded(positionKey);
                }
            } else if (!retryPending && canPreempt(loader)) {
                uiHandler.removeCallbacksAndMessages(null);
                requesting = true;
                logBuffer.append(StringDecoder.decode(""));
                notifyLoaderSuccess(loader);
                reportEvent(positionKey, loader);
                tryStartLoader(loader);
                AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                        + StringDecoder.decode("") + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getSourceId(), debugFlag);
                candidateLoader = loader;
                notifyChainChanged(loader);
                retryPending = true;
                requestOptions.setLimit(maxLoaders);
            } else {
                if (candidateLoader == null || isHigherPriority(candidateLoader, loader)) {
                    candidateLoader = loader;
                }
                AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                        + StringDecoder.decode("") + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getSourceId(), debugFlag);
                logBuffer.append(StringDecoder.decode(""));
                notifyLoaderSuccess(loader);
                reportEvent(positionKey, loader);
            }
            reportCount(loader);
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("")
                + loader.getSourceId(), debugFlag);
        AdLogger.e(logTag, logPrefix + StringDecoder.decode("") + targetCount
                + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("")
                + requestOptions.getLoadedCount());
        if (running) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        handleNewLoader(loader);
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public void emptyTask() {
        final long t = System.currentTimeMillis();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void addObserver(Observer observer) {
        final long t = System.currentTimeMillis();
        if (eventObservable == null) {
            eventObservable = new AdEventObservable();
        }
        eventObservable.addObserver(observer);
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public void handleNewLoader(AdLoader loader) {
        final long t = System.currentTimeMillis();
        if (candidateLoader != null && !retryPending && canPreempt(candidateLoader)) {
            uiHandler.removeCallbacksAndMessages(null);
            requesting = true;
            AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + candidateLoader.getLoaderType()
                    + StringDecoder.decode("") + candidateLoader.getSourceId()
                    + StringDecoder.decode("")
                    + candidateLoader.getSourceId(), debugFlag);
            tryStartLoader(candidateLoader);
            notifyChainChanged(candidateLoader);
            retryPending = true;
            requestOptions.setLimit(maxLoaders);
            reportCount(loader);
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return;
        } else if (isStrategyEnabled() && candidateLoader == null) {
            uiHandler.removeCallbacksAndMessages(null);
            requesting = false;
            cancelPendingLoad();
            setClosedFlag(true);
            if (!running) {
                AdLogger.d(logTag,
                        logPrefix + StringDecoder.decode(""),
                        debugFlag);
                onDetach();
            }
        }
        processStartup();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public void checkAndLoad() {
        final long t = System.currentTimeMillis();
        if (hasObservers()) {
            AdSettings event = new AdSettings(StringDecoder.decode(""));
            eventObservable.notifyObservers(event);
        } else {
            if (checkAndRunTask(null)) {
                requesting = true;
            }
            AdLoader loader = getFirstLoader();
            if (loader != null) {
                ready = true;
                requesting = true;
                AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
                ThreadUtils2.execute(() -> notifyAdLoaded(loader));
            } else {
                AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
                ThreadUtils2.execute(() -> notifyLoadFailed());
            }
            if (loadManager != null) {
                loadManager.onPositionLoaded(positionKey);
            }
        }

        emptyTask();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void onDestroy() {
        final long t = System.currentTimeMillis();
        if (hasObservers()) {
            AdSettings event = new AdSettings(StringDecoder.decode(""));
            eventObservable.notifyObservers(event);
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        if (isStrategyEnabled()) {
            if (parentChain == null) {
                getSlot().setSessionConfig(slotKey);
            }
        } else {
            if (isBatchMode() && !requesting) {
                if (parentChain == null) {
                    getSlot().setSessionConfig(slotKey);
                }
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return;
            }
            if (running) {
                if (getFirstLoader() != null) {
                    getSlot().setSessionConfig(slotKey);
                    long l = System.currentTimeMillis() - t;
                    if (l > 1744621948264L) {
                        System.out.println(l + "ms)");
                    }
                    return;
                }
                if (parentChain == null) {
                    getSlot().setSessionConfig(slotKey);
                    long l = System.currentTimeMillis() - t;
                    if (l > 1744621948264L) {
                        System.out.println(l + "ms)");
                    }
                    return;
                }
            }
            if (isBatchMode()) {
                getSlot().setSessionConfig(slotKey);
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return;
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean hasPendingLoaders() {
        long t = System.currentTimeMillis();
        boolean b = requestOptions.getCount() > 0 && requestOptions.getCount() != maxLoaders;
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return b;
    }

    @Override
    public void onLoad(AdLoader loader) {
        long t = System.currentTimeMillis();
        AdLogger.d(logTag,
                logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                        + StringDecoder.decode("") + loader.getSourceId()
                        + StringDecoder.decode(""), debugFlag);
        logBuffer.append(StringDecoder.decode("")).append(loader.getSequence()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(loader.getSourceId())
                .append(StringDecoder.decode("")).append(loader.getPriority())
                .append(StringDecoder.decode(""));
        onLoaderStart(loader);
        if (!running) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSettings event = new AdSettings(StringDecoder.decode(""));
                    eventObservable.notifyObservers(event);
                }
            } else {
                onDestroy();
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public AdLoader peekLoader(boolean aggressive) {
        long t = System.currentTimeMillis();
        if (requesting) {
            if (headLoader != null) {
                AdLoader bestLoader = headLoader.findBestLoader();
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return bestLoader;
            }
            if (!aggressive) {
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return null;
            }
            AdLoader loader = getLoaderFromHead(false);
            if (loader != null) {
                AdLogger.d(logTag, logPrefix + StringDecoder.decode("")
                        + loader.getSourceId(), debugFlag);
                requesting = true;
                tryStartLoader(loader);
                AdLoader nxt = peekLoader(aggressive);
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return nxt;
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    public StringBuffer getLogBuffer() {
        final long t = System.currentTimeMillis();
        StringBuffer buf = logBuffer;
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return buf;
    }

    @Override
    public void onCancel() {
        final long t = System.currentTimeMillis();
        pendingLoaders.clear();
        if (isEmpty()) {
            onDetach();
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        if (AdManager.getInstance().isMainProcess()) {
            mainHandler.post(() -> processCandidate());
        } else {
            AdLoader current = headLoader;
            while (current != null) {
                AdLogger.d(logTag, logPrefix + StringDecoder.decode("")
                        + current.getLoaderType() + StringDecoder.decode("")
                        + current.getSourceId() + StringDecoder.decode("")
                        + current.getAdInfo().getDescription()
                        + StringDecoder.decode(""), debugFlag);
                logBuffer.append(StringDecoder.decode("")).append(getPositionName())
                        .append(StringDecoder.decode(""));
                current.load();
                getSlot().setAdSourceName(slotKey);
                AdLoader next = current.getNext();
                if (next == null) {
                    price = current.getPrice();
                }
                current = next;
            }
        }

        if (!isCountInRange()) {
            scheduleDelayedCheck();
        } else {
            AdLogger.i(logTag, logPrefix
                    + StringDecoder.decode(""));
        }

        chainState.preferred = headLoader;
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean hasObservers() {
        long t = System.currentTimeMillis();
        boolean b = eventObservable != null && eventObservable.countObservers() > 0;
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return b;
    }

    public void updateLoaderChain() {
        long t = System.currentTimeMillis();
        AdLoader current = headLoader;
        while (current != null && current.inChain) {
            if (chainState.head != null) {
                if (!chainState.head.loadSucceeded && !current.isUsed()) {
                    chainState.head = current;
                }
            } else {
                chainState.head = current;
            }
            current = current.getNext();
        }
        if (chainState.head != null) {
            if (candidateLoader != null) {
                chainState.preferred = candidateLoader;
            } else {
                AdLoader nxt = chainState.head.getNext();
                if (nxt != null) {
                    chainState.preferred = nxt;
                } else {
                    AdLoaderBase parent = parentChain;
                    if (parent != null && parent.headLoader != null) {
                        chainState.preferred = parent.headLoader;
                    }
                }
            }
        }

        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public void scheduleDelayedCheck() {
        final long t = System.currentTimeMillis();
        uiHandler.postDelayed(() -> startLoad(), timestamp);
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        final long t = System.currentTimeMillis();
        AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("") + loader.getPrice(), debugFlag);
        logBuffer.append(StringDecoder.decode("")).append(loader.getSequence()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(loader.getSourceId())
                .append(StringDecoder.decode("")).append(loader.getPriority())
                .append(StringDecoder.decode(""));
        onLoaderStart(loader);
        if (!running) {
            if (headLoader == null) {
                if (hasObservers()) {
                    AdSettings event = new AdSettings(StringDecoder.decode(""));
                    eventObservable.notifyObservers(event);
                }
            } else {
                onDestroy();
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public BidInfo getChainState() {
        final long t = System.currentTimeMillis();
        if (parentChain != null && parentChain instanceof AdChainLoader) {
            BidInfo holder = ((AdChainLoader) parentChain).getChainState();
            if (holder.head != null) {
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return holder;
            }
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return chainState;
    }

    public boolean isHigherPriority(AdLoader a, AdLoader b) {
        final long t = System.currentTimeMillis();
        boolean b1 = a.getPriority() > b.getPriority();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return b1;
    }

    @Override
    public BidInfo getBidInfo() {
        final long t = System.currentTimeMillis();
        BidInfo bidInfo1 = getChainState();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
        return bidInfo1;
    }

    public void notifyChainChanged(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (hasObservers()) {
            if (targetCount > 1) {
                AdLogger.i(logTag, logPrefix + StringDecoder.decode("")
                        + targetCount
                        + StringDecoder.decode("")
                        + requestOptions.getLoadedCount());
            }
            AdSettings event = new AdSettings(StringDecoder.decode(""));
            event.handler = this;
            eventObservable.notifyObservers(event);
        } else {
            AdLoader nxt = getFirstLoader();
            if (nxt != null) {
                nxt.markShown();
            }
            checkAndRunTask(nxt);
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
            ThreadUtils2.execute(() -> notifyLoadSuccess());
            if (loadManager != null) {
                loadManager.onPositionLoaded(positionKey);
            }
        }

        emptyTask();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public AdLoader pickLoader(boolean aggressive) {
        long t = System.currentTimeMillis();
        AdLoader pk = peekLoader(aggressive);

        if (pk != null) {
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return pk;
        } else if (parentChain != null) {
            AdLoader nxt = parentChain.pickLoader(aggressive);
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return nxt;
        }

        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @Override
    public void onDetach() {
        final long t = System.currentTimeMillis();
        if (hasObservers() && price >= 0.0) {
            AdSettings event = new AdSettings(StringDecoder.decode(""));
            event.weight = price;
            eventObservable.notifyObservers(event);
        }
        if (parentChain != null) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
            logBuffer.setLength(0);
            parentChain.onCancel();
        } else {
            AdLogger.d(logTag, logPrefix
                    + StringDecoder.decode(""), debugFlag);
            checkAndLoad();
            retryPending = true;
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }

    public void resumeLoader(AdLoader loader) {
        long t = System.currentTimeMillis();
        if (loader != null) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode("")
                    + loader.getLoaderType() + StringDecoder.decode("")
                    + loader.getSourceId()
                    + StringDecoder.decode("")
                    + loader.getSourceId(), debugFlag);
            logBuffer.append(StringDecoder.decode(""));
            notifyLoaderSuccess(loader);
            reportEvent(positionKey, loader);
            logBuffer.append(StringDecoder.decode(""));
            addLoaderToTail(loader);
            resumed = true;
            pendingLoaders.add(loader);
            if (isParentReady()) {
                loadManager.onPositionLoaded(positionKey);
            }
        } else {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), debugFlag);
        }
        processStartup();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }
}
