package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Record for an ad position configuration. Equality is defined field by field on top of
 * BaseRecord's own equality, so any field added here needs a matching check in equals to take part
 * in comparisons.
 */
public class AdPositionConfig extends BaseRecord {

    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_LOW = 1;
    public static final int TYPE_MAX = 4;
    public static final int LEVEL_ELEVATED = 3;
    public static final int LEVEL_MEDIUM = 2;
    public static final int TYPE_STANDARD = 1;
    public static final int LEVEL_NONE = 0;
    public static final int TYPE_ADVANCED = 2;
    public static final int TYPE_COUNT = 3;
    public static final int TYPE_NONE = 0;
    public static final int MODE_FOURTH = 4;
    public static final int STATE_INVALID = -1;
    public static final int MODE_FIRST = 1;
    public static final int MODE_THIRD = 3;
    public static final int MODE_SECOND = 2;
    /**
     * These keys are produced by StringDecoder at class initialisation, so their text only exists
     * at runtime and cannot be searched for in the source.
     */
    public static final String KEY_FIRST = StringDecoder.decode("Hg==");
    public static final String KEY_SECOND = StringDecoder.decode("XgZG");
    public static final String KEY_THIRD = StringDecoder.decode("TgZW");
    private String positionId;
    private List<String> tagList;
    private String positionName;
    private int crowdLevel;
    private int bannerSlot;
    private String brandName;
    private String extraLabel;
    private String accountName;
    private String crowdId;
    private String contact;
    private String adPositionType;
    private String adPositionTypeName;
    private String colorName;
    private String caption;
    private int colorIndex;
    private long createdAt;
    private long updatedAt;
    private String bodyText;
    private String cacheKey;
    private String category;
    private boolean active;
    private String categoryName;
    private String algStrategyName;
    private String subCategory;
    private Boolean pinned;
    private boolean visible;
    private String avatarUrl;
    private String description;
    private long createdTime;
    private String comboText;
    private String deviceId;
    private String channel;
    private long endTime;
    private int batchSize;
    private int clickCount;
    private String entry;
    private String body;
    private int retryCount;
    private String contentType;
    private int autoStrategyType;
    private Long created;
    private double ratio;
    private long cacheTtl;
    private String alias;
    private String checksum;
    private double bidRatio;
    private String editor;
    private boolean enabled;
    private String bundle;
    private int displayOrder;
    private String errorCode;
    private String ecpmLimit;
    private String displayName;
    private String label;
    private Double discountRate;
    private String note;
    private boolean loaded;
    private String title;
    private int priority;
    private String subTitle;
    private String source;
    private List<String> keywords;
    private int maxCount;
    private JSONObject data;
    private String payload;
    private String requestId;
    private long startTime;
    private boolean dirty;
    private boolean activated;
    private String message;
    private String prompt;
    private String configTag;
    private String clickTag;
    private int weight;
    private long deadline;
    private String cdnDomain;
    private String eventCode;
    private String decorCode;
    private Boolean deleted;
    private String offlineId;
    private int pageCount;
    private int limit;
    private String query;
    private double score;
    private String path;
    private String state;
    /**
     * -1 marks "not yet shown", so it stays distinct from a real timestamp of 0.
     */
    private long lastShownTime = -1L;
    /**
     * -1.0 marks "no price set". Two fresh instances therefore compare equal on price, because
     * Double.compare sees identical values.
     */
    private double price = -1.0;

