/*
 * Keeps a record's values in protected fields behind accessors that only read or store, with no
 * parsing, checking or copying. Each value lives in one field, so fields that look related
 * (several times, prices, visibility flags) never update one another. Which fields a caller may
 * change depends on which accessors appear here, because Java's protected fields can also be
 * written from the same package. canEqual is the one method that does more than read or store.
 */
package unnamed;

import java.util.List;
import org.json.JSONObject;

/**
 * The fields that AdData (an ad and its material) and AdPositionConfig (a position's settings) share
 * and read or write through the getters and setters below (the ones they call); a plain holder.
 */
public class BaseRecord {

    /**
     * Boxed and getter-only, so it stays null until a subclass or same-package code assigns the
     * field; unboxing getAccountId() into a long while it is null throws NullPointerException.
     */
    protected Long accountId;
    protected String accountLabel;
    protected String accountName;
    protected String accountName2;
    protected String accountType;
    protected String actionText;
    /**
     * active and active2 are separate getter-only flags; nothing links them, so each keeps its own
     * value and both read false until written.
     */
    protected boolean active;
    protected boolean active2;
    /**
     * A count kept as text: setAdCount stores any string, null included, and nothing here parses
     * it, so a caller needing a number converts it and handles text that is not numeric.
     */
    protected String adCount;
    protected String adFormat;
    protected String adId;
    /**
     * adPositionType and adPositionTypeName are set by separate setters and never checked against
     * each other; changing one leaves the other as it was.
     */
    protected int adPositionType;
    protected String adPositionTypeName;
    protected String adTag;
    /**
     * adType is a getter-only int, while adFormat above is a String with a setter; they are stored
     * apart, so setAdFormat leaves getAdType() unchanged.
     */
    protected int adType;
    protected String advertiser;
    protected String advertiserName;
    protected String algStrategyName;
    protected String alias;
    protected String alias2;
    /**
     * A primitive double with no setter: getAmount() returns 0.0 both when nothing was stored and
     * when a real zero was, so callers cannot tell those two cases apart.
     */
    protected double amount;
    protected String animationType;
    protected String appId;
    protected String appKey;
    protected String appName;
    protected String appSize;
    protected String appVersion;
    /**
     * An int, unlike appVersion above and versionCode further down, which are Strings; the three
     * are stored apart and none is converted into another.
     */
    protected int appVersionCode;
    protected String attachmentName;
    /**
     * attempts, maxRetries, retryTimes and retryCount are four separate counters; this class never
     * increments or compares them, so any retry limit is enforced by whoever reads them.
     */
    protected int attempts;
    protected String auctionId;
    protected String authCode;
    protected String authHeader;
    protected String author;
    /**
     * autoClose and autoPlay are Boolean, so they hold null until setAutoClose or setAutoPlay
     * runs; compare with Boolean.TRUE.equals(...) or check for null rather than unboxing directly.
     */
    protected Boolean autoClose;
    protected Boolean autoPlay;
    /**
     * Reads 0 until set, and setAutoStrategyType stores any int without a range check.
     */
    protected int autoStrategyType;
    protected String avatarUrl;
    protected String backgroundColor;
    protected String bannerAlignCode;
    protected int bannerSlot;
    protected int batchSize;
    /**
     * bidFloor is text, while bidPrice and floorPrice are doubles; the three are never compared
     * here, so setBidPrice(1.5) leaves getFloorPrice() at 0.0 unless that field is written as
     * well.
     */
    protected String bidFloor;
    protected double bidPrice;
    protected double bidRatio;
    /**
     * A String rather than a boolean: setBiddingEnabled accepts any text or null, and callers
     * decide what each value means.
     */
    protected String biddingEnabled;
    protected String bizAuthCode;
    protected String bizName;
    protected String body;
    protected String body2;
    protected String bodyText;
    protected String brandName;
    protected String bundle;
    protected String buttonText;
    protected String cacheDuration;
    protected String cacheKey;
    /**
     * cacheTime has a setter and cacheTtl only a getter; nothing here adds them or compares them
     * with the clock, so any freshness test belongs to the reader.
     */
    protected long cacheTime;
    protected long cacheTtl;
    protected String callbackUrl;
    protected String campaignId;
    protected String caption;
    protected String category;
    protected String category3;
    protected String categoryName;
    protected String categoryName2;
    protected String cdnDomain;
    protected String channel;
    protected String channelName;
    protected String checksum;
    protected int clickCount;
    protected String clickTag;
    protected long clickTime;
    protected String closeButtonPosition;
    protected int closeDelay;
    /**
     * closeable is a getter-only Boolean, so it reads null until a subclass or same-package code
     * sets it, not the false a primitive flag would give.
     */
    protected Boolean closeable;
    protected String code;
    protected String colorIndex;
    protected String colorName;
    protected String comboText;
    protected String commentCount;
    protected String configTag;
    protected String contact;
    protected String content;
    protected int contentId;
    protected String contentType;
    protected String cookieValue;
    protected int cost;
    protected int count;
    protected String countdown;
    protected String countdownText;
    protected String coupon;
    protected String coverUrl;
    /**
     * Five fields carry creation-time names in three types: createTime, created and created2 are
     * long, createdAt is int and createdTime is a String; none is derived from another.
     */
    protected long createTime;
    protected long created;
    protected long created2;
    protected int createdAt;
    protected String createdTime;
    protected String creativeId;
    protected String crowdId;
    protected int crowdLevel;
    protected double ctr;
    protected String currency;
    protected int dailyLimit;
    /**
     * getData() hands out this very object, so keys a caller puts into it change the record; with
     * no setter here, it is null until a subclass or same-package code assigns it.
     */
    protected JSONObject data;
    /**
     * deadline and deadline2 are independent getter-only longs; both read 0 until written.
     */
    protected long deadline;
    protected long deadline2;
    protected String dealId;
    protected String deepLink;
    protected double defaultRatio;
    protected Boolean deleted;
    protected String description;
    protected String developer;
    protected String developerName;
    protected String deviceId;
    protected String deviceModel;
    protected int dirtyMark;
    protected String discount;
    /**
     * discountRate is a boxed Double that can be null, while discount beside it is text; neither
     * is computed from the other.
     */
    protected Double discountRate;
    protected String displayName;
    protected int displayOrder;
    protected String downloadUrl;
    protected long duration;
    /**
     * setEcpm stores any double, negatives and NaN included; the String ecpmLimit beside it is
     * never compared with it here.
     */
    protected double ecpm;
    protected String ecpmLimit;
    protected String editor;
    protected Boolean enabled;
    /**
     * endTime is an int and endTimestamp a long, stored separately; an int tops out at
     * 2,147,483,647, so it cannot hold every value the long can.
     */
    protected int endTime;
    protected long endTimestamp;
    protected String errorCode;
    protected String eventCode;
    protected String experimentId;
    protected long expireTime;
    protected boolean expired;
    protected String extra;
    protected String extraCountEight;
    protected String extraCountSeven;
    protected String extraInfo;
    protected String extraLabel;
    protected String extraLabelThirty;
    protected String extraLabelThirtyOne;
    protected String extraLabelTwenty;
    protected String extraLabelTwentyNine;
    protected String extraLabelTwentyOne;
    /**
     * A second JSONObject, independent of data; getExtras() returns the stored object itself, so
     * changes made through it stay in the record.
     */
    protected JSONObject extras;
    protected String fallbackLimit;
    protected String fileMd5;
    protected int flag;
    protected String flagNone;
    protected double floorPrice;
    protected int frequency;
    /**
     * setFullScreen accepts null, which returns the field to its unset state; getFullScreen() then
     * yields null, not false.
     */
    protected Boolean fullScreen;
    protected String groupId;
    protected String groupName;
    protected String headerText;
    /**
     * height and width are independent ints; setting them never updates aspectRatio, so width 1080
     * and height 1920 leave aspectRatio at whatever setAspectRatio last stored, or 0.0.
     */
    protected int height;
    protected String iconUrl;
    protected String imageUrl;
    /**
     * Null until setImageUrls runs; imageUrl above is a separate single String that setImageUrls
     * does not fill.
     */
    protected List<String> imageUrls;
    protected String impressionUrl;
    protected int index;
    protected String indexUnset;
    protected String installCount;
    protected int interactionType;
    /**
     * items, tags and trackUrls are getter-only lists; each is null until a subclass or
     * same-package code assigns it, so a caller iterating one checks for null first.
     */
    protected List<String> items;
    protected int keepAlive;
    protected String keyPrimary;
    protected String keySecondary;
    protected String keywords;
    protected int kind;
    protected String kindFour;
    protected String kindOne;
    protected String kindThree;
    protected String kindTwo;
    protected String labelText;
    protected String landingUrl;
    /**
     * latitude and longitude are primitive doubles that read 0.0 until set, which is also a real
     * coordinate, so a point at 0,0 and no point at all look the same.
     */
    protected double latitude;
    protected String layerBase;
    protected String layoutName;
    protected String layoutType;
    protected String levelHigh;
    protected String levelLow;
    protected String levelMedium;
    protected String levelNone;
    protected String levelUpper;
    protected int loadMode;
    protected int loadState;
    /**
     * loadTimeout is an int with a setter, while requestTimeout below is a String; the two are
     * stored apart and this class fixes no unit for either.
     */
    protected int loadTimeout;
    protected String locale;
    protected String logoUrl;
    protected double longitude;
    protected String lossNoticeUrl;
    protected String mark;
    protected String marketUrl;
    /**
     * maxCount and count are separate ints; no accessor caps count at maxCount.
     */
    protected int maxCount;
    /**
     * maxPrice and minPrice are boxed Doubles that can each be null, and nothing here keeps
     * minPrice at or below maxPrice.
     */
    protected Double maxPrice;
    protected int maxRetries;
    protected int maxShowCount;
    protected String mediaId;
    protected Double minPrice;
    protected String minRatio;
    protected int minVersionCode;
    protected String modeDouble;
    /**
     * mute is a String with a setter, while muted further down is a boolean read through
     * isMuted(); setMute does not change what isMuted() returns.
     */
    protected String mute;
    protected String nickname;
    protected String note;
    protected String offlineId;
    protected int order;
    protected int orientation;
    protected String osVersion;
    protected String packageName;
    protected String permissionUrl;
    protected Boolean pinned;
    protected String placementId;
    protected String placementKey;
    protected String platform;
    protected int position;
    protected String positionId;
    protected int positionIndex;
    protected String positionLabel;
    protected String positionName;
    protected Boolean preload;
    /**
     * A boxed Double with only a getter, unlike the primitive bidPrice and ecpm, so getPrice() can
     * return null.
     */
    protected Double price;
    protected String priceRatio;
    /**
     * setPriority stores any int, zero and negatives included; this class does no ordering by it.
     */
    protected int priority;
    protected String privacyUrl;
    protected String prompt;
    protected String rating;
    protected String ratingCount;
    /**
     * refreshInterval has a setter and refreshRate only a getter; they are stored apart and
     * neither is derived from the other.
     */
    protected int refreshInterval;
    protected int refreshRate;
    protected String region;
    protected String remark;
    protected int renderType;
    protected String reportUrl;
    protected String requestId;
    protected String requestTimeout;
    protected String requestType;
    /**
     * resultCode, status and statusCode are three separate ints, each reading 0 until written, so
     * a 0 from any of them cannot tell an unset value from a real zero.
     */
    protected int resultCode;
    protected int retryTimes;
    protected double revenue;
    protected int rewardAmount;
    protected double scale;
    protected String sceneName;
    protected String scheme;
    protected String schemeUrl;
    /**
     * Boxed, and setScore accepts null, which clears it back to unset.
     */
    protected Double score;
    protected String sessionId;
    protected String shakeSensitivity;
    protected int showCount;
    protected String showInterval;
    protected long showTime;
    protected int skipSeconds;
    protected String skipTime;
    protected String slideDistance;
    protected String slotId;
    protected int slotIndex;
    protected String slotName;
    protected String source;
    protected String sourceName;
    protected int sourceType;
    /**
     * startTime is a boxed Long with a setter, while startTimestamp beside it is a primitive long
     * with only a getter; setStartTime does not update startTimestamp.
     */
    protected Long startTime;
    protected long startTimestamp;
    protected int status;
    protected int statusCode;
    protected double step;
    protected String strategyId;
    protected String styleId;
    protected String styleName;
    protected String subCategory;
    protected String subLabel;
    protected String summary;
    protected int switchValue;
    protected String tagText;
    protected List<String> tags;
    protected String templateId;
    protected String textColor;
    protected String themeName;
    protected double threshold;
    protected long timestamp;
    protected String title;
    protected String tokenHeader;
    protected String traceId;
    protected List<String> trackUrls;
    protected String trackingId;
    protected int ttl;
    protected String typeKey;
    protected String typeThree;
    protected String typeTwo;
    protected long updateTime;
    protected int updatedAt;
    protected String userId;
    protected String userTag;
    protected String versionCode;
    protected String versionName;
    /**
     * Starts null; setVibrateEnabled(null) returns it to that unset state, distinct from false.
     */
    protected Boolean vibrateEnabled;
    protected String videoUrl;
    /**
     * visibility (int), visible and visible2 (boolean) and visibleFlag (Boolean) are four separate
     * fields, each with its own getter, and no accessor keeps them in step.
     */
    protected int visibility;
    protected boolean visible;
    protected boolean visible2;
    protected Boolean visibleFlag;
    /**
     * weight has a setter and may be null; weightRatio has only a getter, and neither is computed
     * from the other.
     */
    protected Double weight;
    protected Double weightRatio;
    protected int width;
    protected String winNoticeUrl;
    /**
     * These eight flags have is-getters but no setters here, so each reads false until a subclass
     * or same-package code writes the field.
     */
    protected boolean available;
    protected boolean cached;
    protected boolean clickable;
    protected boolean clicked;
    protected boolean downloadable;
    protected boolean loaded;
    protected boolean muted;
    protected boolean shown;
    /**
     * The fields from here to vadPosName have setters further down but no getters here, so code
     * outside subclasses and the package cannot read a stored value back.
     */
    protected String adPosName;
    protected double aspectRatio;
    protected String clickUrl;
    protected String cpAdPosId;
    protected boolean expanded;
    protected int frequencyCap;
    protected Boolean hidden;
    protected int materialType;
    protected int retryCount;
    protected String rewardName;
    protected String rewardType;
    protected String sdkVersion;
    protected int sortOrder;
    protected String vAdPosId;
    protected String vadPosName;
    /**
     * batchId, soundEnabled and traceInfo have neither getter nor setter here; they are reachable
     * only as protected fields, and soundEnabled, being Boolean, starts null.
     */
    protected String batchId;
    protected Boolean soundEnabled;
    protected String traceInfo;

