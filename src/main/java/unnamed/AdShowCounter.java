package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Counter of show times for ad config
 */
// 类名：广告展示计数器
// 作用：用于统计广告的展示次数，并按时间（每天）重置计数
public class AdShowCounter {

    // 缓存用于存储按来源统计的当天展示次数
    private AdConfigStore.TodayShowCounts dailyCountCache;

    // 缓存用于存储广告类型展示次数(TypeShowCounts)，每类广告ID对应其展示次数
    private AdConfigStore.TypeShowCounts intCountCache;

    // 缓存用于存储广告位展示次数(AdPositionShowCounts)，用于不同广告位的展示次数记录
    private AdConfigStore.AdPositionShowCounts stringCountCache = null;

    // 获取或创建一个用于记录每个广告位展示次数的 ConcurrentHashMap
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCountCache() {
        long startTime = System.currentTimeMillis();
        // 如果 stringCountCache 还未初始化，就从存储加载
        if (stringCountCache == null) {
            stringCountCache = AdConfigStore.loadAdPositionShowCounts();
        }
        // 获取当前缓存的创建时间
        long creationTimestamp = stringCountCache.creationTime;
        // 如果当前时间与缓存创建时间不是同一天
        if (!DateHelper.isSameDay(System.currentTimeMillis(), creationTimestamp)) {
            // 更新为当前时间戳
            stringCountCache.creationTime = System.currentTimeMillis();
            // 重新初始化广告位展示次数的映射表为空
            stringCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            // 记录日志
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }

        // 如果 adPositionCurrentShowCountMap 未初始化，则初始化为新的 ConcurrentHashMap
        if (stringCountCache.adPositionCurrentShowCountMap == null) {
            stringCountCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        // 获取对应的展示次数记录
        ConcurrentHashMap<String, Integer> time = stringCountCache.adPositionCurrentShowCountMap;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return time;
    }

    // 提供获取单例实例的方法
    public static AdShowCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdShowCounter time = InstanceHolder.getInstance();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return time;
    }

    // 获取或创建按广告类型统计的展示次数缓存
    private AdConfigStore.TypeShowCounts getDailyCountCache() {
        long startTime = System.currentTimeMillis();
        // 如果 intCountCache 尚未初始化，则从存储中加载
        if (intCountCache == null) {
            intCountCache = AdConfigStore.loadTypeShowCounts();
        }
        // 获取当前缓存的创建时间戳
        long creationTimestamp = intCountCache.creationTime;
        // 判断当前日期是否已经不是上次缓存创建的日期
        if (!DateHelper.isSameDay(System.currentTimeMillis(), creationTimestamp)) {
            // 如果是新的一天，则重置今日缓存
            intCountCache.creationTime = System.currentTimeMillis();
            intCountCache.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intCountCache.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            // 打印日志
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }
        AdConfigStore.TypeShowCounts time = intCountCache;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return time;
    }

