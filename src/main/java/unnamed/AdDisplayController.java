package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdDisplayController extends AdChainLoader {
    
    public AdDisplayController(SessionConfig config) {
        super(config);
        this.logPrefix
                = StringDecoder.decode("")
                + this.sourceName
                + StringDecoder.decode("")
                + config.getLabel()
                + StringDecoder.decode("")
                + this.placementId
                + StringDecoder.decode("");
    }

    /** Core flow for showing an ad. */
    public static void showChainAd(AdChainLoader chain, Activity activity, int position) {
        long _start = System.currentTimeMillis();
        AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));

        // Get the ready ad
        AdLoader readyLoader = chain.peekLoader(true);
        // Best candidate among the waiting loaders
        AdLoader waitLoader = selectBestLoader(chain.pendingLoaders);

        if (chain.pendingLoaders.size() > 0)
            chain.getSlot().increaseCounter(chain.adUnitId);

        AdLoader selectedLoader;
        if (readyLoader != null) {
            selectedLoader = readyLoader;
        } else {
            AdLoader[] selected = AdLoaderSelector.selectLoaders(chain.sourceName, chain.slot, null, true, false);
            selectedLoader = selected.length > 0 ? selected[0] : null;
            if (selectedLoader != null) {
                chain.requesting = true;
                chain.moveLoaderToHead(selectedLoader);
            } else {
                AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
            }
        }

        if (selectedLoader != null) {
            selectedLoader.setChain(chain);
            AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));

            boolean 异常 = selectedLoader.isExpired();
            boolean validation = AdValidator.isReady(selectedLoader);
            if(!异常 && !validation && AdLoadManager2.isSlotConfigured(selectedLoader.getSourceType(), selectedLoader.getAdType(), selectedLoader.getLevel()==0)) {
                if (AdLoadManager2.isEnabled(selectedLoader.getSourceType(), selectedLoader.getPositionId())) 异常 = true;
            }

            if (异常 || validation) {
                AdError2 adError = chain.createError(selectedLoader, 异常, validation);
                AdLogger.logDebug(chain.logTag, chain.logPrefix + adError.getMessage() + StringDecoder.decode("") + selectedLoader.getTag());

                AdLoader nextPreloaded;
                if (waitLoader != null) {
                    chain.pendingLoaders.remove(waitLoader);
                    AdLogger.d(chain.logTag, chain.logPrefix + StringDecoder.decode("") + waitLoader.getTag(), chain.preload);
                    nextPreloaded = waitLoader;
                } else {
                    chain.insertLoaderAndLoad(selectedLoader);
                    nextPreloaded = chain.pollLoader(selectedLoader.isPrimary(), true);
                    if (nextPreloaded == selectedLoader) nextPreloaded = null;

                    if (nextPreloaded != null) {
                        AdLogger.d(chain.logTag, chain.logPrefix + StringDecoder.decode("") + nextPreloaded.getTag(), chain.preload);
                    }
                }

                if (nextPreloaded != null) {
                    AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode("") + nextPreloaded.getTag());

                    chain.logBuffer.append(StringDecoder.decode(""));
                    chain.insertLoader(selectedLoader, false);
                    chain.moveLoaderToHead(nextPreloaded);
                    chain.showAd(activity, position);
                } else {
                    AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                    String msg = adError.getCode() + StringDecoder.decode("") + adError.getMessage();

                    selectedLoader.onShowFailed(chain.getSlot(), msg);
                    if (chain.callback != null) {
                        chain.callback.onAdError(adError);
                    }
                }

                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                return;
            } else {
                AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode("") + selectedLoader.getTag());

                boolean blocked = AdLoadManager2.isBlocked(selectedLoader);

                AdLoader displayLoader;
                if (!chain.statsReporter) {
                    displayLoader = chain.findLoader(selectedLoader, blocked);
                    if (displayLoader != null) {
                        chain.logBuffer.append(StringDecoder.decode(""));
                        chain.insertLoaderAndLoad(selectedLoader);
                        chain.moveLoaderToHead(displayLoader);

                        if (!selectedLoader.isCached()) {
                            chain.reportEvent(chain.adUnitId, selectedLoader);
                            chain.getSlot().increaseCounter(chain.adUnitId);
                        }

                        AdLogger.logInfo(chain.logTag,
                                chain.logPrefix + StringDecoder.decode("") +
                                        displayLoader.getWeight() + StringDecoder.decode("") +
                                        selectedLoader.getWeight() + StringDecoder.decode(""));
                    } else {
                        if (AdLoadManager2.isBlocked(selectedLoader)) {
                            String noDisplayMsg = StringDecoder.decode("");
                            AdLogger.logWarn(chain.logTag, chain.logPrefix + noDisplayMsg);
                            EventReporter4.report(selectedLoader.getSourceId(), 1);

                            if (!selectedLoader.isCached()) {
                                chain.logBuffer.append(StringDecoder.decode(""));
                                chain.insertLoaderAndLoad(selectedLoader);
                                chain.reportEvent(chain.adUnitId, selectedLoader);
                                chain.getSlot().increaseCounter(chain.adUnitId);
                            } else {
                                AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                                selectedLoader.recycle();
                            }

                            chain.requesting = false;
                            if (chain.callback != null) {
                                chain.callback.onAdError(new AdError2(-500, noDisplayMsg));
                            }

                            long _elapsed = System.currentTimeMillis() - _start;
                            if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                            return;
                        }

                        AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                        displayLoader = selectedLoader;
                    }
                } else {
                    AdLoader[] resultLoaders = chain.findLoaders(selectedLoader, blocked);
                    displayLoader = resultLoaders[0];
                    AdLoader selectedLoader2 = resultLoaders[1];

                    if(displayLoader!=null) {
                        if(selectedLoader.isCached()) selectedLoader.recycle();
                        else {
                            chain.logBuffer.append(StringDecoder.decode(""));
                            chain.insertLoaderAndLoad(selectedLoader);
                        }
                        chain.moveLoaderToHead(displayLoader);

                        if (!selectedLoader.isCached()) {
                            chain.reportEvent(chain.adUnitId, selectedLoader);
                            chain.getSlot().increaseCounter(chain.adUnitId);
                        }

                        if (AdLoadManager2.isBlocked(selectedLoader)) {
                            EventReporter4.report(selectedLoader.getSourceId(), 1);
                        }

                        AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode("") +
                                displayLoader.getWeight() + StringDecoder.decode("") +
                                selectedLoader.getWeight() + StringDecoder.decode(""));
                    } else {
                        if (AdLoadManager2.isBlocked(selectedLoader)) {
                            String noDisplayMsg = StringDecoder.decode("");
                            AdLogger.logWarn(chain.logTag, chain.logPrefix + noDisplayMsg);
                            EventReporter4.report(selectedLoader.getSourceId(), 1);

                            if (!selectedLoader.isCached()) {
                                chain.logBuffer.append(StringDecoder.decode(""));
                                chain.insertLoaderAndLoad(selectedLoader);
                                chain.reportEvent(chain.adUnitId, selectedLoader);
                                chain.getSlot().increaseCounter(chain.adUnitId);
                            } else {
                                AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                                selectedLoader.recycle();
                            }

                            chain.requesting = false;
                            if (chain.callback != null) {
                                chain.callback.onAdError(new AdError2(-500, noDisplayMsg));
                            }

                            long _elapsed = System.currentTimeMillis() - _start;
                            if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                            return;
                        }

                        AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                        displayLoader = selectedLoader;
                    }

                    if (chain.getSlot() != null && !chain.getSlot().isBelowBidFloor(null, displayLoader)) {
                        AdLoaderFallback.preloadWithBackups(displayLoader, selectedLoader, selectedLoader2);
                    }
                }

                if (chain.getSlot() != null && !chain.getSlot().isBelowBidFloor(null, displayLoader)) {
                    AdLoader overflowLoader = displayLoader.copyFor(chain.context, chain.getSlot(), chain.adInfo, chain.slotKey, chain.callback);
                    overflowLoader.setChain(chain);
                    overflowLoader.show(activity, position);
                } else {
                    chain.reportFailure(displayLoader);
                }
            }
        } else {
            if (chain.parent != null) {
                AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                chain.parent.showAd(activity, position);
            } else {
                AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                chain.requesting = false;
                int code;
                String msg;
                if (chain.getSlot().hasRequestResult(chain.slotKey)) {
                    code = 509;
                    msg = StringDecoder.decode("");
                } else {
                    code = 500;
                    msg = StringDecoder.decode("");
                }
                if (chain.callback != null) {
                    chain.callback.onAdError(new AdError2(code, msg));
                }
            }
        }

        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1744621948294L) System.out.println(_elapsed + "ms)");
    }

    /** Picks the loader with the highest weight, then level, then serial; the first one wins ties. */
    private static AdLoader selectBestLoader(List<AdLoader> list) {
        long _start = System.currentTimeMillis();
        AdLoader best = null;
        for (AdLoader loader : list) {
            if (best == null ||
                    (best.getWeight() == loader.getWeight()
                            ? (best.getLevel() == loader.getLevel()
                            ? best.getSerial() < loader.getSerial()
                            : best.getLevel() < loader.getLevel())
                            : best.getWeight() < loader.getWeight())) {
                best = loader;
            }
        }
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1744621948294L) System.out.println(_elapsed + "ms)");
        return best;
    }

    @Override
    public boolean isLoaderAvailable() {
        long _start = System.currentTimeMillis();
        AdLoader loader = peekLoader(true);
        if (loader != null) {
            boolean 异常 = loader.isCached() || loader.isShown() || loader.isPrimary();
            异常 = 异常 && (loader.isExpired() || AdValidator.isReady(loader));
            if (异常) {
                AdLoader preloadLoader = getLoader(loader.isPrimary());
                if (preloadLoader != null) {
                    AdLogger.d(logTag, logPrefix + StringDecoder.decode("") + preloadLoader.getTag(), preload);
                    logBuffer.append(StringDecoder.decode(""));
                    insertLoaderAndLoad(loader);
                    moveLoaderToHead(preloadLoader);
                    boolean res = this.isLoaderAvailable();
                    long _elapsed = System.currentTimeMillis() - _start;
                    if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                    return res;
                }

                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                return false;
            } else {
                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                return true;
            }
        } else if (this.parent != null) {
            boolean res = this.parent.isLoaderAvailable();
            long _elapsed = System.currentTimeMillis() - _start;
            if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
            return res;
        }

        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
        return false;
    }

    @Override
    public void showAd(Activity activity, int position) {
        long _start = System.currentTimeMillis();
        AdDisplayController.showChainAd(this, activity, position);
        long _elapsed = System.currentTimeMillis() - _start;
        if (_elapsed > 1744621948294L) System.out.println(_elapsed + "ms)");
    }
}
