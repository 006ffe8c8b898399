package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
	public static final String TAG = StringDecoder.decode("");
	private static final AtomicBoolean sLoading = new AtomicBoolean();
	public static String offlineMode = "";
	public static String sDebugInfo = "";

	private static volatile long sLastSyncTime = 0;

	private static void fillLoaderMap(Collection<? extends SortedSet<AdValidator>> data,
									  String appId, String mSlotId, String platform,
									  ArrayMap<String,AdLoader> loaderMap2, String group) {
		
		if (data == null || data.isEmpty()) {
			AdLogger.warn(TAG, StringDecoder.decode("") + group + StringDecoder.decode(""));
			return;
		}
		boolean hasOne = false;
		for (SortedSet<AdValidator> ls : data) {
			if (ls == null) {
				continue;
			}
			for (AdValidator adValidator : ls) {
				if (adValidator == null) {
					continue;
				}
				AdLoader loader = adValidator.loader;
				if (loader == null) {
					continue;
				}
				String loaderName = loader.getLoaderName();
				String slotId = loader.<BaseRecord>getConfigHolder().getPositionId();
				if (appId.equals(loader.<BaseRecord>getSession().getAppId())
						&& platform.equals(loaderName)
						&& mSlotId.equals(slotId)) {
					hasOne = true;
					String keyName;
					if (TextUtils.isEmpty(loader.getCustomKey())) {
						keyName = loader.getAdPositionName();
					} else {
						keyName = loader.getCustomKey();
					}
					AdLogger.debug(TAG, StringDecoder.decode("") + group + StringDecoder.decode("") + keyName + StringDecoder.decode("")
							+ loader.getLoaderName() + StringDecoder.decode("") + slotId);
					loader.setAvailable(true);
					loader.setStatus(8);
					loaderMap2.put(keyName, loader);
				}
            }
        }
        if (!hasOne) {
            AdLogger.info(TAG, StringDecoder.decode("") + group + StringDecoder.decode("") + mSlotId + StringDecoder.decode(""));
        }
    }

    public static void initAsync() {
        AdLogger.info(TAG, StringDecoder.decode(""));
        ThreadUtils2.execute(() -> {
	        sLastSyncTime = AdConfigStore.getLastUpdateTime();
            logCount();
            AdEventRecorder.getInstance().reload();
        });
    }

    public static void requestAd(Context context, String appId, String positionId, String platform, int scene, boolean isPreload) {
		if (!isSlotConfigured(appId, scene, isPreload) || TextUtils.isEmpty(positionId)) {
			if (!TextUtils.isEmpty(positionId)) {
				AdLogger.info(TAG, StringDecoder.decode("") + appId +StringDecoder.decode("") + scene + StringDecoder.decode("") + (isPreload ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode(""));
			}
			return;
		}
		AdLogger.info(TAG, StringDecoder.decode("") + platform + StringDecoder.decode("") + positionId);
		
		if (sLoading.compareAndSet(false, true)) {
			ArrayMap<String, AdLoader> loaderMap2 = new ArrayMap<>();
			AdLogger.info(TAG, StringDecoder.decode(""));
			fillLoaderMap(LoaderManager.getSettingsStore().getAllLoaders(), appId, positionId, platform, loaderMap2, StringDecoder.decode(""));
			AdLogger.info(TAG, StringDecoder.decode(""));
			fillLoaderMap(LoaderManager.getNamedCache().getAllLoaders(), appId, positionId, platform, loaderMap2, StringDecoder.decode(""));

            AdLogger.info(TAG, StringDecoder.decode(""));
            fillLoaderMap(LoaderManager.getRegistry().getAllEntries(), appId, positionId, platform, loaderMap2, StringDecoder.decode(""));

            AdLogger.info(TAG, StringDecoder.decode(""));
            fillLoaderMap(LoaderManager.getReporter().getAllLoaders(), appId, positionId, platform, loaderMap2, StringDecoder.decode(""));

            prepareAll(context, loaderMap2);

            sLoading.set(false);
            AdLogger.info(TAG, StringDecoder.decode(""));
        } else {
            AdLogger.info(TAG, StringDecoder.decode(""));
        }
    }

    private static boolean isLoaderAvailable(AdLoader loader) {
        if (loader == null || loader.getAdLoadManager() == null) {
            return false;
        }
        AdLoadManager loadManager = loader.getAdLoadManager();
        if (loadManager.isPrimaryPool()) {
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode("")
                    + loader.getLoaderName() + StringDecoder.decode(""));
            return false;
        }
        if (loadManager.isFlag128Set()) {
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode("")
                    + loader.getLoaderName() + StringDecoder.decode(""));
            return false;
        }
        if (loadManager.isBidExpired()) {
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode("")
                    + loader.getLoaderName() + StringDecoder.decode(""));
            return false;
        }
        if (LoaderManager.getSettingsStore().getLoader(loadManager.getActualPositionId()) != null) {
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode("")
                    + loader.getLoaderName() + StringDecoder.decode(""));
            return false;
        }
        boolean isPriceAdapted = AdLoadManager.isBiddingEnabled(loadManager);
        if (!isPriceAdapted && LoaderManager.getNamedCache().findLoader(loadManager.getActualPositionId(), null, true, true) != null) {
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode("")
                    + loader.getLoaderName() + StringDecoder.decode(""));
            return false;
        }
        if (LoaderManager.getRegistry().getLoaderForKey(loadManager.getLoaderKey(), loadManager.getAdPositionName(),
                loadManager.getAdFormatName(), true) != null) {
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode("")
                    + loader.getLoaderName() + StringDecoder.decode(""));
            return false;
        }
        if (LoaderManager.getReporter().getLoader(loadManager.getAdKey()) != null) {
            AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode("")
                    + loader.getLoaderName() + StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    private static void prepareLoader(Context context,AdLoader loader) {
        if (context == null || loader == null) return;
        AdLogger.warn(TAG, StringDecoder.decode("") + loader.getAdPositionName() + StringDecoder.decode(""));
        AdSlot2 slot2 = new AdSlot2(loader.getAdPositionName());
        new AdLoadManager(context, slot2).refreshAd();
    }

	public static void recordEvent(String appId, String positionId, String loaderName) {
		AdEventRecorder.getInstance().recordEvent(appId, positionId, loaderName);
		refreshIfStale();
	}
	
	public static boolean isEnabled(String appId, String positionId) {
		return AdEventRecorder.getInstance().isEnabled(appId, positionId);
	}

	/**
	 * 检查广告配置是否允许
	 * <li>arg1 广告位配置</li>
	 * <li>arg2 是否检测开启状态</li>
	 *
	 * @return 是否允许
	 */
	public static boolean isSlotConfigured(String appId, int slotNumber, boolean checkEnabled) {
		if (TextUtils.isEmpty(appId) || slotNumber <= 0) return false;
		
		AdConfig config = AdConfigStore.getCachedAdConfig();
		if (config == null) return false;
		List<AdConfig.Item> items = config.blockConfig != null ? config.blockConfig.items : null;
		if (items == null || items.size() <= 0) {
			return false;
		}
		for (AdConfig.Item item : items) {
			if (!appId.equals(item.appId)) {
				continue;
			}
			List<Integer> allowedCounts = item.allowedCounts;
			if (allowedCounts == null || !allowedCounts.contains(slotNumber)) {
				continue;
			}
			// 开启状态
			return !checkEnabled ? true : item.enabled;
		}
		return false;
	}

	/**
	 * Whether the block config holds the loader's platform and ad type, switched on (for a
	 * bidding loader, whatever its switch).
	 */
	public static boolean isBlocked(AdLoader loader) {
		return loader != null && isSlotConfigured(loader.<String>getSourceType(), loader.getAdType(), loader.getBidType() == 0);
	}

	private static void refreshIfStale() {
		long lastSyncTime = sLastSyncTime;
		long maybeSyncTime = AdConfigStore.getLastUpdateTime();
		if (lastSyncTime == maybeSyncTime) return;
		
		AdLogger.info(TAG, StringDecoder.decode(""));
		initAsync();
	}

    private static void logCount() {
        int count = AdEventRecorder.getInstance().getCount();
        AdLogger.info(TAG, StringDecoder.decode("") + count + StringDecoder.decode(""));
    }

    private static void prepareAll(Context context,ArrayMap<String, AdLoader> data) {
        if (data == null || data.isEmpty()) return;
        boolean hasOne = false;
        for (String s : data.keySet()) {
            AdLoader adLoader = data.get(s);
            if (adLoader == null) continue;
            if (isLoaderAvailable(adLoader)) {
                hasOne = true;
                prepareLoader(context,adLoader);
            }
        }
        if (!hasOne) {
            AdLogger.info(TAG, StringDecoder.decode(""));
        }
    }
}
