package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class RegistryImpl extends LoaderManager implements Registry {

    public RegistryImpl() {
        logTag += StringDecoder.decode("");
    }

    @Override
    public void fillLoader(String poolKey, AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        adLoader.prepare();
        // 添加到加载器池
        addLoader(StringDecoder.decode("") + poolKey, adLoader);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void fillLoaderFromSource(String poolKey, EntrySource source) {
        long currentTime = System.currentTimeMillis();
        // 从源获取加载器并添加到池中
        addLoaders(StringDecoder.decode("") + poolKey, source.getEntries(poolKey));
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String describeGroup(String groupKey) {
        long currentTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        String key = StringDecoder.decode("") + groupKey;
        ConcurrentSkipListSet<AdValidator> adLoaderSet = loaderGroups.get(key);
        if (adLoaderSet != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(key);
            sb.append(StringDecoder.decode(""));
            // 遍历并添加加载器信息
            for (AdValidator validator : adLoaderSet) {
                sb.append(validator.loader.getAdId());
                sb.append(StringDecoder.decode(""));
            }
        }
        // 返回分组信息字符串
        String his = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return his;
    }

    @Override
    public AdLoader createLoader(String poolKey, String posId, int type) {
        long currentTime = System.currentTimeMillis();
        AdLoader adLoader = findLoader(StringDecoder.decode("") + poolKey, posId, type);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    @Override
    public AdLoader[] getLoaders(String poolKey, @Nullable String filterPoolId, @Nullable String type, @Nullable AdLoader excludeLoader, boolean expired) {
        long currentTime = System.currentTimeMillis();
        AdLoader[] loaders = acquireLoaders(AdRequest2.Builder.setKey(StringDecoder.decode("") + poolKey)
                .setFromCache(true) // 过滤有效加载器
                .setFallback(filterPoolId) // 过滤广告池ID
                .setCallback(type) // 过滤类型
                .setLoader(excludeLoader) // 排除指定加载器
                .setNotify(expired)
                .setOfflineMode(true)
                .build());
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return loaders;
    }

    @Override
    public AdLoader getLoader(String poolKey, @Nullable String adPoolId, @Nullable String type, @Nullable AdLoader excludeLoader, boolean include, boolean userAd) {
        long currentTime = System.currentTimeMillis();
        AdLoader adLoader = acquireLoader(AdRequest2.Builder.setKey(StringDecoder.decode("") + poolKey)
                .setFromCache(true) // 过滤有效加载器
                .setFallback(adPoolId) // 过滤广告池ID
                .setCallback(type) // 过滤类型
                .setLoader(excludeLoader) // 排除指定加载器
                .setNotify(include)
                .setOfflineMode(userAd)
                .build());
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    @Override
    public boolean hasLoader(String groupKey, String adPoolId) {
        long currentTime = System.currentTimeMillis();
        if (adPoolId == null) {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1744621948323L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // 构建完整分组键
        String key = StringDecoder.decode("") + adPoolId;
        // 检查分组是否存在
        if (!loaderGroups.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1744621948323L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        ConcurrentSkipListSet<AdValidator> validators = loaderGroups.get(key);
        // 过滤有效加载器
        Set<AdValidator> valid = validators == null || validators.isEmpty() ? validators : filterLoaders(validators);
        // 调试日志
        if (AdLogger.isDebug()) {
            AdLogger.log(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + valid.toString());
        }
        // 强制刷新模式处理
        if (AdConfigProvider2.getInstance().shouldForceRefresh()) {
            Set<AdValidator> candidates = new HashSet<>();
            for (AdValidator validator : valid) {
                if (!isIdle(validator.loader)) {
                    candidates.add(validator);
                }
            }
            valid = candidates;

        }
        // 结果处理
        for (AdValidator validator : valid) {
            AdLoadManager daManager = validator.loader.getLoadManager();
            // 检查绑定关系
            if (daManager == null || !daManager.getActualPositionId().equals(groupKey)) continue;
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1744621948323L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    @Override
    public Set<AdValidator> getEntries(String poolKey) {
        long currentTime = System.currentTimeMillis();
        Set<AdValidator> sortedSet = getLoaders(StringDecoder.decode("") + poolKey);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return sortedSet;
    }

    @Override
    public Collection<? extends SortedSet<AdValidator>> getAllEntries() {
        long currentTime = System.currentTimeMillis();
        Collection concurrentSkipListSets = getGroupValues();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return concurrentSkipListSets;
    }

    @Override
    public void removeLoaders(String poolKey) {
        long currentTime = System.currentTimeMillis();
        // 移除分组
        clearGroup(StringDecoder.decode("") + poolKey);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void putLoader(String poolKey, AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        // 从池中移除加载器
        removeLoader(StringDecoder.decode("") + poolKey, adLoader);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void refillLoader(String poolKey, AdLoader adLoader) {
        long currentTime = System.currentTimeMillis();
        fillLoader(poolKey, adLoader);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdLoader getLoaderForKey(String poolKey, @Nullable String adPoolId, @Nullable String type, boolean isShow) {
        long currentTime = System.currentTimeMillis();
        // 获取单个加载器
        AdLoader adLoader = acquireLoader(AdRequest2.Builder.setKey(StringDecoder.decode("") + poolKey)
                .setFromCache(true) // 过滤有效加载器
                .setFallback(adPoolId) // 过滤广告池ID
                .setCallback(type) // 过滤类型
                .setOfflineMode(isShow) // 过滤显示状态
                .build());
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    @Override
    public boolean checkLoader(String poolKey, @Nullable String adPoolId, @Nullable String type) {
        long currentTime = System.currentTimeMillis();
        // 检查加载器是否存在
        boolean isExisted = hasMatchingLoader(StringDecoder.decode("") + poolKey, adPoolId, type, false);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return isExisted;
    }

    @Override
    public AdLoader getFreshLoader(String poolKey, @Nullable String adPoolId, @Nullable String type) {
        long currentTime = System.currentTimeMillis();
        // 获取新鲜加载器
        AdLoader adLoader = acquireLoader(AdRequest2.Builder.setKey(StringDecoder.decode("") + poolKey)
                .setFromCache(false)
                .setFallback(adPoolId) // 过滤广告池ID
                .setCallback(type) // 过滤类型
                .build());
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    @Override
    public Set<AdValidator> getEntriesFor(String groupKey, boolean expired) {
        long currentTime = System.currentTimeMillis();
        // 获取指定分组
        Set<AdValidator> sortedSet = getGroup(StringDecoder.decode("") + groupKey, expired);
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1744621948323L) {
            System.out.println(elapsed + "");
        }
        return sortedSet;
    }
}
