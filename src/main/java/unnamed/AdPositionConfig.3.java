package unnamed;

import android.os.SystemClock;

import java.util.List;

/**
 * Plain holder of values set and read one by one. Several accessors read or write a field whose
 * name differs from the method's, so check the mapping before renaming either side.
 */
public class AdPositionConfig extends BaseRecord {
    private int attempts;
    private String entry;
    private int createdTime;

    private Boolean enabled;
    private long deadline;

    private String brandName;
    private int density;

    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 4;

    private String crowdName;
    private String displayName;

    private String deviceId;

    private String crowdId;

    private boolean active;

    private long endTime;

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;


    private String badge;
    private String extraLabelThirtyOne;
    /**
     * Starts at -1 rather than 0, so a ratio that was never assigned can be told apart from a real
     * zero.
     */
    private double fallbackRatio = -1;
    private String configTag;

    private String attachmentName;

    private Double predictRatio;

    private int batchSize;

    private long remainingQuota;
    private List<String> items;
    private String label;

    private String colorName;

    private String accountName;



    private Double discountRate;
    private String category2;
    private String body2;
    private String path;
    private String body;
    private String bundle;
    private int index;
    private int priority;
    /**
     * Starts at -1 until setTimeoutSeconds writes it. Zero is a value a caller can actually set.
     */
    private int priority2 = -1;

    /**
     * Captured once, when the object is built. isActivated also needs the switch to be on at call
     * time.
     */
    private boolean active3 = AdConfigManager.isSwitchOn();

    public static final String KEY_PRIMARY = StringDecoder.decode("XgZG");
    public static final String AUTO_STRATEGY_TYPE_PATH = StringDecoder.decode("TgZW");

    /**
     * Stores into discountRate. The boxed Double allows null, which is kept as given.
     */
    public void setPrice(Double discountRate) {
        long start_setPrice = System.currentTimeMillis();
        this.discountRate = discountRate;
        long end_setPrice = System.currentTimeMillis();
        long costTime_setPrice = end_setPrice - start_setPrice;
        // Timing wrapper: the elapsed time is printed only when it exceeds this threshold. The
        // setter's result does not depend on it.
        if (costTime_setPrice > 1744621948374L) {
            System.out.println(costTime_setPrice + "ms)");
        }
    }


    public void setSignature(String path) {
        long start_setPath = System.currentTimeMillis();
        this.path = path;
        long end_setPath = System.currentTimeMillis();
        long costTime_setPath = end_setPath - start_setPath;
        if (costTime_setPath > 1744621948374L) {
            System.out.println(costTime_setPath + "ms)");
        }
    }

    /**
     * Writes the primitive active flag, not the boxed enabled field that setAutoRenew writes.
     */
    public void setRenewable(boolean active) {
        long start_setEnabled = System.currentTimeMillis();
        this.active = active;
        long end_setEnabled = System.currentTimeMillis();
        long costTime_setEnabled = end_setEnabled - start_setEnabled;
        if (costTime_setEnabled > 1744621948374L) {
            System.out.println(costTime_setEnabled + "ms)");
        }
    }

    /**
     * Uptime elapsed since {@code deadline}, or 0 when it is not set.
     */
    public long getRemainingTrialMillis() {
        long start_getEndTime = System.currentTimeMillis();
        // A zero or negative deadline means unset, so the uptime clock is not read at all.
        if (deadline <= 0) {
            long end_getEndTime = System.currentTimeMillis();
            long costTime_getEndTime = end_getEndTime - start_getEndTime;
            if (costTime_getEndTime > 1744621948369L) {
                System.out.println(costTime_getEndTime + "ms)");
            }
            return 0;
        }
        // deadline has to be on the SystemClock.uptimeMillis base, which stops during deep sleep
        // and restarts at boot. Example: uptime 50000 and deadline 20000 give 30000. A deadline
        // later than now is clamped to 0, so the result is never negative.
        long mEnd = Math.max(0, SystemClock.uptimeMillis() - deadline);
        long end_getEndTime = System.currentTimeMillis();
        long costTime_getEndTime = end_getEndTime - start_getEndTime;
        if (costTime_getEndTime > 1744621948369L) {
            System.out.println(costTime_getEndTime + "ms)");
        }
        return mEnd;
    }

