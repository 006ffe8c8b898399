package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdPlatformManager {
    private static AdPlatformManager instance;
    private static final Map<String, Class<? extends AdRequestParams>> registeredPlatformClasses = new HashMap();
    private static final Map<String, ConfigEntry> sdkConfigs = new HashMap<>();
    private Map<String, AdRequestParams> platforms;
    private DebugConfig provider;
    private Set<String> registeredNames;

    private final String[] defaultPlatformKeys = {StringDecoder.decode("")};
    private boolean initialized = false;

    private AdPlatformManager(DebugConfig provider) {
        this.provider = provider;
        this.registeredNames = new HashSet<>();
        registerPlatforms();
    }

    private void instantiatePlatform(String platformKey, Class<? extends AdRequestParams> clazz) {
        long startTime = System.currentTimeMillis();
        AdRequestParams params = null;

        try {
            params = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (params != null) {
            platforms.put(params.getPlatformKey(), params);
            registeredNames.add(platformKey.toUpperCase());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
    }

    public static void dispatchCallback(AdPlatformManager manager, AdRequestParams.Listener callback, boolean success, String message) {
        long startTime = System.currentTimeMillis();
        manager.notifyCallback(callback, success, message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948383L) {
            System.out.println(duration + "ms)");
        }
    }

    private boolean putPlatform(String platformKey) {
        long startTime = System.currentTimeMillis();

        AdRequestParams params = resolvePlatform(platformKey);
        platforms.put(platformKey, params);

        boolean result = !(params instanceof UnknownPlatformInfo);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    private void registerPlatform(String platformKey, String... credentials) {
        long startTime = System.currentTimeMillis();

        Class<? extends AdRequestParams> clazz = registeredPlatformClasses.get(platformKey);
        if (clazz == null) {
            IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948382L) {
                System.out.println(elapsed + "ms)");
            }
            throw e;
        }

        if (!anyEmpty(credentials)) {
            AdRequestParams params = null;
            try {
                params = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AdLogger.warn(null, clazz.getSimpleName() + StringDecoder.decode(""));
            }

            if (params != null) {
                platforms.put(params.getPlatformKey(), params);
                registeredNames.add(platformKey.toUpperCase());
                AdLogger.debug(null, StringDecoder.decode("") + params.getClass().getSimpleName());
            }
        } else {
            AdLogger.warn(null, StringDecoder.decode("") + clazz.getSimpleName() + StringDecoder.decode(""));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
    }

    // True if any of the given values is empty; false for a null or empty array
    private boolean anyEmpty(String... values) {
        long startTime = System.currentTimeMillis();

        if (values == null || values.length == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948382L) {
                System.out.println(duration + "ms)");
            }
            return false;
        }

        boolean result = false;
        String[] array = values;
        int length = array.length;

        for (int index = 0; index < length; ++index) {
            String value = array[index];
            if (TextUtils.isEmpty(value)) {
                result = true;
                break;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public static AdPlatformManager getInstance() {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            RuntimeException e = new RuntimeException(StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948382L) {
                System.out.println(elapsed + "ms)");
            }
            throw e;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948382L) {
            System.out.println(elapsed + "ms)");
        }
        return instance;
    }

    private void notifyCallback(AdRequestParams.Listener callback, boolean success, String reason) {
        long startTime = System.currentTimeMillis();

        if (callback == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
            return;
        }

        callback.onResult(success, reason);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948383L) {
            System.out.println(duration + "ms)");
        }
    }

    private void loadFromRegistry() {
        long startTime = System.currentTimeMillis();

        List<AdItem> items = AdItemStore.getAllItems();
        Iterator<AdItem> iter = items.iterator();

        while (iter.hasNext()) {
            AdItem item = iter.next();
            String key = item.getKey();

            if (!TextUtils.isEmpty(key)) {
                if (!registeredNames.contains(key.toUpperCase())) {
                    addPlatform(key, StringDecoder.decode(""));
                } else {
                    AdLogger.warn(StringDecoder.decode(""), "");
                }
            } else {
                AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + item.getClass().getCanonicalName() + StringDecoder.decode(""));
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
    }

    private boolean checkVersion(String platformKey) {
        long startTime = System.currentTimeMillis();

        if (!AdLogger.isDebug()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
            return true;
        }

        ConfigHolder.ConfigInfo localHolder = ConfigHolder.get(platformKey);
        ConfigHolder.ConfigInfo remoteHolder = ConfigHolder.getRequired(platformKey);

        if (localHolder != null && localHolder.version < remoteHolder.version) {
            RuntimeException e = new RuntimeException(StringDecoder.decode("") + platformKey + StringDecoder.decode("") + remoteHolder.versionName);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
            throw e;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948383L) {
            System.out.println(duration + "ms)");
        }
        return true;
    }

    private boolean canInitialize() {
        long startTime = System.currentTimeMillis();

        if (ServiceLocator.get(DebugConfig.class) == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
            return false;
        } else if (DataSyncManager.getInstance().isBusy()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
            return false;
        } else {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
            return true;
        }
    }

    public static AdPlatformManager initInstance(DebugConfig provider) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdPlatformManager.class) {
                    if (instance == null) {
                        instance = new AdPlatformManager(provider);
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1744621948382L) {
                    System.out.println(duration + "ms)");
                }
                throw e;
            }
        }

        AdPlatformManager result = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public static void putSdkConfig(ConfigEntry config) {
        long startTime = System.currentTimeMillis();

        if (config == null || TextUtils.isEmpty(config.key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948382L) {
                System.out.println(duration + "ms)");
            }
            return;
        }

        sdkConfigs.put(config.key, config);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
    }

    @Nullable
    public static ConfigEntry getSdkConfig(String key) {
        long startTime = System.currentTimeMillis();

        ConfigEntry result = sdkConfigs.get(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948383L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    private boolean addPlatform(String platformKey, String... credentials) {
        long startTime = System.currentTimeMillis();

        if (anyEmpty(credentials)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948382L) {
                System.out.println(duration + "ms)");
            }
            return false;
        }

        boolean success = putPlatform(platformKey);
        if (success && checkVersion(platformKey)) {
            registeredNames.add(platformKey.toUpperCase());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return success;
    }

    private void registerPlatforms() {
        long startTime = System.currentTimeMillis();

        if (platforms == null) {
            platforms = new HashMap();
        } else {
            platforms.clear();
        }

        addPlatform(StringDecoder.decode(""), provider.getAdRequest());
        addPlatform(StringDecoder.decode(""), provider.getButtonText());
        addPlatform(StringDecoder.decode(""), provider.getClickableValue());
        addPlatform(StringDecoder.decode(""), provider.getDeviceModel(), provider.getPreloadEnabled());
        addPlatform(StringDecoder.decode(""), provider.getShareTitle());
        addPlatform(StringDecoder.decode(""), provider.getPlacementId(), provider.isDefaultLoop());
        addPlatform(StringDecoder.decode(""), provider.getLanguage());
        addPlatform(StringDecoder.decode(""), provider.getAdItems());
        addPlatform(StringDecoder.decode(""), provider.getLegacyFlag());
        addPlatform(StringDecoder.decode(""), provider.getIsTimeout(), provider.getExtraKeys());
        addPlatform(StringDecoder.decode(""), provider.getKeywords());
        addPlatform(StringDecoder.decode(""), provider.getDescriptionText());
        addPlatform(StringDecoder.decode(""), StringDecoder.decode(""));
        addPlatform(StringDecoder.decode(""), provider.isTestMode());
        addPlatform(StringDecoder.decode(""), provider.getLandingPage());
        addPlatform(StringDecoder.decode(""), provider.getBannerPath(), provider.getAdFlag());
        addPlatform(StringDecoder.decode(""), provider.getAdExtras());
        addPlatform(StringDecoder.decode(""), provider.getSessionId());
        addPlatform(StringDecoder.decode(""), provider.getSplashCode(), provider.getAdCallback());

        if (canInitialize()) {
            startAll();
        }
        loadFromRegistry();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
    }

    public void initSdkConfigs() {
        long startTime = System.currentTimeMillis();

        Map<String, AdSourceIDConfig> configs = AdSourceManager.getInstance().getAllConfigs();
        Iterator<String> iter = configs.keySet().iterator();

        while (iter.hasNext()) {
            String platform = iter.next();
            AdSourceIDConfig config = configs.get(platform);

            if (!registeredNames.contains(platform.toUpperCase()) && config != null) {
                List<String> params = new ArrayList();
                if (!TextUtils.isEmpty(config.appId)) {
                    params.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    params.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    params.add(config.appSecret);
                }

                String[] params1 = params.toArray(new String[0]);
                if (AdLogger.isDebug()) {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + platform + " " + config.toString());
                    // Only the count is logged so the credentials stay out of the log
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + platform + " " + params1.length);
                }

                if (registeredPlatformClasses.containsKey(platform)) {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    registerPlatform(config.platform, params1);
                } else {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    addPlatform(config.platform, params1);
                }
            } else {
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + platform + StringDecoder.decode(""));
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
    }

    public void initPlatform(String platformKey) {
        long startTime = System.currentTimeMillis();

        AdRequestParams params = getPlatform(platformKey);
        if (params != null && !params.isInitialized()) {
            try {
                synchronized (platformKey) {
                    if (!params.isInitialized()) {
                        params.init(SdkManager.getApplicationContext(), ServiceLocator.get(DebugConfig.class));
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1744621948383L) {
                    System.out.println(duration + "ms)");
                }
                throw e;
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948383L) {
            System.out.println(duration + "ms)");
        }
    }

    public AdRequestParams resolvePlatform(String key) {
        long startTime = System.currentTimeMillis();

        AdRequestParams params = ConfigReader.readConfig(key);
        if (params != null) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key);
        } else {
            AdItem item = AdItemStore.getItem(key);
            if (item != null) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key);
                params = new ItemAdParams(item);
            } else {
                AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + key + StringDecoder.decode("") + key + StringDecoder.decode(""));
                params = new UnknownPlatformInfo(key);
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return params;
    }

    public List<AdRequestParams> getPlatforms() {
        long startTime = System.currentTimeMillis();

        List<AdRequestParams> result = new ArrayList(platforms.values());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setDebug(boolean debug) {
        long startTime = System.currentTimeMillis();

        if (platforms == null) {
            AdLogger.warn(null, StringDecoder.decode(""));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
        } else {
            Iterator<AdRequestParams> iter = platforms.values().iterator();
            while (iter.hasNext()) {
                AdRequestParams params = iter.next();
                params.setDebug(debug);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948383L) {
                System.out.println(duration + "ms)");
            }
        }
    }

    public void startAll() {
        long startTime = System.currentTimeMillis();

        if (initialized) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948382L) {
                System.out.println(duration + "ms)");
            }
            return;
        }

        String[] array = defaultPlatformKeys;
        int length = array.length;

        for (int index = 0; index < length; ++index) {
            String key = array[index];
            AdRequestParams params = getPlatform(key);

            if (params != null && !params.isInitialized()) {
                try {
                    synchronized (key) {
                        if (!params.isInitialized() && !params.isRunning()) {
                            params.init(SdkManager.getApplicationContext(), ServiceLocator.get(DebugConfig.class));
                        }
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1744621948383L) {
                        System.out.println(duration + "ms)");
                    }
                    throw e;
                }
            }
        }

        initialized = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948383L) {
            System.out.println(duration + "ms)");
        }
    }

    public void startPlatform(final String platformKey, final AdRequestParams.Listener callback) {
        long startTime = System.currentTimeMillis();

        AdRequestParams params = getPlatform(platformKey);
        if (params == null) {
            notifyCallback(callback, false, StringDecoder.decode(""));
        } else if (!params.isInitialized()) {
            try {
                synchronized (platformKey) {
                    if (!params.isInitialized()) {
                        params.start(SdkManager.getApplicationContext(), ServiceLocator.get(DebugConfig.class), new AdRequestParams.Listener() {
                            @Override
                            public void onResult(boolean success, String message) {
                                long cbTime = System.currentTimeMillis();
                                AdPlatformManager.dispatchCallback(AdPlatformManager.this, callback, success, message);
                                long cbDuration = System.currentTimeMillis() - cbTime;
                                if (cbDuration > 1744621948382L) {
                                    System.out.println(cbDuration + "ms)");
                                }
                            }
                        });
                    } else {
                        notifyCallback(callback, true, "");
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1744621948383L) {
                    System.out.println(duration + "ms)");
                }
                throw e;
            }
        } else {
            notifyCallback(callback, true, "");
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948383L) {
            System.out.println(duration + "ms)");
        }
    }

    public Set<String> getRegisteredNames() {
        long startTime = System.currentTimeMillis();

        Set<String> result = Collections.unmodifiableSet(registeredNames);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public AdRequestParams getPlatform(String code) {
        long startTime = System.currentTimeMillis();

        AdRequestParams result = platforms.get(code);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948382L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /** A platform that an item of {@link AdItemStore} names: it is registered under the item's key. */
    public static class ItemAdParams extends AdRequestParams {
        private final AdItem item;

        public ItemAdParams(AdItem item) {
            this.item = item;
        }

        @Override
        public String getPlatformKey() {
            return item.getKey();
        }
    }
}
