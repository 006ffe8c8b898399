package unnamed;

import java.util.List;

/**
 * Record for one ad, extending BaseRecord; many accessors here read or write fields declared in
 * BaseRecord.
 */
public class AdData extends BaseRecord {
    public static final int SLOT_FOUR = 4;
    public static final int SLOT_ONE = 1;
    public static final int STAGE_FOUR = 4;
    public static final int SLOT_TWO = 2;
    public static final int STAGE_ONE = 1;
    public static final int SLOT_ZERO = 0;
    public static final int STAGE_TWO = 2;
    public static final int SLOT_THREE = 3;
    public static final int STAGE_ZERO = 0;
    public static final int MODE_FOUR = 4;
    /**
     * The only negative constant; the SLOT_, STAGE_ and MODE_ groups all use values 0 to 4, so -1
     * cannot be confused with any of them.
     */
    public static final int NOT_SET = -1;
    public static final int MODE_ONE = 1;
    public static final int STAGE_THREE = 3;
    public static final int MODE_TWO = 2;
    /**
     * Key constants are decoded once, when the class loads. The same encoded input always gives
     * the same string, so this equals ALT_HA, KEY_HQ equals ALT_HQ, and KEY_HW equals ALT_HW.
     */
    public static final String CP_AD_POS_ID_KEY = StringDecoder.decode("HA==");
    public static final String KEY_HQ = StringDecoder.decode("HQ==");
    public static final String KEY_HW = StringDecoder.decode("Hw==");
    public static final String AD_POS_NAME_KEY = StringDecoder.decode("Hg==");
    public static final String AD_POSITION_TYPE_KEY = StringDecoder.decode("GQ==");
    public static final String AD_POSITION_TYPE_NAME_KEY = StringDecoder.decode("GA==");
    public static final String KEY_GW = StringDecoder.decode("Gw==");
    public static final String KEY_GG = StringDecoder.decode("Gg==");
    /**
     * Decodes the same input as CP_AD_POS_ID_KEY, so the two are interchangeable as lookup keys.
     */
    public static final String ALT_HA = StringDecoder.decode("HA==");
    public static final String ALT_HQ = StringDecoder.decode("HQ==");
    public static final String ALT_HW = StringDecoder.decode("Hw==");
    /**
     * Decodes a different input from CP_AD_POS_ID_KEY, so this is a separate key even though the
     * name is close.
     */
    public static final String CP_AD_POS_ID_PATH = StringDecoder.decode("TgZG");
    public static final String KEY_PRIMARY = StringDecoder.decode("XgZG");
    public static final String KEY_SECONDARY = StringDecoder.decode("TgZW");
    private String channelCode;
    private List<String> trackingUrls;
    private String pairKey;
    private int adStyle;
    private String materialId;
    private int playCount;
    private int materialType;
    private int minVersion;
    private String unitId;
    private String coverUrl;
    private String shareUrl;
    private String shareTitle;
    private String templateName;
    private String endCardUrl;
    private String sdkVersion;
    private String htmlSnippet;
    private int closeDelay;
    private long createTime;
    private long updateTime;
    private String extraData;
    private String appName;
    private String advertiserName;
    private int displayOrder;
    private boolean verified;
    private String campaignId;
    private String campaignName;
    private String promotionText;
    /**
     * Boxed on purpose, so it can be null ("not set"), unlike the primitive boolean flags.
     */
    private Boolean recommended;
    private boolean cached;
    private String cachePath;
    private String downloadUrl;
    private long fileSize;
    private String mimeType;
    private String encoding;
    private String callbackUrl;
    private long endTime;
    private int pageIndex;
    private int columnCount;
    private String targetUrl;
    private String summary;
    private double discount;
    private String couponCode;
    private int stockCount;
    private String shopName;
    private int salesCount;
    private Long offerId;
    private double originalPrice;
    private long serverTime;
    private String signature;
    private String nonce;
    private double salePrice;
    private int level;
    private String authorName;
    private boolean followed;
    private String avatarUrl;
    private int likeCount;
    private String topicName;
    private String musicUrl;
    private String coverText;
    private String bottomText;
    /**
     * Boxed, so null is possible and is distinct from 0.0.
     */
    private Double progress;
    private String linkText;

