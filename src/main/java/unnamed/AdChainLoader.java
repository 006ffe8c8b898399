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

    public AdChainLoader(SessionConfig config) {
        super(config);
    }

    private void processLoader(AdLoader loader) {
        long t = System.currentTimeMillis();

        AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("") + loader.<AdData>getAdInfo().getDescription()
                + StringDecoder.decode(""), preload);
        logBuffer.append(StringDecoder.decode("")).append(getSourceName())
                .append(StringDecoder.decode(""));
        loader.load();
        getSlot().setAdSourceName(slotKey);
        AdLoader nxt = loader.getNext();
        if (nxt != null && !destroyed) {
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
                + StringDecoder.decode(""), preload);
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
        if (slot != null) {
            AdLoader nxt = getFirstLoader();
            if (nxt != null) {
                slot.appendDebugLog(StringDecoder.decode("") + nxt.<AdData>getAdInfo().getDescription());
                slot.appendDebugLog(StringDecoder.decode("") + maxLoaders);
                slot.appendDebugLog(StringDecoder.decode("") + nxt.getPriority());
                slot.appendDebugLog(StringDecoder.decode("") + slot.countFilterNodes());
                slot.appendDebugLog(StringDecoder.decode("") + nxt.getSourceId());
            }
        }
        AdLoader nxt = getFirstLoader();
        String adName = nxt != null ? nxt.getSourceId() : "";
        AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + adName
                + StringDecoder.decode(""), preload);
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
        if (slot != null) {
            slot.appendDebugLog(StringDecoder.decode(""));
        }
        AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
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
        AdLoader loader = createLoader(adUnitId, 0);
        AdLoader currentLoader = slot.getCurrentLoader();
        if (currentLoader != null && currentLoader.getSlotKey().equals(slotKey)) {
            AdLogger.d(logTag,
                    logPrefix + StringDecoder.decode(""), preload);
            loader = currentLoader;
        }
        if (loader != null) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode("")
                    + loader.getSourceId(), preload);
            tryStartLoader(loader);
            requesting = true;
            notifyChainChanged(loader);
            AdLogger.i(logTag, logPrefix
                    + StringDecoder.decode(""));
            onDestroy();
        } else {
            AdLogger.d(logTag,
                    logPrefix + StringDecoder.decode(""), preload);
            if (parent == null) {
                // walk the slot's chains and take over a pending loader from the first one that has one
                AdLoaderBase master = getSlot().getFirstChain();
                while (master != null) {
                    if (master.pendingLoaders.size() > 0) {
                        AdLoader pend = pickBestLoader(master.pendingLoaders);
                        if (pend != null) {
                            AdLogger.d(logTag,
                                    logPrefix + StringDecoder.decode("")
                                            + pend.getSourceId(), preload);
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

        if (!requesting || requestOptions.getCount() < maxLoaders) {
            onDetach();
        }
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948265L) {
            System.out.println(l + "ms)");
        }
    }

    public void reportCount(AdLoader ad) {
        long t = System.currentTimeMillis();
        if (requestOptions.getCount() < maxLoaders && sortOrder) {
            AdLogger.w(logTag, logPrefix + StringDecoder.decode("")
                    + requestOptions.getCount()
                    + StringDecoder.decode("")
                    + maxLoaders + StringDecoder.decode(""));
            startLoad();
        } else if (sortOrder && maxLoaders > 1 && requestOptions.getCount() >= maxLoaders) {
            AdLogger.w(logTag, logPrefix + StringDecoder.decode("")
                    + requestOptions.getCount()
                    + StringDecoder.decode("")
                    + maxLoaders + StringDecoder.decode(""));
        } else if (sortOrder && maxLoaders <= 1) {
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
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
            if (loader.loadSucceeded && !loader.isCancelled()) {
                onLoaderFinished(loader);
                reportEvent(adUnitId, loader);
                if (isParentReady()) {
                    slot.loadAdForPosition(adUnitId);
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
            removeLoader(loader, false);
            requestOptions.increment();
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
                        + maxLoaders
                        + StringDecoder.decode("")
                        + requestOptions.getCount());
                uiHandler.removeCallbacksAndMessages(null);
                requesting = true;
                onLoaderFinished(loader);
                reportEvent(adUnitId, loader);
                tryStartLoader(loader);
                candidateLoader = loader;
                if (isParentReady()) {
                    slot.loadAdForPosition(adUnitId);
                }
            } else if (!retryPending && canPreempt(loader)) {
                uiHandler.removeCallbacksAndMessages(null);
                requesting = true;
                logBuffer.append(StringDecoder.decode(""));
                onLoaderFinished(loader);
                reportEvent(adUnitId, loader);
                tryStartLoader(loader);
                AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                        + StringDecoder.decode("") + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getSourceId(), preload);
                candidateLoader = loader;
                notifyChainChanged(loader);
                retryPending = true;
                requestOptions.setCount(maxLoaders);
            } else {
                if (candidateLoader == null || isHigherPriority(loader, candidateLoader)) {
                    candidateLoader = loader;
                }
                AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + loader.getLoaderType()
                        + StringDecoder.decode("") + loader.getSourceId()
                        + StringDecoder.decode("")
                        + loader.getSourceId(), preload);
                logBuffer.append(StringDecoder.decode(""));
                onLoaderFinished(loader);
                reportEvent(adUnitId, loader);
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
                + loader.getSourceId(), preload);
        AdLogger.e(logTag, logPrefix + StringDecoder.decode("") + maxLoaders
                + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("")
                + requestOptions.getCount());
        if (running) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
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
                    + candidateLoader.getSourceId(), preload);
            tryStartLoader(candidateLoader);
            notifyChainChanged(candidateLoader);
            retryPending = true;
            requestOptions.setCount(maxLoaders);
            reportCount(loader);
            long l = System.currentTimeMillis() - t;
            if (l > 1744621948264L) {
                System.out.println(l + "ms)");
            }
            return;
        } else if (preload && candidateLoader == null) {
            uiHandler.removeCallbacksAndMessages(null);
            requesting = false;
            cancelPendingLoad();
            destroyed = true;
            if (!running) {
                AdLogger.d(logTag,
                        logPrefix + StringDecoder.decode(""),
                        preload);
                onDetach();
            }
        }
        startLoading();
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
            if (tryStartLoader(null)) {
                requesting = true;
            }
            AdLoader loader = getFirstLoader();
            if (loader != null) {
                ready = true;
                requesting = true;
                AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
                ThreadUtils2.execute(() -> notifyAdLoaded(loader));
            } else {
                AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
                ThreadUtils2.execute(() -> notifyLoadFailed());
            }
            if (slot != null) {
                slot.loadAdForPosition(adUnitId);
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
        if (preload) {
            if (parent == null) {
                getSlot().registerLoaderFactory(slotKey);
            }
        } else {
            if (sortOrder && !requesting) {
                if (parent == null) {
                    getSlot().registerLoaderFactory(slotKey);
                }
                long l = System.currentTimeMillis() - t;
                if (l > 1744621948264L) {
                    System.out.println(l + "ms)");
                }
                return;
            }
            if (running) {
                if (getFirstLoader() != null) {
                    getSlot().registerLoaderFactory(slotKey);
                    long l = System.currentTimeMillis() - t;
                    if (l > 1744621948264L) {
                        System.out.println(l + "ms)");
                    }
                    return;
                }
                if (parent == null) {
                    getSlot().registerLoaderFactory(slotKey);
                    long l = System.currentTimeMillis() - t;
                    if (l > 1744621948264L) {
                        System.out.println(l + "ms)");
                    }
                    return;
                }
            }
            if (sortOrder) {
                getSlot().registerLoaderFactory(slotKey);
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
                        + StringDecoder.decode(""), preload);
        logBuffer.append(StringDecoder.decode("")).append(loader.<Object>getSequence()).append(StringDecoder.decode(""))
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
            AdLoader loader = getLoader(false);
            if (loader != null) {
                AdLogger.d(logTag, logPrefix + StringDecoder.decode("")
                        + loader.getSourceId(), preload);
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
                        + current.<AdData>getAdInfo().getDescription()
                        + StringDecoder.decode(""), preload);
                logBuffer.append(StringDecoder.decode("")).append(getSourceName())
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

        chainState.secondLoader = headLoader;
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
            if (chainState.bestLoader != null) {
                if (!chainState.bestLoader.loadSucceeded && !current.isUsed()) {
                    chainState.bestLoader = current;
                }
            } else {
                chainState.bestLoader = current;
            }
            current = current.getNext();
        }
        if (chainState.bestLoader != null) {
            if (candidateLoader != null) {
                chainState.secondLoader = candidateLoader;
            } else {
                AdLoader nxt = chainState.bestLoader.getNext();
                if (nxt != null) {
                    chainState.secondLoader = nxt;
                } else {
                    AdLoaderBase parent = this.parent;
                    if (parent != null && parent.headLoader != null) {
                        chainState.secondLoader = parent.headLoader;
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
                + StringDecoder.decode("") + loader.getPrice(), preload);
        logBuffer.append(StringDecoder.decode("")).append(loader.<Object>getSequence()).append(StringDecoder.decode(""))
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
        if (parent != null && parent instanceof AdChainLoader) {
            BidInfo holder = ((AdChainLoader) parent).getChainState();
            if (holder.bestLoader != null) {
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
            if (maxLoaders > 1) {
                AdLogger.i(logTag, logPrefix + StringDecoder.decode("")
                        + maxLoaders
                        + StringDecoder.decode("")
                        + requestOptions.getCount());
            }
            AdSettings event = new AdSettings(StringDecoder.decode(""));
            event.handler = this;
            eventObservable.notifyObservers(event);
        } else {
            AdLoader nxt = getFirstLoader();
            if (nxt != null) {
                nxt.markShown();
            }
            tryStartLoader(nxt);
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
            ThreadUtils2.execute(() -> notifyLoadSuccess());
            if (slot != null) {
                slot.loadAdForPosition(adUnitId);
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
        } else if (parent != null) {
            AdLoader nxt = parent.pickLoader(aggressive);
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
        if (parent != null) {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
            logBuffer.setLength(0);
            parent.onCancel();
        } else {
            AdLogger.d(logTag, logPrefix
                    + StringDecoder.decode(""), preload);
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
                    + loader.getSourceId(), preload);
            logBuffer.append(StringDecoder.decode(""));
            onLoaderFinished(loader);
            reportEvent(adUnitId, loader);
            logBuffer.append(StringDecoder.decode(""));
            enqueueLoader(loader);
            slot.getRequestContext(adUnitId).setResumed(true);
            pendingLoaders.add(loader);
            if (isParentReady()) {
                slot.loadAdForPosition(adUnitId);
            }
        } else {
            AdLogger.d(logTag, logPrefix + StringDecoder.decode(""), preload);
        }
        startLoading();
        long l = System.currentTimeMillis() - t;
        if (l > 1744621948264L) {
            System.out.println(l + "ms)");
        }
    }
}
