/*
 * Holds one ad record as private fields on top of BaseRecord, together with integer code constants
 * and key strings that StringDecoder.decode produces when the class loads. Every method shown
 * wraps its work in the same wall-clock timing check and prints the elapsed milliseconds only past
 * a fixed threshold. hashCode and toString fold many getter values into one int or one string in a
 * fixed order, and copy builds a fresh AdData through setters. Many accessors read or write a
 * field whose name differs from the method's, so separate method pairs share state through those
 * fields. Several time helpers return clamped differences of stored timestamps.
 */
package unnamed;

import android.os.SystemClock;
import java.util.List;
import org.json.JSONObject;

public class AdData extends BaseRecord {

    /**
     * Integer codes in three families, LEVEL_, TYPE_ and KIND_, each running from 0 to 4, plus
     * INDEX_UNSET at -1. They are compile-time constants, so callers in other classes inline these
     * values when they compile. Changing a value here needs those callers rebuilt to see it.
     */
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int TYPE_FOUR = 4;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_TWO = 2;
    public static final int TYPE_ONE = 1;
    public static final int LEVEL_NONE = 0;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_NONE = 0;
    public static final int KIND_FOUR = 4;
    public static final int INDEX_UNSET = -1;
    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_TWO = 2;

    private String name;

    /**
     * Not the backing store of getPages or setPages. Those two methods use tagList, so this list
     * is untouched by them.
     */
    private List<String> pages;

    private String query;

    private int level;

    private int limit;

    /**
     * getUrl returns this field, so a caller asking for the URL gets whatever was stored as path.
     */
    private String path;

    private String json;

    private String cookieValue;

    private String entry;

    private String summaryText;

    private String checksum;

    /**
     * getTagline returns this field.
     */
    private String contact;

    private String config;

    private String detail;

    private int mode;

    private long timeout;

    private long lastUpdate;

    private String label;

    private String algStrategyName;

    private String queryValue;

    /**
     * isActive2 reads this field, not active2.
     */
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

    /**
     * getExpiresAt returns this value. getRemainingBackoff also subtracts createdAt from it.
     */
    private long updatedAt;

    private int total;

    private int attempts;

    private String code;

    private String nickname;

    private int priority;

    private String itemId;

    /**
     * getSortOrder and setSortOrder do not touch this field. They use rawMaxIndex instead.
     */
    private int sortOrder;

    private Long version;

    private double weight;

    /**
     * Gates getRemainingBackoff, which returns 0 unless this value is positive.
     */
    private long createdAt;

    private String configTag;

    /**
     * Backs getLabel and setLabel. The field named label is separate and is not touched by them.
     */
    private String categoryName;

    private double rate;

    /**
     * getTitle3 returns this field.
     */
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

    /**
     * setVisible2 writes this field, not visible2.
     */
    private boolean visible;

    private String tagline;

    private int layer;

    private String accountName;

    private String typeName;

    /**
     * Backing list for getPages and setPages. The list reference is stored and returned as given,
     * with no copy in those two methods.
     */
    private List<String> tagList;

    private int typeCode;

    private JSONObject data;

    /**
     * setAlias2 writes this field, not alias2.
     */
    private String caption;

    private String displayName;

    private long startTime;

    private boolean pinned;

    private boolean enabled;

    private String storeToken;

    private String body;

    /**
     * getSource2 returns this field.
     */
    private String crowdId;

    private String planId;

    private int displayOrder;

    /**
     * getExpiresAt does not read this field. It returns updatedAt.
     */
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
     * Starts at -1. getRemainingMillis and getElapsedMillis both require deadline > 0, so both
     * return 0 until a positive deadline is stored. With this default, getRemainingLockMillis also
     * yields 0, because max(0, -1 - endTime) is 0 for any positive endTime.
     */
    private long deadline = -1L;

    /**
     * getBaseRatio returns -1.0 until something assigns this field.
     */
    private double baseRatio = -1.0;

    private double factor = -1.0;

    /**
     * Read by getRetryCount and carried into copies through setRetryCount in copy.
     */
    private int retryCount = 0;

