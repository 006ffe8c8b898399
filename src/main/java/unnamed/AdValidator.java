package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告验证器
 */
public class AdValidator implements Comparable {
    public final AdLoader loader;
    private final long startTime;
    private boolean suspended;
    private final String logTag;

    private AdValidator(AdLoader loader, long startTime) {
        this.loader = loader;
        this.startTime = startTime;
        loader.setCachedTime(startTime);
        this.suspended = false;
        this.logTag = StringDecoder.decode("") + loader.getPositionId();
    }

    public static boolean isReady(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        boolean result;
        if (loader != null && loader.getCachedTime() != 0) {
            AdValidator validator = create(loader, loader.getCachedTime());
            result = validator.isDueForRetry();
        } else {
            result = false;
        }
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Checks a newly fetched config against the cached-ad checks. They read the cache keep time from
     * the cached config on each check ({@link #isDueForRetry}), so the time a new config sets is logged.
     */
    public static void validate(AdConfig config) {
        if (config.fromCache != null) {
            AdLogger.log(AdValidator.class.getSimpleName(),
                    "cached ads keep " + config.fromCache.timeoutMinutes + " min");
        }
    }

    public static AdValidator createNow(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        AdValidator result = create(loader, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public static AdValidator create(AdLoader loader, long startTime) {
        long startMillis = System.currentTimeMillis();
        AdValidator result = new AdValidator(loader, startTime);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    private boolean isIdle(AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        boolean idle = loader != null && loader.getPriority() == 0;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return idle;
    }

    @Override
    public int compareTo(Object o) {
        long startMillis = System.currentTimeMillis();
        int result = comparePriority((AdValidator) o);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    @Override
    public String toString() {
        long startMillis = System.currentTimeMillis();
        String result = StringDecoder.decode("") + loader.getLoaderName()
                + StringDecoder.decode("") + loader.getPriority()
                + StringDecoder.decode("") + loader.getWeight()
                + StringDecoder.decode("") + loader.getCodeId()
                + StringDecoder.decode("") + loader.getSourceType()
                + StringDecoder.decode("") + loader.getEcpm()
                + StringDecoder.decode("") + loader.getLoadStatus() + '}'
                + StringDecoder.decode("") + (loader.getLoadManager() == null ? "" : loader.<AdLoadManager>getLoadManager().getAdPositionName())
                + StringDecoder.decode("");
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public boolean isDueForRetry() {
        long startMillis = System.currentTimeMillis();
        boolean idle = isIdle(this.loader);
        int retryInterval;

        if (idle && AdConfigProvider2.getInstance().isCacheConfigEnabled()) {
            if (AdConfigStore.getCachedAdConfig() != null) {
                retryInterval = AdConfigStore.getCachedAdConfig().fromCache.timeoutMinutes;
            } else {
                retryInterval = this.loader.getExpireMinutes();
            }
        } else {
            retryInterval = this.loader.getExpireMinutes();
        }

        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        boolean dueForRetry = elapsed >= TimeUnit.MINUTES.toMillis((long) retryInterval);

        AdLogger.log(this.logTag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getCodeId() + StringDecoder.decode("") + Integer.toHexString(this.hashCode()) + StringDecoder.decode("") + idle + StringDecoder.decode("") + (elapsed / 1000) + StringDecoder.decode("") + retryInterval + StringDecoder.decode(""));

        AdLoadManager configManager = this.loader.getLoadManager();

        if (dueForRetry && idle) {
            boolean canRetry;
            if (configManager == null || configManager.isPrimaryPool() || configManager.isTimeout() || configManager.isFailed()
                    || configManager.isFlag128Set() || configManager.isCacheLoaded() || configManager.isLoaded()) {
                canRetry = this.loader.getBackupLoadManager() != null
                        && this.loader.<AdLoadManager>getBackupLoadManager().containsLoader(this.loader);
                AdLogger.log(this.logTag, StringDecoder.decode("") + canRetry);
            } else {
                AdLoadManager checkManager = this.loader.getBackupLoadManager() != null ? this.loader.getBackupLoadManager() : this.loader.getLoadManager();
                canRetry = checkManager != null && checkManager.containsLoader(this.loader);
                AdLogger.log(this.logTag, StringDecoder.decode("") + canRetry);
            }
            if (canRetry) {
                int adRevealSec = this.loader.getExpireMinutes();
                dueForRetry = elapsed >= TimeUnit.MINUTES.toMillis((long) adRevealSec);
                AdLogger.log(this.logTag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getCodeId() + StringDecoder.decode("") + adRevealSec + StringDecoder.decode("") + dueForRetry);
            } else {
                AdLogger.log(this.logTag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getCodeId() + StringDecoder.decode("") + retryInterval + StringDecoder.decode(""));
            }
        }
        else if (dueForRetry) {
            AdLogger.log(this.logTag, StringDecoder.decode("") + this.loader.getPositionId() + StringDecoder.decode("") + this.loader.getCodeId() + StringDecoder.decode("") + retryInterval + StringDecoder.decode(""));
        }
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return dueForRetry;
    }

    public long getRemainingDelay() {
        long startMillis = System.currentTimeMillis();
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        long result = Math.max(0, TimeUnit.MINUTES.toMillis((long) this.loader.getExpireMinutes()) - elapsed);
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public void setSuspended(boolean suspended) {
        long startMillis = System.currentTimeMillis();
        this.suspended = suspended;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
    }

    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        long result = this.startTime;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public boolean isSuspended() {
        long startMillis = System.currentTimeMillis();
        boolean result = this.suspended;
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public int comparePriority(AdValidator other) {
        long startMillis = System.currentTimeMillis();
        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = other.loader;
        int result;

        if (thisLoader == otherLoader) {
            result = 0;
        } else if ((thisLoader.isBidding() && otherLoader.isBidding()) ||
                (thisLoader.isPriceFixed() && otherLoader.isPriceFixed()) ||
                (thisLoader.isPreferred() && otherLoader.isPreferred())) {
            if (thisLoader.getEcpm() > otherLoader.getEcpm()) {
                result = -1;
            } else if (thisLoader.getEcpm() < otherLoader.getEcpm()) {
                result = 1;
            } else {
                result = this.startTime < other.getStartTime() ? -1
                        : this.startTime > other.getStartTime() ? 1
                        : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            }
        } else if (!isIdle(thisLoader) && !isIdle(otherLoader)) {
            if (thisLoader.getPriority() < otherLoader.getPriority()) {
                result = -1;
            } else if (thisLoader.getPriority() > otherLoader.getPriority()) {
                result = 1;
            } else if (thisLoader.getWeight() < otherLoader.getWeight()) {
                result = -1;
            } else if (thisLoader.getWeight() > otherLoader.getWeight()) {
                result = 1;
            } else {
                result = Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            }
        } else {
            result = thisLoader.getEcpm() > otherLoader.getEcpm() ? -1
                    : thisLoader.getEcpm() < otherLoader.getEcpm() ? 1
                    : Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
        }
        long cost = System.currentTimeMillis() - startMillis;
        if (cost > 1744621948332L) {
            System.out.println(cost + "");
        }
        return result;
    }
}