    // Field-by-field comparison; the elapsed time is printed only past a fixed threshold.
    @Override
    public boolean equals(Object obj) {
        // Each exit path below computes the elapsed time before returning. Keep that pattern when
        // adding a check, or the timing for that path is lost.
        long begin = System.currentTimeMillis();
// Same reference means equal, and skips every field comparison.
if(obj == this) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return true;
        }
// A null argument fails instanceof, so null is never equal and needs no separate check.
if(!(obj instanceof AdPositionConfig)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
AdPositionConfig other = (AdPositionConfig) obj;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass narrows canEqual. Without it, a.equals(b) and b.equals(a) could disagree.
        if(!other.canEqual(this)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Inherited state must match too. A difference held only in BaseRecord ends the comparison
        // here, before any field of this class is read.
        if(!super.equals(obj)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Primitive fields are checked before objects. Each one is a single comparison, so
        // mismatches are found before any string or list work.
        if(getLevel() != other.getLevel()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getDuration() != other.getDuration()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getFlag() != other.getFlag()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getCode() != other.getCode()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getCount() != other.getCount()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getKind() != other.getKind()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getKeepAlive() != other.getKeepAlive()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Double.compare is used instead of != so that NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals reflexive for NaN values.
        if(Double.compare(getAmount(), other.getAmount()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(Double.compare(getRate(), other.getRate()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getRetryCount() != other.getRetryCount()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getOrder() != other.getOrder()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getTotal() != other.getTotal()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getMaxRetries() != other.getMaxRetries()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getMode() != other.getMode()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getTimeout() != other.getTimeout()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Same Double.compare rule as above. A ratio that is NaN on both sides still counts as
        // equal.
        if(Double.compare(getBidRatio(), other.getBidRatio()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(Double.compare(getDefaultRatio(), other.getDefaultRatio()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getTimestamp() != other.getTimestamp()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getContentId() != other.getContentId()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getDeadline() != other.getDeadline()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getCacheTtl() != other.getCacheTtl()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Scores and thresholds follow the same rule: for example, 0.0 and -0.0 make the objects
        // unequal, while two NaN values do not.
        if(Double.compare(getScore(), other.getScore()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(Double.compare(getThreshold(), other.getThreshold()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getDisplayOrder() != other.getDisplayOrder()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getBatchSize() != other.getBatchSize()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getCreatedAt() != other.getCreatedAt()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getResultCode() != other.getResultCode()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getCost() != other.getCost()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getUpdatedAt() != other.getUpdatedAt()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getMaxCount() != other.getMaxCount()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getPriority() != other.getPriority()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getStatus() != other.getStatus()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getSwitchValue() != other.getSwitchValue()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getRefreshRate() != other.getRefreshRate()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getTtl() != other.getTtl()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getAttempts() != other.getAttempts()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getLoadState() != other.getLoadState()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getIndex() != other.getIndex()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(Double.compare(getScale(), other.getScale()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(Double.compare(getStep(), other.getStep()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getDirtyMark() != other.getDirtyMark()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getVisibility() != other.getVisibility()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getStartTime() != other.getStartTime()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getEndTime() != other.getEndTime()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getPosition() != other.getPosition()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // The -1.0 default goes through the same comparison, so an unset price equals another
        // unset price but not a price of 0.0.
        if(Double.compare(getPrice(), other.getPrice()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        if(getWeight() != other.getWeight()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // From here on, values are boxed or reference types. Null equals only null, and a non-null
        // value is compared with equals, so the getters may return null safely.
        Long this$version = getVersion();
        Long other$version = other.getVersion();
        if(this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Double.equals compares bit patterns, so, as with Double.compare above, NaN equals NaN
        // and 0.0 differs from -0.0.
        Double this$discountRate = getDiscountRate();
        Double other$discountRate = other.getDiscountRate();
        if(this$discountRate == null ? other$discountRate != null : !this$discountRate.equals(other$discountRate)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Boolean fields here have three states. Null differs from both true and false, so an
        // unset flag is not the same as false.
        Boolean this$pinned = getPinned();
        Boolean other$pinned = other.getPinned();
        if(this$pinned == null ? other$pinned != null : !this$pinned.equals(other$pinned)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        Boolean this$deleted = getDeleted();
        Boolean other$deleted = other.getDeleted();
        if(this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        Boolean this$enabled = getEnabled();
        Boolean other$enabled = other.getEnabled();
        if(this$enabled == null ? other$enabled != null : !this$enabled.equals(other$enabled)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // A null weight ratio on one side and a value on the other makes the objects unequal, even
        // if the value is 0.0.
        Double this$weightRatio = getWeightRatio();
        Double other$weightRatio = other.getWeightRatio();
        if(this$weightRatio == null ? other$weightRatio != null : !this$weightRatio.equals(other$weightRatio)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        Boolean this$visibleFlag = getVisibleFlag();
        Boolean other$visibleFlag = other.getVisibleFlag();
        if(this$visibleFlag == null ? other$visibleFlag != null : !this$visibleFlag.equals(other$visibleFlag)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // Strings are compared by content and case. An empty string and null are not equal.
        String this$note = getNote();
        String other$note = other.getNote();
        if(this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$query = getQuery();
        String other$query = other.getQuery();
        if(this$query == null ? other$query != null : !this$query.equals(other$query)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$comboText = getComboText();
        String other$comboText = other.getComboText();
        if(this$comboText == null ? other$comboText != null : !this$comboText.equals(other$comboText)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$nickname = getNickname();
        String other$nickname = other.getNickname();
        if(this$nickname == null ? other$nickname != null : !this$nickname.equals(other$nickname)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$source = getSource();
        String other$source = other.getSource();
        if(this$source == null ? other$source != null : !this$source.equals(other$source)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$displayName = getDisplayName();
        String other$displayName = other.getDisplayName();
        if(this$displayName == null ? other$displayName != null : !this$displayName.equals(other$displayName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$headerText = getHeaderText();
        String other$headerText = other.getHeaderText();
        if(this$headerText == null ? other$headerText != null : !this$headerText.equals(other$headerText)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$title = getTitle();
        String other$title = other.getTitle();
        if(this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$alias = getAlias();
        String other$alias = other.getAlias();
        if(this$alias == null ? other$alias != null : !this$alias.equals(other$alias)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$name = getName();
        String other$name = other.getName();
        if(this$name == null ? other$name != null : !this$name.equals(other$name)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$content = getContent();
        String other$content = other.getContent();
        if(this$content == null ? other$content != null : !this$content.equals(other$content)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$channelName = getChannelName();
        String other$channelName = other.getChannelName();
        if(this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$cacheKey = getCacheKey();
        String other$cacheKey = other.getCacheKey();
        if(this$cacheKey == null ? other$cacheKey != null : !this$cacheKey.equals(other$cacheKey)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$tokenHeader = getTokenHeader();
        String other$tokenHeader = other.getTokenHeader();
        if(this$tokenHeader == null ? other$tokenHeader != null : !this$tokenHeader.equals(other$tokenHeader)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$category = getCategory();
        String other$category = other.getCategory();
        if(this$category == null ? other$category != null : !this$category.equals(other$category)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$description = getDescription();
        String other$description = other.getDescription();
        if(this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$accountLabel = getAccountLabel();
        String other$accountLabel = other.getAccountLabel();
        if(this$accountLabel == null ? other$accountLabel != null : !this$accountLabel.equals(other$accountLabel)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$authCode = getAuthCode();
        String other$authCode = other.getAuthCode();
        if(this$authCode == null ? other$authCode != null : !this$authCode.equals(other$authCode)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$bizAuthCode = getBizAuthCode();
        String other$bizAuthCode = other.getBizAuthCode();
        if(this$bizAuthCode == null ? other$bizAuthCode != null : !this$bizAuthCode.equals(other$bizAuthCode)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$configTag = getConfigTag();
        String other$configTag = other.getConfigTag();
        if(this$configTag == null ? other$configTag != null : !this$configTag.equals(other$configTag)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$bannerAlignCode = getBannerAlignCode();
        String other$bannerAlignCode = other.getBannerAlignCode();
        if(this$bannerAlignCode == null ? other$bannerAlignCode != null : !this$bannerAlignCode.equals(other$bannerAlignCode)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$subLabel = getSubLabel();
        String other$subLabel = other.getSubLabel();
        if(this$subLabel == null ? other$subLabel != null : !this$subLabel.equals(other$subLabel)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$versionName = getVersionName();
        String other$versionName = other.getVersionName();
        if(this$versionName == null ? other$versionName != null : !this$versionName.equals(other$versionName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$path = getPath();
        String other$path = other.getPath();
        if(this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$token = getToken();
        String other$token = other.getToken();
        if(this$token == null ? other$token != null : !this$token.equals(other$token)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$remark = getRemark();
        String other$remark = other.getRemark();
        if(this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$algStrategyName = getAlgStrategyName();
        String other$algStrategyName = other.getAlgStrategyName();
        if(this$algStrategyName == null ? other$algStrategyName != null : !this$algStrategyName.equals(other$algStrategyName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        String this$cookieValue = getCookieValue();
        String other$cookieValue = other.getCookieValue();
        if(this$cookieValue == null ? other$cookieValue != null : !this$cookieValue.equals(other$cookieValue)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$clickTag = getClickTag();
        String other$clickTag = other.getClickTag();
        if(this$clickTag == null ? other$clickTag != null : !this$clickTag.equals(other$clickTag)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$summary = getSummary();
        String other$summary = other.getSummary();
        if(this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$state = getState();
        String other$state = other.getState();
        if(this$state == null ? other$state != null : !this$state.equals(other$state)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$caption = getCaption();
        String other$caption = other.getCaption();
        if(this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$typeKey = getTypeKey();
        String other$typeKey = other.getTypeKey();
        if(this$typeKey == null ? other$typeKey != null : !this$typeKey.equals(other$typeKey)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$body = getBody();
        String other$body = other.getBody();
        if(this$body == null ? other$body != null : !this$body.equals(other$body)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$payload = getPayload();
        String other$payload = other.getPayload();
        if(this$payload == null ? other$payload != null : !this$payload.equals(other$payload)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$subCategory = getSubCategory();
        String other$subCategory = other.getSubCategory();
        if(this$subCategory == null ? other$subCategory != null : !this$subCategory.equals(other$subCategory)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$groupName = getGroupName();
        String other$groupName = other.getGroupName();
        if(this$groupName == null ? other$groupName != null : !this$groupName.equals(other$groupName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$bizName = getBizName();
        String other$bizName = other.getBizName();
        if(this$bizName == null ? other$bizName != null : !this$bizName.equals(other$bizName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$contact = getContact();
        String other$contact = other.getContact();
        if(this$contact == null ? other$contact != null : !this$contact.equals(other$contact)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$brandName = getBrandName();
        String other$brandName = other.getBrandName();
        if(this$brandName == null ? other$brandName != null : !this$brandName.equals(other$brandName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$accountName = getAccountName();
        String other$accountName = other.getAccountName();
        if(this$accountName == null ? other$accountName != null : !this$accountName.equals(other$accountName)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        // The JSON payload takes part in equality through JSONObject.equals. For org.json objects
        // that is reference identity unless the class overrides it, so two separately parsed but
        // identical payloads may not compare equal.
        JSONObject this$data = getData();
        JSONObject other$data = other.getData();
        if(this$data == null ? other$data != null : !this$data.equals(other$data)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$extra = getExtra();
        String other$extra = other.getExtra();
        if(this$extra == null ? other$extra != null : !this$extra.equals(other$extra)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$positionLabel = getPositionLabel();
        String other$positionLabel = other.getPositionLabel();
        if(this$positionLabel == null ? other$positionLabel != null : !this$positionLabel.equals(other$positionLabel)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$accountType = getAccountType();
        String other$accountType = other.getAccountType();
        if(this$accountType == null ? other$accountType != null : !this$accountType.equals(other$accountType)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$mark = getMark();
        String other$mark = other.getMark();
        if(this$mark == null ? other$mark != null : !this$mark.equals(other$mark)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        // List equality depends on order: the same elements in a different order make the objects
        // unequal, and an empty list differs from null.
        List<String> this$items = getItems();
        List<String> other$items = other.getItems();
        if(this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        // Tags follow the same order-sensitive list rule as items.
        List<String> this$tags = getTags();
        List<String> other$tags = other.getTags();
        if(this$tags == null ? other$tags != null : !this$tags.equals(other$tags)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$coupon = getCoupon();
        String other$coupon = other.getCoupon();
        if(this$coupon == null ? other$coupon != null : !this$coupon.equals(other$coupon)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        String this$offlineId = getOfflineId();
        String other$offlineId = other.getOfflineId();
        if(this$offlineId == null ? other$offlineId != null : !this$offlineId.equals(other$offlineId)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$message = getMessage();
        String other$message = other.getMessage();
        if(this$message == null ? other$message != null : !this$message.equals(other$message)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$prompt = getPrompt();
        String other$prompt = other.getPrompt();
        if(this$prompt == null ? other$prompt != null : !this$prompt.equals(other$prompt)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$requestId = getRequestId();
        String other$requestId = other.getRequestId();
        if(this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$editor = getEditor();
        String other$editor = other.getEditor();
        if(this$editor == null ? other$editor != null : !this$editor.equals(other$editor)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$cdnDomain = getCdnDomain();
        String other$cdnDomain = other.getCdnDomain();
        if(this$cdnDomain == null ? other$cdnDomain != null : !this$cdnDomain.equals(other$cdnDomain)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$deviceId = getDeviceId();
        String other$deviceId = other.getDeviceId();
        if(this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$channel = getChannel();
        String other$channel = other.getChannel();
        if(this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        String this$eventCode = getEventCode();
        String other$eventCode = other.getEventCode();
        if(this$eventCode == null ? other$eventCode != null : !this$eventCode.equals(other$eventCode)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948372L) System.out.println(cost + "ms)");
return false;
        }
        // Reached only when every check above matched. Any field left out of this chain is ignored
        // by equality.
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1744621948372L) System.out.println(cost + "ms)");
return true;
    }

}
