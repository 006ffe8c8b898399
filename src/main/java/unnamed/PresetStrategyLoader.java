/*
 * Loads preset ad-position strategies from a protobuf file bundled in assets and, when
 * SdkManager.isFeatureEnabled() is true, mirrors them to a JSON file in the external cache
 * directory. loadPresetStrategy reads the bytes, parses them into PositionEntry objects, records
 * the outcome in a new PositionCache and logs which of three outcomes occurred. Under the same
 * flag it then schedules worker-thread work through cacheStrategies and saveStrategies. That work
 * writes the entries through StrategyCache, or deletes the cached file when there are none. Both
 * the asset name and the cache file name are prefixed with SdkManager.getConfigString().
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.yao.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances keep no state; each loadPresetStrategy call builds and returns its own PositionCache.
 */
public class PresetStrategyLoader {
    private static final String LOG_TAG = StringDecoder.decode("VFNGVFlpdHxreGJ1cXx9dXR0");
    /**
     * Appended to SdkManager.getConfigString() to form the asset path that loadPresetStrategy
     * reads.
     */
    public static final String ASSET_FILE_NAME = StringDecoder.decode("cmRndW1lYX8=");
    private static final boolean DEBUG_MODE = false;

    /**
     * Non-instantiable static helpers that write or delete one JSON file under the app's external
     * cache directory.
     */
    public static final class StrategyCache {
        private static final String CACHE_FILE_NAME = StringDecoder.decode("cmRndW1lYX9rUEhWQFccQk1M");
        /**
         * Computed once, when StrategyCache is first initialised, so later changes to the config
         * string do not move the file. It is resolved as a child of the cache directory in
         * resolveFile.
         */
        public static final String CACHE_FILE_PATH = SdkManager.getConfigString() + CACHE_FILE_NAME;

        private StrategyCache() {
        }

        /**
         * Takes raw List and AdCallback types and passes them unchecked to writeCacheFile, which
         * treats them as PositionEntry items and a File callback.
         */
        public static void saveToCache(List positionEntries, final AdCallback callback) {
            long startTimeMillis = System.currentTimeMillis();
            writeCacheFile(positionEntries, callback);
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948093L) {
                System.out.println(durationMillis + "ms)");
            }
        }

