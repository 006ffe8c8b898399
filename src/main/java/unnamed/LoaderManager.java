package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class LoaderManager implements LoaderQueue {

    public String logTag = StringDecoder.decode("");

    public boolean paused = false;

    public final Map<String, ConcurrentSkipListSet<AdValidator>> loaderGroups = new ConcurrentHashMap<>();

    public LoaderManager() {}

    public static class Providers {

        private Providers() {}

        private static final NamedCache namedCacheInstance = new NamedCacheImpl();

        private static final SettingsStore settingsStoreInstance = new SettingsStoreImpl();

        private static final Registry registryInstance = new RegistryImpl();

        private static final Reporter reporterInstance = new ReporterImpl();

        public static SettingsStore getSettingsStore() {
            long currentTimeMillis = System.currentTimeMillis();
            SettingsStore result = settingsStoreInstance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948324L) {
                System.out.println(l + "ms)");
            }
            return result;
        }

        public static Reporter getReporter() {
            long currentTimeMillis = System.currentTimeMillis();
            Reporter result = reporterInstance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948324L) {
                System.out.println(l + "ms)");
            }
            return result;
        }

        public static Registry getRegistry() {
            long currentTimeMillis = System.currentTimeMillis();
            Registry result = registryInstance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948324L) {
                System.out.println(l + "ms)");
            }
            return result;
        }

        public static NamedCache getNamedCache() {
            long currentTimeMillis = System.currentTimeMillis();
            NamedCache result = namedCacheInstance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948324L) {
                System.out.println(l + "ms)");
            }
            return result;
        }

    }

    private void reportLoader(AdLoader loader, AdLoader topLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdConfigProvider2.getInstance().isSwitchOn()) {
            AdLogger.i(StringDecoder.decode(""),
                    StringDecoder.decode("") + loader.<AdPositionConfig>getPosConfig().getPositionName() + StringDecoder.decode("") + loader.getUnitId() + " " + loader.getPositionId() + " " + loader.getEcpm() + StringDecoder.decode(""));
            AdLogger.i(StringDecoder.decode(""),
                            StringDecoder.decode("") + loader.getUnitId() + " " + loader.getPositionId() + StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdLogger.i(StringDecoder.decode(""),
                StringDecoder.decode(""));
        if (loader != null && loader.getLoadCount() == 0) {
            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.<AdPositionConfig>getPosConfig().getPositionName() + StringDecoder.decode("") + loader.getUnitId() + " " + loader.getPositionId() + " " + loader.getEcpm() + StringDecoder.decode(""));
            if (loader.getAdManager() != null) {
                AdLoaderFallback.preloadWithBackup(loader, topLoader);
            } else {
                AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.<AdPositionConfig>getPosConfig().getPositionName() + StringDecoder.decode("") + loader.getUnitId() + " " + loader.getPositionId() + " " + loader.getEcpm() + StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.<AdPositionConfig>getPosConfig().getPositionName() + StringDecoder.decode("") + loader.getUnitId() + " " + loader.getPositionId() + " " + loader.getEcpm() + StringDecoder.decode(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    public LoaderManager(String str) {
        this.logTag += StringDecoder.decode("") + str;
    }

    private AdValidator selectLoader(AdRequest2 adRequest, AdValidator loader, ConcurrentSkipListSet<AdValidator> set) {
        AdValidator topLoader = loader;
        long currentTimeMillis = System.currentTimeMillis();
        String positionKey = adRequest.getKey();
        String positionId = adRequest.getPositionId();
        String extraKey = adRequest.getExtraKey();
        boolean silent = adRequest.isSilent();
        boolean shouldCheckPolicy = adRequest.shouldCheckPolicy();

        if (!TextUtils.isEmpty(positionId) || !TextUtils.isEmpty(extraKey)) {
            List<AdValidator> arrayList = new ArrayList<>();
            double ecpm = loader.loader.getEcpm();
            for (AdValidator next : set) {
                AdLoader loader2 = next.loader;
                if (loader2 == null || next.isDueForRetry() || loader2.isExpired() || next == loader) {
                    continue;
                }
                if (!silent && isSwitchOnForLoad() && isIdle(loader2)) {
                    AdLogger.d(logTag,
                            StringDecoder.decode("") + positionKey + StringDecoder.decode("") + loader2.getPositionId() + StringDecoder.decode("") + (loader2.getAdManager() == null ? "" : loader2.<AdLoadManager>getAdManager().getActualPositionId()) + StringDecoder.decode(""));
                    continue;
                }
                if (shouldCheckPolicy && AdLoadManager2.isBlocked(loader2)) {
                    continue;
                }
                // only loaders with the same ecpm as the given one compete
                if (ecpm != loader2.getEcpm()) {
                    break;
                }
                if (arrayList.size() == 0) {
                    arrayList.add(loader);
                }
                arrayList.add(next);
            }
            if (arrayList.size() > 0) {
                Collections.sort(arrayList, (o1, o2) -> {
                    long sortStart = System.currentTimeMillis();
                    boolean z = o1.loader.getUnitId().equals(positionId);
                    boolean z2 = o2.loader.getUnitId().equals(positionId);
                    boolean z3 = o1.loader.getPlacement() != null && o1.loader.getPlacement().equals(extraKey);
                    boolean z4 = o2.loader.getPlacement() != null && o2.loader.getPlacement().equals(extraKey);
                    int result;
                    if (z && z2) {
                        result = o1.getStartTime() < o2.getStartTime() ? -1 : 1;
                    } else if (z) {
                        result = -1;
                    } else if (z2) {
                        result = 1;
                    } else if (z3 && z4) {
                        result = o1.getStartTime() < o2.getStartTime() ? -1 : 1;
                    } else if (z3) {
                        result = -1;
                    } else if (z4) {
                        result = 1;
                    } else {
                        result = o1.getStartTime() < o2.getStartTime() ? -1 : 1;
                    }
                    long elapsed = System.currentTimeMillis() - sortStart;
                    if (elapsed > 1744621948326L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return result;
                });
                logSortedLoaders(arrayList, positionKey, positionId, extraKey);
                topLoader = arrayList.get(0);
                AdLogger.d(logTag,
                        StringDecoder.decode("") + positionKey + StringDecoder.decode("") + topLoader.loader.getUnitId() + StringDecoder.decode("") + topLoader.loader.getPositionId());
            } else {
                AdLogger.d(logTag,
                        StringDecoder.decode("") + positionKey + StringDecoder.decode("") + loader.loader.getPositionId());
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return topLoader;
    }

    private boolean canLoadLoader(AdLoader loader, int sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        if (sceneId == 1) {
            if (loader.isShowing() || loader.isLoadingNow()) {
                z = true;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return z;
        } else if (!loader.isShowing() && !loader.isLoadingNow()) {
            z = true;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    private void setLoaderState(AdLoader loader, int index, int state) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdPositionConfig posConfig = loader.getPositionConfig();
        AdLoadManager adManager = loader.getAdManager();
        String str = null;
        String adUnitId = adManager != null
                ? loader.<AdLoadManager>getAdManager().getAdUnitId()
                : null;
        if (!TextUtils.isEmpty(adUnitId)) {
            posConfig.setSubtitle(describeGroup(adUnitId));
        }
        if (index == 3) {
            if (state == 4 || state == 8) {
                str = StringDecoder.decode("");
            } else if (state == 2) {
                str = StringDecoder.decode("");
            } else if (state == 16) {
                str = StringDecoder.decode("");
            }
        }
        EventReporter4.reportAdEventFull(posConfig, adUnitId, index, loader.getPositionId(), str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
    }

    private AdLoader findBestLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdValidator bestGroup = null;
        String str = "";
        String secondaryKey = loader.getAdManager() != null
                ? StringDecoder.decode("") + loader.<AdLoadManager>getAdManager().getLoaderKey() : "";
        String posKey = loader.getAdManager() != null
                ? StringDecoder.decode("") + loader.<AdLoadManager>getAdManager().getVAdPosId() : "";
        if (loader.getAdManager() != null) {
            str = loader.<AdLoadManager>getAdManager().getActualPositionId();
        }
        try {
            Iterator<String> iterator = loaderGroups.keySet().iterator();
            while (iterator.hasNext()) {
                String group = iterator.next();
                if (!group.equals(secondaryKey) && !group.equals(posKey) && !group.equals(str)) {
                    continue;
                }
                ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(group);
                if (set != null && set.size() != 0) {
                    if (bestGroup == null) {
                        bestGroup = set.first();
                    } else if (bestGroup.loader.getScore() < set.first().loader.getScore()) {
                        bestGroup = set.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        if (bestGroup == null || !(bestGroup.loader.getScore() < loader.getScore())) {
            loader = bestGroup != null ? bestGroup.loader : null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return loader;
    }

    private void removeFromGroup(String key, ConcurrentSkipListSet<AdValidator> concurrentSkipListSet,
                                 AdValidator validator) {
        long currentTimeMillis = System.currentTimeMillis();
        if (validator == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdLogger.w(logTag, StringDecoder.decode("") + validator.loader.getPositionId());
        List<AdValidator> arrayList = new ArrayList<>(concurrentSkipListSet);
        AdValidator match = null;
        for (AdValidator next : arrayList) {
            if (next.loader == validator.loader) {
                match = next;
                break;
            }
        }
        if (match != null) {
            arrayList.remove(match);
        }
        loaderGroups.put(key, new ConcurrentSkipListSet<>(arrayList));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
    }

    private AdLoader pickBetterLoader(AdLoader loader, AdLoader loader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return loader2;
        } else if (loader2 == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return loader;
        } else {
            if (!(loader.getScore() >= loader2.getScore())) {
                loader = loader2;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return loader;
        }
    }

    private boolean hasGroupLoaders(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return false;
        }
        if (loaderGroups.containsKey(key)) {
            ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
            if (!(set == null || set.isEmpty())) {
                set = filterLoaders(set);
            }
            List<AdValidator> arrayList = new ArrayList<>();
            if (set != null) {
                for (AdValidator next : set) {
                    AdLoader loader = next.loader;
                    if (loader != null && loader.getLoadCount() > 0) {
                        arrayList.add(next);
                    }
                }
            }
            boolean z = !arrayList.isEmpty();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return z;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return false;
    }

    public String describeGroup(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<AdValidator> validators = loaderGroups.get(key);
        if (validators != null) {
            sb.append(StringDecoder.decode("")).append(key).append(StringDecoder.decode(""));
            for (AdValidator validator : validators) {
                sb.append(validator.loader.getPositionId()).append(StringDecoder.decode(""));
            }
        }
        String sb2 = sb.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return sb2;
    }

    public Collection<? extends SortedSet<AdValidator>> getGroupValues() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdValidator>> values = loaderGroups.values();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return values;
    }

    public void removeLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.d(logTag,
                StringDecoder.decode("") + key);
        if (key == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return;
        } else if (loaderGroups.containsKey(key)) {
            ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
            if (AdLogger.isDebug()) {
                AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
            }
            if (!set.isEmpty()) {
                AdValidator wrap = AdValidator.createNow(loader);
                boolean remove = set.remove(wrap);
                AdLogger.d(logTag,StringDecoder.decode("") + remove);
                if (remove) {
                    AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + (loader.getAdManager() == null ? "" : loader.<AdLoadManager>getAdManager().getActualPositionId()) + StringDecoder.decode(""));
                    if (AdLogger.isDebug()) {
                        AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
                    }
                } else {
                    removeFromGroup(key, set, wrap);
                    if (AdLogger.isDebug()) {
                        AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loaderGroups.get(key).toString());
                    }
                }
                LoaderDispatcher.dispatchLoaders(set, false);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
    }

    public void addLoaders(String key, Set<AdValidator> set) {
        long currentTimeMillis = System.currentTimeMillis();
        storeLoaders(key, set, null);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    public AdLoader findLoader(String key, String slotKey, int scene) {
        long currentTimeMillis = System.currentTimeMillis();
        if (slotKey == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        if (!loaderGroups.containsKey(key)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
        if (set == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        for (AdValidator next : set) {
            if (!next.isDueForRetry()) {
                AdLoader loader = next.loader;
                if (loader != null && !loader.isExpired() && slotKey.equals(loader.getSlotKey())
                        && canLoadLoader(loader, scene)) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1744621948325L) {
                        System.out.println(l + "ms)");
                    }
                    return loader;
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    public String dumpPlatforms() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(""));
        for (String key : loaderGroups.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
                if (set != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(set.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String stringBuffer2 = stringBuffer.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return stringBuffer2;
    }

    public boolean hasLoader(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canLoad = hasMatchingLoader(key, null, null, !isSwitchOnForLoad());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return canLoad;
    }

    public boolean canLoad(String mKey, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(mKey, null, null, z);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return hasMatchingLoader;
    }

    public int countLoaders(String key, boolean invoke) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return 0;
        } else if (loaderGroups.containsKey(key)) {
            ConcurrentSkipListSet<AdValidator> set2 = loaderGroups.get(key);
            if (!(set2 == null || set2.isEmpty())) {
                set2 = filterLoaders(set2);
            }
            List<AdValidator> arrayList = new ArrayList<>();
            if (set2 != null) {
                for (AdValidator next : set2) {
                    AdLoader loader = next.loader;

                    if (loader != null) {
                        if (invoke) {
                            arrayList.add(next);
                        } else if (!isIdle(loader)) {
                            arrayList.add(next);
                        }
                    }
                }
            }
            int size = arrayList.size();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return size;
        } else {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return 0;
        }
    }

    public void onTimeout(int lookup) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    public AdLoader acquireLoader(AdRequest2 adRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = adRequest.getKey();
        boolean verbose = adRequest.isVerbose();
        String  positionId = adRequest.getPositionId();
        String extraKey = adRequest.getExtraKey();
        AdLoader fallback = adRequest.getFallback();
        boolean shouldCheckPolicy = adRequest.shouldCheckPolicy();
        boolean silent = adRequest.isSilent();
        if (!loaderGroups.containsKey(key)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
        if (set != null && !set.isEmpty()) {
            ConcurrentSkipListSet<AdValidator> filterLoaders = filterLoaders(set);
            if (filterLoaders.isEmpty()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1744621948325L) {
                    System.out.println(l + "ms)");
                }
                return null;
            }
            boolean z2 = key.startsWith(StringDecoder.decode("")) && AdConfigProvider2.getInstance().isWhitelisted(positionId);
            boolean fallbackSkipped = false;
            for (AdValidator next : filterLoaders) {
                AdLoader loader = next.loader;
                int rank = loader.getRank();
                if (z2 && !((!TextUtils.isEmpty(loader.getUnitId()) && loader.getUnitId().equals(positionId)) || (!TextUtils.isEmpty(loader.getPlacement()) && loader.getPlacement().equals(extraKey)))) {
                    continue;
                }
                AdLogger.d(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + extraKey);
                if (!silent && isSwitchOnForLoad() && isIdle(loader)) {
                    AdLogger.d(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + (loader.getAdManager() == null ? "" : loader.<AdLoadManager>getAdManager().getActualPositionId()) + StringDecoder.decode(""));
                    continue;
                }
                AdLoader loader1 = selectLoader(adRequest, next, filterLoaders).loader;
                if (!shouldCheckPolicy || !AdLoadManager2.isBlocked(loader1)) {
                    if (fallbackSkipped && loader1 != fallback) {
                        EventReporter4.reportAdCode(fallback.getPositionConfig(), 1);
                    }
                    if (AdLogger.isDebug()) {
                        if (verbose) {
                            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader1.getPositionId() + StringDecoder.decode("") + (loader1.getAdManager() == null ? "" : loader1.<AdLoadManager>getAdManager().getActualPositionId()) + StringDecoder.decode(""));
                        } else {
                            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader1.getPositionId() + StringDecoder.decode("") + (loader1.getAdManager() == null ? "" : loader1.<AdLoadManager>getAdManager().getActualPositionId()) + StringDecoder.decode(""));
                        }
                    }
                    if (AdLogger.isDebug()) {
                        AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + filterLoaders.toString());
                    }
                    if (!verbose) {
                        loader1.resetRequest();
                    }
                    loader1.<AdPositionConfig>getPositionConfig().setThreshold(-1.0d);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1744621948325L) {
                        System.out.println(l + "ms)");
                    }
                    return loader1;
                }
                AdLogger.i(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader1.getPositionId() + StringDecoder.decode("") + rank + StringDecoder.decode("") + loader1.getSlotKey() + StringDecoder.decode(""));
                if (fallback != null && loader1 == fallback) {
                    fallbackSkipped = true;
                    continue;
                }
                EventReporter4.reportAdCode(loader1.getPositionConfig(), 1);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    public AdLoader[] acquireLoaders(AdRequest2 adRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = adRequest.getKey();
        boolean verbose = adRequest.isVerbose();
        String  positionId = adRequest.getPositionId();
        String extraKey = adRequest.getExtraKey();
        AdLoader fallback = adRequest.getFallback();
        boolean shouldCheckPolicy = adRequest.shouldCheckPolicy();
        AdLoader[] adLoaderArr = new AdLoader[2];
        if (!loaderGroups.containsKey(key)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return adLoaderArr;
        }
        ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
        AdValidator lastAdded = null;
        int i = 0;
        if (set != null && !set.isEmpty()) {
            set = filterLoaders(set);
            if (set.isEmpty()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1744621948325L) {
                    System.out.println(l + "ms)");
                }
                return adLoaderArr;
            }
            Iterator<AdValidator> it = set.iterator();
            AdLogger.d(logTag,StringDecoder.decode(""));
            boolean z = key.startsWith(StringDecoder.decode("")) && AdConfigProvider2.getInstance().isWhitelisted(positionId);
            while (it.hasNext() && i < 2) {
                AdLogger.d(logTag,StringDecoder.decode("") + i);
                AdValidator next = it.next();
                AdLoader loader = next.loader;
                if (!z || ((!TextUtils.isEmpty(loader.getUnitId()) && loader.getUnitId().equals(positionId)) || (!TextUtils.isEmpty(loader.getPlacement()) && loader.getPlacement().equals(extraKey)))) {
                    if (!shouldCheckPolicy || !AdLoadManager2.isBlocked(loader)) {
                        if (AdLogger.isDebug()) {
                            if (verbose) {
                                AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + (loader.getAdManager() == null ? "" : loader.<AdLoadManager>getAdManager().getActualPositionId()) + StringDecoder.decode(""));
                            } else {
                                AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + (loader.getAdManager() == null ? "" : loader.<AdLoadManager>getAdManager().getActualPositionId()) + StringDecoder.decode(""));
                            }
                        }
                        if (AdLogger.isDebug()) {
                            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
                        }
                        if (!LoaderDispatcher.isBothMatching(logTag, adLoaderArr[0], loader)) {
                            loader.<AdPositionConfig>getPositionConfig().setThreshold(-1.0d);
                            adLoaderArr[i] = loader;
                            i++;
                            lastAdded = next;
                        }
                    } else {
                        AdLogger.i(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getRank() + StringDecoder.decode("") + loader.getSlotKey() + StringDecoder.decode(""));
                        if (fallback != null && loader == fallback) {
                            AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
                        } else {
                            EventReporter4.reportAdCode(loader.getPositionConfig(), 1);
                        }
                    }
                }
            }
        }
        if (i > 0 && (!TextUtils.isEmpty(positionId) || !TextUtils.isEmpty(extraKey))) {
            AdLoader loader2 = selectLoader(adRequest, lastAdded, set).loader;
            if (i == 2) {
                AdLoader loader3 = adLoaderArr[0];
                AdLoader loader4 = adLoaderArr[1];
                if (loader2 != loader3 && loader2 != loader4) {
                    if (loader3.getEcpm() == loader4.getEcpm()) {
                        adLoaderArr[0] = loader2;
                        adLoaderArr[1] = loader3;
                    } else {
                        adLoaderArr[1] = loader2;
                    }
                } else if (loader3.getEcpm() == loader4.getEcpm() && loader4 == loader2) {
                    AdLoader loader5 = adLoaderArr[0];
                    adLoaderArr[0] = adLoaderArr[1];
                    adLoaderArr[1] = loader5;
                }
            } else {
                adLoaderArr[0] = loader2;
            }
        }
        if (!verbose) {
            for (int i2 = 0; i2 < 2; i2++) {
                AdLoader loader6 = adLoaderArr[i2];
                if (loader6 != null) {
                    loader6.resetRequest();
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return adLoaderArr;
    }

    public void storeLoaders(String key, Set<AdValidator> set,
                             Set<AdValidator> set2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.d(logTag, StringDecoder.decode("") + key + StringDecoder.decode(""));
        if (set == null || set.isEmpty()) {
            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode(""));
        } else {
            for (AdValidator next : set) {
                if (next != null) {
                    if (next.loader.isExpired() && set2 != null) {
                        set2.add(next);
                    }
                }
            }
            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
            ConcurrentSkipListSet<AdValidator> set3 = loaderGroups.get(key);
            if (set3 == null) {
                set3 = new ConcurrentSkipListSet<>();
                loaderGroups.put(key, set3);
            }
            if (set2 == null || set2.size() == 0) {
                set3.addAll(set);
            } else {
                for (AdValidator next2 : set) {
                    if (!set2.contains(next2)) {
                        set3.add(next2);
                    } else {
                        AdLoader loader = next2.loader;
                        AdLogger.w(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
                    }
                }
            }
            checkGroupState(set3, set.iterator().next().loader);
            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + set3.toString());
            set.clear();
            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
            LoaderDispatcher.dispatchLoaders(set3, true);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    public boolean isIdle(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = loader != null && loader.getLoadCount() == 0 && !loader.isPaused();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    public void clearGroup(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        } else {
            AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode(""));
            if (loaderGroups.containsKey(key)) {
                ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
                if (set != null) {
                    set.clear();
                    if (AdLogger.isDebug()) {
                        AdLogger.d(logTag,StringDecoder.decode("") + key + StringDecoder.decode("") + set.toString());
                    }
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    public Set<AdValidator> getLoaders(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<AdValidator> group = getGroup(key, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return group;
    }

    public Set<AdValidator> getGroup(String key, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return null;
        } else if (!loaderGroups.containsKey(key)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return null;
        } else {
            ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
            if (z && set != null && set.size() > 0) {
                set = filterLoaders(set);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return set;
        }
    }

    public boolean shouldStoreLoader(String mKey, String mPosId, String pKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(mKey, mPosId, pKey, !isSwitchOnForLoad());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return hasMatchingLoader;
    }

    public String dumpOthers() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(""));
        for (String key : loaderGroups.keySet()) {
            if (key.startsWith(StringDecoder.decode(""))) {
                continue;
            }
            ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
            if (set != null) {
                stringBuffer.append(key);
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(set.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n");
            }
        }
        String stringBuffer2 = stringBuffer.toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return stringBuffer2;
    }

    private void logSortedLoaders(List<AdValidator> list, String positionKey, String positionId, String extraKey) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("")).append(positionKey).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(positionId).append(StringDecoder.decode("")).append(extraKey).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (AdValidator next : list) {
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode("")).append(next.loader.getUnitId());
            sb.append(StringDecoder.decode("")).append(next.loader.getPlacement());
            sb.append(StringDecoder.decode("")).append(next.loader.getPositionId());
            sb.append(StringDecoder.decode("")).append(next.loader.<AdPositionConfig>getPosConfig().getPositionName());
            sb.append(StringDecoder.decode("")).append(next.loader.getScore());
            sb.append(StringDecoder.decode("")).append(next.getStartTime());
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode(""));
        AdLogger.d(logTag, sb.toString());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
    }

    public static SettingsStore getSettingsStore() {
        long currentTimeMillis = System.currentTimeMillis();
        SettingsStore result = Providers.getSettingsStore();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public static NamedCache createNamedCache(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        NamedCacheImpl result = new NamedCacheImpl(StringDecoder.decode("") + str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public static Reporter getReporter() {
        long currentTimeMillis = System.currentTimeMillis();
        Reporter result = Providers.getReporter();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public static Reporter createReporter(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ReporterImpl result = new ReporterImpl(StringDecoder.decode("") + str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public static NamedCache getNamedCache() {
        long currentTimeMillis = System.currentTimeMillis();
        NamedCache result = Providers.getNamedCache();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public static SettingsStore createSettingsStore(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        SettingsStoreImpl result = new SettingsStoreImpl(str, true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    public static Registry getRegistry() {
        long currentTimeMillis = System.currentTimeMillis();
        Registry result = Providers.getRegistry();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return result;
    }

    private void timeoutLoaderSet(ConcurrentSkipListSet<AdValidator> set, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        } else {
            for (AdValidator next : set) {
                AdLoader loader = next.loader;
                loader.setIndex(index);
                index++;
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    private ConcurrentSkipListSet<AdValidator> excludeLoaders(ConcurrentSkipListSet<AdValidator> set, List<AdLoader> list) {
        int i;
        long currentTimeMillis = System.currentTimeMillis();
        if (list == null || list.size() == 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return set;
        } else if (set == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return null;
        } else if (set.size() == 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return set;
        } else {
            List<AdValidator> arrayList = new ArrayList<>();
            for (AdValidator next : set) {
                Iterator<AdLoader> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        AdLoader next2 = it.next();
                        if (next.loader.getAdSource().equals(next2.getAdSource()) && next.loader.getPositionId().equals(next2.getPositionId())) {
                            i = 1;
                            AdLogger.w(logTag,StringDecoder.decode("") + next2.getPositionId());
                            break;
                        }
                    } else {
                        i = 0;
                        break;
                    }
                }
                if (i == 0) {
                    arrayList.add(next);
                }
            }
            set.clear();
            set.addAll(arrayList);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return set;
        }
    }

    public boolean hasMatchingLoader(String key, String positionId, String extraKey, boolean z) {
        boolean z2;
        boolean isIdle;
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return false;
        } else if (loaderGroups.containsKey(key)) {
            ConcurrentSkipListSet<AdValidator> set = loaderGroups.get(key);
            if (!(set == null || set.isEmpty())) {
                set = filterLoaders(set);
            }
            if (set != null && !set.isEmpty()) {
                if (key.startsWith(StringDecoder.decode("")) && AdConfigProvider2.getInstance().isWhitelisted(positionId)) {
                    z2 = true;
                } else {
                    z2 = false;
                }

                if (z2) {
                    for (AdValidator next : set) {
                        AdLoader loader = next.loader;
                        if (z) {
                            isIdle = false;
                        } else {
                            isIdle = isIdle(loader);
                        }
                        if (!isIdle && ((!TextUtils.isEmpty(loader.getUnitId()) && loader.getUnitId().equals(positionId)) || (!TextUtils.isEmpty(loader.getPlacement()) && loader.getPlacement().equals(extraKey)))) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1744621948326L) {
                                System.out.println(l + "ms)");
                            }
                            return true;
                        }
                    }
                } else if (z) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1744621948326L) {
                        System.out.println(l + "ms)");
                    }
                    return true;
                } else {
                    for (AdValidator next2 : set) {
                        if (next2.loader.getLoadCount() > 0) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1744621948326L) {
                                System.out.println(l + "ms)");
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
        return false;
    }

    public boolean isSwitchOnForLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = AdConfigProvider2.getInstance().isSwitchOn();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return z;
    }

    private void checkGroupState(ConcurrentSkipListSet<AdValidator> set, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (paused) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        if (set != null && set.size() >= 1) {
            AdLoader topLoader;
            if (loader == null) {
                topLoader = set.first().loader;
            } else {
                topLoader = loader;
            }
            int limit = AdConfigProvider2.getInstance().getMaxRetry();
            // trim the group when it holds more loaders than the configured limit
            if (set.size() > limit) {
                ConcurrentSkipListSet<AdValidator> kept = new ConcurrentSkipListSet<>();
                AdLogger.i(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + limit + StringDecoder.decode("") + set.size());
                AdValidator first = set.first();
                List<AdValidator> idleList = new ArrayList<>();
                for (AdValidator next : set) {
                    AdLoader loader2 = next.loader;
                    if (!loader2.isRemovable()) {
                        kept.add(next);
                        continue;
                    }
                    if (next.isDueForRetry()) {
                        boolean remove = set.remove(next);
                        AdLogger.i(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                + loader2.getUnitId()
                                + StringDecoder.decode("")
                                + loader2.getPositionId()
                                + StringDecoder.decode("")
                                + loader2.getEcpm()
                                + StringDecoder.decode("") + remove
                                + StringDecoder.decode("") + Integer.toHexString(next.hashCode()));
                        reportLoader(loader2, first.loader);
                    } else if (loader2.getLoadCount() == 0 && !loader2.isExpired()) {
                        idleList.add(next);
                    } else {
                        kept.add(next);
                    }
                }
                Collections.sort(idleList, (o1, o2) -> {
                    long sortStart = System.currentTimeMillis();
                    double d = o1.loader.getScore();
                    double d1 = o2.loader.getScore();
                    int result;
                    if (d > d1) {
                        result = -1;
                    } else if (o1.loader.getScore() < o2.loader.getScore()) {
                        result = 1;
                    } else if (o1.getStartTime() <= o2.getStartTime()) {
                        result = 1;
                    } else {
                        result = -1;
                    }
                    long elapsed = System.currentTimeMillis() - sortStart;
                    if (elapsed > 1744621948326L) {
                        System.out.println(elapsed + "ms)");
                    }
                    return result;
                });
                AdLogger.i(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + idleList.size());
                if (idleList.size() > limit) {
                    int count = 0;
                    for (AdValidator next : idleList) {
                        if (++count <= limit) {
                            kept.add(next);
                        } else {
                            AdLoader loader2 = next.loader;
                            boolean heldByTop = topLoader.getAdManager() != null
                                    && topLoader.<AdLoadManager>getAdManager().containsLoader(loader2);
                            boolean heldByLinked = loader2.getLinkedManager() != null
                                    && loader2.<AdLoadManager>getLinkedManager().containsLoader(loader2);
                            if (!heldByTop && !heldByLinked && loader2.getPendingCount() <= 0) {
                                boolean remove = set.remove(next);
                                AdLogger.i(StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                        + loader2.getUnitId()
                                        + StringDecoder.decode("")
                                        + loader2.getPositionId()
                                        + StringDecoder.decode("")
                                        + loader2.getEcpm()
                                        + StringDecoder.decode("") + remove
                                        + StringDecoder.decode("")
                                        + Integer.toHexString(next.hashCode()));
                                reportLoader(loader2, first.loader);
                            } else {
                                kept.add(next);
                                AdLogger.i(StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                        + loader2.getUnitId()
                                        + StringDecoder.decode("")
                                        + loader2.getPositionId()
                                        + StringDecoder.decode("")
                                        + loader2.getEcpm()
                                        + StringDecoder.decode("")
                                        + Integer.toHexString(next.hashCode()));
                            }
                        }
                    }
                } else {
                    kept.addAll(idleList);
                }
                if (kept.size() > 0 && kept.size() != set.size()) {
                    set.clear();
                    set.addAll(kept);
                }
                if (AdLogger.isDebug()) {
                    for (AdValidator next : set) {
                        AdLoader loader2 = next.loader;
                        AdLogger.i(StringDecoder.decode(""),
                                new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append(loader2.getUnitId()).append(StringDecoder.decode(""))
                                .append(loader2.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(Integer.toHexString(next.hashCode()))
                                .append(StringDecoder.decode(""))
                                .append(loader2.getLoadCount() == 0)
                                .append(StringDecoder.decode(""))
                                .append((SystemClock.elapsedRealtime() - next.getStartTime()) / 1000L)
                                .append(StringDecoder.decode(""))
                                .append(loader2.getScore()).toString());
                    }
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    public void addLoader(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        boolean loaded = loader.isLoaded();
        String s1 = "";
        if (!loaded) {
            if (AdLogger.isDebug()) {
                AdLogger.d(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode("")).append(key)
                        .append(StringDecoder.decode(""))
                        .append(loader.getPositionId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getAdManager() != null
                        ? loader.<AdLoadManager>getAdManager().getActualPositionId() : s1)
                        .append(StringDecoder.decode("")).toString());
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        if (loader.isExpired()) {
            if (AdLogger.isDebug()) {
                AdLogger.d(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode("")).append(key)
                        .append(StringDecoder.decode(""))
                        .append(loader.getPositionId())
                        .append(StringDecoder.decode(""))
                        .append(loader.getAdManager() != null
                        ? loader.<AdLoadManager>getAdManager().getActualPositionId() : s1)
                        .append(StringDecoder.decode("")).toString());
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948326L) {
                System.out.println(l + "ms)");
            }
            return;
        }
        AdLoadManager adManager = loader.getAdManager();
        boolean checkState;
        if (adManager != null) {
            if (!AdLoadManager.isBiddingEnabled(adManager) && !adManager.isCacheLoaded()) {
                if (adManager.isPrimaryPool()) {
                    loader.prepareSingle();
                    checkState = false;
                } else if (!adManager.isFlag128Set()) {
                    checkState = true;
                } else {
                    loader.prepareShared();
                    checkState = false;
                }
            } else {
                loader.prepareBidding();
                checkState = true;
            }
        } else {
            checkState = true;
        }
        AdLoader cachedLoader = loader.toCachedLoader();
        ConcurrentSkipListSet<AdValidator> set;
        if (loaderGroups.containsKey(key)) {
            set = loaderGroups.get(key);
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            loaderGroups.put(key, set);
        }
        set.add(AdValidator.createNow(cachedLoader));
        if (AdLogger.isDebug()) {
            AdLogger.d(logTag,
                    new StringBuilder().append(StringDecoder.decode(""))
                    .append(key).append(StringDecoder.decode(""))
                    .append(cachedLoader.getPositionId())
                    .append(StringDecoder.decode(""))
                    .append(cachedLoader.getEcpm())
                    .append(StringDecoder.decode(""))
                    .append(cachedLoader.getAdManager() != null
                    ? cachedLoader.<AdLoadManager>getAdManager().getActualPositionId() : s1)
                    .append(StringDecoder.decode("")).toString());
        }
        if (checkState) {
            checkGroupState(set, loader);
        }
        timeoutLoaderSet(set,
                adManager != null && adManager.isFlag8Set() && loader.getPairedLoader() != null ? 1 : 0);
        loaderGroups.put(key, set);
        if (AdLogger.isDebug()) {
            AdLogger.d(logTag,
                    StringDecoder.decode("") + key
                    + StringDecoder.decode("") + set.toString());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948326L) {
            System.out.println(l + "ms)");
        }
    }

    public ConcurrentSkipListSet<AdValidator> filterLoaders(ConcurrentSkipListSet<AdValidator> set) {
        ConcurrentSkipListSet<AdValidator> set2 = set;
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1744621948325L) {
                System.out.println(l + "ms)");
            }
            return null;
        }
        int i = -1;
        List<AdLoader> arrayList = new ArrayList<>();
        boolean z2 = false;
        for (AdValidator next : set) {
            AdLoader loader = next.loader;
            boolean z = loader.getLoadCount() == 0;
            i = loader.getRank();
            boolean remove;
            boolean dropped = true;
            if (next.isDueForRetry()) {
                setLoaderState(loader, 1, 0);
                remove = set.remove(next);
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + remove);
                z2 = true;
            } else if (loader.hasFlag(4)) {
                setLoaderState(loader, 3, 4);
                remove = set.remove(next);
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                z2 = true;
            } else if (loader.hasFlag(8)) {
                setLoaderState(loader, 3, 8);
                remove = set.remove(next);
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                z2 = true;
            } else if (loader.hasFlag(2)) {
                setLoaderState(loader, 3, 2);
                remove = set.remove(next);
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                z2 = true;
            } else if (loader.hasFlag(16)) {
                setLoaderState(loader, 3, 16);
                set.remove(next);
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                z2 = true;
                remove = false;
            } else if (loader.isExpired()) {
                setLoaderState(loader, 2, 0);
                remove = set.remove(next);
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + loader.getUnitId() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                z2 = true;
                z = false;
            } else {
                remove = false;
                dropped = false;
            }
            if (dropped && z) {
                AdLoader bestLoader = findBestLoader(loader);
                reportLoader(next.loader, bestLoader);
            }
            if (dropped && !remove) {
                arrayList.add(loader);
            }
        }
        if (arrayList.size() != 0) {
            set2 = excludeLoaders(set, arrayList);
            arrayList.clear();
        }
        if (z2) {
            if (set2 == null || set2.size() == 0) {
                onTimeout(i);
            }
            LoaderDispatcher.dispatchLoaders(set2, false);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1744621948325L) {
            System.out.println(l + "ms)");
        }
        return set2;
    }
}
