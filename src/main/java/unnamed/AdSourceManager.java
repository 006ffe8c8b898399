/*
 * Holds one process-wide map from ad source id strings to AdSourceIDConfig, filled from
 * AdConfigStore. init creates the singleton on its first call and replaces its map on every call.
 * reloadConfigs and clearCache both go through init, so either of them also creates the instance
 * if it is missing. getInstance throws until one of those three has run once, and getConfig and
 * getAllConfigs read whatever map the last load stored.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceManager {
    /**
     * Tag that init passes to AdLogger when it logs the loaded map.
     */
    public static final String logTag = StringDecoder.decode("");
    /**
     * Assigned only inside init, so it stays null until the first load.
     */
    private static AdSourceManager instance;
    /**
     * Starts empty and is replaced as a whole by each init. The null checks in the lookups cover a
     * load that stored null.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    /**
     * Private, so init is the only place an instance is created.
     */
    private AdSourceManager() {
    }

    /**
     * Clears the current map object before reloading. Callers still holding the live map from
     * getAllConfigs therefore see it emptied, not left stale.
     */
    public static void clearCache() {
        long __vmMethodStart = System.currentTimeMillis();
        if (instance != null) {
            instance.configMap.clear();
        }
        reloadConfigs();
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        // The elapsed milliseconds are printed only when they exceed the fixed threshold constant.
        if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
    }

    public static void reloadConfigs() {
        long __vmMethodStart = System.currentTimeMillis();
        // A null context is fine here because init never reads its parameter.
        init(null);
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
    }

    public static AdSourceManager getInstance() {
        long __vmMethodStart = System.currentTimeMillis();
        // Fails fast when no load has happened yet, instead of returning null.
        if (instance == null) {
            IllegalStateException __vmRet = new IllegalStateException(StringDecoder.decode(""));
            long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
            if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
            throw __vmRet;
        }
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
        return instance;
    }

    /**
     * The context argument is unused. The method is kept public because reloadConfigs and
     * clearCache rely on it.
     */
    @Deprecated
    public static void init(Context context) {
        long __vmMethodStart = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceManager();
        }
        // Runs even when the instance already exists, so each call swaps in the freshly loaded map
        // rather than merging it with the old one.
        instance.configMap = AdConfigStore.loadAdSourceIdConfigs();
        AdLogger.log(logTag, StringDecoder.decode("") + instance.configMap.toString());
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
    }

    public AdSourceIDConfig getConfig(String adSourceId) {
        long __vmMethodStart = System.currentTimeMillis();
        // Returns null in two cases: there is no map at all, or the id is absent.
        if (configMap == null) {
            long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
            if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
            return null;
        }
        // Because of the containsKey check followed by get, an id that is present but mapped to
        // null also returns null.
        if (!configMap.containsKey(adSourceId)) {
            long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
            if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
            return null;
        }
        AdSourceIDConfig __vmRet = configMap.get(adSourceId);
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
        return __vmRet;
    }

    public Map<String, AdSourceIDConfig> getAllConfigs() {
        long __vmMethodStart = System.currentTimeMillis();
        // A null map yields a new empty HashMap. Otherwise the live map itself is returned, so
        // edits by the caller change what getConfig sees.
        if (configMap == null) {
            Map<String, AdSourceIDConfig> __vmRet = new HashMap<>();
            long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
            if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
            return __vmRet;
        }
        long __vmPrintElapsed = System.currentTimeMillis() - __vmMethodStart;
        if (__vmPrintElapsed > 1744621948243L) System.out.println(__vmPrintElapsed + "ms)");
        return configMap;
    }
}
