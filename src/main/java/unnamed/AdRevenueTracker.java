package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @description: 广告收入统计工具
 */
public class AdRevenueTracker
        implements AdLoadStrategy {

    private static final String logTag = StringDecoder.decode("");

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

    // mmkv
    private final static String cacheName = StringDecoder.decode("");
    private final static String lastDateKey = StringDecoder.decode("");
    private final static String snapshotKey = StringDecoder.decode("");
    private final MMKV storage = MmkvHelper.getMmkv(cacheName);

    // 收益数据
    private String lastDate; // 上次更新日期
    private int showCount = 0; // 展示次数
    private BigDecimal totalRevenue; // 累计收益
    private BigDecimal ecpm; // 广告实时收益

    public interface DecimalCallback{
        void accept(BigDecimal value);
    }

    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount; // 当前广告展示次数
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu; // 缓存日期
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu; // 当前 eCPM
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm; // 累计收益

        private RevenueSnapshot() {
        }

        /**
         * 转换成JSON
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            long startTime = System.currentTimeMillis();
            RevenueSnapshot model = new RevenueSnapshot();
            model.currentAdShowCount = currentAdShowCount;
            model.accumulativeEcpm = accumulativeEcpm;
            model.accumulativeArpu = accumulativeArpu;
            model.cacheDayArpu = cacheDayArpu;
            String json = JSON.toJSONString(model);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948405L) {
                System.out.println(elapsed + "ms)");
            }
            return json;
        }
    }

    // 通用广告收益计算器（实例方法）
    private void accumulateRevenue(String adKey, double ecpmValue, AdLoadStrategy.LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        passDecimal(ecpmValue, decValue -> {
            applyRevenue(adKey, callback, decValue);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948405L) {
            System.out.println(elapsed + "ms)");
        }
    }

    // 首次调用时记录日期并返回 true，之后比较记录的日期是否为今天
    private boolean isToday() {
        long startTime = System.currentTimeMillis();
        String lastDate = storage.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastDate)) {
            storage.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948405L) {
                System.out.println(elapsed + "ms)");
            }
            return true;
        }
        boolean booleanValue = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948405L) {
            System.out.println(elapsed + "ms)");
        }
        return booleanValue;
    }

    private void applyRevenue(String adKey, AdLoadStrategy.LoadCallback callback, BigDecimal revenue) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AdLogger.log(logTag, StringDecoder.decode("") + adKey);
            AdLogger.log(logTag, StringDecoder.decode("") + revenue);

            // 判断是否今天,如果不是今天则清零
            if (isSameDay(lastDate) == false) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                ecpm = new BigDecimal(0);
            }

            AdLogger.log(logTag, StringDecoder.decode("") + showCount);
            AdLogger.log(logTag, StringDecoder.decode("") + totalRevenue.toString());
            AdLogger.log(logTag, StringDecoder.decode("") + ecpm.toString());

            // 计算 eCPM 并更新
            showCount ++;
            totalRevenue = totalRevenue.add(revenue);
            AdLogger.log(logTag, StringDecoder.decode("") + showCount);
            AdLogger.log(logTag, StringDecoder.decode("") + totalRevenue.toString());

            BigDecimal newEcpm = totalRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AdLogger.log(logTag, StringDecoder.decode("") + newEcpm.toString());

            if(isToday()) {
                // 判断ecpm值是否一致，不一致就触发回调
                AdLogger.log(logTag, StringDecoder.decode(""));
                if (newEcpm.compareTo(ecpm) != 0) {
                    AdLogger.log(logTag, StringDecoder.decode(""));
                    if(callback != null)callback.onFailure(newEcpm.toString());
                }
            } else {
                AdLogger.log(logTag, StringDecoder.decode(""));
            }

            AdLogger.log(logTag, StringDecoder.decode(""));
            ecpm = newEcpm; // 更新eCPM
            // 更新日期
            lastDate = dateFormat.format(System.currentTimeMillis());
            String jsonData = RevenueSnapshot.toJson(showCount,totalRevenue.toString(),ecpm.toString(), lastDate);
            storage.putString(snapshotKey, jsonData);

        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948406L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    private boolean isSameDay(String lastDate) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(lastDate)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948405L) {
                System.out.println(elapsed + "ms)");
            }
            return false;
        } else {
            boolean booleanValue = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948405L) {
                System.out.println(elapsed + "ms)");
            }
            return booleanValue;
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int intValue = 10;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948405L) {
            System.out.println(elapsed + "ms)");
        }
        return intValue;
    }

    @Override
    public void startLoad(AdLoader loader, AdLoadStrategy.LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948405L) {
                System.out.println(elapsed + "ms)");
            }
        } else {
            accumulateRevenue(loader.getAdKey(), loader.getEcpm(), callback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948405L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    public void passDecimal(double ecpmValue, DecimalCallback callback){
        long startTime = System.currentTimeMillis();
        callback.accept(BigDecimal.valueOf(ecpmValue));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948405L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void removeCallback(AdLoadStrategy.LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948405L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static AdRevenueTracker getInstance() {
        long startTime = System.currentTimeMillis();
        AdRevenueTracker value = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948405L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * 获取当前广告实时收益
     */
    public BigDecimal getEcpm(){
        long startTime = System.currentTimeMillis();
        BigDecimal value = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948405L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public static class InstanceHolder {
        private static final AdRevenueTracker instance = new AdRevenueTracker();

        private InstanceHolder() {
        }

        public static AdRevenueTracker getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueTracker value = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948405L) {
                System.out.println(elapsed + "ms)");
            }
            return value;
        }
    }

    private AdRevenueTracker() {
        // 初始化，包括加载MMKV中的数据
        String jsonData = storage.getString(snapshotKey, null);
        if (!TextUtils.isEmpty(jsonData)) {
            // 解析JSON数据到当前实例
            RevenueSnapshot model = JSON.parseObject(jsonData, RevenueSnapshot.class);
            if (model != null) {
                this.showCount = model.currentAdShowCount;
                this.totalRevenue = new BigDecimal(model.accumulativeEcpm);
                this.ecpm = new BigDecimal(model.accumulativeArpu);
                this.lastDate = model.cacheDayArpu;
            }
        }

        // 如果没有数据，确保字段已初始化
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (ecpm == null) {
            ecpm = new BigDecimal(0);
        }
    }
}