        private static void writeCacheFile(List<PositionCache.PositionEntry> positionEntries, AdCallback<File> callback) {
            long startTimeMillis = System.currentTimeMillis();
            // getExternalCacheDir can return null when external storage is unavailable; the write
            // is then skipped.
            File cacheFile = getCacheDir();
            if (cacheFile == null) {
                return;
            }
            if (!cacheFile.exists()) {
                // The result of mkdirs is not checked; the write below proceeds either way.
                cacheFile.mkdirs();
            }
            File file = resolveFile(cacheFile, CACHE_FILE_PATH);
            // fastjson serialises the entry list as one JSON text. writeFileFromString's boolean
            // result is not inspected.
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(positionEntries));
            // Runs after every write attempt that got past the null-directory check. The callback
            // in saveStrategies therefore checks file.exists() itself.
            callback.onResult(file);
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948093L) {
                System.out.println(durationMillis + "ms)");
            }
        }

        private static File getCacheDir() {

            long startTimeMillis = System.currentTimeMillis();
            // May be null. writeCacheFile returns early on null, while deleteCacheFile passes null
            // on to new File(parent, name), which then treats the name as a path on its own.
            File file = SdkManager.getApplicationContext().getExternalCacheDir();
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948093L) {
                System.out.println(durationMillis + "ms)");
            }
            return file;
        }

        private static void deleteCacheFile() {
            long startTimeMillis = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            File file = resolveFile(cacheDir, CACHE_FILE_PATH);
            // Deletion is attempted only for an existing, writable file, and delete's result is
            // ignored. A missing file is a no-op.
            if (file.exists() && file.canWrite()) {
                file.delete();
            }
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948093L) {
                System.out.println(durationMillis + "ms)");
            }
        }

        public static void clearCache() {
            long startTimeMillis = System.currentTimeMillis();
            deleteCacheFile();
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948093L) {
                System.out.println(durationMillis + "ms)");
            }
        }

        private static File resolveFile(File parent, String fileName) {
            long startTimeMillis = System.currentTimeMillis();
            File file = new File(parent, fileName);
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948093L) {
                System.out.println(durationMillis + "ms)");
            }
            return file;
        }
    }

    /**
     * 本地加载工作
     */
    @NonNull
    public PositionCache loadPresetStrategy(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        // A fresh cache is always returned, never null, even when nothing could be read or parsed.
        PositionCache configCache = new PositionCache();

        String configPrefix = SdkManager.getConfigString();
        String fileName = configPrefix + ASSET_FILE_NAME;
        byte[] objectBytes = readAssetBytes(fileName);

        // Empty bytes count the same as no bytes.
        boolean isLoaded = objectBytes != null && objectBytes.length > 0;
        // Parsing is skipped when there are no bytes. parseStrategies may itself return null for
        // unparsable or zero-entry data.
        List<PositionCache.PositionEntry> positionEntryList = isLoaded ? parseStrategies(objectBytes) : null;

        configCache.entries = positionEntryList;
        // isLoggedIn records only that bytes were read; offlineMode records that parsing produced
        // entries.
        configCache.isLoggedIn = isLoaded;
        configCache.offlineMode = (positionEntryList != null);

        // Maps the three outcomes onto logLoadResult: no bytes gives (false, false), bytes without
        // entries gives (true, false), and parsed entries give (true, true).
        if (positionEntryList == null) {
            if (!isLoaded) {
                logLoadResult(false, false);
            } else {
                logLoadResult(true, false);
            }
        } else {
            logLoadResult(true, true);
        }

        if (SdkManager.isFeatureEnabled()) {
            // Runs off the calling thread, so this method can return before the file is written or
            // cleared. The task reads configCache.entries when it runs, so a caller changing that
            // field meanwhile changes what is saved.
            ThreadUtils2.runOnWorker(() -> cacheStrategies(configCache));
        }
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948094L) {
            System.out.println(durationMillis + "ms)");
        }
        return configCache;
    }


    private byte[] readAssetBytes(String assetName) {
        long startTimeMillis = System.currentTimeMillis();

        InputStream inputStream = null;
        try {
            // A missing asset throws IOException, which is swallowed, leaving inputStream null so
            // the fallback below can try.
            inputStream = Utils.getApp().getAssets().open(assetName);
        } catch (IOException ignored) {
        }

        // The fallback is tried only under the feature flag and only when the asset could not be
        // opened. Its path is the external cache directory's string form, a decoded separator and
        // the same asset name.
        if (SdkManager.isFeatureEnabled() && inputStream == null) {
            try {
                String filePath = SdkManager.getApplicationContext().getExternalCacheDir() + StringDecoder.decode("Ag==") + assetName;
                AdLogger.logInfo(LOG_TAG, StringDecoder.decode("xJax14+Y0pWi07iR0L6t05Kz0qKq0I6G2oGa3Yqwwoiv") + filePath);
                inputStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        byte[] byteResult = null;
        if (inputStream != null) {
            // ConvertUtils copies the whole stream into memory. byteResult stays null when neither
            // source opened.
            byteResult = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }

        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948094L) {
            System.out.println(durationMillis + "ms)");
        }
        return byteResult;
    }

    private List<PositionCache.PositionEntry> parseStrategies(byte[] objectBytes) {
        long startTimeMillis = System.currentTimeMillis();
        List<PositionCache.PositionEntry> positionEntries = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;

        try {
            // Any parse exception is printed and treated like empty data.
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(objectBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null rather than an empty list, which loadPresetStrategy reports as bytes found
        // but no strategies.
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            if (durationMillis > 1744621948094L) {
                System.out.println(durationMillis + "ms)");
            }
            return null;

        }

        PositionCache.PositionEntry positionEntry;
        // One PositionEntry is built for each proto item, in proto order. An entry is still added
        // when AdConfigParser.parse returns null; only the type name is skipped then.
        for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
            positionEntry = new PositionCache.PositionEntry();
            AdPresetStrategyProto.PersetStrategy persetStrategy = presetStrategyData.getData(i);
            positionEntry.instance = AdConfigParser.parse(persetStrategy.getAdConfig());
            positionEntry.adPositionIds = persetStrategy.getAdPositionIdListList_2();
            positionEntry.positionType = persetStrategy.getAdPositionType();
            if (positionEntry.instance != null) {
                positionEntry.instance.setAdPositionTypeName(persetStrategy.getAdPositionTypeName());
            }
            positionEntries.add(positionEntry);
        }

        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948094L) {
            System.out.println(durationMillis + "ms)");
        }
        return positionEntries;

    }


    private static void logEntry(PositionCache.PositionEntry positionEntry) {
        long startTimeMillis = System.currentTimeMillis();
        AdLogger.logWarn(LOG_TAG, StringDecoder.decode("xZOW1qym06SY0bGE0p2k0aCd24i3") + positionEntry);
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948094L) {
            System.out.println(durationMillis + "ms)");
        }
    }

    /**
     * loadPresetStrategy passes "bytes were read" as isDownloaded and "entries were parsed" as
     * isLoaded. When both are true, isLoaded decides the branch.
     */
    public static void logLoadResult(boolean isDownloaded,
                                     boolean isLoaded) {
        long startTimeMillis = System.currentTimeMillis();
        String loadDesc;
        boolean isError = false;
        String errMsg = null;
        if (isLoaded) {
            // isError is set only on the parsed-entries path, where it selects logInfo and leaves
            // errMsg null. The other two paths log at debug level and carry an errMsg.
            isError = true;
            loadDesc = StringDecoder.decode("xZOW1qym07Ck0aer");
        } else if (isDownloaded) {
            loadDesc = StringDecoder.decode("xZOW1qym0JyF3JmR2oy+0KO/0I+b0qCA1Lub3Yi2yIyN");
            errMsg = StringDecoder.decode("fnB+2ZCy0oWa04Ci0qWX0KO/0I+b3JKT1Kil3ZCFxYCQ34663ZeD0o6006+X0KO/0I+b0q2f16aT3pmXypWb");
        } else {
            loadDesc = StringDecoder.decode("y6Ky1ImA0YC50YCs0Kya");
            errMsg = StringDecoder.decode("fnB+07Km04qV0rG91rCj0LyG0byd3Ze01Yub35miyqGQ1qSx0YOC25G43Z+F0Ja40quI0q2f16aT0ai0xZK02JyI0oWa3Y+w0o2c0Ziu06GI");
        }

        String sb = StringDecoder.decode("zrSl1YuJ0Km+162l05Oy0Kqd0qiB0amA1Zuj36GRy6Ky1ImA3L2505Ca2oy+") + "" +
                loadDesc;
        if (isError) {
            AdLogger.logInfo(LOG_TAG, sb);
        } else {
            AdLogger.logDebug(LOG_TAG, sb);
        }

        if (SdkManager.isFeatureEnabled()) {
            // The error message goes to logError with a null tag, only under the feature flag and
            // only when one was set by the two failure paths.
            if (!TextUtils.isEmpty(errMsg)) {
                AdLogger.logError(null, errMsg);
            }
        }
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948094L) {
            System.out.println(durationMillis + "ms)");
        }
    }

    private void cacheStrategies(PositionCache cache) {
        long startTimeMillis = System.currentTimeMillis();

        // Called on the worker thread scheduled by loadPresetStrategy; it hands over the entries
        // as they are at that moment.
        saveStrategies(cache.entries);
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948094L) {
            System.out.println(durationMillis + "ms)");
        }
    }

    @WorkerThread
    private void saveStrategies(final List<PositionCache.PositionEntry> entries) {
        long startTimeMillis = System.currentTimeMillis();
        // 有策略数据时写入缓存，否则清除缓存
        if (entries != null && entries.size() > 0) {
            StrategyCache.saveToCache(entries,
                    (AdCallback<File>) file -> {
                        long startTimeMillis1 = System.currentTimeMillis();

                        if (!file.exists()) {
                            AdLogger.logWarn(LOG_TAG, StringDecoder.decode("yqCq1rqm06C60ruz3JK20YiW05m706CV1KCy3I+CyJCE2IaT"));
                        } else {
                            AdLogger.logWarn(LOG_TAG, StringDecoder.decode("yqCq1rqm06C60ruz3JK20YiW05m706CV1KCy3I+Cwoiv") + file.getAbsoluteFile());
                        }
                        long durationMillis1 = System.currentTimeMillis() - startTimeMillis1;
                        if (durationMillis1 > 1744621948094L) {
                            System.out.println(durationMillis1 + "ms)");
                        }
                    });
        } else {
            // Null or empty entries delete any earlier cached file. If there is no external cache
            // directory, the name is resolved on its own instead.
            StrategyCache.clearCache();
        }
        long durationMillis = System.currentTimeMillis() - startTimeMillis;
        if (durationMillis > 1744621948094L) {
            System.out.println(durationMillis + "ms)");
        }
    }

}
