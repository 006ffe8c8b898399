package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdContext extends AdLoaderBase implements Observer {

    public static final int STATE_NONE = -1;
    private static final int MAX_CHAIN_SIZE = 25;
    public static final int STATE_READY = 1;

    public boolean reloadRequested;
    private AutoStrategy strategy;
    private boolean skipLoad;
    /** The chain's step logs are written only while the SDK's logging is on. */
    private final boolean logScope = AdLogger.isEnabled();
    public boolean chainReceived;
    private boolean finished = false;
    /** The chain runs under the bidding or the optimised position's strategy (AutoStrategyA, AdPositionLoader2). */
    private boolean autoStrategyFlag;

    public AdLoader preferredLoader;
    private AdLoader biddingLoader;
    public AdChainLoader errorInfo;
    private AdLoader retryLoader;
    private boolean pendingNotify;

    private double floorPrice = -1.0;
    public boolean sessionActive = false;
    public boolean waitingForRequest;
    public AdLoaderBase delegate;
    public boolean autoMode;
    public boolean initialized;

    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    // Message 1 is sent with a delay once a bid loader starts; when it arrives the loader's wait is over.
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long __ts = System.currentTimeMillis();
            switch (msg.what) {
                case 1:
                    AdLoader loader = (AdLoader) msg.obj;
                    getPendingMap(AdContext.this).put(loader, Boolean.TRUE);
                    AdLogger.logInfo(AdContext.this.logTag, AdContext.this.logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""), AdContext.this.logScope);
                    break;
            }
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948259L) System.out.println(__dur + "ms)");
        }
    };
    // Bid loaders whose result is awaited; TRUE once their wait time has elapsed.
    private final Map<AdLoader, Boolean> pendingMap = new HashMap<>();

    public AdContext(SessionConfig config) {
        super(config);
    }

    private boolean noLoaderPending() {
        long __ts = System.currentTimeMillis();
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            if (loader.isValid() && loader.isLoaded() && loader.canShow()) {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return false;
            }
            if (loader.bidding) {
                if (loader.resultReady) {
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                    return false;
                }
            } else {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return false;
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return true;
    }

    private void requestReload(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        reloadRequested = true;
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
        beginLoading(loader);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void applyMessageValue(AdSettings ctx) {
        long __ts = System.currentTimeMillis();
        setFloorPrice(ctx.weight);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    public static Map getPendingMap(AdContext manager) {
        long __ts = System.currentTimeMillis();
        Map<AdLoader, Boolean> __ret = manager.pendingMap;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
        return __ret;
    }

    private AdLoader findBestLoader() {
        long __ts = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return null;
        }
        AdLoader best = null;
        for (AdLoader cur = head; cur != null; cur = cur.getNext()) {
            if (isLoaderEligible(cur)) {
                if (cur.cachedPrice != null && (best == null || cur.cachedPrice > best.cachedPrice)) {
                    best = cur;
                }
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return best;
    }

    private AdLoader findSecondBestLoader(AdLoader main) {
        long __ts = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return null;
        }
        AdLoader best = null;
        for (AdLoader cur = head; cur != null; cur = cur.getNext()) {
            if (cur != main) {
                if (cur.isValid() && cur.isLoaded() && cur.cachedPrice != null && (best == null || cur.cachedPrice > best.cachedPrice)) {
                    best = cur;
                } else if (cur.bidding && cur.resultReady && cur.cachedPrice != null && (best == null || cur.cachedPrice > best.cachedPrice)) {
                    best = cur;
                }
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return best;
    }

    private void markLoaderShown(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        loader.setShown(true);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    private void beginLoading(AdLoader next) {
        long __ts = System.currentTimeMillis();
        if (next != null) {
            logBuffer.append(StringDecoder.decode(""));
            removeLoader(next, false);
        }
        initialized = false;
        requesting = false;
        skipLoad = true;
        if (sortOrder) {
            postRefreshInternal();
        } else {
            resetLoadState();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void reportLoaderInfo() {
        long __ts = System.currentTimeMillis();
        if (slot != null) {
            AdLoader first = getFirstLoader();
            if (first != null) {
                slot.appendDebugLog(StringDecoder.decode("") + first.getPositionId());
                slot.appendDebugLog(StringDecoder.decode("") + first.getLogTagName());
                slot.appendDebugLog(StringDecoder.decode("") + first.getTimestamp());
                slot.appendDebugLog(StringDecoder.decode("") + AdLoadManager.getAppKey(slot));
                slot.appendDebugLog(StringDecoder.decode("") + first.getSourceName());
            }
        }
        if (callback != null) {
            AdLoader first = getFirstLoader();
            String name = first != null ? first.getSourceName() : "";
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + name + StringDecoder.decode(""), logScope);
            callback.onAdLoaded();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void updateLoadState() {
        long __ts = System.currentTimeMillis();
        AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
        boolean modeCheck = autoMode || isChainReady();
        boolean noDelegate = delegate == null;
        boolean chainMissing = chainReceived && errorInfo == null;
        boolean pendingError = errorInfo != null && (errorInfo.isStarted() || errorInfo.running);
        boolean shouldRefresh = noDelegate || chainMissing || pendingError;
        AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + modeCheck + StringDecoder.decode("") + shouldRefresh);
        if (modeCheck && shouldRefresh) {
            getSlot().registerLoaderFactory(slotKey);
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void postRefreshDelayed() {
        long __ts = System.currentTimeMillis();
        if (finished) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
        if (headLoader == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        AdLoader next = getNextReadyLoader();
        if (next == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        for (AdLoader cur = headLoader; cur != null; cur = cur.getNext()) {
            if (cur != next && cur.isValid()) {
                if (cur.isLoaded()) {
                    cur.cancelWith(next);
                } else if (cur.bidding && cur.resultReady) {
                    cur.cancelWith(next);
                }
            }
        }
        setRunning(false);
        moveLoaderToHead(next);
        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
        finished = true;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void runAdFlow() {
        long __ts = System.currentTimeMillis();
        if (initialized) {
            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
            if (getSlot() != null) {
                getSlot().increaseCounter(slotKey);
            }
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
            return;
        } else if (!autoMode && !isStarted()) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
            return;
        }
        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
        AdLoader best = findBestLoader();
        AdLoader firstLoaded = findTopLoader();
        if (firstLoaded == null) {
            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
        } else {
            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + firstLoaded.getSourceName() + StringDecoder.decode("") + firstLoaded.getPrice());
        }
        boolean refreshFirst = false;
        boolean needReport = false;
        if (!chainReceived) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            if (floorPrice >= 0 && firstLoaded != null) {
                double price = firstLoaded.getPrice();
                if (price >= floorPrice) {
                    AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("") + floorPrice + StringDecoder.decode(""));
                    refreshFirst = true;
                }
            }
            if (!refreshFirst) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
                return;
            }
        } else {
            needReport = (best != null && !waitingForRequest && preferredLoader.getBidPrice() > best.getPrice());
            if (needReport) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + preferredLoader.getBidPrice() + StringDecoder.decode("") + best.getPrice() + StringDecoder.decode(""), logScope);
            } else if (best == null) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            }
        }
        if (needReport) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + preferredLoader.getBidPrice() + StringDecoder.decode("") + best.getPrice() + StringDecoder.decode(""), logScope);
            requesting = true;
            AdLoaderBase store = preferredLoader.getChain();
            if (store != null) {
                logBuffer.append(StringDecoder.decode(""));
                store.insertLoader(preferredLoader, false);
            }
            moveLoaderToHead(preferredLoader);
        } else if (refreshFirst) {
            if (firstLoaded.isValid() && firstLoaded.isLoaded()) {
                pendingNotify = true;
            }
            moveLoaderToHead(firstLoaded);
        } else {
            if (!isChainReady() && !autoMode) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
                return;
            }
            if (firstLoaded != null) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                if (chainReceived && waitingForRequest) {
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                    if (firstLoaded.isValid() && firstLoaded.isLoaded()) {
                        pendingNotify = true;
                    }
                    moveLoaderToHead(firstLoaded);
                } else {
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + firstLoaded.getPrice() + StringDecoder.decode("") + preferredLoader.getPrice(), logScope);
                    if (firstLoaded.getPrice() >= preferredLoader.getPrice()) {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                        if (firstLoaded.isValid() && firstLoaded.isLoaded()) {
                            pendingNotify = true;
                        }
                        moveLoaderToHead(firstLoaded);
                    } else {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                        requesting = true;
                        if (preferredLoader != null) {
                            AdLoaderBase store = preferredLoader.getChain();
                            if (store != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                store.insertLoader(preferredLoader, false);
                            }
                        }
                        moveLoaderToHead(preferredLoader);
                    }
                }
            } else if (checkAndStartLoading()) {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
                return;
            }
        }
        if (pendingNotify) {
            requesting = findTopLoader() != null;
            AdLoader item = getNextReadyLoader();
            if (item instanceof BaseBidAdLoader && item.isValid() && item.isLoaded()) {
                biddingLoader = item;
            }
        }
        completeLoad();
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
    }

    private void performNextStep() {
        long __ts = System.currentTimeMillis();
        if (initialized) {
            if (preferredLoader != null) {
                AdLoader first = getFirstLoader();
                if (first != null && first == preferredLoader) {
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                    return;
                }
                if (preferredLoader.getChain() != null) {
                    ((AdLoaderBase) preferredLoader.getChain()).removeFromSlot(slotKey, preferredLoader);
                    if (preferredLoader.getSlot() != null) {
                        preferredLoader.<AdLoadManager>getSlot().setAdSwitch(slotKey, true);
                    }
                }
            }
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        } else if (!autoMode && !reloadRequested && !isStarted()) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
        AdLoader best = skipLoad ? null : findBestLoader();
        if (best == null) {
            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
        } else {
            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + best.getSourceName() + StringDecoder.decode("") + best.getPrice());
        }
        boolean canBid = false;
        AdLoader bestBidLoader = null;
        if (!chainReceived) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            if (best != null && delegate != null) {
                BidInfo bidInfo = delegate.getBidInfo();
                AdLoader b1 = bidInfo.bestLoader;
                AdLoader b2 = bidInfo.secondLoader;
                double bestPrice = best.getBidPrice();
                if (b1 != null) {
                    double md = b1.getBidPrice();
                    AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + b1.getSourceName() + StringDecoder.decode("") + md);
                    if (bestPrice >= md) {
                        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
                        bestBidLoader = b1;
                        canBid = true;
                    } else if (!b1.resultReady) {
                        if (b2 == null) {
                            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
                            canBid = true;
                        } else {
                            md = b2.getBidPrice();
                            AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + b2.getSourceName() + StringDecoder.decode("") + md);
                            if (bestPrice >= md) {
                                AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
                                bestBidLoader = b2;
                                canBid = true;
                            }
                        }
                    }
                } else if (b2 != null) {
                    double md = b2.getBidPrice();
                    AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + b2.getSourceName() + StringDecoder.decode("") + md);
                    if (bestPrice >= md) {
                        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode(""));
                        bestBidLoader = b2;
                        canBid = true;
                    }
                }
            }
            if (!canBid) {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            }
        }
        if (best != null) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            boolean canShow = !slot.isCacheLoaded();
            boolean cacheAvailable = slot.isCacheLoaded();
            Double threshold = slot.getBidLimitEcpm();
            if (cacheAvailable) {
                if (threshold != null && best.getPrice() < threshold) {
                    AdLogger.logVerbose(logTag, logPrefix + StringDecoder.decode("") + best.eventKeyName + StringDecoder.decode("") + slot.getBidLimitEcpm() + StringDecoder.decode(""));
                    cancelAllExcept(best, best, false);
                    if (checkAndStartLoading()) {
                        long __dur = System.currentTimeMillis() - __ts;
                        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                        return;
                    }
                } else {
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + slot.getBidLimitEcpm(), logScope);
                    canShow = true;
                }
            }
            if (canShow) {
                if (!canBid && (!chainReceived || !waitingForRequest)) {
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + best.getPrice() + StringDecoder.decode("") + preferredLoader.getPrice(), logScope);
                    if (best.getPrice() >= preferredLoader.getPrice()) {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                        AdLoader secondBest = findSecondBestLoader(best);
                        if (secondBest != null && secondBest.getPrice() > preferredLoader.getPrice()) {
                            best.setNextLoader(secondBest);
                        } else {
                            best.setNextLoader(preferredLoader);
                        }
                        if (best.isValid() && best.isLoaded()) {
                            pendingNotify = true;
                        }
                        moveLoaderToHead(best);
                    } else {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                        requesting = true;
                        if (slot.isCacheLoaded() && slot.getBidLimitEcpm() != null && best.getBidPrice() >= slot.getBidLimitEcpm()) {
                            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + slot.getBidLimitEcpm(), logScope);
                            logBuffer.append(StringDecoder.decode(""));
                            insertLoader(best, false);
                            best.setNextLoader(null);
                            if (best.isLoaded()) {
                                if (!best.resultReady && best instanceof BaseBidAdLoader) {
                                    initialized = true;
                                    retryLoader = best;
                                    AdLoader loader = best;
                                    mainHandler2.postDelayed(() -> requestReload(loader), timestamp);
                                    ((BaseBidAdLoader) best).startBidding();
                                }
                            } else if (best.resultReady) {
                                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                                removeFromSlot(slotKey, best);
                                removeLoader(best, false);
                            }
                        }
                        if (preferredLoader != null) {
                            AdLoaderBase store = preferredLoader.getChain();
                            if (store != null) {
                                logBuffer.append(StringDecoder.decode(""));
                                store.insertLoader(preferredLoader, false);
                            }
                        }
                        moveLoaderToHead(preferredLoader);
                    }
                } else {
                    if (canBid) {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                    }
                    if (chainReceived && waitingForRequest) {
                        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                    }
                    AdLoader secondBest = findSecondBestLoader(best);
                    if (bestBidLoader == null || !bestBidLoader.bidding || !bestBidLoader.resultReady
                            || secondBest != null && !(bestBidLoader.getPrice() > secondBest.getPrice())) {
                        best.setNextLoader(secondBest);
                    } else {
                        best.setNextLoader(bestBidLoader);
                    }
                    if (best.isValid() && best.isLoaded()) {
                        pendingNotify = true;
                    }
                    moveLoaderToHead(best);
                }
            }
        } else if (checkAndStartLoading()) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        postRefreshDelayed();
        if (pendingNotify) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            AdLoader nextReady = getNextReadyLoader();
            if (nextReady != null) {
                nextReady.onSelected();
            } else if (!requesting) {
                AdLogger.logVerbose(logTag, logPrefix + StringDecoder.decode(""));
            }
            if (nextReady instanceof BaseBidAdLoader && nextReady.isValid() && nextReady.isLoaded() && !nextReady.resultReady) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                biddingLoader = nextReady;
                initialized = true;
                mainHandler2.postDelayed(() -> reloadFirst(), timestamp);
                ((BaseBidAdLoader) biddingLoader).startBidding();
                ((AdLoaderBase) biddingLoader.getChain()).setTimestamp(SystemClock.uptimeMillis());
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            }
        }
        AdLoader first = getFirstLoader();
        if (first != null) {
            if (first.isValid() || first.isCacheValid()) {
                onLoaderSwitch(first, preferredLoader);
            }
            first.onSelected();
        }
        onDestroy();
        String loaderInfo = first != null ? StringDecoder.decode("") + first.getAdId() + StringDecoder.decode("") + first.getSourceName() + StringDecoder.decode("") + first.getPrice() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loaderInfo, logScope);
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
        refreshLoader(first);
        AdLoader currentLoader = getFirstLoader();
        String currentInfo = currentLoader != null ? StringDecoder.decode("") + currentLoader.getAdId() + StringDecoder.decode("") + currentLoader.getSourceName() + StringDecoder.decode("") + currentLoader.getPrice() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + currentInfo, logScope);
        ThreadUtils2.runOnUiThread(() -> notifyLoaded());
        initialized = true;
        if (slot != null) {
            slot.loadAdForPosition(slotKey);
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private boolean checkAndStartLoading() {
        long __ts = System.currentTimeMillis();
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
        if (!waitingForRequest) {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + logBuffer, logScope);
            requesting = true;
            if (preferredLoader != null) {
                AdLoaderBase store = preferredLoader.getChain();
                if (store != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    store.insertLoader(preferredLoader, false);
                }
            }
            moveLoaderToHead(preferredLoader);
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
            return false;
        } else {
            postRefreshTaskLoop();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
            return true;
        }
    }

    private void setFloorPrice(double price) {
        long __ts = System.currentTimeMillis();
        floorPrice = price;
        if (initialized) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode(""));
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        } else if (autoMode) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode(""));
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        } else if (!isChainReady()) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode(""));
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        AdLoader top = findTopLoader();
        if (top != null) {
            if (top.getPrice() >= price && price >= 0.0) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("") + top.getPrice() + StringDecoder.decode(""));
                moveLoaderToHead(top);
                completeLoad();
            } else {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("") + top.getPrice() + StringDecoder.decode(""));
            }
        } else {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode(""));
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void updateLoaderPrice(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        if (loader.needsBid()) {
            AdLoader next = getNextReadyLoader();
            if (next != null && next.getPrice() >= loader.getPrice()) {
                loader.cancelWith(next);
            } else {
                loader.cancelWith(loader);
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void appendErrorInfo(AdChainLoader contextInfo) {
        long __ts = System.currentTimeMillis();
        StringBuffer error = contextInfo != null ? contextInfo.getLogBuffer() : null;
        if (error != null) {
            logBuffer.append(StringDecoder.decode(""));
            logBuffer.append(error);
            logBuffer.append(StringDecoder.decode(""));
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void reloadFirst() {
        long __ts = System.currentTimeMillis();
        reloadRequested = true;
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
        beginLoading(biddingLoader);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void completeLoad() {
        long __ts = System.currentTimeMillis();
        AdLoader first = getFirstLoader();
        if (first != null) {
            if (first.isValid() || first.isCacheValid()) {
                onLoaderSwitch(first, preferredLoader);
            }
            first.onSelected();
        }
        String empty = "";
        String loaderInfo = first != null ? StringDecoder.decode("") + first.getAdId() + StringDecoder.decode("") + first.getSourceName() + StringDecoder.decode("") + first.getPrice() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loaderInfo, logScope);
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
        onDestroy();
        refreshLoader(first);
        AdLoader currentLoader = getFirstLoader();
        String currentInfo = currentLoader != null ? StringDecoder.decode("") + currentLoader.getAdId() + StringDecoder.decode("") + currentLoader.getSourceName() + StringDecoder.decode("") + currentLoader.getPrice() + StringDecoder.decode("") : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + currentInfo, logScope);
        ThreadUtils2.runOnUiThread(() -> scheduleRetry());
        initialized = true;
        if (slot != null) {
            slot.loadAdForPosition(slotKey);
        }
        AdLoader latest = getFirstLoader();
        String name = latest != null ? latest.getSourceName() : empty;
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + name + StringDecoder.decode(""), logScope);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    private void setSlotAndStart(AdChainLoader info) {
        long __ts = System.currentTimeMillis();
        errorInfo = info;
        chainReceived = true;
        if (info == null) {
            waitingForRequest = true;
        } else {
            preferredLoader = info.getFirstLoader();
            waitingForRequest = (preferredLoader == null);
        }
        if (isStarted() || autoMode) {
            if (sortOrder) {
                postRefreshInternal();
            } else {
                resetLoadState();
            }
        } else {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void cancelAllExcept(AdLoader first, AdLoader keep, boolean markRequesting) {
        long __ts = System.currentTimeMillis();
        AdLoader cur = first;
        while (cur != null) {
            if (cur.isValid()) {
                if (cur.isLoaded()) {
                    cur.cancelWith(keep);
                } else if (cur.bidding && cur.resultReady) {
                    cur.cancelWith(keep);
                }
            }
            cur = cur.getNext();
        }
        setRunning(false);
        requesting = markRequesting;
        pendingNotify = false;
        if (preferredLoader != null) {
            AdLoaderBase store = preferredLoader.getChain();
            if (store != null) {
                logBuffer.append(StringDecoder.decode(""));
                store.insertLoader(preferredLoader, false);
            }
            moveLoaderToHead(preferredLoader);
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    private void scheduleRetry() {
        long __ts = System.currentTimeMillis();
        AdLoader first = getFirstLoader();
        if (slot != null && first != null) {
            slot.appendDebugLog(StringDecoder.decode("") + first.getPositionId());
            slot.appendDebugLog(StringDecoder.decode("") + first.getLogTagName());
            slot.appendDebugLog(StringDecoder.decode("") + first.getTimestamp());
            slot.appendDebugLog(StringDecoder.decode("") + AdLoadManager.getAppKey(slot));
            slot.appendDebugLog(StringDecoder.decode("") + first.getSourceName());
        }
        String name = first != null ? first.getSourceName() : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + name + StringDecoder.decode(""), logScope);
        postLoaderResult(first);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
    }

    private boolean checkChainLimit() {
        long __ts = System.currentTimeMillis();
        int count = MAX_CHAIN_SIZE;
        for (AdLoader cur = headLoader; cur != null && count > 0; count--, cur = cur.getNext()) {
            if (cur.bidding) {
                if (cur.resultReady) {
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                    return false;
                }
            } else {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return false;
            }
        }
        if (count == 0 && AdLogger.isEnabled()) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""), new Throwable());
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return true;
    }

    private void scheduleLoadMessage(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        Message message = Message.obtain(loadHandler, 1, loader);
        loadHandler.sendMessageDelayed(message, timestamp);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void notifyLoaded() {
        long __ts = System.currentTimeMillis();
        AdLoader first = getFirstLoader();
        if (slot != null && first != null) {
            slot.appendDebugLog(StringDecoder.decode("") + first.getPositionId());
            slot.appendDebugLog(StringDecoder.decode("") + first.getLogTagName());
            slot.appendDebugLog(StringDecoder.decode("") + first.getTimestamp());
            slot.appendDebugLog(StringDecoder.decode("") + AdLoadManager.getAppKey(slot));
            slot.appendDebugLog(StringDecoder.decode("") + first.getSourceName());
        }
        String name = first != null ? first.getSourceName() : "";
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + name + StringDecoder.decode(""), logScope);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    private void notifyFailed() {
        long __ts = System.currentTimeMillis();
        if (slot != null) {
            slot.appendDebugLog(StringDecoder.decode(""));
        }
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(""));
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
    }

    private void notifyLoadedForLoader(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""), logScope);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948262L) System.out.println(__dur + "ms)");
    }

    @Override
    public void update(Observable o, Object arg) {
        long __ts = System.currentTimeMillis();
        if (!(arg instanceof AdSettings)) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        AdSettings context = (AdSettings) arg;
        String key = context.label;
        if (StringDecoder.decode("").equals(key)) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            if (sortOrder) {
                postRefreshInternal();
            } else {
                resetLoadState();
            }
            onDestroy();
        } else if (StringDecoder.decode("").equals(key)) {
            appendErrorInfo(context.handler);
            setSlotAndStart(context.handler);
        } else if (StringDecoder.decode("").equals(key)) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + context.weight);
            ThreadUtils2.runOnUiThread(() -> applyMessageValue(context));
        } else if (StringDecoder.decode("").equals(key)) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            if (sortOrder) {
                postRefreshInternal();
            } else {
                resetLoadState();
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    @Override
    public void release() {
        final long __ts = System.currentTimeMillis();
        super.release();
        if (delegate != null) {
            delegate.release();
        }
        mainHandler2.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    public boolean isLoaderEligible(AdLoader loader) {
        final long __ts = System.currentTimeMillis();
        boolean result = (loader.isValid() && loader.isLoaded() && loader.canShow() && !loader.expired) || (loader.bidding && loader.resultReady);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
        return result;
    }

    public AdLoaderBase getDelegate() {
        long __ts = System.currentTimeMillis();
        AdLoaderBase __result = delegate;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return __result;
    }

    @Override
    public void onDestroy() {
        long __ts = System.currentTimeMillis();
        if (sortOrder) {
            updateLoadState();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        if (errorInfo != null) {
            if (!chainReceived) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            } else if (!errorInfo.running && !errorInfo.isStarted()) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            }
        } else if (!chainReceived && !autoMode) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        if (pendingNotify) {
            if (initialized && getFirstLoader() != null) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
                getSlot().registerLoaderFactory(slotKey);
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            }
            if (!skipLoad) {
                AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            }
        }
        if (autoMode || isStarted()) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
            getSlot().registerLoaderFactory(slotKey);
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode(""));
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    public void postRefresh(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        if (isEmpty()) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        Boolean pending = pendingMap.get(loader);
        if (loader.resultReady) {
            boolean consumed = false;
            if (loader.isLoaded() && Boolean.TRUE.equals(pending)) {
                pendingMap.remove(loader);
                consumed = true;
            } else if ((loader.isValid() || loader.isCacheValid()) && autoMode) {
                consumed = true;
            }
            if (consumed) {
                AdLogger.logVerbose(logTag, logTag + StringDecoder.decode("") + loader.getSourceName());
                logBuffer.append(StringDecoder.decode(""));
                removeLoader(loader, false);
                removeFromSlot(slotKey, loader);
                if (initialized && slot != null) {
                    slot.loadAdForPosition(slotKey);
                }
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            }
        }
        if (autoMode) {
            if (loader.isLoaded() && loader.canShow() && !pendingMap.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.<AdPositionConfig>getStatistics().setStartTime(now);
                if (loader.isLoaded()) {
                    loader.<AdPositionConfig>getStatistics().setEndTime(now);
                }
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                TrackerReporter.scheduleReport(loader.getStatistics(), 500, StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            }
            startLoading();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        if (slot.isCacheLoaded() && loader.isValid()) {
            Double threshold = slot.getBidLimitEcpm();
            double price = loader.getPrice();
            if (threshold != null && price < threshold) {
                loader.bidding = true;
                loader.resultReady = false;
                loader.expired = true;
                AdLogger.logVerbose(logTag, StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode("") + price + StringDecoder.decode("") + threshold + StringDecoder.decode(""));
                if (loader.canShow()) {
                    loader.failWith(515, StringDecoder.decode(""));
                }
            }
        }
        if (isStarted()) {
            mainHandler2.removeCallbacksAndMessages(null);
            strategy.stop();
        }
        if (pendingMap.containsKey(loader) || !(loader instanceof BaseBidAdLoader) || !loader.isValid() || !loader.isLoaded() || loader.resultReady || loader.expired) {
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""));
            loadHandler.removeMessages(1, loader);
            pendingMap.remove(loader);
            if (isLoaderEligible(loader)) {
                if (loader.resultReady) {
                    removeLoader(loader, false);
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoader(loader, false);
                    removeFromSlot(slotKey, loader);
                    logBuffer.append(StringDecoder.decode(""));
                    onLoaderFinished(loader);
                }
                AdLoader next = findTopLoader();
                if (next != null) {
                    next.onDetach(this);
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + next.getSourceName() + StringDecoder.decode("") + next.getPrice(), logScope);
                    if (!initialized) {
                        logBuffer.append(StringDecoder.decode(""));
                        insertLoader(next, false);
                        moveLoaderToHead(next);
                    }
                }
                if (isChainReady()) {
                    mainHandler2.removeCallbacksAndMessages(null);
                    if (next != null) {
                        requesting = true;
                        AdLogger.logInfo(logTag, logPrefix + next.getSourceName() + StringDecoder.decode("") + next.getPositionId() + StringDecoder.decode("") + next.getChain(), logScope);
                    }
                    postRefreshInternal();
                } else {
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                }
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            } else if (isChainReady() && findTopLoader() != null) {
                mainHandler2.removeCallbacksAndMessages(null);
                requesting = true;
                postRefreshInternal();
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            } else if (checkChainLimit()) {
                mainHandler2.removeCallbacksAndMessages(null);
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                strategy.reset();
            }
        } else {
            pendingMap.put(loader, Boolean.FALSE);
            scheduleLoadMessage(loader);
            AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""));
            ((BaseBidAdLoader) loader).startBidding();
            ((AdLoaderBase) loader.getChain()).setTimestamp(SystemClock.uptimeMillis());
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    public void postRefreshInternal() {
        long __ts = System.currentTimeMillis();
        ThreadUtils2.runAsync(() -> runAdFlow(), false);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    public void setDelegateInternal(AdLoaderBase delegate) {
        long __ts = System.currentTimeMillis();
        this.delegate = delegate;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    public void onSerialLoaderResult(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        if (isEmpty()) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        AdLoader bidding = biddingLoader;
        if (bidding != null && loader == bidding) {
            if (reloadRequested) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                if (loader.isValid() && loader.isLoaded() && loader.resultReady) {
                    pendingLoaders.add(loader);
                }
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                return;
            }
            if (loader.isValid() && loader.isLoaded()) {
                mainHandler2.removeCallbacksAndMessages(null);
                if (loader.resultReady) {
                    removeLoader(loader, false);
                    onLoaderSwitch(loader, preferredLoader);
                    AdLoader first = getFirstLoader();
                    String loaderInfo = first != null ? StringDecoder.decode("") + first.getAdId() + StringDecoder.decode("") + first.getSourceName() + StringDecoder.decode("") + first.getPrice() + StringDecoder.decode("") : "";
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loaderInfo, logScope);
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                    refreshLoader(first);
                    AdLoader currentLoader = getFirstLoader();
                    String currentInfo = currentLoader != null ? StringDecoder.decode("") + currentLoader.getAdId() + StringDecoder.decode("") + currentLoader.getSourceName() + StringDecoder.decode("") + currentLoader.getPrice() + StringDecoder.decode("") : "";
                    AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + currentInfo, logScope);
                    ThreadUtils2.runOnUiThread(() -> reportLoaderInfo());
                    initialized = true;
                    if (slot != null) {
                        slot.loadAdForPosition(slotKey);
                    }
                    long __dur = System.currentTimeMillis() - __ts;
                    if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
                    return;
                }
                AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + biddingLoader.getSourceName());
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + biddingLoader.getSourceName(), logScope);
                beginLoading(biddingLoader);
            }
        }
        AdLoader retry = retryLoader;
        if (retry != null && loader == retry) {
            if (loader.resultReady) {
                mainHandler2.removeCallbacksAndMessages(null);
                removeFromSlot(slotKey, loader);
                retryLoader = null;
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            }
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        if (autoMode) {
            if (loader.isLoaded() && loader.canShow() && !loader.bidding) {
                long now = SystemClock.uptimeMillis();
                loader.<AdPositionConfig>getStatistics().setStartTime(now);
                if (loader.isLoaded()) {
                    loader.<AdPositionConfig>getStatistics().setEndTime(now);
                }
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                TrackerReporter.scheduleReport(loader.getStatistics(), 500, StringDecoder.decode(""));
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            }
            if (chainReceived) {
                startLoading();
            }
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        if (isLoaderEligible(loader)) {
            if (loader.resultReady) {
                removeLoader(loader, false);
            }
            AdLoader best = findBestLoader();
            if (best != null) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
                logBuffer.append(StringDecoder.decode(""));
                insertLoader(best, false);
                moveLoaderToHead(best);
            }
            if (isStarted()) {
                mainHandler2.removeCallbacksAndMessages(null);
                if (best != null) {
                    requesting = true;
                    AdLogger.logInfo(logTag, logPrefix + best.getSourceName() + StringDecoder.decode("") + best.getPositionId(), logScope);
                }
                resetLoadState();
            } else {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            }
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        if (isStarted() && hasBestLoader()) {
            mainHandler2.removeCallbacksAndMessages(null);
            requesting = true;
            resetLoadState();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return;
        }
        if (noLoaderPending()) {
            mainHandler2.removeCallbacksAndMessages(null);
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            setRunning(true);
            onDetach();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    @Override
    public void onLoad(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + loader.getAdType() + StringDecoder.decode("") + loader.getSourceName() + StringDecoder.decode(""), logScope);
        logBuffer.append(StringDecoder.decode("")).append(loader.getSourceName()).append(StringDecoder.decode("")).append(loader.getTimestamp()).append(StringDecoder.decode(""));
        if (sortOrder) {
            postRefresh(loader);
            updateLoaderPrice(loader);
        } else {
            onSerialLoaderResult(loader);
        }
        if (!autoMode || chainReceived) {
            onDestroy();
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
    }

    public boolean hasBestLoader() {
        long __ts = System.currentTimeMillis();
        boolean result = findBestLoader() != null;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return result;
    }

    @Override
    public void onLoaderAdded(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        if (autoMode) {
            loader.setPriorityValue(0.0);
        }
        loader.resetLoader();
        markLoaderShown(loader);
        if (sortOrder) {
            postRefresh(loader);
        } else {
            onSerialLoaderResult(loader);
        }
        if (autoMode) {
            loader.setPriority(2);
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    public AdLoader findTopLoader() {
        long __ts = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
            return null;
        }
        int count = MAX_CHAIN_SIZE;
        AdLoader best = null;
        for (AdLoader cur = head; cur != null && count > 0; count--, cur = cur.getNext()) {
            if (isLoaderEligible(cur) && cur.bidding) {
                if (cur.resultReady && cur.cachedPrice != null && (best == null || cur.cachedPrice > best.cachedPrice)) {
                    best = cur;
                }
            }
        }
        if (count == 0 && AdLogger.isEnabled()) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""), new Throwable());
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return best;
    }

    public void resetLoadState() {
        long __ts = System.currentTimeMillis();
        ThreadUtils2.runAsync(() -> performNextStep(), false);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    @Override
    public void onCancel() {
        long __ts = System.currentTimeMillis();
        pendingLoaders.clear();
        if (!strategy.isCancelable()) {
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
            return;
        }
        AdLoader cur = headLoader;
        AdLogger.logWarn(logTag, logPrefix + StringDecoder.decode("") + StringDecoder.decode(sortOrder ? "" : ""));
        while (cur != null) {
            String status = StringDecoder.decode(cur.isCacheValid() ? "" : cur.isLoaded() ? "" : cur.isValid() ? "" : "");
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + cur.getAdType() + StringDecoder.decode("") + cur.getSourceName() + StringDecoder.decode("") + cur.getPositionId() + StringDecoder.decode("") + status + StringDecoder.decode(""), logScope);
            cur.stopTimer();
            getSlot().setAdSourceName(slotKey);
            cur = cur.getNext();
        }
        mainHandler2.postDelayed(strategy.getTimeoutRunnable(), timestamp);
        new AdLoadManager.TimedAdFacade(slot).resetSession();
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    public boolean isChainReady() {
        long __ts = System.currentTimeMillis();
        int count = MAX_CHAIN_SIZE;
        AdLoader cur = headLoader;
        while (cur != null && count > 0) {
            Boolean pending = pendingMap.get(cur);
            boolean isPending = cur.isLoaded() && Boolean.TRUE.equals(pending);
            if (cur.bidding || isPending) {
                count--;
                cur = cur.getNext();
            } else {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
                return false;
            }
        }
        if (count == 0 && AdLogger.isEnabled()) {
            AdLogger.logError(logTag, logPrefix + StringDecoder.decode(""), new Throwable());
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948261L) System.out.println(__dur + "ms)");
        return true;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderFinished(AdLoader loader) {
        long __ts = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            String info = String.format(StringDecoder.decode(""), logPrefix, Integer.valueOf(loader.getAdType()), loader.cachedPrice, loader.getSourceName(), loader.getPositionId());
            AdLogger.logInfo(logTag, info, logScope);
        }
        logBuffer.append(StringDecoder.decode("")).append(loader.getSourceName()).append(StringDecoder.decode("")).append(loader.getTimestamp()).append(StringDecoder.decode(""));
        if (sortOrder) {
            postRefresh(loader);
        } else {
            onSerialLoaderResult(loader);
        }
        if (!autoMode || chainReceived) {
            onDestroy();
        }
        markLoaderShown(loader);
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    @Override
    public AdLoader pickLoader(boolean allowSelect) {
        long __ts = System.currentTimeMillis();
        if (requesting) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader previous = head.getPreviousLoader();
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
                return previous;
            }
            if (!allowSelect) {
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
                return null;
            }
            AdLoader selected = getLoader(false);
            if (selected != null) {
                AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + selected.getSourceName(), logScope);
                moveLoaderToHead(selected);
                AdLoader first = getFirstLoader();
                long __dur = System.currentTimeMillis() - __ts;
                if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
                return first;
            }
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
        return null;
    }

    @Override
    public void onDetach() {
        long __ts = System.currentTimeMillis();
        strategy.finish();
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    public void setStrategy(AutoStrategy strategy) {
        long __ts = System.currentTimeMillis();
        this.strategy = strategy;
        autoStrategyFlag = strategy instanceof AutoStrategyA || strategy instanceof AdPositionLoader2;
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    public AdLoader getNextReadyLoader() {
        long __ts = System.currentTimeMillis();
        if (requesting && headLoader != null) {
            AdLoader next = headLoader.getNextCandidate();
            long __dur = System.currentTimeMillis() - __ts;
            if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
            return next;
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
        return null;
    }

    public void postRefreshTaskLoop() {
        long __ts = System.currentTimeMillis();
        onDestroy();
        refreshLoader(null);
        AdLoader first = getFirstLoader();
        if (first != null) {
            ready = true;
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            ThreadUtils2.runOnUiThread(() -> notifyLoadedForLoader(first));
        } else {
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode("") + logBuffer, logScope);
            AdLogger.logInfo(logTag, logPrefix + StringDecoder.decode(""), logScope);
            ThreadUtils2.runOnUiThread(() -> notifyFailed());
        }
        initialized = true;
        if (slot != null) {
            slot.loadAdForPosition(slotKey);
        }
        long __dur = System.currentTimeMillis() - __ts;
        if (__dur > 1744621948260L) System.out.println(__dur + "ms)");
    }

    public abstract void onLoaderSwitch(AdLoader adLoader, AdLoader loader);

}
