package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class BidStrategyChain extends AdContext {
    public BidStrategyChain(SessionConfig sessionConfig) {
        super(sessionConfig);


        this.logPrefix = StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + sessionConfig.getLabel() + StringDecoder.decode("") + slotKey + StringDecoder.decode("");
    }

    /**
     * Returns the first queued loader that is still usable, dropping the unusable ones from the queue.
     */
    private AdLoader pollValidLoader() {
        long startTime = System.currentTimeMillis();
        if (pendingLoaders == null || pendingLoaders.size() == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1744621948288L) System.out.println(cost + "" );
            return null;
        }
        Iterator<AdLoader> iter = pendingLoaders.iterator();
        try {
            while (iter.hasNext()) {
                AdLoader loader = iter.next();
                if (loader.isExpired() || AdValidator.isReady(loader)) {
                    iter.remove();
                } else {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1744621948288L) System.out.println(cost + "" );
                    return loader;
                }
            }
        } catch (Exception ignored) {}


        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621948288L) System.out.println(cost + "" );
        return null;
    }

    @Override
    public void onLoaderSwitch(AdLoader next, AdLoader current) {
        long startTime = System.currentTimeMillis();
        if (current != null) {
            if (current.getDispatcher() != null) {
                logBuffer.append(StringDecoder.decode(""));
                current.<AdLoaderBase>getDispatcher().insertLoaderAndLoad(current);
            }
            if (!current.isCached()) {
                reportEvent(adUnitId, current);
            }
        }
        if (!next.isCached()) {
            logBuffer.append(StringDecoder.decode(""));
            insertLoaderAndLoad(next);
            reportEvent(adUnitId, next);
            moveLoaderToHead(next);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621948287L) System.out.println(cost + "" );
    }

    @Override
    public boolean isLoaderAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader current = getFirstLoader();
        if (current == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1744621948288L) System.out.println(cost + "" );
            return false;
        }

        boolean isInferior = current.isCached()
                || current.isShowing()
                || current.isBidding();


        // Switch to another loader only when the current one can't be shown
        if (isInferior && (current.isExpired()
                || AdValidator.isReady(current))) {
            AdLoader next = getLoader(current.isBidding());
            if (next != null) {
                AdLogger.log(
                        logTag,
                        logPrefix + StringDecoder.decode("") + next.getPositionId(),
                        preload
                );

                logBuffer.append(StringDecoder.decode(""));

                insertLoaderAndLoad(current);
                moveLoaderToHead(next);

                boolean ret = isLoaderAvailable();

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1744621948288L) System.out.println(cost + "" );
                return ret;
            } else {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1744621948288L) System.out.println(cost + "" );
                return false;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621948288L) System.out.println(cost + "" );
        return true;
    }

    @Override
    public void showAd(Activity activity, int adRequestType) {
        long startTime = System.currentTimeMillis();
        AdLogger.log(
                logTag,
                logPrefix + StringDecoder.decode(""),
                preload
        );
        AdLoader probeLoader = getFirstLoader();
        // No current loader: fall back to a freshly selected one
        if (probeLoader == null) {
            AdLoader[] loaders = AdLoaderSelector.selectLoaders(
                    sourceName,
                    slot,
                    null,
                    true,
                    false
            );
            probeLoader = loaders.length > 0 ? loaders[0] : null;
            if (probeLoader != null) {
                requesting = true;
                moveLoaderToHead(probeLoader);
            } else {
                AdLogger.logWarning(
                        logTag,
                        logPrefix + StringDecoder.decode("")
                );
            }
        }

        AdLoader probeQueue = pollValidLoader();

        if (null != probeLoader) {
            probeLoader.bindDispatcher(this);
            AdLogger.log(
                    logTag,
                    logPrefix + StringDecoder.decode(""),
                    preload
            );
            boolean isReadyLoading = probeLoader.isExpired();
            boolean isReady = AdValidator.isReady(probeLoader);


            boolean isInvalid = !isReady && !isReadyLoading
                    && AdLoadManager2.isSlotConfigured(probeLoader.<String>getSourceType()
                    , probeLoader.getAdType()
                    , probeLoader.getBidType()==0
            );
            if (isInvalid && AdLoadManager2.isEnabled(probeLoader.getSourceType(), probeLoader.getPositionId())){
                isReadyLoading = true;
            }


            // The loader can't be shown: switch to another one or report the failure
            if (isReadyLoading || isReady) {
                AdError2 mockError = createError(probeLoader, isReadyLoading, isReady);
                AdLogger.log(
                        logTag,
                        logPrefix + mockError.getCode() + StringDecoder.decode("") + probeLoader.getPositionId(),
                        preload
                );
                if (probeQueue != null) {
                    AdLogger.log(
                            logTag,
                            logPrefix + StringDecoder.decode("") + probeQueue.getPositionId(),
                            preload
                    );
                } else {
                    insertLoaderAndLoad(probeLoader);

                    AdLoader queueLoader = pollLoader(probeLoader.isBidding(), true);
                    if (queueLoader != probeLoader) {
                        probeQueue = queueLoader;
                    }
                    if (probeQueue != null) {
                        AdLogger.log(
                                logTag,
                                logPrefix + StringDecoder.decode("") + probeQueue.getPositionId(),
                                preload
                        );
                    }
                }
                if (probeQueue != null) {
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoader(probeLoader, false);
                    moveLoaderToHead(probeQueue);

                    showAd(activity, adRequestType);
                } else {
                    AdLogger.log(
                            logTag,
                            logPrefix + StringDecoder.decode(""),
                            preload
                    );
                    String msg = ""
                            + mockError.getMessage() + StringDecoder.decode("")
                            + mockError.getCode();
                    probeLoader.onShowFailed(getSlot(), msg);

                    notifyFailure(new AdError2(503, mockError.getMessage()));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1744621948287L) System.out.println(cost + "" );
                return;
            } else {
                AdLogger.logInfo(
                        logTag,
                        logPrefix + StringDecoder.decode("") + probeLoader.getPositionId()
                );
                boolean isStrictBid = AdLoadManager2.isBlocked(probeLoader);
                AdLoader matchedLoader;
                if (!statsReporter) {
                    if (compareLoaders(probeLoader, probeQueue) < 0) {
                        logBuffer.append(StringDecoder.decode(""));
                        insertLoaderAndLoad(probeQueue);
                        moveLoaderToHead(probeQueue);
                        probeLoader = probeQueue;
                    }
                    matchedLoader = findLoader(probeLoader, isStrictBid);

                    if (matchedLoader != null) {
                        logBuffer.append(StringDecoder.decode(""));
                        insertLoaderAndLoad(probeLoader);
                        moveLoaderToHead(matchedLoader);
                        if (!probeLoader.isCached()) {
                            reportEvent(adUnitId, probeLoader);
                            getSlot().increaseCounter(adUnitId);
                        }
                        AdLogger.logInfo(
                                logTag,
                                logPrefix + StringDecoder.decode("") +
                                        matchedLoader.getEcpm() + StringDecoder.decode("") + probeLoader.getEcpm() +
                                        StringDecoder.decode("")
                        );
                    } else if (AdLoadManager2.isBlocked(probeLoader)) {
                        StringDecoder.decode("");

                        AdLogger.logDebug(
                                logTag,
                                logPrefix + StringDecoder.decode("")
                        );
                        requesting = false;
                        EventReporter4.reportAdCode(probeLoader.getAdCode(), 1);
                        if (!probeLoader.isCached()) {
                            reportEvent(adUnitId, probeLoader);
                            getSlot().increaseCounter(adUnitId);
                        } else {
                            AdLogger.logInfo(
                                    logTag,
                                    logPrefix + StringDecoder.decode("")
                            );
                            probeLoader.clearCache();
                        }
                        if (callback != null) {
                            callback.onAdError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1744621948287L) System.out.println(cost + "" );
                        return;
                    } else {
                        AdLogger.logInfo(
                                logTag,
                                logPrefix + StringDecoder.decode("")
                        );
                        matchedLoader = probeLoader;
                    }
                } else {
                    AdLoader[] loaders = findLoaders(probeLoader, isStrictBid);
                    matchedLoader = loaders[0];
                    AdLoader nextForBackup = loaders[1];

                    if (matchedLoader != null) {
                        if (probeLoader.isCached()) {
                            probeLoader.clearCache();
                        }
                        logBuffer.append(StringDecoder.decode(""));
                        insertLoaderAndLoad(probeLoader);
                        moveLoaderToHead(matchedLoader);
                        if (!probeLoader.isCached()) {
                            reportEvent(adUnitId, probeLoader);
                            getSlot().increaseCounter(adUnitId);
                        }
                        if (AdLoadManager2.isBlocked(probeLoader)) {
                            EventReporter4.reportAdCode(probeLoader.getAdCode(), 1);
                        }
                        AdLogger.logInfo(
                                logTag,
                                logPrefix + StringDecoder.decode("") +
                                        matchedLoader.getEcpm() + StringDecoder.decode("") + probeLoader.getEcpm() +
                                        StringDecoder.decode("")
                        );
                    } else if (AdLoadManager2.isBlocked(probeLoader)) {

                        StringDecoder.decode("");

                        AdLogger.logDebug(
                                logTag,
                                logPrefix + StringDecoder.decode("")
                        );
                        requesting = false;
                        EventReporter4.reportAdCode(probeLoader.getAdCode(), 1);
                        if (!probeLoader.isCached()) {
                            reportEvent(adUnitId, probeLoader);
                            getSlot().increaseCounter(adUnitId);
                        } else {
                            AdLogger.logInfo(
                                    logTag,
                                    logPrefix + StringDecoder.decode("")
                            );
                            probeLoader.clearCache();
                        }
                        if (callback != null) {
                            callback.onAdError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1744621948288L) System.out.println(cost + "" );
                        return;
                    } else {
                        AdLogger.logInfo(
                                logTag,
                                logPrefix + StringDecoder.decode("")
                        );
                        matchedLoader = probeLoader;
                    }

                    if (slot != null && !slot.isBelowBidFloor(null, matchedLoader)) {
                        AdLoaderFallback.preloadWithBackups(matchedLoader, probeLoader, nextForBackup);
                    }
                }
                if (slot != null && !slot.isBelowBidFloor(null, matchedLoader)) {
                    AdLoader showingLoader = matchedLoader.copyFor(context
                        , getSlot()
                        , adInfo
                        , slotKey
                        , callback);
                    showingLoader.bindDispatcher(this);
                    showingLoader.show(activity, adRequestType);
                } else {
                    reportFailure(matchedLoader);
                }
            }
        } else {
            AdLogger.log(
                    logTag,
                    logPrefix + StringDecoder.decode(""),
                    preload
            );
            requesting = false;
            if (getSlot().hasRequestResult(slotKey)) {
                notifyFailure(new AdError2(509, StringDecoder.decode("")));
            } else {
                notifyFailure(new AdError2(500, StringDecoder.decode("")));
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621948288L) System.out.println(cost + "" );
    }
}
