package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.yao.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidCache {

    public static BidCache getInstance() {
        long startTime = System.currentTimeMillis();
        BidCache instance = BidCache.InstanceHolder.getInstance();
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return instance;
    }

    private static final String logTag = StringDecoder.decode("");

    public static final class InstanceHolder {
        private static final BidCache instance = new BidCache();

        private InstanceHolder() {

        }

        public static BidCache getInstance() {
            long startTime = System.currentTimeMillis();
            BidCache result = instance;
            if (System.currentTimeMillis() - startTime > 1744621948420L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return result;
        }
    }

    private static final String storeName = StringDecoder.decode("");

    private static final String storeKey = StringDecoder.decode("");

    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    private final MMKV store = MmkvHelper.getMmkv(storeName);

    private void persist() {
        long startTime = System.currentTimeMillis();
        String content = JSON.toJSONString(bidRecords);
        AdLogger.log(logTag, StringDecoder.decode("") + content);
        store.encode(storeKey, content);
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(() -> persist());
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    private void load() {
        long startTime = System.currentTimeMillis();
        String content = store.decodeString(storeKey, "");
        if (!TextUtils.isEmpty(content)) {
            AdLogger.log(logTag, StringDecoder.decode("") + content);
            Map<Integer, BidRecordBean> map = JSON.parseObject(content, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (null != map && !map.isEmpty()) {
                this.bidRecords.putAll(map);
            }
        }
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    private boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean res = null != AdPlatformManager.getInstance().getPlatform(StringDecoder.decode(""));
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return res;
    }

    private boolean isExpired(BidRecordBean bidRecordBean) {
        long startTime = System.currentTimeMillis();
        // 超过一天视为过期
        boolean res = System.currentTimeMillis() - bidRecordBean.requestTime > 86400000L;
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return res;
    }

    private BidCache() {
        load();
    }

    /**
     * 保存竞价记录
     */
    public void saveRecord(boolean bidding, String sdkGroupId, String sdkGroupIdArg, String sdkName, String slotId, int ecpm, double diff, String slotIdDesc, boolean isCache, long requestTime) {
        long startTime = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode("") + sdkGroupIdArg
                + StringDecoder.decode("") + diff
                + StringDecoder.decode("") + ecpm
                + StringDecoder.decode("") + sdkName
                + StringDecoder.decode("") + slotId
                + StringDecoder.decode("") + slotIdDesc
                + StringDecoder.decode("") + bidding
                + StringDecoder.decode("") + sdkGroupId
                + StringDecoder.decode("") + isCache
                + StringDecoder.decode("") + requestTime);
        if (null == sdkGroupIdArg || null == slotId) {
            if (System.currentTimeMillis() - startTime > 1744621948421L) {
                System.out.println((System.currentTimeMillis() - startTime) + "ms)");
            }
            return;
        }

        BidRecordBean bidRecordBean = bidRecords.get(ecpm);
        if (null != bidRecordBean && AdLogger.isEnabled()) {
            AdLogger.log(logTag, StringDecoder.decode("") + JSON.toJSONString(bidRecordBean));
        }

        if (null == bidRecordBean || isExpired(bidRecordBean) || !sdkGroupId.equals(bidRecordBean.sessionId) || bidRecordBean.ecpm < diff) {
            bidRecords.put(ecpm, new BidRecordBean(sdkGroupId, sdkGroupIdArg, sdkName, slotId, ecpm, diff, slotIdDesc, isCache, requestTime));
            saveAsync();
        }
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    /**
     * 更新已展示状态
     */
    public void markShowed(String sdkGroupId, String sdkGroupIdArg, int ecpm) {
        long startTime = System.currentTimeMillis();
        AdLogger.log(logTag, StringDecoder.decode("") + sdkGroupIdArg
                + StringDecoder.decode("") + ecpm
                + StringDecoder.decode("") + sdkGroupId);
        BidRecordBean bidRecordBean = bidRecords.get(ecpm);
        if (null != bidRecordBean && null != sdkGroupIdArg && sdkGroupIdArg.equals(bidRecordBean.sourceSessionId)) {
            bidRecordBean.isShowed = true;
            saveAsync();
        }
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    /**
     * 生成竞价参数，记录过期时移除并返回 null
     */
    public ArrayMap<String, String> buildParams(int ecpm, boolean bidding) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> params = null;
        BidRecordBean bidRecordBean = bidRecords.get(ecpm);
        if (null != bidRecordBean) {
            if (isExpired(bidRecordBean)) {
                bidRecords.remove(ecpm);
                saveAsync();
            } else {
                params = new ArrayMap<>();
                if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else if (StringDecoder.decode("").equals(bidRecordBean.sourceType)) {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                params.put(StringDecoder.decode(""), ((int) ((bidRecordBean.ecpm + AdConfigProvider2.getInstance().getEcpmBase().doubleValue()) * 100))+"");
                params.put(StringDecoder.decode(""), bidding ? StringDecoder.decode("") : StringDecoder.decode(""));
                params.put(StringDecoder.decode(""), bidRecordBean.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
        }
        if (System.currentTimeMillis() - startTime > 1744621948421L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return params;
    }
}