    /**
     * Span from {@code remainingQuota} to {@code endTime}, or 0 when the start is not set.
     */
    public long getRemainingQuotaMillis() {
        long start_getStartTime = System.currentTimeMillis();
        // A zero or negative remainingQuota means unset, and the method returns 0 without looking
        // at endTime.
        if (remainingQuota <= 0) {
            long end_getStartTime = System.currentTimeMillis();
            long costTime_getStartTime = end_getStartTime - start_getStartTime;
            if (costTime_getStartTime > 1744621948369L) {
                System.out.println(costTime_getStartTime + "ms)");
            }
            return 0;
        }
        // Example: endTime 9000 and remainingQuota 4000 give 5000. If endTime is earlier than the
        // start, the result is clamped to 0.
        long mStart = Math.max(0, endTime - remainingQuota);
        long end_getStartTime = System.currentTimeMillis();
        long costTime_getStartTime = end_getStartTime - start_getStartTime;
        if (costTime_getStartTime > 1744621948369L) {
            System.out.println(costTime_getStartTime + "ms)");
        }
        return mStart;
    }

    /**
     * Stores into brandName.
     */
    public void setPlanName(String pkgId) {
        long start_setPkgId = System.currentTimeMillis();
        this.brandName = pkgId;
        long end_setPkgId = System.currentTimeMillis();
        long costTime_setPkgId = end_setPkgId - start_setPkgId;
        if (costTime_setPkgId > 1744621948374L) {
            System.out.println(costTime_setPkgId + "ms)");
        }
    }

    /**
     * Stores into bundle, the same field getStoreToken returns.
     */
    public void setRegionCode(String adapterCode) {
        long start_setAdapterCode = System.currentTimeMillis();
        this.bundle = adapterCode;
        long end_setAdapterCode = System.currentTimeMillis();
        long costTime_setAdapterCode = end_setAdapterCode - start_setAdapterCode;
        if (costTime_setAdapterCode > 1744621948374L) {
            System.out.println(costTime_setAdapterCode + "ms)");
        }
    }


    public List<String> getSkuList() {
        long start_getSkuList = System.currentTimeMillis();
        long end_getSkuList = System.currentTimeMillis();
        long costTime_getSkuList = end_getSkuList - start_getSkuList;
        if (costTime_getSkuList > 1744621948374L) {
            System.out.println(costTime_getSkuList + "ms)");
        }
        // Returns the stored list itself, so changes the caller makes to it show up in this
        // object. It is null until assigned.
        return items;
    }

    public int getRetryCount() {
        long start_getRetryCount = System.currentTimeMillis();
        long end_getRetryCount = System.currentTimeMillis();
        long costTime_getRetryCount = end_getRetryCount - start_getRetryCount;
        if (costTime_getRetryCount > 1744621948369L) {
            System.out.println(costTime_getRetryCount + "ms)");
        }
        return attempts;
    }

    /**
     * 设置超时时间
     *
     * @param timeout 超时时间
     */

    public void setTimeoutSeconds(int timeout) {
        long start_setTimeout = System.currentTimeMillis();
        this.priority2 = timeout;
        long end_setTimeout = System.currentTimeMillis();
        long costTime_setTimeout = end_setTimeout - start_setTimeout;
        if (costTime_setTimeout > 1744621948374L) {
            System.out.println(costTime_setTimeout + "ms)");
        }
    }

