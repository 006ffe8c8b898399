package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益管理类，用于统计用户的广告展示次数和累计广告收益。
 */
public class AdRevenueManager implements AdLoadStrategy {


    /**
     * 日志tag
     */
    private static final String logTag = StringEncryptionUtil.getDecryptStr("");

    /**
     * 存储key
     */
    private static final String storageKey = StringEncryptionUtil.getDecryptStr("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 广告收益记录存储
     */
    private final MMKV mmkv = MmkvHelper.getMmkv(StringEncryptionUtil.getDecryptStr(""));
    /**
     * 记录广告显示次数
     */
    private int adShowCount = 0;
    /**
     * 累计广告收入
     */
    private BigDecimal accumulatedRevenue;
    /**
     * 上次的Ecpm
     */
    private BigDecimal lastEcpm;

    public AdRevenueManager() {
        //获取存储,进行初始化
        String cacheContent = mmkv.decodeString(StringEncryptionUtil.getDecryptStr(""), null);
        if (!TextUtils.isEmpty(cacheContent)) {
            AdRevenueRecord record = JSON.parseObject(cacheContent, AdRevenueRecord.class);
            if (record != null) {
                adShowCount = record.currentAdShowCount;
                accumulatedRevenue = new BigDecimal(record.accumulativeEcpm);
                lastEcpm = new BigDecimal(record.accumulativeArpu);
            }
        }
        //默认值
        if (accumulatedRevenue == null) {
            accumulatedRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    private void refreshRevenue(String adUnitId, double pp, LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        final AccountService user = ServiceLocator.get(AccountService.class);
        if (user != null) {
            long lastLoginTime = user.getLastLoginTime();
            if ((System.currentTimeMillis() - lastLoginTime) > (1000 * 60 * 60 * 24 * 1)) {
                AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1744621948409L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

        AdRevenueTracker.getInstance().passDecimal(pp,
                decimal -> recordRevenue(adUnitId, user, callback, decimal));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948409L) {
            System.out.println(elapsed + "");
        }
    }

    private void recordRevenue(String adUnitId, AccountService user, LoadCallback callback, BigDecimal revenue) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + adUnitId);
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + revenue);
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + adShowCount);
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + accumulatedRevenue.toString());
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + lastEcpm.toString());
            //累计广告展示次数
            adShowCount++;
            accumulatedRevenue = accumulatedRevenue.add(revenue);
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + adShowCount);
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + accumulatedRevenue.toString());

            //千次单价记录
            BigDecimal nowEcpm = accumulatedRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);

            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr("") + nowEcpm.toString());

            if (user != null) {
                long lastLoginTime = user.getLastLoginTime();
                if ((System.currentTimeMillis() - lastLoginTime) <= (1000 * 60 * 60 * 24 * 1)) {
                    if (nowEcpm.compareTo(lastEcpm) != 0) {
                        AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr(""));
                        if (callback != null) {
                            callback.onFailure(nowEcpm.toString());
                        }
                    }
                } else {
                    AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr(""));
                }
            }
            AdLogger.log(logTag, StringEncryptionUtil.getDecryptStr(""));

            lastEcpm = nowEcpm;
            String value = AdRevenueRecord.toJson(adShowCount, accumulatedRevenue.toString(), lastEcpm.toString());
            //记录至存储
            mmkv.encode(storageKey, value);

        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948409L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948409L) {
            System.out.println(elapsed + "");
        }
        return 5000 * 2 + 29;
    }

    @Override
    public void startLoad(AdLoader adLoader, LoadCallback loadCallback) {
        long startTime = System.currentTimeMillis();
        refreshRevenue(adLoader.getAdUnitId(), adLoader.getEcpm(), loadCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948409L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void removeCallback(LoadCallback loadCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948409L) {
            System.out.println(elapsed + "");
        }
    }

    public static class AdRevenueRecord {

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        private AdRevenueRecord() {

        }


        /**
         * 返回json
         *
         * @param currentAdShowCount  当前广告展示次数
         * @param accumulativeEcpm 累计广告价格
         * @param accumulativeArpu 累计广告平均收入
         * @return 结果json
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            long startTime = System.currentTimeMillis();
            AdRevenueRecord record = new AdRevenueRecord();
            record.currentAdShowCount = currentAdShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            String s = JSON.toJSONString(record);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1744621948409L) {
                System.out.println(elapsed + "");
            }
            return s;
        }

    }
}
