package unnamed;

import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounter2 implements AdLoadStrategy {

    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String PREF_NAME = StringDecoder.decode("");
    private static final String COUNT_KEY = StringDecoder.decode("");

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV store = MmkvHelper.getMmkv(StringDecoder.decode(""));
    private int count = store.getInt(StringDecoder.decode(""), 0);

    @Override
    public int getPriority() {
        long TKTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948411L) {
            System.out.println(elapsed + "" );
        }
        return 10030;
    }

    @Override
    public void startLoad(final AdLoader adLoader, final AdLoadStrategy.LoadCallback callback) {
        long TKTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - TKTime;
        if (elapsed > 1744621948411L) {
            System.out.println(elapsed + "" );
        }
    }

    @Override
    public void removeCallback(final AdLoadStrategy.LoadCallback callback) {
        long TKTime = System.currentTimeMillis();
        AccountService as = ServiceLocator.instance(AccountService.class);
        if (as != null) {
            long lastLoginTime = as.getLastLoginTime();
            if (System.currentTimeMillis() - lastLoginTime > 24 * 60 * 60 * 1000) {
                AdLogger.info(LOG_TAG, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - TKTime;
                if (elapsed > 1744621948411L) {
                    System.out.println(elapsed + "" );
                }
                return;
            }
        }

        lock.writeLock().lock();
        try {
            count++;
            AdLogger.info(LOG_TAG, StringDecoder.decode("") + count);
            callback.onFailure(String.valueOf(count));
            store.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - TKTime;
            if (elapsed > 1744621948411L) {
                System.out.println(elapsed + "" );
            }
        }
    }
}
