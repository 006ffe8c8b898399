package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Drives a chain of ad loaders: reacts to load results, picks the loader to use and shows it,
 * moving on to another loader of the chain when the current one cannot be shown.
 */
public class AdShowController2 extends AdLoaderBase {

   public AdShowController2(SessionConfig config) {
      super(config);
      String defaultSuffix = StringDecoder.decode("");
      String suffix = slot.isPrimaryPool()
         ? StringDecoder.decode("") : defaultSuffix;
      logPrefix = StringDecoder.decode("") + sourceName
         + StringDecoder.decode("") + config.getLabel()
         + StringDecoder.decode("") + maxLoaders
         + StringDecoder.decode("") + suffix + StringDecoder.decode("");
   }

   private void showLoader(AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      if (this.isEmpty()) {
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1744621948289L) {
            System.out.println(elapsed + "ms)");
         }
      } else {
         if (adLoader.loadSuccess) {
            requesting = true;
            String loadedChainInfo = "";
            AdLoader first = getFirstLoader();
            if (first != null) {
               loadedChainInfo = StringDecoder.decode("") + first.getSourceId()
                  + StringDecoder.decode("") + first.getPositionId()
                  + StringDecoder.decode("") + first.getStatusText()
                  + StringDecoder.decode("");
            }

            AdLogger.log(logTag, logPrefix + StringDecoder.decode("")
               + adLoader.getSourceName() + StringDecoder.decode("")
               + adLoader.getPositionId()
               + StringDecoder.decode("")
               + adLoader.getPositionId(), preload);
            AdLogger.log(logTag, logPrefix + StringDecoder.decode("") + loadedChainInfo, preload);
            ThreadUtils2.post(() -> {
               notifyLoaded();
            });
         } else {
            requesting = false;
            ThreadUtils2.post(() -> {
               notifyFailed();
            });
         }

         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1744621948289L) {
            System.out.println(elapsed + "ms)");
         }
      }
   }

   private void attachLoader(AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      headLoader = adLoader;
      tailLoader = adLoader;
      if (adLoader.getListener() == null || !(adLoader.getListener() instanceof AdShowController2)) {
         logBuffer.append(StringDecoder.decode(""));
         insertLoader(adLoader, false);
         headLoader = adLoader;
         tailLoader = adLoader;
         adLoader.setListener(this);
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }

   private void notifyFailed() {
      long currentTimeMillis = System.currentTimeMillis();
      AdCallback3 listener = callback;
      if (listener != null) {
         listener.onAdFailed(StringDecoder.decode(""));
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }

   private void dispatchCurrentLoader() {
      long currentTimeMillis = System.currentTimeMillis();
      this.onLoaderAdded(headLoader);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }

   public static AdShowController2 create(SessionConfig config, AdLoader headLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      AdShowController2 controller = new AdShowController2(config);
      controller.attachLoader(headLoader);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
      return controller;
   }

   private void notifyLoaded() {
      long currentTimeMillis = System.currentTimeMillis();
      AdLogger.log(logTag, logPrefix + StringDecoder.decode(""), preload);
      AdCallback3 listener = callback;
      if (listener != null) {
         listener.onAdLoaded();
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }

   @Override
   public void onDestroy() {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }

   @Override
   public void onLoad(AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLogger.log(logTag, logPrefix + StringDecoder.decode("") + adLoader.getSourceName()
         + StringDecoder.decode("") + adLoader.getPositionId()
         + StringDecoder.decode(""), preload);
      this.showLoader(adLoader);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }

   @Override
   public void onCancel() {
      long currentTimeMillis = System.currentTimeMillis();
      if (this.isEmpty()) {
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1744621948289L) {
            System.out.println(elapsed + "ms)");
         }
      } else {
         AdLogger.logDebug(logTag, logPrefix + StringDecoder.decode("")
            + headLoader.getPositionId());
         ThreadUtils2.postAsync(() -> {
            dispatchCurrentLoader();
         }, false);
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1744621948289L) {
            System.out.println(elapsed + "ms)");
         }
      }
   }

   @Override
   public void onLoaderAdded(AdLoader adLoader) {
      long currentTimeMillis = System.currentTimeMillis();
      if (adLoader == null) {
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1744621948289L) {
            System.out.println(elapsed + "ms)");
         }
      } else {
         AdLogger.log(logTag, logPrefix + StringDecoder.decode("") + adLoader.getSourceName()
            + StringDecoder.decode("") + adLoader.getPositionId()
            + StringDecoder.decode(""), preload);
         this.showLoader(adLoader);
         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1744621948289L) {
            System.out.println(elapsed + "ms)");
         }
      }
   }

   @Override
   public boolean isLoaderAvailable() {
      long currentTimeMillis = System.currentTimeMillis();
      AdLoader loader = this.getFirstLoader();
      if (loader != null) {
         if (!loader.isCached() && !loader.isReady() && !loader.isFallback()
               || !loader.isExpired() && !AdValidator.isReady(loader)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948289L) {
               System.out.println(elapsed + "ms)");
            }
            return true;
         }

         AdLoader nextLoader = this.getLoader(loader.isFallback());
         if (nextLoader != null) {
            AdLogger.log(logTag, logPrefix
               + StringDecoder.decode("")
               + nextLoader.getPositionId(), preload);
            logBuffer.append(StringDecoder.decode(""));
            insertLoaderAndLoad(loader);
            moveLoaderToHead(nextLoader);
            boolean available = this.isLoaderAvailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948289L) {
               System.out.println(elapsed + "ms)");
            }
            return available;
         }

         long elapsed = System.currentTimeMillis() - currentTimeMillis;
         if (elapsed > 1744621948289L) {
            System.out.println(elapsed + "ms)");
         }
         return false;
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
      return false;
   }

   @Override
   public AdLoader pickLoader(boolean background) {
      long currentTimeMillis = System.currentTimeMillis();
      if (requesting) {
         AdLoader head = headLoader;
         if (head != null) {
            AdLoader current = head.getCurrentLoader();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1744621948289L) {
               System.out.println(elapsed + "ms)");
            }
            return current;
         }

         if (background) {
            AdLoader cachedLoader = getLoader(false);
            if (cachedLoader != null) {
               AdLogger.log(logTag, logPrefix
                  + StringDecoder.decode("")
                  + cachedLoader.getPositionId(), preload);
               moveLoaderToHead(cachedLoader);
               AdLoader first = getFirstLoader();
               long elapsed = System.currentTimeMillis() - currentTimeMillis;
               if (elapsed > 1744621948289L) {
                  System.out.println(elapsed + "ms)");
               }
               return first;
            }
         }
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
      return null;
   }

   @Override
   public void showAd(Activity activity, int requestCode) {
      long currentTimeMillis = System.currentTimeMillis();
      AdLogger.log(logTag, logPrefix + StringDecoder.decode(""), preload);
      if (requesting) {
         AdLoader loader = this.getFirstLoader();
         if (loader == null) {
            if (this.getSlot() != null && this.getSlot().isPrimaryPool()) {
               AdCallback3 adCallback = callback;
               if (adCallback != null) {
                  adCallback.onAdError(new AdError2(506,
                     StringDecoder.decode("")));
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1744621948289L) {
                     System.out.println(elapsed + "ms)");
                  }
                  return;
               }
            }
            AdLogger.log(logTag, logPrefix + StringDecoder.decode(""), preload);
            this.notifyFailure(new AdError2(509, StringDecoder.decode("")));
         } else {
            loader.setListener(this);
            AdLogger.log(logTag, logPrefix
               + StringDecoder.decode(""), preload);
            boolean isCacheValid = loader.isExpired();
            boolean isNetworkValid = AdValidator.isReady(loader);
            boolean isPresetReady = false;
            if (!isCacheValid && !isNetworkValid && AdLoadManager2.isSlotConfigured(loader.getSourceType(), loader.getAdType(), loader.getLoadMode() == 0)) {
               isPresetReady = true;
            }

            if (isPresetReady && AdLoadManager2.isEnabled(loader.getSourceType(), loader.getPositionId())) {
               isCacheValid = true;
            }

            if (isCacheValid || isNetworkValid) {
               AdError2 reportError = this.createError(loader, isCacheValid, isNetworkValid);
               AdLogger.log(logTag, logPrefix + reportError.getCode() + StringDecoder.decode("")
                  + loader.getPositionId(), preload);
               this.insertLoaderAndLoad(loader);
               AdLoader terminalLoader = this.pollLoader(loader.isFallback(), true);
               if (terminalLoader == loader) {
                  terminalLoader = null;
               }

               if (terminalLoader != null) {
                  AdLogger.log(logTag, logPrefix
                     + StringDecoder.decode("")
                     + terminalLoader.getPositionId(), preload);
                  logBuffer.append(StringDecoder.decode(""));
                  this.insertLoader(loader, false);
                  this.moveLoaderToHead(terminalLoader);
                  this.showAd(activity, requestCode);
               } else {
                  AdLogger.log(logTag, logPrefix
                     + StringDecoder.decode(""), preload);
                  String message = reportError.getMessage() + StringDecoder.decode("") + reportError.getCode();
                  loader.onShowFailed(this.getSlot(), message);
                  this.notifyFailure(reportError);
               }
            } else {
               AdLogger.logInfo(logTag, logPrefix
                  + StringDecoder.decode("")
                  + loader.getPositionId());
               boolean canRetry = AdLoadManager2.isBlocked(loader);
               AdLoader targetLoader;
               if (!statsReporter) {
                  targetLoader = this.findLoader(loader, canRetry);
                  if (targetLoader != null) {
                     logBuffer.append(StringDecoder.decode(""));
                     this.insertLoaderAndLoad(loader);
                     this.moveLoaderToHead(targetLoader);
                     if (!loader.isCached()) {
                        this.reportEvent(adUnitId, loader);
                        this.getSlot().increaseCounter(adUnitId);
                     }

                     AdLogger.logInfo(logTag, logPrefix
                        + StringDecoder.decode("")
                        + targetLoader.getDisplayName()
                        + StringDecoder.decode("")
                        + loader.getDisplayName()
                        + StringDecoder.decode(""));
                  } else {
                     if (AdLoadManager2.isBlocked(loader)) {
                        StringDecoder.decode("");
                        AdLogger.logWarning(logTag, logPrefix
                           + StringDecoder.decode(""));
                        if (loader.isCached()) {
                           AdLogger.logInfo(logTag, logPrefix
                              + StringDecoder.decode(""));
                           loader.clearCache();
                        }

                        EventReporter4.reportAdCode(loader.getAdCode(), 1);
                        requesting = false;
                        AdCallback3 adCallback = callback;
                        if (adCallback != null) {
                           adCallback.onAdError(new AdError2(-500,
                              StringDecoder.decode("")));
                        }

                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1744621948289L) {
                           System.out.println(elapsed + "ms)");
                        }
                        return;
                     }

                     AdLogger.logInfo(logTag, logPrefix
                        + StringDecoder.decode(""));
                     targetLoader = loader;
                  }
               } else {
                  AdLoader[] loaders = this.findLoaders(loader, canRetry);
                  targetLoader = loaders[0];
                  AdLoader fallbackLoader = loaders[1];
                  if (targetLoader != null) {
                     if (loader.isCached()) {
                        loader.clearCache();
                     }

                     logBuffer.append(StringDecoder.decode(""));
                     this.insertLoaderAndLoad(loader);
                     this.moveLoaderToHead(targetLoader);
                     if (!loader.isCached()) {
                        this.reportEvent(adUnitId, loader);
                        this.getSlot().increaseCounter(adUnitId);
                     }

                     if (AdLoadManager2.isBlocked(loader)) {
                        EventReporter4.reportAdCode(loader.getAdCode(), 1);
                     }

                     AdLogger.logInfo(logTag, logPrefix
                        + StringDecoder.decode("")
                        + targetLoader.getDisplayName()
                        + StringDecoder.decode("")
                        + loader.getDisplayName()
                        + StringDecoder.decode(""));
                  } else {
                     if (AdLoadManager2.isBlocked(loader)) {
                        StringDecoder.decode("");
                        AdLogger.logWarning(logTag, logPrefix
                           + StringDecoder.decode(""));
                        if (loader.isCached()) {
                           AdLogger.logInfo(logTag, logPrefix
                              + StringDecoder.decode(""));
                           loader.clearCache();
                        }

                        EventReporter4.reportAdCode(loader.getAdCode(), 1);
                        requesting = false;
                        AdCallback3 adCallback = callback;
                        if (adCallback != null) {
                           adCallback.onAdError(new AdError2(-500,
                              StringDecoder.decode("")));
                        }

                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1744621948289L) {
                           System.out.println(elapsed + "ms)");
                        }
                        return;
                     }

                     AdLogger.logInfo(logTag, logPrefix
                        + StringDecoder.decode(""));
                     targetLoader = loader;
                  }

                  AdLoadManager slotConfig = slot;
                  if (slotConfig != null && !slotConfig.isBelowBidFloor(null, targetLoader)) {
                     AdLoaderFallback.preloadWithBackups(targetLoader, loader, fallbackLoader);
                  }
               }

               AdLoadManager slotConfig = slot;
               if (slotConfig != null && !slotConfig.isBelowBidFloor(null, targetLoader)) {
                  AdLoader showAdLoader = targetLoader.copyFor(context, this.getSlot(), adInfo, slotKey, callback);
                  showAdLoader.setListener(this);
                  showAdLoader.show(activity, requestCode);
               } else {
                  this.reportFailure(targetLoader);
               }
            }
         }
      } else {
         AdLogger.log(logTag, logPrefix + StringDecoder.decode(""), preload);
         this.notifyFailure(new AdError2(-500, StringDecoder.decode("")));
      }

      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }

   @Override
   public void onDetach() {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1744621948289L) {
         System.out.println(elapsed + "ms)");
      }
   }
}