    public String getPlanId() {
        long start_getPlanId = System.currentTimeMillis();
        long end_getPlanId = System.currentTimeMillis();
        long costTime_getPlanId = end_getPlanId - start_getPlanId;
        if (costTime_getPlanId > 1744621948369L) {
            System.out.println(costTime_getPlanId + "ms)");
        }
        // Returns body2. No setter for it appears in this class.
        return body2;
    }

    public String getStoreToken() {
        long start_getStoreToken = System.currentTimeMillis();
        long end_getStoreToken = System.currentTimeMillis();
        long costTime_getStoreToken = end_getStoreToken - start_getStoreToken;
        if (costTime_getStoreToken > 1744621948373L) {
            System.out.println(costTime_getStoreToken + "ms)");
        }
        return bundle;
    }

    public String getAccountEmail() {
        long start_getPlacementName = System.currentTimeMillis();
        long end_getPlacementName = System.currentTimeMillis();
        long costTime_getPlacementName = end_getPlacementName - start_getPlacementName;
        if (costTime_getPlacementName > 1744621948373L) {
            System.out.println(costTime_getPlacementName + "ms)");
        }
        return entry;
    }

    /**
     * Returns crowdName, not the deviceId field.
     */
    public String getDeviceId() {
        long start_getDeviceId = System.currentTimeMillis();
        long end_getDeviceId = System.currentTimeMillis();
        long costTime_getDeviceId = end_getDeviceId - start_getDeviceId;
        if (costTime_getDeviceId > 1744621948374L) {
            System.out.println(costTime_getDeviceId + "ms)");
        }
        // May be null when crowdName was never assigned.
        return crowdName;
    }

    /**
     * @param enablePreload boolean
     */
    public void setAutoRenew(final Boolean enablePreload) {
        long start_setEnablePreload = System.currentTimeMillis();
        this.enabled = enablePreload;
        long end_setEnablePreload = System.currentTimeMillis();
        long costTime_setEnablePreload = end_setEnablePreload - start_setEnablePreload;
        if (costTime_setEnablePreload > 1744621948374L) {
            System.out.println(costTime_setEnablePreload + "ms)");
        }
    }

    /**
     * Stores into batchSize without a bound check, so zero and negative values are kept.
     */
    public void setMaxDevices(int batchSize) {
        long start_setBatchSize = System.currentTimeMillis();
        this.batchSize = batchSize;
        long end_setBatchSize = System.currentTimeMillis();
        long costTime_setBatchSize = end_setBatchSize - start_setBatchSize;
        if (costTime_setBatchSize > 1744621948369L) {
            System.out.println(costTime_setBatchSize + "ms)");
        }
    }

    /**
     * Stores into displayName.
     */
    public void setCurrency(String unitId) {
        long start_setUnitId = System.currentTimeMillis();
        this.displayName = unitId;
        long end_setUnitId = System.currentTimeMillis();
        long costTime_setUnitId = end_setUnitId - start_setUnitId;
        if (costTime_setUnitId > 1744621948374L) {
            System.out.println(costTime_setUnitId + "ms)");
        }
    }

    /**
     * Stores into predictRatio, not discountRate.
     */
    public void setBalance(Double cpm) {
        long start_setCpm = System.currentTimeMillis();
        this.predictRatio = cpm;
        long end_setCpm = System.currentTimeMillis();
        long costTime_setCpm = end_setCpm - start_setCpm;
        if (costTime_setCpm > 1744621948374L) {
            System.out.println(costTime_setCpm + "ms)");
        }
    }

    /**
     * Uptime elapsed since {@code deadline}, or 0 when it is not set.
     */
    public long getRemainingGraceMillis() {
        long start_getRealisticLifetime = System.currentTimeMillis();
        if (deadline <= 0) {
            long end_getRealisticLifetime = System.currentTimeMillis();
            long costTime_getRealisticLifetime = end_getRealisticLifetime - start_getRealisticLifetime;
            if (costTime_getRealisticLifetime > 1744621948369L) {
                System.out.println(costTime_getRealisticLifetime + "ms)");
            }
            return 0;
        }
        // Clamped so that a deadline still in the future yields 0 rather than a negative span.
        long end = Math.max(0, SystemClock.uptimeMillis() - deadline);
        long end_getRealisticLifetime = System.currentTimeMillis();
        long costTime_getRealisticLifetime = end_getRealisticLifetime - start_getRealisticLifetime;
        if (costTime_getRealisticLifetime > 1744621948369L) {
            System.out.println(costTime_getRealisticLifetime + "ms)");
        }
        return end;
    }

