package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class BidStrategyChain extends AdContext {
    public BidStrategyChain(SessionConfig sessionConfig) {
        super(sessionConfig);


        this.logPrefix = StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + sessionConfig.getLabel() + StringDecoder.decode("") + positionKey + StringDecoder.decode("");
    }

    /**
     * Returns the first queued loader that is still usable, dropping the unusable ones from the queue.
     */
    private AdLoader pollValidLoader() {
        long startTime = System.currentTimeMillis();
        if (loaderQueue == null || loaderQueue.size() == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1744621948288L) System.out.println(cost + "" );
            return null;
        }
        Iterator<AdLoader> iter = loaderQueue.iterator();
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
                trace.append(StringDecoder.decode(""));
                current.getDispatcher().releaseLoader(current);
            }
            if (!current.isCached()) {
                setLoaderState(loaderState, current);
            }
        }
        if (!next.isCached()) {
            trace.append(StringDecoder.decode(""));
            releaseLoader(next);
            setLoaderState(loaderState, next);
            activateLoader(next);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621948287L) System.out.println(cost + "" );
    }

    @Override
    public boolean showNextLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = getCurrentLoader();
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
            AdLoader next = findLoader(current.isBidding());
            if (next != null) {
                AdLogger.log(
                        TAG,
                        logPrefix + StringDecoder.decode("") + next.getPositionId(),
                        logLevel
                );

                trace.append(StringDecoder.decode(""));

                releaseLoader(current);
                activateLoader(next);

                boolean ret = showNextLoader();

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
                TAG,
                logPrefix + StringDecoder.decode(""),
                logLevel
        );
        AdLoader probeLoader = getCurrentLoader();
        // No current loader: fall back to a freshly selected one
        if (probeLoader == null) {
            AdLoader[] loaders = AdLoaderSelector.selectLoaders(
                    adUnitId,
                    loadManager,
                    null,
                    true,
                    false
            );
            probeLoader = loaders.length > 0 ? loaders[0] : null;
            if (probeLoader != null) {
                fromFallback = true;
                activateLoader(probeLoader);
            } else {
                AdLogger.logWarning(
                        TAG,
                        logPrefix + StringDecoder.decode("")
                );
            }
        }

        AdLoader probeQueue = pollValidLoader();

        if (null != probeLoader) {
            probeLoader.bindDispatcher(this);
            AdLogger.log(
                    TAG,
                    logPrefix + StringDecoder.decode(""),
                    logLevel
            );
            boolean isReadyLoading = probeLoader.isExpired();
            boolean isReady = AdValidator.isReady(probeLoader);


            boolean isInvalid = !isReady && !isReadyLoading
                    && AdPolicy.isSlotConfigured(probeLoader.getAdSource().getSourceType()
                    , probeLoader.getAdType()
                    , probeLoader.getBidType()==0
            );
            if (isInvalid && shouldPreferLoader(probeLoader)){
                isReadyLoading = true;
            }


            // The loader can't be shown: switch to another one or report the failure
            if (isReadyLoading || isReady) {
                AdError2 mockError = createError(probeLoader, isReadyLoading, isReady);
                AdLogger.log(
                        TAG,
                        logPrefix + mockError.getCode() + StringDecoder.decode("") + probeLoader.getPositionId(),
                        logLevel
                );
                if (probeQueue != null) {
                    AdLogger.log(
                            TAG,
                            logPrefix + StringDecoder.decode("") + probeQueue.getPositionId(),
                            logLevel
                    );
                } else {
                    releaseLoader(probeLoader);

                    AdLoader queueLoader = pickLoader(probeLoader.isBidding(), true);
                    if (queueLoader != probeLoader) {
                        probeQueue = queueLoader;
                    }
                    if (probeQueue != null) {
                        AdLogger.log(
                                TAG,
                                logPrefix + StringDecoder.decode("") + probeQueue.getPositionId(),
                                logLevel
                        );
                    }
                }
                if (probeQueue != null) {
                    trace.append(StringDecoder.decode(""));
                    updateLoaderState(probeLoader,false);
                    activateLoader(probeQueue);

                    showAd(activity, adRequestType);
                } else {
                    AdLogger.log(
                            TAG,
                            logPrefix + StringDecoder.decode(""),
                            logLevel
                    );
                    String msg = ""
                            + mockError.getMessage() + StringDecoder.decode("")
                            + mockError.getCode();
                    probeLoader.onShowFailed(getSessionConfig(), msg);

                    dispatchError(new AdError2(503, mockError.getCode()));
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1744621948287L) System.out.println(cost + "" );
                return;
            } else {
                AdLogger.logInfo(
                        TAG,
                        logPrefix + StringDecoder.decode("") + probeLoader.getPositionId()
                );
                boolean isStrictBid = BidPolicy.isAllowed(probeLoader);
                AdLoader matchedLoader;
                if (!sequentialMode) {
                    if (compareLoaders(probeLoader, probeQueue) < 0) {
                        trace.append(StringDecoder.decode(""));
                        releaseLoader(probeQueue);
                        activateLoader(probeQueue);
                        probeLoader = probeQueue;
                    }
                    matchedLoader = selectFallbackLoader(probeLoader, isStrictBid);

                    if (matchedLoader != null) {
                        trace.append(StringDecoder.decode(""));
                        releaseLoader(probeLoader);
                        activateLoader(matchedLoader);
                        if (!probeLoader.isCached()) {
                            setLoaderState(loaderState, probeLoader);
                            getSessionConfig().setState(loaderState);
                        }
                        AdLogger.logInfo(
                                TAG,
                                logPrefix + StringDecoder.decode("") +
                                        matchedLoader.getEcpm() + StringDecoder.decode("") + probeLoader.getEcpm() +
                                        StringDecoder.decode("")
                        );
                    } else if (BidPolicy.shouldRetry(probeLoader)) {
                        StringDecoder.decode("");

                        AdLogger.logDebug(
                                TAG,
                                logPrefix + StringDecoder.decode("")
                        );
                        fromFallback = false;
                        AdEventReporter.reportAdCode(probeLoader.getAdCode(), 1);
                        if (!probeLoader.isCached()) {
                            setLoaderState(loaderState, probeLoader);
                            getSessionConfig().setState(loaderState);
                        } else {
                            AdLogger.logInfo(
                                    TAG,
                                    logPrefix + StringDecoder.decode("")
                            );
                            probeLoader.clearCache();
                        }
                        if (adCallback != null) {
                            adCallback.onError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1744621948287L) System.out.println(cost + "" );
                        return;
                    } else {
                        AdLogger.logInfo(
                                TAG,
                                logPrefix + StringDecoder.decode("")
                        );
                        matchedLoader = probeLoader;
                    }
                } else {
                    AdLoader[] loaders = selectBidLoaders(probeLoader, isStrictBid);
                    matchedLoader = loaders[0];
                    AdLoader nextForBackup = loaders[1];

                    if (matchedLoader != null) {
                        if (probeLoader.isCached()) {
                            probeLoader.clearCache();
                        }
                        trace.append(StringDecoder.decode(""));
                        releaseLoader(probeLoader);
                        activateLoader(matchedLoader);
                        if (!probeLoader.isCached()) {
                            setLoaderState(loaderState, probeLoader);
                            getSessionConfig().setState(loaderState);
                        }
                        if (BidPolicy.shouldRetry(probeLoader)) {
                            AdEventReporter.reportAdCode(probeLoader.getAdCode(), 1);
                        }
                        AdLogger.logInfo(
                                TAG,
                                logPrefix + StringDecoder.decode("") +
                                        matchedLoader.getEcpm() + StringDecoder.decode("") + probeLoader.getEcpm() +
                                        StringDecoder.decode("")
                        );
                    } else if (BidPolicy.shouldRetry(probeLoader)) {

                        StringDecoder.decode("");

                        AdLogger.logDebug(
                                TAG,
                                logPrefix + StringDecoder.decode("")
                        );
                        fromFallback = false;
                        AdEventReporter.reportAdCode(probeLoader.getAdCode(), 1);
                        if (!probeLoader.isCached()) {
                            setLoaderState(loaderState, probeLoader);
                            getSessionConfig().setState(loaderState);
                        } else {
                            AdLogger.logInfo(
                                    TAG,
                                    logPrefix + StringDecoder.decode("")
                            );
                            probeLoader.clearCache();
                        }
                        if (adCallback != null) {
                            adCallback.onError(new AdError2(-500, StringDecoder.decode("")));
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1744621948288L) System.out.println(cost + "" );
                        return;
                    } else {
                        AdLogger.logInfo(
                                TAG,
                                logPrefix + StringDecoder.decode("")
                        );
                        matchedLoader = probeLoader;
                    }

                    if (loadManager != null && !loadManager.isBlockedByConfig(null, matchedLoader)) {
                        AdLoaderFallback.preloadWithBackups(matchedLoader, probeLoader, nextForBackup);
                    }
                }
                if (loadManager != null && !loadManager.isBlockedByConfig(null, matchedLoader)) {
                    AdLoader showingLoader = matchedLoader.createShowLoader(adType
                        , getSessionConfig()
                        , requestId
                        , configFlag
                        , adCallback);
                    showingLoader.bindDispatcher(this);
                    showingLoader.show(activity, adRequestType);
                } else {
                    handleLoader(matchedLoader);
                }
            }
        } else {
            AdLogger.log(
                    TAG,
                    logPrefix + StringDecoder.decode(""),
                    logLevel
            );
            fromFallback = false;
            if (getSessionConfig().hasFlag(configFlag)) {
                dispatchError(new AdError2(509, StringDecoder.decode("")));
            } else {
                dispatchError(new AdError2(500, StringDecoder.decode("")));
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1744621948288L) System.out.println(cost + "" );
    }
}