    @Override
    public int hashCode() {
        // Wall-clock start for the timing check at the end. currentTimeMillis can jump when the
        // device clock is changed, so the measured difference can even be negative, and a negative
        // difference never passes the > test.
        long startMillis = System.currentTimeMillis();
        // The int arithmetic below overflows freely. Java wraps on overflow, so large sums are
        // simply reduced modulo 2^32 and no exception is raised.
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + getAdType();
        long createTime = getCreateTime();
        // A long is folded to an int by XORing its high 32 bits into its low 32 bits, the same
        // rule Long.hashCode uses. Example: 0x1_0000_0002 gives low word 2 XOR high word 1, which
        // is 3.
        result = result * PRIME + (int) (createTime ^ createTime >>> 32);
        result = result * PRIME + getPositionIndex();
        result = result * PRIME + getWidth();
        result = result * PRIME + getHeight();
        result = result * PRIME + getStatusCode();
        result = result * PRIME + getRenderType();
        // Doubles go through their IEEE bit pattern first, so 0.0 and -0.0 contribute differently.
        // doubleToLongBits collapses every NaN to one canonical pattern, so all NaN prices hash
        // alike.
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
        // A boolean contributes 79 when true and 97 when false, so flipping any one flag changes
        // the result.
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
        // The condition is written the other way around, but the mapping matches the lines above:
        // cached true still adds 79 and false adds 97.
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
        // The named constant has the same value as the literal 43 used for nulls on the lines
        // below. Only the final traceId line reads nullHash, so editing this constant alone would
        // leave every other null contribution unchanged.
        final int nullHash = 43;
        Long accountId = getAccountId();
        // Boxed and reference values contribute 43 when null and their own hashCode otherwise. An
        // unset value therefore differs from most set values, but a value whose own hash happens
        // to be 43 collides with null.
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
        // List.hashCode depends on both content and order. Two lists with the same URLs in a
        // different order usually hash differently, and an empty list contributes 1 rather than
        // 43.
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
        result = result * PRIME + (traceId != null ? traceId.hashCode() : nullHash);
        // Prints the elapsed time only when it exceeds the threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static final String KEY_PRIMARY = StringDecoder.decode("XgZG");
    public static final String AUTO_STRATEGY_TYPE_PATH = StringDecoder.decode("TgZW");

		public static final int LEVEL_HIGH = 4;

		public static final int LEVEL_LOW = 1;

		public static final int LEVEL_MEDIUM = 4;

		public static final int LEVEL_UPPER = 3;

		public static final int MODE_DOUBLE = 2;

		public static final int LAYER_BASE = 1;

		public static final int FLAG_NONE = 0;

		public static final int TYPE_TWO2 = 2;

		public static final String KEY_SECONDARY = StringDecoder.decode("");

		private String titleText;

		private int ecpmLimit;

		private String deviceId;

		private String accountName2;

		private String adPositionType;

		private String adPositionTypeName;

		private String colorName;

		private String authHeader;

		private String bodyText;

		private int autoStrategyType;

		private String cacheKey;

		private String authToken;

		private String category;

		private String category2;

		private String categoryName2;

		private long createdTime;

		private String alias2;

		private String description;

		private String author;

		private long endTime;

		private int crowdLevel;

		private int bannerSlot;

		private int batchSize;

		private int colorIndex;

		private Long created;

		private double bidRatio;

		private long expireTime;

		private String brandName;

		private double priceRatio;

		private String extraLabel;

		private boolean visible2;

		private int clickCount;

		private String clickTag;

		private String contentType;

		private boolean active2;

		private String body2;

		private List<String> items;

		private int extraCountSeven;

		private String extraLabelTwenty;

		private String extraLabelTwentyOne;

		private long created2;

		private String category3;

		private String bundle;

		private int extraCountEight;

		private long deadline2;

		private String extraLabelTwentyNine;

		private String sourceName;

		private Boolean expired;

		private int errorCode;

		private int cooldownSteps;

		private String extraLabelThirty;

		private double discount;

		private String extraLabelThirtyOne;

		private long cacheTtl = -1L;

		private double defaultRatio = -1;

		private double fallbackLimit = -1;

		private int count = 0;

		@Override
		public String toString() {
				long currentTimeMillis = System.currentTimeMillis();
				// The fragments come from StringDecoder.decode on every call, so building this
				// string repeats that decoding work each time toString runs.
				String s = new StringBuilder()
								.append(StringDecoder.decode(""))
								.append(getItems()).append(StringDecoder.decode(""))
								.append(getPriority()).append(StringDecoder.decode(""))
								.append(getCategory2()).append(StringDecoder.decode(""))
								.append(getAttachmentName()).append(StringDecoder.decode(""))
								.append(getKindOne()).append(StringDecoder.decode(""))
								.append(getTypeTwo()).append(StringDecoder.decode(""))
								.append(getClickTag())
								.append(StringDecoder.decode(""))
								.append(getAlias2()).append(StringDecoder.decode(""))
								.append(getModeDouble()).append(StringDecoder.decode(""))
								.append(getFallbackLimit())
								.append(StringDecoder.decode(""))
								.append(getCacheTtl()).append(StringDecoder.decode(""))
								.append(getAdPositionTypeName()).append(StringDecoder.decode(""))
								.append(getExpired()).append(StringDecoder.decode(""))
								.append(getEnabled())
								.append(StringDecoder.decode("")).append(getExtraLabelTwentyOne())
								.append(StringDecoder.decode("")).append(getComboText())
								.append(StringDecoder.decode("")).append(getSourceName())
								.append(StringDecoder.decode("")).append(getColorName())
								.append(StringDecoder.decode("")).append(getContact())
								.append(StringDecoder.decode("")).append(getDisplayName())
								.append(StringDecoder.decode("")).append(getChannelName())
								.append(StringDecoder.decode("")).append(getAuthHeader())
								.append(StringDecoder.decode("")).append(getLevelNone())
								.append(StringDecoder.decode("")).append(getRequestType())
								.append(StringDecoder.decode("")).append(getRetryCount())
								.append(StringDecoder.decode("")).append(getFlagNone())
								.append(StringDecoder.decode("")).append(getLayerBase())
								.append(StringDecoder.decode("")).append(getCategory3())
								.append(StringDecoder.decode("")).append(getConfigTag())
								.append(StringDecoder.decode("")).append(getIndexUnset())
								.append(StringDecoder.decode("")).append(getLevelLow())
								.append(StringDecoder.decode("")).append(getKindTwo())
								.append(StringDecoder.decode("")).append(getCrowdLevel())
								.append(StringDecoder.decode("")).append(getBody())
								.append(StringDecoder.decode("")).append(getVisible())
								.append(StringDecoder.decode(""))
								.append(getStrategyId())
								.append(StringDecoder.decode(""))
								.append(getChecksum())
								.append(StringDecoder.decode(""))
								.append(getAuthor())
								.append(StringDecoder.decode(""))
								.append(getBatchSize())
								.append(StringDecoder.decode(""))
								.append(getNote())
								.append(StringDecoder.decode(""))
								.append(getBidRatio())
								.append(StringDecoder.decode(""))
								.append(getDefaultRatio())
								.append(StringDecoder.decode(""))
								.append(getLabel())
								.append(StringDecoder.decode(""))
								.append(getEndTime())
								.append(StringDecoder.decode("")).append(getCreatedAt())
								.append(StringDecoder.decode(""))
								.append(getCreatedTime())
								.append(StringDecoder.decode(""))
								.append(getDeadline2())
								.append(StringDecoder.decode("")).append(getActive2())
								.append(StringDecoder.decode("")).append(getClickCount())
								.append(StringDecoder.decode(""))
								.append(getExtraLabelTwenty())
								.append(StringDecoder.decode(""))
								.append(getLevelUpper()).append(StringDecoder.decode(""))
								.append(getLevelMedium()).append(StringDecoder.decode(""))
								.append(getActive())
								.append(StringDecoder.decode(""))
								.append(getBannerSlot()).append(StringDecoder.decode(""))
								.append(getCrowdId()).append(StringDecoder.decode(""))
								.append(getKindFour()).append(StringDecoder.decode(""))
								.append(getKeySecondary())
								.append(StringDecoder.decode(""))
								.append(getKeyPrimary())
								.append(StringDecoder.decode("")).append(getKindThree())
								.append(StringDecoder.decode(""))
								.append(getLevelHigh()).append(StringDecoder.decode(""))
								.append(getPriceRatio())
								.append(StringDecoder.decode(""))
								.append(getTypeThree())
								.append(StringDecoder.decode(""))
								.append(getPlacementId()).append(StringDecoder.decode(""))
								.append(getData()).append(StringDecoder.decode(""))
								.append(getUpdatedAt()).append(StringDecoder.decode(""))
								.append(getSubtitle())
								.append(StringDecoder.decode("")).append(getCategoryName())
								.append(StringDecoder.decode(""))
								.append(getErrorCode()).append(StringDecoder.decode(""))
								.append(getBrandName()).append(StringDecoder.decode(""))
								.append(getCreated2()).append(StringDecoder.decode(""))
								.append(getExtraLabel())
								.append(StringDecoder.decode(""))
								.append(getPinned())
								.append(StringDecoder.decode(""))
								.append(getExpireTime())
								.append(StringDecoder.decode(""))
								.append(getCategory()).append(StringDecoder.decode(""))
								.append(getMinRatio()).append(StringDecoder.decode(""))
								.append(getAuthToken())
								.append(StringDecoder.decode("")).append(getCooldownSteps())
								.append(StringDecoder.decode("")).append(getExtraCountEight())
								.append(StringDecoder.decode("")).append(getColorIndex())
								.append(StringDecoder.decode(""))
								.append(getAccountName()).append(StringDecoder.decode(""))
								.append(getExtraLabelThirty()).append(StringDecoder.decode(""))
								.append(getCaption())
								.append(StringDecoder.decode(""))
								.append(getDiscount())
								.append(StringDecoder.decode(""))
								.append(getWeight())
								.append(StringDecoder.decode("")).append(getCookieValue())
								.append(StringDecoder.decode("")).append(getAccountName2())
								.append(StringDecoder.decode(""))
								.append(getDiscountRate())
								.append(StringDecoder.decode("")).append(getCount())
								.append(StringDecoder.decode("")).append(getDeviceId())
								.append(StringDecoder.decode("")).append(getContentType())
								.append(StringDecoder.decode("")).append(getSlotId())
								.append(StringDecoder.decode("")).append(getSlotName())
								.append(StringDecoder.decode("")).append(getAutoStrategyType())
								.append(StringDecoder.decode(""))
								.append(getCreated())
								.append(StringDecoder.decode(""))
								.append(getVisible2())
								.append(StringDecoder.decode(""))
								.append(getCategoryName2()).append(StringDecoder.decode(""))
								.append(getEditor()).append(StringDecoder.decode(""))
								.append(getAvatarUrl()).append(StringDecoder.decode(""))
								.append(getExtraCountSeven()).append(StringDecoder.decode(""))
								.append(getBodyText()).append(StringDecoder.decode(""))
								.append(getAdPositionType()).append(StringDecoder.decode(""))
								.append(getDeleted()).append(StringDecoder.decode(""))
								.append(getExtraLabelTwentyNine()).append(StringDecoder.decode(""))
								.append(getCacheKey())
								.append(StringDecoder.decode(""))
								.append(getEcpmLimit()).append(StringDecoder.decode(""))
								.append(getBody2())
								.append(StringDecoder.decode(""))
								.append(getCacheDuration()).append(StringDecoder.decode(""))
								.append(getAttempts()).append(StringDecoder.decode(""))
								.append(getDescription()).append(StringDecoder.decode(""))
								.append(getAlgStrategyName()).append(StringDecoder.decode(""))
								.append(getExtraLabelThirtyOne()).append(StringDecoder.decode(""))
								.append(getBundle()).append(StringDecoder.decode("")).toString();
				long l = System.currentTimeMillis() - currentTimeMillis;
				// Elapsed time is printed only above a fixed threshold
				if (l > 1744621948374L) {
						System.out.println(l + "ms)");
				}
				return s;
		}

		/**
		 * Returns defaultRatio, which starts at -1 and is replaced only through setWeight3 among
		 * the methods shown. toString also appends this getter.
		 */
		public double getDefaultRatio() {
				long currentTimeMillis = System.currentTimeMillis();
				double d = defaultRatio;
				long l = System.currentTimeMillis() - currentTimeMillis;
				if (l > 1744621948369L) {
						System.out.println(l + "ms)");
				}
				return d;
		}

		/**
		 * Returns cacheTtl, whose initializer is -1. None of the setters shown assigns it.
		 */
		public long getCacheTtl() {
				long currentTimeMillis = System.currentTimeMillis();
				long l = cacheTtl;
				long l1 = System.currentTimeMillis() - currentTimeMillis;
				if (l1 > 1744621948369L) {
						System.out.println(l1 + "ms)");
				}
				return l;
		}
    /**
     * A second set of integer codes: SLOT_ and STAGE_ running from 0 to 4, MODE_ at 1, 2 and 4,
     * and NOT_SET at -1.
     */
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
    public static final int NOT_SET = -1;
    public static final int MODE_ONE = 1;
    public static final int STAGE_THREE = 3;
    public static final int MODE_TWO = 2;
    /**
     * Key strings are produced once, during class initialization, by StringDecoder.decode. Any
     * exception thrown there would fail the loading of AdData itself.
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
     * ALT_HA, ALT_HQ and ALT_HW are built from the same encoded arguments as CP_AD_POS_ID_KEY,
     * KEY_HQ and KEY_HW.
     */
    public static final String ALT_HA = StringDecoder.decode("HA==");
    public static final String ALT_HQ = StringDecoder.decode("HQ==");
    public static final String ALT_HW = StringDecoder.decode("Hw==");
    public static final String CP_AD_POS_ID_PATH = StringDecoder.decode("TgZG");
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
    private boolean verified;
    private String campaignId;
    private String campaignName;
    private String promotionText;
    private Boolean recommended;
    private boolean cached;
    private String cachePath;
    private String downloadUrl;
    private long fileSize;
    private String mimeType;
    private String encoding;
    private String callbackUrl;
    private int pageIndex;
    private int columnCount;
    private String targetUrl;
    private String summary;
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
    private String authorName;
    private boolean followed;
    private int likeCount;
    private String topicName;
    private String musicUrl;
    private String coverText;
    private String bottomText;
    private Double progress;
    private String linkText;

    /**
     * Creates a new AdData and transfers values one by one through getter and setter pairs. A few
     * fields are assigned directly, which works because the code runs inside the same class.
     * Nullable boxed values get defaults on the way in. Only values named in this method are
     * carried over; a field not named here keeps whatever the new instance starts with.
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
        // A null start time becomes 0 in the copy. getStartTime runs twice here, once for the null
        // test and once for the value.
        ad.setStartTime(getStartTime() == null ? 0 : getStartTime());
        ad.setAppName(getAppName());
        ad.setBidPrice(getBidPrice());
        ad.setCurrency(getCurrency());
        ad.setCategory(getCategory());
        ad.setDuration(getDuration());
        ad.setRewardName(getRewardName());
        ad.setRewardAmount(getRewardAmount());
        ad.setLogoUrl(getLogoUrl());
        // A null score is carried over as 0d, so the copy no longer records that the score was
        // unset.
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
        // Copies retryCount, whose initializer in a fresh instance is 0.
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
        // Each of these Boolean values becomes false when unset. In the copy, null and false
        // therefore look the same.
        ad.setAutoClose(getAutoClose() == null ? false : getAutoClose());
        ad.setSoundEnabled(getSoundEnabled() == null ? false : getSoundEnabled());
        ad.setVibrateEnabled(getVibrateEnabled() == null ? false : getVibrateEnabled());
        ad.setReportUrl(getReportUrl());
        // Direct field assignments skip the setters and their timing checks, and copy the
        // references as they are.
        ad.traceInfo = traceInfo;
        ad.setClickable(isClickable());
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
        // pairKey is copied as the finished string, not rebuilt through setPairKey, so the copy
        // keeps the same separator and numbers.
        ad.pairKey = pairKey;
        ad.batchId = batchId;
        ad.setAdCount(getAdCount());
        ad.setLoadMode(getLoadMode());
        ad.setChecksum(getChecksum());
        // A null weight becomes 0d in the copy. getWeight runs twice, for the test and for the
        // value.
        ad.setWeight(getWeight() == null ? 0d : getWeight());
        ad.setLocale(getLocale());
        ad.setHidden(getHidden() == null ? false : getHidden());
        ad.setRegion(getRegion());
        ad.setExperimentId(getExperimentId());

        // Prints the elapsed time when the call takes longer than the threshold
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948370L) {
            System.out.println(elapsed + "ms)");
        }
        return ad;
    }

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
     * Joins the two numbers around a decoded separator. Because the int on the left meets a
     * String, + performs string concatenation rather than addition. Example: (3, 7) yields "3",
     * then the separator, then "7". Swapping the arguments to (7, 3) yields a different key.
     */
    public void setPairKey(int first, int second) {
        long startMillis = System.currentTimeMillis();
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

    /**
     * Stores the flag that copy reads back through isClickable.
     */
    public void setClickable(boolean value) {
        long startMillis = System.currentTimeMillis();
        clickable = value;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Reads the primitive fullScreen field, so this method cannot return null. copy passes this
     * value to setFullScreen.
     */
    public boolean isFullScreen() {
        long startMillis = System.currentTimeMillis();
        boolean value = fullScreen;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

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
    /**
     * DELIMITER is decoded once, when the class loads, like the other key strings.
     */
    public static final int MODE_TRIPLE = 3;
    public static final int FLAG_FOUR = 4;
    public static final String DELIMITER = StringDecoder.decode("");

    private String header2;

    private String badge;

    /**
     * Written by setLayer.
     */
    private int density;

    private int maxCount;

    /**
     * getRetryCount2 returns this field. It is separate from retryCount, which getRetryCount
     * reads.
     */
    private int index;

    private String groupName;

    /**
     * Read by getRatio. A stored value of 0.0 makes getEffectiveRatio fall back to getScale.
     */
    private double ratio;

    private String footer;

    /**
     * Written by setPriority2.
     */
    private int flagBits;

    private String headline;

    private String contentText;

    private long lockDurationMillis;

    private String title;

    private String icon;

    private String tag;

    private Boolean overrideFlag2;

    private Boolean flagged;

    private String fallbackText;

    /**
     * isEnabled2 returns this field.
     */
    private boolean enabled3;

    private String extraText;

    /**
     * getScale2 returns -1.0 until something assigns this field.
     */
    private double rawOffsetRatio = -1.0;

    /**
     * Backs getSortOrder and setSortOrder, so getSortOrder returns -1 until setSortOrder is
     * called.
     */
    private int rawMaxIndex = -1;

    /**
     * Nullable, so three states are possible: null (the initial state), true and false.
     * setOverrideFlag can put it back to null.
     */
    private Boolean overrideFlag = null;

    /**
     * Returns the path field. No separate url field is involved.
     */
    public String getUrl() {
        long pleros = System.currentTimeMillis();
        String result = path;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns deadline minus created, clamped at 0. It does so only when created is non-null and
     * positive and deadline is positive; in every other case it returns 0. The try/finally makes
     * the timing check run on both return paths.
     */
    public long getRemainingMillis() {
        long start = System.currentTimeMillis();
        try {
            Long createdValue = created;
            // The null test comes first because created is a boxed Long. Comparing or subtracting
            // a null value would throw NullPointerException when unboxed.
            if (createdValue != null && createdValue > 0 && deadline > 0) {
                // Examples: created 1000 with deadline 4500 gives 3500. created 5000 with deadline
                // 4500 gives -500, which is clamped to 0.
                long remaining = Math.max(0L, deadline - created);
                // Logs the inputs and the result before returning. The label fragments come from
                // StringDecoder.decode, and null is passed as the first argument.
                AdLogger.log(null, StringDecoder.decode("") + created + StringDecoder.decode("") + deadline + StringDecoder.decode("") + remaining + StringDecoder.decode(""));
                return remaining;
            }
        } finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
        }

        // Reached when created is null or not positive, or when deadline is not positive. With the
        // -1 initializer of deadline, this is the result until a deadline is set.
        return 0L;
    }

    /**
     * Reads categoryName, the same field setLabel writes, so the two methods form a pair. The
     * label field is not read here.
     */
    public String getLabel() {
        long pleros = System.currentTimeMillis();
        String result = categoryName;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Reads clickTag, the same field setSubtitle2 writes. toString shows the same value through
     * getClickTag.
     */
    public String getSubtitle2() {
        long pleros = System.currentTimeMillis();
        String result = clickTag;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Reads rawMaxIndex, which setSortOrder writes. It yields -1 until that setter runs.
     */
    public int getSortOrder() {
        long pleros = System.currentTimeMillis();
        int result = rawMaxIndex;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public double getRatio() {
        long pleros = System.currentTimeMillis();
        double result = ratio;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes colorName rather than a summary field. toString shows it through getColorName.
     */
    public void setSummary2(String summary2) {
        long pleros = System.currentTimeMillis();
        this.colorName = summary2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns updatedAt, not expiresAt. getRemainingBackoff uses the same field.
     */
    public long getExpiresAt() {
        long pleros = System.currentTimeMillis();
        long result = updatedAt;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns the index field.
     */
    public int getRetryCount2() {
        long pleros = System.currentTimeMillis();
        int result = index;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * instanceof is true for AdData and any subclass of it, and false for null, so passing null
     * returns false rather than throwing.
     */
    public boolean isSameKind(Object other) {
        long pleros = System.currentTimeMillis();
        boolean result = other instanceof AdData;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948372L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns crowdLevel. toString shows the same value through getCrowdLevel.
     */
    public int getPosition() {
        long pleros = System.currentTimeMillis();
        int result = crowdLevel;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Stores the argument in flagBits.
     */
    public void setPriority2(int priority2) {
        long pleros = System.currentTimeMillis();
        this.flagBits = priority2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Reads accountName2, the field setCaption writes.
     */
    public String getCaption2() {
        long pleros = System.currentTimeMillis();
        String result = accountName2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes clickTag, which getSubtitle2 reads back.
     */
    public void setSubtitle2(String subtitle2) {
        long pleros = System.currentTimeMillis();
        this.clickTag = subtitle2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Stores the index in colorIndex. toString shows it through getColorIndex.
     */
    public void setSlotIndex(int slotIndex) {
        long pleros = System.currentTimeMillis();
        this.colorIndex = slotIndex;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Stores the given list reference in tagList. Changes the caller later makes to that list are
     * visible through getPages.
     */
    public void setPages(List<String> pages) {
        long pleros = System.currentTimeMillis();
        this.tagList = pages;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes adPositionType. toString shows it through getAdPositionType.
     */
    public void setHint(String hint) {
        long pleros = System.currentTimeMillis();
        this.adPositionType = hint;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns contact. toString shows the same value through getContact.
     */
    public String getTagline() {
        long pleros = System.currentTimeMillis();
        String result = contact;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns bodyText.
     */
    public String getDescription2() {
        long pleros = System.currentTimeMillis();
        String result = bodyText;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public int getCooldownSteps() {
        long pleros = System.currentTimeMillis();
        int result = cooldownSteps;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes rawMaxIndex, which getSortOrder reads. The sortOrder field stays unchanged.
     */
    public void setSortOrder(int sortOrder) {
        long pleros = System.currentTimeMillis();
        this.rawMaxIndex = sortOrder;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getBadge() {
        long pleros = System.currentTimeMillis();
        String result = badge;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Stores the value in discount. toString shows it through getDiscount.
     */
    public void setRawWeight(double rawWeight) {
        long pleros = System.currentTimeMillis();
        this.discount = rawWeight;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setHeader2(String header2) {
        long pleros = System.currentTimeMillis();
        this.header2 = header2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns categoryName2.
     */
    public String getVersion2() {
        long pleros = System.currentTimeMillis();
        String result = categoryName2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getIcon() {
        long pleros = System.currentTimeMillis();
        String result = icon;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setFooter(String footer) {
        long pleros = System.currentTimeMillis();
        this.footer = footer;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns the stored ratio unless it equals 0.0, in which case it returns getScale(). -0.0 ==
     * 0.0 is true in Java, so a negative zero also falls back, while NaN never equals 0.0 and is
     * returned as is. Examples: ratio 0.0 with scale 1.5 returns 1.5, and ratio 0.8 returns 0.8.
     */
    public double getEffectiveRatio() {
        long pleros = System.currentTimeMillis();
        double ratio = getRatio();
        if (ratio == 0.0) {
            double scale = getScale();
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return scale;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return ratio;
        }
    }

    /**
     * Returns batchSize.
     */
    public int getDisplayMode() {
        long pleros = System.currentTimeMillis();
        int result = batchSize;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setFallbackText(String fallbackText) {
        long pleros = System.currentTimeMillis();
        this.fallbackText = fallbackText;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Measures how far SystemClock.uptimeMillis() has moved past deadline, clamped at 0. It
     * returns 0 when deadline is not positive. uptimeMillis counts from boot and stops during deep
     * sleep. The result is therefore only meaningful if deadline was taken from the same clock.
     * Examples: uptime 10000 with deadline 7000 gives 3000, and deadline 12000 gives 0.
     */
    public long getElapsedMillis() {
        long pleros = System.currentTimeMillis();
        if (deadline > 0L) {
            long elapsed = Math.max(0L, SystemClock.uptimeMillis() - deadline);
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return elapsed;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
    }

    public String getAuthToken() {
        long pleros = System.currentTimeMillis();
        String result = authToken;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes accountName2, which getCaption2 reads, rather than the caption field.
     */
    public void setCaption(String caption) {
        long pleros = System.currentTimeMillis();
        this.accountName2 = caption;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes density.
     */
    public void setLayer(int layer) {
        long pleros = System.currentTimeMillis();
        this.density = layer;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns enabled3.
     */
    public boolean isEnabled2() {
        long pleros = System.currentTimeMillis();
        boolean result = enabled3;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getDisplayName() {
        long pleros = System.currentTimeMillis();
        String result = displayName;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Accepts null, which returns the flag to its initial unset state.
     */
    public void setOverrideFlag(Boolean overrideFlag) {
        long pleros = System.currentTimeMillis();
        this.overrideFlag = overrideFlag;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns groupName.
     */
    public String getGroup() {
        long pleros = System.currentTimeMillis();
        String result = groupName;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes bannerSlot. toString shows it through getBannerSlot.
     */
    public void setStepCount(int stepCount) {
        long pleros = System.currentTimeMillis();
        this.bannerSlot = stepCount;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns updatedAt minus createdAt, clamped at 0, and only when createdAt is positive;
     * otherwise it returns 0. Examples: createdAt 2000 with updatedAt 2600 gives 600. updatedAt
     * left at 0 gives -2000, which is clamped to 0.
     */
    public long getRemainingBackoff() {
        long pleros = System.currentTimeMillis();
        if (createdAt > 0L) {
            long remaining = Math.max(0L, updatedAt - createdAt);
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return remaining;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
    }

    /**
     * Writes defaultRatio, replacing its -1 initializer. getDefaultRatio and toString read it
     * back.
     */
    public void setWeight3(double weight3) {
        long pleros = System.currentTimeMillis();
        this.defaultRatio = weight3;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns the list stored by setPages, which may be null.
     */
    public List<String> getPages() {
        long pleros = System.currentTimeMillis();
        List<String> result = tagList;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Reads the active field.
     */
    public boolean isActive2() {
        long pleros = System.currentTimeMillis();
        boolean result = active;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns deadline minus endTime, clamped at 0, and only when endTime is positive; otherwise
     * it returns 0. Example: endTime 3000 with deadline 8000 gives 5000. With deadline still at
     * its -1 initializer the result is 0.
     */
    public long getRemainingLockMillis() {
        long pleros = System.currentTimeMillis();
        if (endTime > 0L) {
            long remaining = Math.max(0L, deadline - endTime);
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return remaining;
        } else {
            long duration = System.currentTimeMillis() - pleros;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
    }

    /**
     * Writes visible, not visible2, so getVisible sees this value and getVisible2 does not.
     */
    public void setVisible2(boolean visible2) {
        long pleros = System.currentTimeMillis();
        this.visible = visible2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setMaxCount(int maxCount) {
        long pleros = System.currentTimeMillis();
        this.maxCount = maxCount;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    public double getBaseRatio() {
        long pleros = System.currentTimeMillis();
        double result = baseRatio;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns avatarUrl.
     */
    public String getTitle3() {
        long pleros = System.currentTimeMillis();
        String result = avatarUrl;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes alias2 rather than a note field. toString shows it through getAlias2.
     */
    public void setNote(String note) {
        long pleros = System.currentTimeMillis();
        this.alias2 = note;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns rawOffsetRatio, which starts at -1.0.
     */
    public double getScale2() {
        long pleros = System.currentTimeMillis();
        double result = rawOffsetRatio;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes categoryName, the field getLabel reads.
     */
    public void setLabel(String label) {
        long pleros = System.currentTimeMillis();
        this.categoryName = label;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns the category field.
     */
    public String getCategory2() {
        long pleros = System.currentTimeMillis();
        String result = category;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public void setPinned(boolean pinned) {
        long pleros = System.currentTimeMillis();
        this.pinned = pinned;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns crowdId. toString shows the same value through getCrowdId.
     */
    public String getSource2() {
        long pleros = System.currentTimeMillis();
        String result = crowdId;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Stores the value in bidRatio. toString shows it through getBidRatio.
     */
    public void setSpeed(double speed) {
        long pleros = System.currentTimeMillis();
        this.bidRatio = speed;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes caption, not alias2. setNote is the method that writes alias2.
     */
    public void setAlias2(String alias2) {
        long pleros = System.currentTimeMillis();
        this.caption = alias2;
        long duration = System.currentTimeMillis() - pleros;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }
}