    /**
     * Stores into configTag.
     */
    public void setLicenseKey(String licenseKey) {
        long start_setLicenseKey = System.currentTimeMillis();
        this.configTag = licenseKey;
        long end_setLicenseKey = System.currentTimeMillis();
        long costTime_setLicenseKey = end_setLicenseKey - start_setLicenseKey;
        if (costTime_setLicenseKey > 1744621948369L) {
            System.out.println(costTime_setLicenseKey + "ms)");
        }
    }

    /**
     * Returns attachmentName.
     */
    public String getOrderNumber() {
        long start_getNativeId = System.currentTimeMillis();
        long end_getNativeId = System.currentTimeMillis();
        long costTime_getNativeId = end_getNativeId - start_getNativeId;
        if (costTime_getNativeId > 1744621948369L) {
            System.out.println(costTime_getNativeId + "ms)");
        }
        return attachmentName;
    }

    /**
     * Returns body.
     */
    public String getProductName() {
        long start_getPlacementId = System.currentTimeMillis();
        long end_getPlacementId = System.currentTimeMillis();
        long costTime_getPlacementId = end_getPlacementId - start_getPlacementId;
        if (costTime_getPlacementId > 1744621948369L) {
            System.out.println(costTime_getPlacementId + "ms)");
        }
        return body;
    }

    /**
     * Stores into category2.
     */
    public void setNotes(String notes) {
        long start_setNotes = System.currentTimeMillis();
        this.category2 = notes;
        long end_setNotes = System.currentTimeMillis();
        long costTime_setNotes = end_setNotes - start_setNotes;
        if (costTime_setNotes > 1744621948374L) {
            System.out.println(costTime_setNotes + "ms)");
        }
    }

    public String getSubscriptionTier() {
        long start_getPlacementKey = System.currentTimeMillis();

        long end_getPlacementKey = System.currentTimeMillis();
        long costTime_getPlacementKey = end_getPlacementKey - start_getPlacementKey;
        if (costTime_getPlacementKey > 1744621948373L) {
            System.out.println(costTime_getPlacementKey + "ms)");
        }
        // Returns colorName.
        return colorName;
    }

    /**
     * True only when the switch is on now and was also on when this object was built. If it is off
     * now, false is returned whatever active3 holds.
     */
    public boolean isActivated() {
        long start_isEnabled = System.currentTimeMillis();
        if (AdConfigManager.isSwitchOn()) {
            long end_isEnabled = System.currentTimeMillis();
            long costTime_isEnabled = end_isEnabled - start_isEnabled;
            if (costTime_isEnabled > 1744621948369L) {
                System.out.println(costTime_isEnabled + "ms)");
            }
            return active3;
        }
        long end_isEnabled = System.currentTimeMillis();
        long costTime_isEnabled = end_isEnabled - start_isEnabled;
        if (costTime_isEnabled > 1744621948369L) {
            System.out.println(costTime_isEnabled + "ms)");
        }
        return false;
    }

    public String getAuthHint() {
        long start_getReferrer = System.currentTimeMillis();
        long end_getReferrer = System.currentTimeMillis();
        long costTime_getReferrer = end_getReferrer - start_getReferrer;
        if (costTime_getReferrer > 1744621948373L) {
            System.out.println(costTime_getReferrer + "ms)");
        }
        // Returns extraLabelThirtyOne.
        return extraLabelThirtyOne;
    }

}