    // 获取或创建按来源统计的展示次数缓存
    private AdConfigStore.TodayShowCounts getIntCountCache() {
        long startTime = System.currentTimeMillis();
        // 如果 dailyCountCache 尚未初始化，则从存储中加载
        if (dailyCountCache == null) {
            dailyCountCache = AdConfigStore.loadTodayShowCounts();
        }
        // 获取当前缓存的创建时间戳
        long creationTimestamp = dailyCountCache.creationTime;
        // 判断当前日期是否已经不是上次缓存创建的日期
        if (!DateHelper.isSameDay(System.currentTimeMillis(), creationTimestamp)) {
            // 如果是新的一天，则重置缓存
            dailyCountCache.creationTime = System.currentTimeMillis();
            dailyCountCache.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            // 打印日志
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            );
        }
        AdConfigStore.TodayShowCounts time = dailyCountCache;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return time;
    }

    /**
     * Add show times by 1 • 记录广告加载时的展示次数
     */
    public void recordAdLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // 获取广告加载器对应的广告类型ID
        int ad = adLoader.getAdType();
        // 获取当前广告展示计数器的缓存数据
        AdConfigStore.TypeShowCounts showCounts = getDailyCountCache();
        // 获取按类型统计的今日展示次数映射
        ConcurrentHashMap<Integer, Integer> typeShowCountMap = showCounts.todayTypeShowCountMap;
        // 获取排除某一来源后的今日展示次数映射
        ConcurrentHashMap<Integer, Integer> typeShowCountMapExcludeSource = showCounts.todayTypeShowCountMapExcludeBingomobi;
        // 如果今日映射不为空且包含该广告类型，则在原值上加1，否则设为1
        Integer v;
        int todayCount = 1;
        if (!typeShowCountMap.isEmpty() && typeShowCountMap.containsKey(ad)) {
            v = typeShowCountMap.get(ad);
            if (v != null) {
                todayCount = v + 1;
            }
        }
        typeShowCountMap.put(ad, todayCount);
        // 来源不是被排除的来源时，同时更新排除映射
        AdRequestParams loadedParams = adLoader.getRequestParams();
        if (loadedParams == null || !StringDecoder.decode("").equals(loadedParams.getSource())) {
            int todayExcludeCount;
            if (!typeShowCountMapExcludeSource.isEmpty() && typeShowCountMapExcludeSource.containsKey(ad)) {
                Integer excludeValue = typeShowCountMapExcludeSource.get(ad);
                if (excludeValue != null) {
                    todayExcludeCount = excludeValue + 1;
                } else {
                    todayExcludeCount = 1;
                }
            } else {
                todayExcludeCount = 1;
            }
            typeShowCountMapExcludeSource.put(ad, todayExcludeCount);
        }
        // 获取总次数映射
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = showCounts.totalTypeShowCountMap;
        int totalCount;
        // 如果总次数映射不为空，且包含该广告类型，则在原有基础上加1
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(ad)) {
            Integer storedTotal = totalTypeShowCountMap.get(ad);
            if (storedTotal != null) {
                totalCount = storedTotal + 1;
            } else {
                totalCount = 1;
            }
        } else {
            totalCount = 1;
        }
        totalTypeShowCountMap.put(ad, totalCount);
        // 输出日志
        AdLogger.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + ad + StringDecoder.decode("") + todayCount
        );
        AdLogger.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + ad + StringDecoder.decode("") + totalCount
        );
        // 将更新后的数据保存到存储中
        AdConfigStore.saveTypeShowCounts(showCounts);
        // 获取广告加载器携带的请求参数，非空时更新按来源统计的展示次数
        AdRequestParams requestParams = adLoader.getRequestParams();
        if (requestParams != null) {
            String source = requestParams.getSource();
            AdConfigStore.TodayShowCounts objShowCounts = getIntCountCache();
            // 获取按来源统计的展示次数映射
            ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = objShowCounts.todaySourcesShowCountMap;
            int sourceCount;
            int allSourcesCount;
            // 如果映射不为空且包含该来源，就在原值上加 1，否则直接将次数设为 1
            if (!todaySourcesShowCountMap.isEmpty()) {
                if (todaySourcesShowCountMap.containsKey(source)) {
                    Integer sourceValue = todaySourcesShowCountMap.get(source);
                    if (sourceValue != null) {
                        sourceCount = sourceValue + 1;
                    } else {
                        sourceCount = 1;
                    }
                } else {
                    sourceCount = 1;
                }
                if (todaySourcesShowCountMap.containsKey(StringDecoder.decode(""))) {
                    Integer totalValue = todaySourcesShowCountMap.get(StringDecoder.decode(""));
                    if (totalValue != null) {
                        allSourcesCount = totalValue + 1;
                    } else {
                        allSourcesCount = 1;
                    }
                } else {
                    allSourcesCount = 1;
                }
            } else {
                sourceCount = 1;
                allSourcesCount = 1;
            }
            todaySourcesShowCountMap.put(StringDecoder.decode(""), allSourcesCount);
            todaySourcesShowCountMap.put(source, sourceCount);

            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + allSourcesCount
            );
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + source + StringDecoder.decode("") + sourceCount
            );
            // 将按来源统计的结果写入存储
            AdConfigStore.saveTodayShowCounts(objShowCounts);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Get show times of the ad type today, excluding one source • 获取某一广告类型今天（排除某一来源）的展示累计次数
     */
    public int getLoadCount(int ad) {
        long startTime = System.currentTimeMillis();
        // 获取当前的广告展示计数缓存
        AdConfigStore.TypeShowCounts showCounts = getDailyCountCache();
        // 获取排除统计映射
        ConcurrentHashMap<Integer, Integer> typeShowCountMapExcludeSource = showCounts.todayTypeShowCountMapExcludeBingomobi;
        // 如果映射不为空且包含该广告类型，则返回对应的展示次数
        int count = 0;
        if (!typeShowCountMapExcludeSource.isEmpty() && typeShowCountMapExcludeSource.containsKey(ad)) {
            Integer integer = typeShowCountMapExcludeSource.get(ad);
            if (integer != null) {
                count = integer;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1744621948299L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return count;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return count;
    }

    /**
     * Get show times of the ad position today • 获取某一广告位今天的展示累计次数
     */
    public int getPositionCountByKey(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> map = getStringCountCache();
        if (!map.isEmpty() && map.containsKey(key)) {
            Integer integer = map.get(key);
            if (integer != null) {
                int count = integer;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1744621948299L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return count;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return 0;
    }

    /**
     * Get show times of the source today • 获取某一来源今天的展示累计次数
     */
    public int getIntCountByKey(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> map = getIntCountCache().todaySourcesShowCountMap;
        if (!map.isEmpty() && map.containsKey(key)) {
            Integer integer = map.get(key);
            if (integer != null) {
                int count = integer;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1744621948299L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return count;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return 0;
    }

    /**
     * Output all ad positions and show times • 输出所有广告位和展示次数
     */
    public String toDebugString() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> time = getStringCountCache();
        for (String key : time.keySet()) {
            // 获取对应广告位的展示次数，并追加到可读字符串中
            Integer value = time.get(key);
            if (value != null) {
                builder.append(key)
                        .append(StringDecoder.decode(""))
                        .append(value)
                        .append("\n")
                        .append("\n");
            }
        }
        String string = builder.toString();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return string;
    }

    /**
     * Get total show times today • 获取今天总的展示次数
     */
    public int getTotalCount() {
        long startTime = System.currentTimeMillis();
        int intByKey = getIntCountByKey(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return intByKey;
    }

    /**
     * Get daily ad type's show times • 获取每日广告类型的展示次数
     */
    public int getDailyCount(int ad) {
        long startTime = System.currentTimeMillis();
        AdConfigStore.TypeShowCounts showCounts = getDailyCountCache();
        ConcurrentHashMap<Integer, Integer> typeShowCountMap = showCounts.todayTypeShowCountMap;
        if (!typeShowCountMap.isEmpty() && typeShowCountMap.containsKey(ad)) {
            Integer integer = typeShowCountMap.get(ad);
            if (integer != null) {
                int count = integer;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1744621948299L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return count;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return 0;
    }

    /**
     * Add show times of one ad position by 1 • 将某一广告位的展示累计次数+1
     */
    public void increment(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsedTime1 = System.currentTimeMillis() - startTime;
            if (elapsedTime1 > 1744621948299L) {
                System.out.println(elapsedTime1 + "ms)");
            }
            return;
        }
        // 获取广告位展示计数缓存
        ConcurrentHashMap<String, Integer> stringCountCache = getStringCountCache();
        // 如果缓存为空，或不包含该广告位，则将次数设为1；否则在原次数上加1
        int value = 1;
        if (!stringCountCache.isEmpty() && stringCountCache.containsKey(key)) {
            Integer integer = stringCountCache.get(key);
            if (integer != null) {
                value = integer + 1;
            }
        }
        stringCountCache.put(key, value);
        AdLogger.log(
                StringDecoder.decode(""),
                key + StringDecoder.decode("") + value
        );
        AdConfigStore.saveAdPositionShowCounts(this.stringCountCache);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
    }

    /**
     * Get total ad type's show times, not reset daily • 获取广告类型的累计展示次数（不按天重置）
     */
    public int getSecondaryCount(int ad) {
        long startTime = System.currentTimeMillis();
        AdConfigStore.TypeShowCounts showCounts = getDailyCountCache();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = showCounts.totalTypeShowCountMap;
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(ad)) {
            Integer integer = totalTypeShowCountMap.get(ad);
            if (integer != null) {
                int count = integer;
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1744621948299L) {
                    System.out.println(elapsedTime + "ms)");
                }
                return count;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1744621948299L) {
            System.out.println(elapsedTime + "ms)");
        }
        return 0;
    }

    private AdShowCounter() {
    }

    // 内部静态类 InstanceHolder，用于实现单例模式
    public static class InstanceHolder {
        private static final AdShowCounter INSTANCE = new AdShowCounter();

        private InstanceHolder() {
        }

        public static AdShowCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdShowCounter time = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1744621948298L) {
                System.out.println(elapsedTime + "ms)");
            }
            return time;
        }
    }
}
