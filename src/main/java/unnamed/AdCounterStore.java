package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounterStore implements AdLoadStrategy {
    private static final String storageKey = StringDecoder.decode("");
    private static final String cacheKey = StringDecoder.decode("");
    private static final String adKey = StringDecoder.decode("");
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(""));
    private int count = store.getInt(StringDecoder.decode(""), 0);

    @Override
    public void removeCallback(AdLoadStrategy.LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948413L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public void startLoad(AdLoader loader, AdLoadStrategy.LoadCallback callback) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1744621948413L) {
                System.out.println(endTime - startTime + "");
            }
            return;
        }

        int type = loader.getAdType();
        if (type == 6 || type == 4) {
            lock.writeLock().lock();
            try {
                count++;
                String positionId = loader.getPositionId();
                String tag = storageKey;
                AdLogger.log(tag, StringDecoder.decode("") + positionId);
                AdLogger.log(tag, StringDecoder.decode("") + count);
                callback.onFailure(String.valueOf(count));
                store.encode(adKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948413L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1744621948413L) {
            System.out.println(endTime - startTime + "");
        }
        return 5;
    }
}
