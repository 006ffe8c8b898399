package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdDisplayController extends AdChainLoader {
    
    public AdDisplayController(SessionConfig config) {
        super(config);
        this.logPrefix
                = StringDecoder.decode("")
                + this.positionId
                + StringDecoder.decode("")
                + config.getSceneName()
                + StringDecoder.decode("")
                + this.strategyId
                + StringDecoder.decode("");
    }

    /** Core flow for showing an ad. */
    public static void showChainAd(AdChainLoader chain, Activity activity, int position) {
        long _start = System.currentTimeMillis();
        AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));

        // Get the ready ad
        AdLoader readyLoader = chain.getReadyLoader(true);
        // Best candidate among the waiting loaders
        AdLoader waitLoader = selectBestLoader(chain.waitingLoaders);

        if (chain.waitingLoaders.size() > 0)
            chain.getAdManager().updatePending(chain.pendingLoaders);

        AdLoader selectedLoader;
        if (readyLoader != null) {
            selectedLoader = readyLoader;
        } else {
            AdLoader[] selected = AdLoaderSelector.selectLoaders(chain.positionId, chain.loaderConfigs, null, true, false);
            selectedLoader = selected.length > 0 ? selected[0] : null;
            if (selectedLoader != null) {
                chain.showing = true;
                chain.setCurrentLoader(selectedLoader);
            } else {
                AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
            }
        }

        if (selectedLoader != null) {
            selectedLoader.setChain(chain);
            AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));

            boolean 异常 = selectedLoader.isExpired();
            boolean validation = AdValidator.isRestricted(selectedLoader);
            if(!异常 && !validation && AdLoadManager2.isRefreshRequired(selectedLoader.getAdInfo().getSourceType(), selectedLoader.getAdType(), selectedLoader.getLevel()==0)) {
                if (chain.shouldRefresh(selectedLoader)) 异常 = true;
            }

            if (异常 || validation) {
                AdError2 adError = chain.buildError(selectedLoader, 异常, validation);
                AdLogger.logDebug(chain.logTag, chain.logPrefix + adError.getMessage() + StringDecoder.decode("") + selectedLoader.getTag());

                AdLoader nextPreloaded;
                if (waitLoader != null) {
                    chain.waitingLoaders.remove(waitLoader);
                    AdLogger.logDebugTagged(chain.logTag, chain.logPrefix + StringDecoder.decode("") + waitLoader.getTag(), chain.sessionTag);
                    nextPreloaded = waitLoader;
                } else {
                    chain.removeLoader(selectedLoader);
                    nextPreloaded = chain.findPreloaded(selectedLoader.isPrimary(), true);
                    if (nextPreloaded == selectedLoader) nextPreloaded = null;

                    if (nextPreloaded != null) {
                        AdLogger.logDebugTagged(chain.logTag, chain.logPrefix + StringDecoder.decode("") + nextPreloaded.getTag(), chain.sessionTag);
                    }
                }

                if (nextPreloaded != null) {
                    AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode("") + nextPreloaded.getTag());

                    chain.flowTrace.append(StringDecoder.decode(""));
                    chain.releaseLoader(selectedLoader, false);
                    chain.setCurrentLoader(nextPreloaded);
                    chain.showAd(activity, position);
                } else {
                    AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                    String msg = adError.getCode() + StringDecoder.decode("") + adError.getMessage();

                    selectedLoader.reportShowFailed(chain.getAdManager(), msg);
                    if (chain.listener != null) {
                        chain.listener.onFailed(adError);
                    }
                }

                long _elapsed = System.currentTimeMillis() - _start;
                if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                return;
            } else {
                AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode("") + selectedLoader.getTag());

                boolean 资源Eligible = AdPolicy.isEligible(selectedLoader);

                AdLoader displayLoader;
                if (!chain.pairedSelection) {
                    displayLoader = chain.findReplacement(selectedLoader, 资源Eligible);
                    if (displayLoader != null) {
                        chain.flowTrace.append(StringDecoder.decode(""));
                        chain.removeLoader(selectedLoader);
                        chain.setCurrentLoader(displayLoader);

                        if (!selectedLoader.isCached()) {
                            chain.addToPending(chain.pendingLoaders, selectedLoader);
                            chain.getAdManager().updatePending(chain.pendingLoaders);
                        }

                        AdLogger.logInfo(chain.logTag,
                                chain.logPrefix + StringDecoder.decode("") +
                                        displayLoader.getWeight() + StringDecoder.decode("") +
                                        selectedLoader.getWeight() + StringDecoder.decode(""));
                    } else {
                        if (AdPolicy.isStrict(selectedLoader)) {
                            String noDisplayMsg = StringDecoder.decode("");
                            AdLogger.logWarn(chain.logTag, chain.logPrefix + noDisplayMsg);
                            EventReporter4.report(selectedLoader.getSourceId(), 1);

                            if (!selectedLoader.isCached()) {
                                chain.flowTrace.append(StringDecoder.decode(""));
                                chain.removeLoader(selectedLoader);
                                chain.addToPending(chain.pendingLoaders, selectedLoader);
                                chain.getAdManager().updatePending(chain.pendingLoaders);
                            } else {
                                AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                                selectedLoader.recycle();
                            }

                            chain.showing = false;
                            if (chain.listener != null) {
                                chain.listener.onFailed(new AdError2(-500, noDisplayMsg));
                            }

                            long _elapsed = System.currentTimeMillis() - _start;
                            if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                            return;
                        }

                        AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                        displayLoader = selectedLoader;
                    }
                } else {
                    AdLoader[] resultLoaders = chain.pickPair(selectedLoader, 资源Eligible);
                    displayLoader = resultLoaders[0];
                    AdLoader selectedLoader2 = resultLoaders[1];

                    if(displayLoader!=null) {
                        if(selectedLoader.isCached()) selectedLoader.recycle();

                        chain.flowTrace.append(StringDecoder.decode(""));
                        chain.removeLoader(selectedLoader);
                        chain.setCurrentLoader(displayLoader);

                        if (!selectedLoader.isCached()) {
                            chain.addToPending(chain.pendingLoaders, selectedLoader);
                            chain.getAdManager().updatePending(chain.pendingLoaders);
                        }

                        if (AdPolicy.isStrict(selectedLoader)) {
                            EventReporter4.report(selectedLoader.getSourceId(), 1);
                        }

                        AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode("") +
                                displayLoader.getWeight() + StringDecoder.decode("") +
                                selectedLoader.getWeight() + StringDecoder.decode(""));
                    } else {
                        if (AdPolicy.isStrict(selectedLoader)) {
                            String noDisplayMsg = StringDecoder.decode("");
                            AdLogger.logWarn(chain.logTag, chain.logPrefix + noDisplayMsg);
                            EventReporter4.report(selectedLoader.getSourceId(), 1);

                            if (!selectedLoader.isCached()) {
                                chain.flowTrace.append(StringDecoder.decode(""));
                                chain.removeLoader(selectedLoader);
                                chain.addToPending(chain.pendingLoaders, selectedLoader);
                                chain.getAdManager().updatePending(chain.pendingLoaders);
                            } else {
                                AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                                selectedLoader.recycle();
                            }

                            chain.showing = false;
                            if (chain.listener != null) {
                                chain.listener.onFailed(new AdError2(-500, noDisplayMsg));
                            }

                            long _elapsed = System.currentTimeMillis() - _start;
                            if (_elapsed > 1744621948293L) System.out.println(_elapsed + "ms)");
                            return;
                        }

                        AdLogger.logInfo(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                        displayLoader = selectedLoader;
                    }

                    if (chain.getAdManager() != null && !chain.getAdManager().isShowBlocked(null, displayLoader)) {
                        AdLoaderFallback.preloadWithBackups(displayLoader, selectedLoader, selectedLoader2);
                    }
                }

                if (chain.getAdManager() != null && !chain.getAdManager().isShowBlocked(null, displayLoader)) {
                    AdLoader overflowLoader = displayLoader.cloneFor(chain.hostContext, chain.getAdManager(), chain.showParams, chain.sceneKey, chain.listener);
                    overflowLoader.setChain(chain);
                    overflowLoader.show(activity, position);
                } else {
                    chain.showDirectly(displayLoader);
                }
            }
        } else {
            if (chain.fallbackChain != null) {
                AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                chain.fallbackChain.showAd(activity, position);
            } else {
                AdLogger.logDebug(chain.logTag, chain.logPrefix + StringDecoder.decode(""));
                chain.showing = false;
                int code;
                String msg;
                if (chain.getAdManager().isLimitReached(chain.sceneKey)) {
                    code = 509;
                    msg = StringDecoder.decode("");
                } else {
                    code = 500;
                    msg = StringDecoder.decode("");
                }
                if (chain.listener != null) {
                    chain.listener.onFailed(new AdError2(code, msg));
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
    public boolean isAvailable() {
        long _start = System.currentTimeMillis();
        AdLoader loader = peekLoader(true);
        if (loader != null) {
            boolean 异常 = loader.isCached() || loader.isShown() || loader.isPrimary();
            异常 = 异常 && (loader.isExpired() || AdValidator.isRestricted(loader));
            if (异常) {
                AdLoader preloadLoader = findPreloadedFor(loader.isPrimary());
                if (preloadLoader != null) {
                    AdLogger.logDebugTagged(logTag, logPrefix + StringDecoder.decode("") + preloadLoader.getTag(), sessionTag);
                    flowTrace.append(StringDecoder.decode(""));
                    removeLoader(loader);
                    setCurrentLoader(preloadLoader);
                    boolean res = this.isAvailable();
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
        } else if (this.fallbackChain != null) {
            boolean res = this.fallbackChain.isAvailable();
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