    public Long getAccountId() {
        return accountId;
    }

    public String getAccountLabel() {
        return accountLabel;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountName2() {
        return accountName2;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * A boolean read with the get prefix rather than is, so Kotlin callers see it as a property
     * named active, as they do with getVisible and getExpired.
     */
    public boolean getActive() {
        return active;
    }

    public boolean getActive2() {
        return active2;
    }

    public String getAdCount() {
        return adCount;
    }

    public void setAdCount(String adCount) {
        this.adCount = adCount;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public void setAdFormat(String adFormat) {
        this.adFormat = adFormat;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdTag() {
        return adTag;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAlgStrategyName() {
        return algStrategyName;
    }

    public String getAlias() {
        return alias;
    }

    public String getAlias2() {
        return alias2;
    }

    public double getAmount() {
        return amount;
    }

    public String getAnimationType() {
        return animationType;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthHeader() {
        return authHeader;
    }

    public String getAuthor() {
        return author;
    }

    public Boolean getAutoClose() {
        return autoClose;
    }

    public void setAutoClose(Boolean autoClose) {
        this.autoClose = autoClose;
    }

    public Boolean getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBannerAlignCode() {
        return bannerAlignCode;
    }

    public int getBannerSlot() {
        return bannerSlot;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public String getBidFloor() {
        return bidFloor;
    }

    public void setBidFloor(String bidFloor) {
        this.bidFloor = bidFloor;
    }

    public double getBidPrice() {
        return bidPrice;
    }

    /**
     * Overwrites bidPrice only; ecpm and price keep their own last stored values.
     */
    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public double getBidRatio() {
        return bidRatio;
    }

    public String getBiddingEnabled() {
        return biddingEnabled;
    }

    public void setBiddingEnabled(String biddingEnabled) {
        this.biddingEnabled = biddingEnabled;
    }

    public String getBizAuthCode() {
        return bizAuthCode;
    }

    public String getBizName() {
        return bizName;
    }

    public String getBody() {
        return body;
    }

    public String getBody2() {
        return body2;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBundle() {
        return bundle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCacheDuration() {
        return cacheDuration;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Overwrites the time only; getCacheTtl() is unaffected.
     */
    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTtl() {
        return cacheTtl;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCaption() {
        return caption;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory3() {
        return category3;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryName2() {
        return categoryName2;
    }

    public String getCdnDomain() {
        return cdnDomain;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Overwrites the stored value; there is no increment method, so counting a click is a read,
     * add and write, for example setClickCount(getClickCount() + 1) turns 2 into 3.
     */
    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public String getClickTag() {
        return clickTag;
    }

    public long getClickTime() {
        return clickTime;
    }

    public String getCloseButtonPosition() {
        return closeButtonPosition;
    }

    public void setCloseButtonPosition(String closeButtonPosition) {
        this.closeButtonPosition = closeButtonPosition;
    }

    public int getCloseDelay() {
        return closeDelay;
    }

    public Boolean getCloseable() {
        return closeable;
    }

    public String getCode() {
        return code;
    }

    public String getColorIndex() {
        return colorIndex;
    }

    public String getColorName() {
        return colorName;
    }

    public String getComboText() {
        return comboText;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getConfigTag() {
        return configTag;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public int getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public int getCost() {
        return cost;
    }

    public int getCount() {
        return count;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getCountdownText() {
        return countdownText;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getCreated() {
        return created;
    }

    public long getCreated2() {
        return created2;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public int getCrowdLevel() {
        return crowdLevel;
    }

    public double getCtr() {
        return ctr;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public JSONObject getData() {
        return data;
    }

    public long getDeadline() {
        return deadline;
    }

    public long getDeadline2() {
        return deadline2;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public double getDefaultRatio() {
        return defaultRatio;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getDirtyMark() {
        return dirtyMark;
    }

    public String getDiscount() {
        return discount;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Stores any long, negatives included; nothing here ties duration to startTime or
     * endTimestamp.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpmLimit() {
        return ecpmLimit;
    }

    public String getEditor() {
        return editor;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public int getEndTime() {
        return endTime;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Does not touch the expired flag: storing a time that has already passed leaves isExpired()
     * false until the expired field itself is written.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean getExpired() {
        return expired;
    }

    /**
     * Returns the same field as getExpired, so the two always agree, and either name may be used.
     */
    public boolean isExpired() {
        return expired;
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraCountEight() {
        return extraCountEight;
    }

    public String getExtraCountSeven() {
        return extraCountSeven;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getExtraLabel() {
        return extraLabel;
    }

    public String getExtraLabelThirty() {
        return extraLabelThirty;
    }

    public String getExtraLabelThirtyOne() {
        return extraLabelThirtyOne;
    }

    public String getExtraLabelTwenty() {
        return extraLabelTwenty;
    }

    public String getExtraLabelTwentyNine() {
        return extraLabelTwentyNine;
    }

    public String getExtraLabelTwentyOne() {
        return extraLabelTwentyOne;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getFallbackLimit() {
        return fallbackLimit;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public int getFlag() {
        return flag;
    }

    public String getFlagNone() {
        return flagNone;
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public int getFrequency() {
        return frequency;
    }

    public Boolean getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(Boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show through getImageUrls().
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getIndexUnset() {
        return indexUnset;
    }

    public String getInstallCount() {
        return installCount;
    }

    public void setInstallCount(String installCount) {
        this.installCount = installCount;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public List<String> getItems() {
        return items;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public String getKeyPrimary() {
        return keyPrimary;
    }

    public String getKeySecondary() {
        return keySecondary;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getKind() {
        return kind;
    }

    public String getKindFour() {
        return kindFour;
    }

    public String getKindOne() {
        return kindOne;
    }

    public String getKindThree() {
        return kindThree;
    }

    public String getKindTwo() {
        return kindTwo;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLayerBase() {
        return layerBase;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getLevelHigh() {
        return levelHigh;
    }

    public String getLevelLow() {
        return levelLow;
    }

    public String getLevelMedium() {
        return levelMedium;
    }

    public String getLevelNone() {
        return levelNone;
    }

    public String getLevelUpper() {
        return levelUpper;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getLoadState() {
        return loadState;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    /**
     * Accepts zero and negative values unchecked.
     */
    public void setLoadTimeout(int loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLossNoticeUrl() {
        return lossNoticeUrl;
    }

    public void setLossNoticeUrl(String lossNoticeUrl) {
        this.lossNoticeUrl = lossNoticeUrl;
    }

    public String getMark() {
        return mark;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Returns the boxed value, possibly null; assigning it to a primitive double while it is null
     * throws NullPointerException.
     */
    public Double getMaxPrice() {
        return maxPrice;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public String getMinRatio() {
        return minRatio;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getModeDouble() {
        return modeDouble;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public String getOfflineId() {
        return offlineId;
    }

    public int getOrder() {
        return order;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public void setPermissionUrl(String permissionUrl) {
        this.permissionUrl = permissionUrl;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public void setPlacementKey(String placementKey) {
        this.placementKey = placementKey;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public String getPositionLabel() {
        return positionLabel;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public Boolean getPreload() {
        return preload;
    }

    public void setPreload(Boolean preload) {
        this.preload = preload;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceRatio() {
        return priceRatio;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Zero and negatives are stored as given; no timer is scheduled by this call.
     */
    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public int getRefreshRate() {
        return refreshRate;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRemark() {
        return remark;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestTimeout() {
        return requestTimeout;
    }

    /**
     * Stores the text as given; nothing here checks that it is numeric.
     */
    public void setRequestTimeout(String requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public String getRequestType() {
        return requestType;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public double getRevenue() {
        return revenue;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public double getScale() {
        return scale;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    /**
     * scheme has a setter while schemeUrl below has only a getter; setScheme does not change
     * schemeUrl.
     */
    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getShakeSensitivity() {
        return shakeSensitivity;
    }

    public void setShakeSensitivity(String shakeSensitivity) {
        this.shakeSensitivity = shakeSensitivity;
    }

    public int getShowCount() {
        return showCount;
    }

    /**
     * Not checked against maxShowCount, so a showCount of 5 is stored as given even when
     * maxShowCount is 3.
     */
    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(String showInterval) {
        this.showInterval = showInterval;
    }

    public long getShowTime() {
        return showTime;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    public String getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(String skipTime) {
        this.skipTime = skipTime;
    }

    public String getSlideDistance() {
        return slideDistance;
    }

    public void setSlideDistance(String slideDistance) {
        this.slideDistance = slideDistance;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public String getSlotName() {
        return slotName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * May return null before setStartTime runs or after setStartTime(null); getStartTimestamp()
     * never returns null and reads 0 instead.
     */
    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public double getStep() {
        return step;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSubLabel() {
        return subLabel;
    }

    public String getSummary() {
        return summary;
    }

    public int getSwitchValue() {
        return switchValue;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getThemeName() {
        return themeName;
    }

    public double getThreshold() {
        return threshold;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTokenHeader() {
        return tokenHeader;
    }

    public String getTraceId() {
        return traceId;
    }

    public List<String> getTrackUrls() {
        return trackUrls;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public int getTtl() {
        return ttl;
    }

    public String getTypeKey() {
        return typeKey;
    }

    public String getTypeThree() {
        return typeThree;
    }

    public String getTypeTwo() {
        return typeTwo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * Stores text; getAppVersionCode() keeps returning its own int, so the two are not kept in
     * step.
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Boolean getVibrateEnabled() {
        return vibrateEnabled;
    }

    public void setVibrateEnabled(Boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVisibility() {
        return visibility;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getVisible2() {
        return visible2;
    }

    public Boolean getVisibleFlag() {
        return visibleFlag;
    }

    public Double getWeight() {
        return weight;
    }

    /**
     * Accepts and stores null; getWeight() then returns null, while getWeightRatio() keeps its own
     * value.
     */
    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Double getWeightRatio() {
        return weightRatio;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Stores the width only; height and aspectRatio are left unchanged, so a caller resizing both
     * calls both setters.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public String getWinNoticeUrl() {
        return winNoticeUrl;
    }

    public void setWinNoticeUrl(String winNoticeUrl) {
        this.winNoticeUrl = winNoticeUrl;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isShown() {
        return shown;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    /**
     * The ratio is not checked against width and height, and no getter here reads it back; a ratio
     * such as 0.5625 for 1080 by 1920 has to be computed by the caller.
     */
    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Only stored; it is not compared with showCount or maxShowCount here.
     */
    public void setFrequencyCap(int frequencyCap) {
        this.frequencyCap = frequencyCap;
    }

    /**
     * Null stores an unset state, distinct from false; hidden is separate from the visibility
     * fields, and none of them changes when it is set.
     */
    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Writes vAdPosId, a field separate from vadPosName; setting one leaves the other untouched.
     */
    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    /**
     * True only when other is an instance of this object's runtime class or one of its subclasses,
     * and false for null: a plain BaseRecord asked about a subclass instance answers true, while
     * that subclass instance asked about a plain BaseRecord answers false.
     */
    public boolean canEqual(Object other) {
        return getClass().isInstance(other);
    }
}