    /**
     * Builds a new AdData from this one's values through the getters and setters. Fields assigned
     * directly below skip their setters. Reference fields such as traceInfo end up pointing to the
     * same objects, so a change made through one record shows up in the other.
     */
    public AdData copy() {
        long startMillis = System.currentTimeMillis();
        AdData ad = new AdData();
        ad.setCreativeId(getCreativeId());
        ad.setPositionId(getPositionId());
        ad.setPositionName(getPositionName());
        ad.setMediaId(getMediaId());
        ad.setSlotId(getSlotId());
        ad.setAppKey(getAppKey());
        ad.setChannelName(getChannelName());
        ad.setSceneName(getSceneName());
        ad.setRequestId(getRequestId());
        ad.setSessionId(getSessionId());
        ad.setUserTag(getUserTag());
        ad.setDeviceModel(getDeviceModel());
        ad.setOsVersion(getOsVersion());
        ad.setSdkVersion(getSdkVersion());
        ad.setPackageName(getPackageName());
        ad.setShowCount(getShowCount());
        ad.setClickCount(getClickCount());
        ad.setTitle(getTitle());
        ad.setDescription(getDescription());
        ad.setIconUrl(getIconUrl());
        ad.setImageUrl(getImageUrl());
        ad.setImageUrls(getImageUrls());
        ad.setMaterialType(getMaterialType());
        ad.setAutoPlay(getAutoPlay());
        ad.setMute(getMute());
        ad.setVideoUrl(getVideoUrl());
        ad.setLandingUrl(getLandingUrl());
        ad.setDeepLink(getDeepLink());
        ad.setClickUrl(getClickUrl());
        ad.setImpressionUrl(getImpressionUrl());
        ad.setCloseDelay(getCloseDelay());
        ad.setButtonText(getButtonText());
        ad.setBrandName(getBrandName());
        ad.setEcpm(getEcpm());
        ad.setAdvertiserName(getAdvertiserName());
        ad.setWidth(getWidth());
        ad.setHeight(getHeight());
        ad.setOrientation(getOrientation());
        ad.setTemplateId(getTemplateId());
        ad.setStyleId(getStyleId());
        ad.setRenderType(getRenderType());
        ad.setInteractionType(getInteractionType());
        ad.setPriority(getPriority());
        ad.setSource(getSource());
        ad.setTrackingId(getTrackingId());
        ad.setPreload(getPreload());
        ad.setExpireTime(getExpireTime());
        ad.setCacheTime(getCacheTime());
        ad.setExtraInfo(getExtraInfo());
        // A null start time becomes 0 in the copy, so the copy never holds null here even when the
        // source does.
        ad.setStartTime(getStartTime() == null ? 0 : getStartTime());
        ad.setAppName(getAppName());
        ad.setBidPrice(getBidPrice());
        ad.setCurrency(getCurrency());
        ad.setCategory(getCategory());
        ad.setDuration(getDuration());
        ad.setRewardName(getRewardName());
        ad.setRewardAmount(getRewardAmount());
        ad.setLogoUrl(getLogoUrl());
        // A null score becomes 0.0, so "no score" and "score of zero" look the same after copying.
        ad.setScore(getScore() == null ? 0d : getScore());
        ad.setRatingCount(getRatingCount());
        ad.setDeveloperName(getDeveloperName());
        ad.setAppSize(getAppSize());
        ad.setFrequencyCap(getFrequencyCap());
        ad.setPrivacyUrl(getPrivacyUrl());
        ad.setPermissionUrl(getPermissionUrl());
        ad.setVersionName(getVersionName());
        ad.setVersionCode(getVersionCode());
        ad.setFileMd5(getFileMd5());
        ad.setPlacementKey(getPlacementKey());
        ad.setCountdown(getCountdown());
        ad.setSkipTime(getSkipTime());
        ad.setShowInterval(getShowInterval());
        ad.setLoadTimeout(getLoadTimeout());
        ad.setRequestTimeout(getRequestTimeout());
        ad.setRetryCount(getRetryCount());
        ad.setAdFormat(getAdFormat());
        ad.setFullScreen(isFullScreen());
        ad.setCloseButtonPosition(getCloseButtonPosition());
        ad.setShakeSensitivity(getShakeSensitivity());
        ad.setSlideDistance(getSlideDistance());
        ad.setAnimationType(getAnimationType());
        ad.setBackgroundColor(getBackgroundColor());
        ad.setTextColor(getTextColor());
        ad.setSubtitle(getSubtitle());
        ad.setActionText(getActionText());
        ad.setSummary(getSummary());
        ad.setScheme(getScheme());
        ad.setMarketUrl(getMarketUrl());
        ad.setInstallCount(getInstallCount());
        ad.setCommentCount(getCommentCount());
        ad.setTagText(getTagText());
        ad.setLabelText(getLabelText());
        ad.setLayoutType(getLayoutType());
        // A null autoClose becomes false. The two lines below, and hidden further down, follow the
        // same rule. Any code that needs to tell "unset" apart from false must read the source
        // record, not the copy.
        ad.setAutoClose(getAutoClose() == null ? false : getAutoClose());
        ad.setSoundEnabled(getSoundEnabled() == null ? false : getSoundEnabled());
        ad.setVibrateEnabled(getVibrateEnabled() == null ? false : getVibrateEnabled());
        ad.setReportUrl(getReportUrl());
        // Direct field assignment: the copy shares the source's traceInfo object instead of
        // getting its own.
        ad.traceInfo = traceInfo;
        ad.setClickable(isClickable());
        // Assigned directly, bypassing any setter logic.
        ad.extraData = extraData;
        ad.setGroupId(getGroupId());
        ad.setRewardType(getRewardType());
        ad.setBidFloor(getBidFloor());
        ad.setBiddingEnabled(getBiddingEnabled());
        ad.setWinNoticeUrl(getWinNoticeUrl());
        ad.setLossNoticeUrl(getLossNoticeUrl());
        ad.setAuctionId(getAuctionId());
        ad.setDealId(getDealId());
        ad.setAspectRatio(getAspectRatio());
        ad.setDisplayOrder(getDisplayOrder());
        ad.setRefreshInterval(getRefreshInterval());
        // The formatted pair key is copied as it stands, so setPairKey does not need to be called
        // again on the copy.
        ad.pairKey = pairKey;
        // batchId has no setter call here. It is copied by direct field access, so it stays equal
        // to the source's value.
        ad.batchId = batchId;
        ad.setAdCount(getAdCount());
        ad.setLoadMode(getLoadMode());
        ad.setChecksum(getChecksum());
        // A null weight becomes 0.0, the same rule as score.
        ad.setWeight(getWeight() == null ? 0d : getWeight());
        ad.setLocale(getLocale());
        ad.setHidden(getHidden() == null ? false : getHidden());
        ad.setRegion(getRegion());
        ad.setExperimentId(getExperimentId());

        // Prints the elapsed time when the call takes longer than the threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        // Elapsed time is measured with wall-clock millis around the copy. Output is printed only
        // when it exceeds this constant, which every accessor below repeats with its own
        // threshold.
        if (elapsed > 1744621948370L) {
            System.out.println(elapsed + "ms)");
        }
        return ad;
    }

