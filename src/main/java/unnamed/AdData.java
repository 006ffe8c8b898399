package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdData extends BaseRecord {

    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int TYPE_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int TYPE_ONE = 1;
    /**
     * LEVEL_, TYPE_ and KIND_ each form their own 0-based or 1-based family. The same numeric
     * value means different things depending on which family a field is compared against, so the
     * values should not be mixed across families.
     */
    public static final int LEVEL_NONE = 0;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_NONE = 0;
    public static final int KIND_FOUR = 4;
    /**
     * -1 marks an index that has not been assigned. It sits outside the range of valid
     * non-negative positions.
     */
    public static final int INDEX_UNSET = -1;
    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_TWO = 2;

    private String name;

    private List<String> pages;

    private String query;

    private int level;

    private int limit;

    private String path;

    private String json;

    private String cookieValue;

    private String entry;

    private String summaryText;

    private String checksum;

    private String contact;

    private String config;

    private String detail;

    private int mode;

    private long timeout;

    private long lastUpdate;

    private String label;

    private String algStrategyName;

    private String queryValue;

    private boolean active;

    private String subtitle;

    private String channelName;

    private String attachmentName;

    private Boolean optionalFlag;

    private boolean dirty;

    private String note;

    private String token;

    private long duration;

    private String comboText;

    private String legacyValue;

    private String alias;

    private long updatedAt;

    private int total;

    private int attempts;

    private String code;

    private String nickname;

    private int priority;

    private String itemId;

    private int sortOrder;

    private Long version;

    private double weight;

    private long createdAt;

    private String configTag;

    private String categoryName;

    private double rate;

    private String avatarUrl;

    private boolean deleted;

    private String remark;

    private int displayMode;

    private String method;

    private String creator;

    private String message;

    private String keyword;

    private Double discountRate;

    private String group;

    private boolean visible;

    private String tagline;

    private int layer;

    private String accountName;

    private String typeName;

    private List<String> tagList;

    private int typeCode;

    private JSONObject data;

    private String caption;

    private String displayName;

    private long startTime;

    private boolean pinned;

    private boolean enabled;

    private String storeToken;

    private String body;

    private String crowdId;

    private String planId;

    private int displayOrder;

    private long expiresAt;

    private String editor;

    private String sourceLabel;

    private String state;

    private Boolean locked;

    private String productName;

    private int categoryId;

    private int crowdType;

    private String host;

    private double scale;

    private String payload;

    private String sourceUrl;

    /**
     * Initialised to -1 rather than 0, so an untouched instance can be told apart from one
     * explicitly set to zero.
     */
    private long deadline = -1L;

    /**
     * baseRatio and factor start at -1.0. This keeps the "never set" state distinct from a real
     * 0.0 ratio.
     */
    private double baseRatio = -1.0;

    private double factor = -1.0;

    /**
     * The explicit 0 matches the default int value. It only documents the starting count.
     */
    private int retryCount = 0;

    /**
     * Builds the hash from super.hashCode() followed by a fixed sequence of getter values, each
     * step being result * 59 + part. Both the order and the constants are part of the result, so
     * moving, adding or dropping a step changes every hash produced. The int arithmetic wraps
     * silently on overflow, which is expected here. The private fields declared in this class are
     * never read in this method; only the listed getters and the superclass hash contribute.
     */
    @Override
    public int hashCode() {
        // Start of the timing measurement. Taking it before any getter call means the elapsed
        // figure covers the whole computation.
        long startMillis = System.currentTimeMillis();
        final int PRIME = 59;
        // Seeding with the superclass hash lets BaseRecord state take part. Two AdData objects can
        // therefore differ in hash even when every getter below matches.
        int result = super.hashCode();
        result = result * PRIME + getAdType();
        long createTime = getCreateTime();
        // Folds a 64-bit value into 32 bits by XOR-ing its high half into its low half. For
        // example, 0x0000000100000002 gives 0x00000003. A plain (int) cast would lose the high
        // half, so values differing only above bit 31 would always collide.
        result = result * PRIME + (int) (createTime ^ createTime >>> 32);
        result = result * PRIME + getPositionIndex();
        result = result * PRIME + getWidth();
        result = result * PRIME + getHeight();
        result = result * PRIME + getStatusCode();
        result = result * PRIME + getRenderType();
        // Doubles are hashed through doubleToLongBits, so the hash follows bit patterns, not
        // numeric equality. 0.0 and -0.0 give different parts. Every NaN is mapped to the same
        // canonical pattern, so NaN hashes consistently.
        long priceBits = Double.doubleToLongBits(getPrice());
        result = result * PRIME + (int) (priceBits ^ priceBits >>> 32);
        long bidPriceBits = Double.doubleToLongBits(getBidPrice());
        result = result * PRIME + (int) (bidPriceBits ^ bidPriceBits >>> 32);
        long updateTime = getUpdateTime();
        result = result * PRIME + (int) (updateTime ^ updateTime >>> 32);
        long startTimestamp = getStartTimestamp();
        result = result * PRIME + (int) (startTimestamp ^ startTimestamp >>> 32);
        long endTimestamp = getEndTimestamp();
        result = result * PRIME + (int) (endTimestamp ^ endTimestamp >>> 32);
        long expireTime = getExpireTime();
        result = result * PRIME + (int) (expireTime ^ expireTime >>> 32);
        long showTime = getShowTime();
        result = result * PRIME + (int) (showTime ^ showTime >>> 32);
        long clickTime = getClickTime();
        result = result * PRIME + (int) (clickTime ^ clickTime >>> 32);
        long floorPriceBits = Double.doubleToLongBits(getFloorPrice());
        result = result * PRIME + (int) (floorPriceBits ^ floorPriceBits >>> 32);
        long ecpmBits = Double.doubleToLongBits(getEcpm());
        result = result * PRIME + (int) (ecpmBits ^ ecpmBits >>> 32);
        result = result * PRIME + getSourceType();
        result = result * PRIME + getInteractionType();
        result = result * PRIME + getOrientation();
        long cacheTime = getCacheTime();
        result = result * PRIME + (int) (cacheTime ^ cacheTime >>> 32);
        long ctrBits = Double.doubleToLongBits(getCtr());
        result = result * PRIME + (int) (ctrBits ^ ctrBits >>> 32);
        long revenueBits = Double.doubleToLongBits(getRevenue());
        result = result * PRIME + (int) (revenueBits ^ revenueBits >>> 32);
        result = result * PRIME + getShowCount();
        result = result * PRIME + getClickCount();
        // Booleans contribute 79 for true and 97 for false. That keeps both states distinct from
        // 0, so a false flag still changes the result.
        result = result * PRIME + (isAvailable() ? 79 : 97);
        result = result * PRIME + (isShown() ? 79 : 97);
        result = result * PRIME + (isLoaded() ? 79 : 97);
        result = result * PRIME + getSkipSeconds();
        result = result * PRIME + getDailyLimit();
        result = result * PRIME + getFrequency();
        result = result * PRIME + (isExpired() ? 79 : 97);
        result = result * PRIME + (isClicked() ? 79 : 97);
        result = result * PRIME + getRetryTimes();
        result = result * PRIME + (isMuted() ? 79 : 97);
        result = result * PRIME + (isDownloadable() ? 79 : 97);
        // The condition is written the other way round here, but true still maps to 79 and false
        // to 97, the same as for the other primitive booleans.
        result = result * PRIME + (!isCached() ? 97 : 79);
        result = result * PRIME + getLoadTimeout();
        long latitudeBits = Double.doubleToLongBits(getLatitude());
        result = result * PRIME + (int) (latitudeBits ^ latitudeBits >>> 32);
        long longitudeBits = Double.doubleToLongBits(getLongitude());
        result = result * PRIME + (int) (longitudeBits ^ longitudeBits >>> 32);
        result = result * PRIME + getRefreshInterval();
        result = result * PRIME + getMaxShowCount();
        result = result * PRIME + getMinVersionCode();
        result = result * PRIME + getSlotIndex();
        result = result * PRIME + getAppVersionCode();
        long aspectRatioBits = Double.doubleToLongBits(getAspectRatio());
        result = result * PRIME + (int) (aspectRatioBits ^ aspectRatioBits >>> 32);
        result = result * PRIME + getRewardAmount();
        // 43 is the part used for any null reference below. A null getter therefore never throws,
        // and it still shifts the result.
        final int nullHash = 43;
        Long accountId = getAccountId();
        // Boxed values (Long, Double, Boolean) use their own hashCode when present. A null Boolean
        // gives 43, which is distinct from the parts produced for TRUE and FALSE.
        result = result * PRIME + (accountId == null ? 43 : accountId.hashCode());
        Double minPrice = getMinPrice();
        result = result * PRIME + (minPrice == null ? 43 : minPrice.hashCode());
        Boolean autoPlay = getAutoPlay();
        result = result * PRIME + (autoPlay == null ? 43 : autoPlay.hashCode());
        Boolean fullScreen = getFullScreen();
        result = result * PRIME + (fullScreen == null ? 43 : fullScreen.hashCode());
        Boolean closeable = getCloseable();
        result = result * PRIME + (closeable == null ? 43 : closeable.hashCode());
        Double maxPrice = getMaxPrice();
        result = result * PRIME + (maxPrice == null ? 43 : maxPrice.hashCode());
        Boolean preload = getPreload();
        result = result * PRIME + (preload == null ? 43 : preload.hashCode());
        String title = getTitle();
        result = result * PRIME + (title == null ? 43 : title.hashCode());
        String description = getDescription();
        result = result * PRIME + (description == null ? 43 : description.hashCode());
        String iconUrl = getIconUrl();
        result = result * PRIME + (iconUrl == null ? 43 : iconUrl.hashCode());
        String imageUrl = getImageUrl();
        result = result * PRIME + (imageUrl == null ? 43 : imageUrl.hashCode());
        String videoUrl = getVideoUrl();
        result = result * PRIME + (videoUrl == null ? 43 : videoUrl.hashCode());
        String landingUrl = getLandingUrl();
        result = result * PRIME + (landingUrl == null ? 43 : landingUrl.hashCode());
        String deepLink = getDeepLink();
        result = result * PRIME + (deepLink == null ? 43 : deepLink.hashCode());
        String packageName = getPackageName();
        result = result * PRIME + (packageName == null ? 43 : packageName.hashCode());
        String appName = getAppName();
        result = result * PRIME + (appName == null ? 43 : appName.hashCode());
        String appVersion = getAppVersion();
        result = result * PRIME + (appVersion == null ? 43 : appVersion.hashCode());
        String developer = getDeveloper();
        result = result * PRIME + (developer == null ? 43 : developer.hashCode());
        String privacyUrl = getPrivacyUrl();
        result = result * PRIME + (privacyUrl == null ? 43 : privacyUrl.hashCode());
        String permissionUrl = getPermissionUrl();
        result = result * PRIME + (permissionUrl == null ? 43 : permissionUrl.hashCode());
        String buttonText = getButtonText();
        result = result * PRIME + (buttonText == null ? 43 : buttonText.hashCode());
        String slotId = getSlotId();
        result = result * PRIME + (slotId == null ? 43 : slotId.hashCode());
        String placementId = getPlacementId();
        result = result * PRIME + (placementId == null ? 43 : placementId.hashCode());
        String requestId = getRequestId();
        result = result * PRIME + (requestId == null ? 43 : requestId.hashCode());
        String adId = getAdId();
        result = result * PRIME + (adId == null ? 43 : adId.hashCode());
        String creativeId = getCreativeId();
        result = result * PRIME + (creativeId == null ? 43 : creativeId.hashCode());
        String campaignId = getCampaignId();
        result = result * PRIME + (campaignId == null ? 43 : campaignId.hashCode());
        String platform = getPlatform();
        result = result * PRIME + (platform == null ? 43 : platform.hashCode());
        String channel = getChannel();
        result = result * PRIME + (channel == null ? 43 : channel.hashCode());
        String logoUrl = getLogoUrl();
        result = result * PRIME + (logoUrl == null ? 43 : logoUrl.hashCode());
        String brandName = getBrandName();
        result = result * PRIME + (brandName == null ? 43 : brandName.hashCode());
        String adTag = getAdTag();
        result = result * PRIME + (adTag == null ? 43 : adTag.hashCode());
        String extraInfo = getExtraInfo();
        result = result * PRIME + (extraInfo == null ? 43 : extraInfo.hashCode());
        String userId = getUserId();
        result = result * PRIME + (userId == null ? 43 : userId.hashCode());
        String deviceId = getDeviceId();
        result = result * PRIME + (deviceId == null ? 43 : deviceId.hashCode());
        String sdkVersion = getSdkVersion();
        result = result * PRIME + (sdkVersion == null ? 43 : sdkVersion.hashCode());
        String appId = getAppId();
        result = result * PRIME + (appId == null ? 43 : appId.hashCode());
        String appKey = getAppKey();
        result = result * PRIME + (appKey == null ? 43 : appKey.hashCode());
        String fileMd5 = getFileMd5();
        result = result * PRIME + (fileMd5 == null ? 43 : fileMd5.hashCode());
        String coverUrl = getCoverUrl();
        result = result * PRIME + (coverUrl == null ? 43 : coverUrl.hashCode());
        String clickUrl = getClickUrl();
        result = result * PRIME + (clickUrl == null ? 43 : clickUrl.hashCode());
        String impressionUrl = getImpressionUrl();
        result = result * PRIME + (impressionUrl == null ? 43 : impressionUrl.hashCode());
        String downloadUrl = getDownloadUrl();
        result = result * PRIME + (downloadUrl == null ? 43 : downloadUrl.hashCode());
        String schemeUrl = getSchemeUrl();
        result = result * PRIME + (schemeUrl == null ? 43 : schemeUrl.hashCode());
        String templateId = getTemplateId();
        result = result * PRIME + (templateId == null ? 43 : templateId.hashCode());
        String styleName = getStyleName();
        result = result * PRIME + (styleName == null ? 43 : styleName.hashCode());
        String layoutName = getLayoutName();
        result = result * PRIME + (layoutName == null ? 43 : layoutName.hashCode());
        String themeName = getThemeName();
        result = result * PRIME + (themeName == null ? 43 : themeName.hashCode());
        // The JSONObject and List parts depend on those classes' own hashCode. Their contribution
        // changes whenever their contents or identity-based hash change. Mutating them after
        // inserting this object into a hash-based collection can therefore strand the entry.
        JSONObject extras = getExtras();
        result = result * PRIME + (extras == null ? 43 : extras.hashCode());
        String textColor = getTextColor();
        result = result * PRIME + (textColor == null ? 43 : textColor.hashCode());
        String backgroundColor = getBackgroundColor();
        result = result * PRIME + (backgroundColor == null ? 43 : backgroundColor.hashCode());
        String countdownText = getCountdownText();
        result = result * PRIME + (countdownText == null ? 43 : countdownText.hashCode());
        String rewardName = getRewardName();
        result = result * PRIME + (rewardName == null ? 43 : rewardName.hashCode());
        List<String> imageUrls = getImageUrls();
        // List hashes depend on element order, so the same URLs in a different order yield a
        // different part.
        result = result * PRIME + (imageUrls == null ? 43 : imageUrls.hashCode());
        List<String> trackUrls = getTrackUrls();
        result = result * PRIME + (trackUrls == null ? 43 : trackUrls.hashCode());
        String advertiser = getAdvertiser();
        result = result * PRIME + (advertiser == null ? 43 : advertiser.hashCode());
        String category = getCategory();
        result = result * PRIME + (category == null ? 43 : category.hashCode());
        String subCategory = getSubCategory();
        result = result * PRIME + (subCategory == null ? 43 : subCategory.hashCode());
        String keywords = getKeywords();
        result = result * PRIME + (keywords == null ? 43 : keywords.hashCode());
        String summary = getSummary();
        result = result * PRIME + (summary == null ? 43 : summary.hashCode());
        String appSize = getAppSize();
        result = result * PRIME + (appSize == null ? 43 : appSize.hashCode());
        String rating = getRating();
        result = result * PRIME + (rating == null ? 43 : rating.hashCode());
        String reportUrl = getReportUrl();
        result = result * PRIME + (reportUrl == null ? 43 : reportUrl.hashCode());
        String callbackUrl = getCallbackUrl();
        result = result * PRIME + (callbackUrl == null ? 43 : callbackUrl.hashCode());
        String traceId = getTraceId();
        // nullHash holds the same 43 as the literal used in earlier steps. The operands are
        // swapped, but the mapping stays identical: null gives 43, otherwise the string hash.
        result = result * PRIME + (traceId != null ? traceId.hashCode() : nullHash);
        // Prints the elapsed time only when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        // The threshold is compared in milliseconds against the time spent in this call.
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        // The value depends only on the getters and the superclass hash at the moment of the call.
        // Any later change to those values changes the hash.
        return result;
    }

    /**
     * Both keys are produced by StringDecoder.decode when the class is initialised. Their values
     * exist only at runtime, and the class cannot finish loading if decoding throws.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode("XgZG");
    public static final String AUTO_STRATEGY_TYPE_PATH = StringDecoder.decode("TgZW");

}