    /**
     * Plain store with no range check, so negative or zero delays are kept as given.
     */
    public void setCloseDelay(int value) {
        long startMillis = System.currentTimeMillis();
        closeDelay = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setSubtitle(String value) {
        long startMillis = System.currentTimeMillis();
        subtitle = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * May return null, which copy() maps to false.
     */
    public Boolean getSoundEnabled() {
        long startMillis = System.currentTimeMillis();
        Boolean value = soundEnabled;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getDisplayOrder() {
        long startMillis = System.currentTimeMillis();
        int value = displayOrder;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getMaterialType() {
        long startMillis = System.currentTimeMillis();
        int value = materialType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getClickUrl() {
        long startMillis = System.currentTimeMillis();
        String value = clickUrl;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getBrandName() {
        long startMillis = System.currentTimeMillis();
        String value = brandName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public double getAspectRatio() {
        long startMillis = System.currentTimeMillis();
        double value = aspectRatio;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getExtraData() {
        long startMillis = System.currentTimeMillis();
        String value = extraData;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setAppName(String value) {
        long startMillis = System.currentTimeMillis();
        appName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setAdvertiserName(String value) {
        long startMillis = System.currentTimeMillis();
        advertiserName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getRewardType() {
        long startMillis = System.currentTimeMillis();
        String value = rewardType;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setSoundEnabled(Boolean value) {
        long startMillis = System.currentTimeMillis();
        soundEnabled = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getRewardName() {
        long startMillis = System.currentTimeMillis();
        String value = rewardName;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setDeveloperName(String value) {
        long startMillis = System.currentTimeMillis();
        developerName = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Builds the key as first, the decoded separator, then second. For example, 3 and 7 give "3",
     * the separator, then "7". Integer-to-string concatenation gives a leading '-' for negative
     * values, and the order of the arguments matters: (7, 3) gives a different key.
     */
    public void setPairKey(int first, int second) {
        long startMillis = System.currentTimeMillis();
        // The separator is decoded on every call, not cached in a constant.
        pairKey = first + StringDecoder.decode("AA==") + second;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getRetryCount() {
        long startMillis = System.currentTimeMillis();
        int value = retryCount;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getBatchId() {
        long startMillis = System.currentTimeMillis();
        String value = batchId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getSummary() {
        long startMillis = System.currentTimeMillis();
        String value = summary;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setSummary(String value) {
        long startMillis = System.currentTimeMillis();
        summary = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSubtitle() {
        long startMillis = System.currentTimeMillis();
        String value = subtitle;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setFileMd5(String value) {
        long startMillis = System.currentTimeMillis();
        fileMd5 = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getFrequencyCap() {
        long startMillis = System.currentTimeMillis();
        int value = frequencyCap;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public void setLoadMode(int value) {
        long startMillis = System.currentTimeMillis();
        loadMode = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setClickable(boolean value) {
        long startMillis = System.currentTimeMillis();
        clickable = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public boolean isFullScreen() {
        long startMillis = System.currentTimeMillis();
        boolean value = fullScreen;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * May return null; copy() turns null into false.
     */
    public Boolean getHidden() {
        long startMillis = System.currentTimeMillis();
        Boolean value = hidden;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public String getSdkVersion() {
        long startMillis = System.currentTimeMillis();
        String value = sdkVersion;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }
}
