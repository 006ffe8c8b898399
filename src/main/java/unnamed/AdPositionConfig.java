/*
 * Holds the configuration of one ad position plus the load and show report values attached to it,
 * as a mutable record that extends BaseRecord. The static fromBean copies a PositionConfigBean
 * into a new instance through setters, and those setters often write fields whose names differ
 * from the setter's, so a value's path is setter, then field, then whichever getter reads that
 * field. equals compares instances through those getters after BaseRecord's equals and the
 * canEqual handshake. Nearly every accessor wraps a single field read or write in a
 * System.currentTimeMillis timing block that prints only past a very large fixed threshold. The
 * active3, switchEnabled and switchOn fields take AdConfigProvider2.isSwitchOn() once per instance
 * at construction, while isActivated asks the provider again on every call.
 */
package unnamed;

import android.os.SystemClock;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;


/**
 * Inherits identity-related state from BaseRecord, whose equals runs before any field here is
 * compared. The class keeps no locking around its fields, so an instance handed between threads
 * needs outside synchronisation if it is written after being shared.
 */
public class AdPositionConfig extends BaseRecord {
    /**
     * Named small integer codes in groups (TYPE_, FLAG_, MODE_, LEVEL_, KIND_) ranging from -1
     * (INDEX_UNSET) to 4. Groups reuse the same numbers, for example TYPE_TWO, MODE_DOUBLE,
     * KIND_TWO, FLAG_TWO and LEVEL_MEDIUM are all 2, so a stored int alone does not tell which
     * group it came from; keep the group in mind when comparing.
     */
    public static final int TYPE_ONE = 1;
    public static final int FLAG_NONE = 0;
    public static final int FLAG_FOUR = 4;
    public static final int MODE_DOUBLE = 2;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 4;
    public static final int LEVEL_UPPER = 3;
    public static final int KIND_TWO = 2;
    public static final int KIND_ONE = 1;
    public static final int LEVEL_NONE = 0;
    public static final int TYPE_TWO = 2;
    public static final int MODE_SINGLE = 1;
    public static final int KIND_THREE = 3;
    public static final int TYPE_THREE = 3;
    public static final int KIND_NONE = 0;
    public static final int KIND_FOUR = 4;
    public static final int INDEX_UNSET = -1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int FLAG_ONE = 1;
    public static final int TYPE_FOUR = 4;
    public static final int MODE_TRIPLE = 3;
    public static final int FLAG_TWO = 2;
    /**
     * Each of these string constants is computed once, at class initialisation, by
     * StringDecoder.decode. Several pass the same encoded input, for example KEY_HA and ALT_HA, or
     * KEY_HG and ALT_HG, so those pairs hold equal strings; code comparing keys with equals treats
     * them as the same key.
     */
    public static final String KEY_HA = StringDecoder.decode("HA==");
    public static final String KEY_HQ = StringDecoder.decode("HQ==");
    public static final String KEY_HW = StringDecoder.decode("Hw==");
    public static final String KEY_HG = StringDecoder.decode("Hg==");
    public static final String KEY_GQ = StringDecoder.decode("GQ==");
    public static final String KEY_GA = StringDecoder.decode("GA==");
    public static final String KEY_GW = StringDecoder.decode("Gw==");
    public static final String KEY_GG = StringDecoder.decode("Gg==");
    public static final String ALT_HA = StringDecoder.decode("HA==");
    public static final String ALT_HQ = StringDecoder.decode("HQ==");
    public static final String ALT_HW = StringDecoder.decode("Hw==");
    public static final String ALT_HG = StringDecoder.decode("Hg==");
    /**
     * The three CODE_ constants use longer encoded inputs than the KEY_ ones; KEY_SECOND and
     * KEY_PRIMARY later in the class pass the same input as CODE_XGZG, and KEY_THIRD and
     * AUTO_STRATEGY_TYPE_PATH the same as CODE_TGZW, so each of those sets holds equal values.
     */
    public static final String CODE_TGZG = StringDecoder.decode("TgZG");
    public static final String CODE_XGZG = StringDecoder.decode("XgZG");
    public static final String CODE_TGZW = StringDecoder.decode("TgZW");
    /**
     * Per-instance fields with default values until a setter runs. The accessor that touches a
     * field frequently has a different name: setQuery writes channelName, getTitle reads
     * accountName, getDeviceId reads crowdName. When changing a field, search for its assignments
     * and reads rather than trusting method names.
     */
    private String cookieValue;
    private List<String> tagList;
    private String entry;
    private int cooldownSteps;
    private String attachmentName;
    private int density;
    private int attempts;
    private int index;
    private String bundle;
    private String checksum;
    private String tokenText;
    private String alias;
    private String description;
    private String category;
    private String displayName;
    private String path;
    private String label;
    private int clickCount;
    private long createdAt;
    private long createdTime;
    private String deviceId;
    private String caption;
    private String headerText;
    private int flagBits;
    private boolean active;
    private String body;
    private String bodyText;
    private String colorName;
    private Boolean enabled;
    private boolean visible;
    private String accountName;
    private String channelName;
    private String clickTag;
    private long endTime;
    @Deprecated
    private String legacyName;
    private String cacheKey;
    private String comboText;
    private String avatarUrl;
    private long updatedAt;
    private int bannerSlot;
    private int crowdLevel;
    private String deviceToken;
    private String editor;
    private double baseRatio;
    private String crowdName;
    private int colorIndex;
    private String categoryName;
    private int activeSlot;
    /**
     * timestamp is a boxed Long, so it starts as null; setTimestamp autoboxes its long argument,
     * after which it holds a value.
     */
    private Long timestamp;
    private double discount;
    private long deadline;
    private String configTag;
    private double ratio;
    private String title;
    private double discountRate;
    private int priority;
    private String titleText;
    private boolean pinned;
    private String brandName;
    private int errorCode;
    private String contact;
    private String strategyName;
    private String contentType;
    private String groupId;
    /**
     * predictRatio is a boxed Double written by setBalance, which keeps a null argument as null.
     */
    private Double predictRatio;
    private String key;
    private boolean deleted;
    private String registrationId;
    private int retryCount;
    private String sourceName;
    private String remark;
    /**
     * items holds whatever list setItems was given; getSkuList hands back that same reference, so
     * a caller that mutates the returned list changes this object's state too.
     */
    private List<String> items;
    private int batchSize;
    private JSONObject extraJson;
    private String note;
    private String summary;
    private Double priceRatio;
    private long startTime;
    private boolean expanded;
    private String iconUrl;
    private boolean selected;
    private String linkUrl;
    private String packageName;
    private String appName;
    private String versionName;
    private int mode;
    private long expireTime;
    private String sessionId;
    private String requestId;
    private String groupName;
    private Boolean checked;
    private Boolean confirmed;
    private String subtitle;
    private int showCount;
    private int slotCount;
    private boolean hidden;
    private String status;
    private double bidFloor;
    private String message;
    private String sceneName;
    private double weight;
    /**
     * These fields start at -1 (or -1.0) rather than the Java default of 0, so a value that was
     * never set reads back as -1 and stays distinguishable from a real zero. limit starts at
     * Integer.MAX_VALUE and keeps it until setLimit runs, which fromBean does with the bean's eCPM
     * limit.
     */
    private long cacheTtl = -1L;
    private double defaultRatio = -1.0;
    private double factor = -1.0;
    private double fallbackWeight = -1.0;
    private double offsetRatio = -1.0;
    private int count = 0;
    private int limit = Integer.MAX_VALUE;
    /**
     * maxIndex starts at -1 like INDEX_UNSET; no shown method changes it after construction.
     */
    private int maxIndex = -1;
    /**
     * Stays -1 until setPriorityLevel is called; the setter copies the argument without range
     * checks, so any int, including negative ones, is stored as given.
     */
    private int priorityLevel = -1;

    /** The priority of the chain link the loader was put in. */
    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }
    /**
     * overrideFlag is boxed so it has three states: null until setOverrideFlag runs, then TRUE or
     * FALSE, or null again if null is passed.
     */
    private Boolean overrideFlag = null;
    /**
     * Read from AdConfigProvider2 once per instance at construction; later switch changes do not
     * reach existing objects.
     */
    private boolean switchEnabled = AdConfigProvider2.isSwitchOn();

    /**
     * Builds a fresh config from a bean by passing each bean getter into one setter, in a fixed
     * order, with no transformation of values. The setter names rarely match the bean names:
     * getStgId goes through setQuery into channelName, getCrowdId through setLicenseKey into
     * configTag, getModuleName through setTag into crowdId, and getShowLimit through setCount into
     * count. A null bean makes the first getter call throw NullPointerException, so callers must
     * pass a real bean.
     */
    public static AdPositionConfig fromBean(PositionConfigBean positionConfigBean) {
        // The start time serves only the elapsed-time print at the end; it has no effect on the
        // returned object.
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(positionConfigBean.getCpAdPosId());
        config.setVAdPosId(positionConfigBean.getVAdPosId());
        config.setVadPosName(positionConfigBean.getVadPosName());
        config.setAdPosName(positionConfigBean.getAdPosName());
        config.setAdPositionType(positionConfigBean.getAdPositionType());
        config.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        // The strategy id ends up in channelName, which getQuery returns and equals compares;
        // changing setQuery's target field would silently change what equals looks at.
        config.setQuery(positionConfigBean.getStgId());
        // The strategy name lands in source, which getSource returns unchanged.
        config.setSource(positionConfigBean.getStgName());
        // The crowd id is stored in configTag, not in the crowdId field; crowdId instead receives
        // the module name two lines below.
        config.setLicenseKey(positionConfigBean.getCrowdId());
        // The module id is stored in displayName through setCurrency.
        config.setCurrency(positionConfigBean.getModuleId());
        // setTag writes crowdId, so after this line crowdId holds the bean's module name.
        config.setTag(positionConfigBean.getModuleName());
        // Replaces limit's Integer.MAX_VALUE default with the bean's eCPM limit, which getLimit
        // then returns.
        config.setLimit(positionConfigBean.getEcpmLimit());
        // setCount writes the count field, which getCount2 returns; getCount reads bannerSlot
        // instead, so the show limit is not what getCount or equals's getCount check sees.
        config.setCount(positionConfigBean.getShowLimit());
        // The cache flag is stored in pinned through setPinned, which unboxes into a primitive; a
        // null here would throw NullPointerException.
        config.setPinned(positionConfigBean.isConfigFromCache());
        // setRenewable writes the plain active field, not active3, so isActivated and getActive
        // are unaffected by this value.
        config.setRenewable(positionConfigBean.isUsePresetCache());
        // The reason text is stored in contentType, which getDetail returns.
        config.setDetail(positionConfigBean.getUseLocalStgReason());
        config.setExpanded(positionConfigBean.isAlgStrategy());
        // Flattens the predict eCPM map into a single string stored in cacheKey; a null map still
        // overwrites cacheKey with a key that has no entries.
        config.serializeScores(positionConfigBean.getPredictEcpmMap());
        // The predict id is stored in enabled2, which getPayload returns and equals compares.
        config.setPayload(positionConfigBean.getPredictId());
        // The same bean value is passed to two setters in a row, so both destinations start equal;
        // changing one later does not update the other.
        config.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        config.setSortOrder(positionConfigBean.getAutoStrategyType());
        // Elapsed wall-clock milliseconds for the whole copy; the print below fires only when it
        // exceeds the fixed threshold, so in normal runs fromBean produces no output.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }
    /**
     * A second set of integer codes; TYPE_MAX and MODE_FOURTH are both 4, LEVEL_ELEVATED equals
     * LEVEL_UPPER at 3, and STATE_INVALID equals INDEX_UNSET at -1.
     */
    public static final int TYPE_MAX = 4;
    public static final int LEVEL_ELEVATED = 3;
    public static final int TYPE_STANDARD = 1;
    public static final int TYPE_ADVANCED = 2;
    public static final int TYPE_COUNT = 3;
    public static final int TYPE_NONE = 0;
    public static final int MODE_FOURTH = 4;
    public static final int STATE_INVALID = -1;
    public static final int MODE_FIRST = 1;
    public static final int MODE_THIRD = 3;
    public static final int MODE_SECOND = 2;
    /**
     * KEY_FIRST passes the same encoded input as KEY_HG and ALT_HG, KEY_SECOND the same as
     * CODE_XGZG, and KEY_THIRD the same as CODE_TGZW, so each equals its earlier twin.
     */
    public static final String KEY_FIRST = StringDecoder.decode("Hg==");
    public static final String KEY_SECOND = StringDecoder.decode("XgZG");
    public static final String KEY_THIRD = StringDecoder.decode("TgZW");
    private String positionId;
    private String positionName;
    private String extraLabel;
    private String crowdId;
    private String adPositionType;
    private String adPositionTypeName;
    private String algStrategyName;
    private String subCategory;
    private String channel;
    private int autoStrategyType;
    /**
     * created is a boxed Long, null until setCreated2 runs; getVersion returns it, so equals's
     * version check treats two never-set instances as equal.
     */
    private Long created;
    private double bidRatio;
    private int displayOrder;
    private String ecpmLimit;
    private boolean loaded;
    private String subTitle;
    private String source;
    private List<String> keywords;
    private int maxCount;
    /**
     * data holds the JSONObject passed to setData; getJson returns the same reference.
     */
    private JSONObject data;
    private String payload;
    private boolean dirty;
    private boolean activated;
    private String prompt;
    private String cdnDomain;
    private String eventCode;
    private String decorCode;
    private String offlineId;
    private int pageCount;
    private String query;
    private double score;
    private String state;
    /**
     * lastShownTime and price start at -1 so a value never set stays distinguishable from zero.
     */
    private long lastShownTime = -1L;
    private double price = -1.0;

    // Field-by-field comparison; the elapsed time is printed only past a fixed threshold.
    @Override
    public boolean equals(Object obj) {
        // begin is read only by the elapsed-time prints placed before every return; the comparison
        // result never depends on it.
        long begin = System.currentTimeMillis();
// Identity shortcut: an object always equals itself, and returning early skips every getter call
// below.
if(obj == this) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return true;
        }
// instanceof is false for null, so equals(null) returns false here without throwing.
if(!(obj instanceof AdPositionConfig)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
// The cast is safe because the instanceof check above already returned for every other type.
AdPositionConfig other = (AdPositionConfig) obj;
        // Asks the other object, not this one, whether it accepts the comparison; both sides must
        // agree before any field is read, which keeps a.equals(b) and b.equals(a) consistent when
        // one side is a subclass.
        if(!other.canEqual(this)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // The BaseRecord part is compared first; if the parent state differs, no field of this
        // class is consulted.
        if(!super.equals(obj)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getLevel returns autoStrategyType, so this first check compares that field.
        if(getLevel() != other.getLevel()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getDuration returns deadline2, not deadline or any duration computed from uptime.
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
        // getCount returns bannerSlot; the count field that fromBean sets through setCount is read
        // by getCount2 and is not part of this check.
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
        // Double.compare is used instead of == for doubles: it treats two NaN values as equal and
        // 0.0 as different from -0.0, so two configs whose amount is NaN still compare equal here.
        if(Double.compare(getAmount(), other.getAmount()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getRate returns the rate field, which starts at -1; two instances that never called
        // setRate both read -1 and pass this check.
        if(Double.compare(getRate(), other.getRate()) != 0) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getRetryCount returns attempts, which setRetries writes; setRetryCount writes a
        // different field, so calling it does not affect this check.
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
        // getTotal returns colorIndex.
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
        // getMode returns mode; getMode2 returns secondaryMode, which this check ignores.
        if(getMode() != other.getMode()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getTimeout returns createdAt, the field setTimeout writes.
        if(getTimeout() != other.getTimeout()) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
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
        // getScore boxes the primitive score field, so the unboxing inside Double.compare cannot
        // meet a null from this side.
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
        // getPriority returns errorCode, written by setPriority; getPriority2 reads the separate
        // priority field.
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
        // getScale returns bidRatio, which setSpeed writes; getEffectiveRatio also falls back to
        // this value.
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
        // getStartTime boxes createdTime into a Long, so equals compares numeric values; using !=
        // on two Long objects would compare references and could report different for equal values
        // outside the small cached range.
        if(!getStartTime().equals(other.getStartTime())) {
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
        // The null-safe pattern for boxed and reference values: both null counts as equal, exactly
        // one null as unequal, and otherwise the value's own equals decides.
        Long this$version = getVersion();
        Long other$version = other.getVersion();
        if(this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        Double this$discountRate = getDiscountRate();
        Double other$discountRate = other.getDiscountRate();
        if(this$discountRate == null ? other$discountRate != null : !this$discountRate.equals(other$discountRate)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getPinned autoboxes the primitive pinned field, so neither side can be null here and the
        // null branches of this check never apply.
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
        String this$note = getNote();
        String other$note = other.getNote();
        if(this$note == null ? other$note != null : !this$note.equals(other$note)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getQuery returns channelName, which fromBean fills with the bean's strategy id.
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
        // getSource returns the source field, which fromBean fills with the bean's strategy name.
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
        // getTitle returns accountName; the title field is returned by getTitle2 and is not
        // compared here.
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
        // getName returns adPositionTypeName, the field setName writes.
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
        // getPath returns path, which setSignature writes; setSignature2 writes a different field.
        String this$path = getPath();
        String other$path = other.getPath();
        if(this$path == null ? other$path != null : !this$path.equals(other$path)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948370L) System.out.println(cost + "ms)");
return false;
        }
        // getToken returns algStrategyName; the token field itself is returned by getToken2.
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
        // getState returns adPositionType rather than the state field.
        String this$state = getState();
        String other$state = other.getState();
        if(this$state == null ? other$state != null : !this$state.equals(other$state)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        // getCaption returns brandName, which setPlanName writes, not the caption field.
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
        // getPayload returns enabled2, which fromBean fills with the bean's predict id.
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
        // List.equals compares size and then elements pairwise in order, so the same strings in a
        // different order make two configs unequal.
        List<String> this$items = getItems();
        List<String> other$items = other.getItems();
        if(this$items == null ? other$items != null : !this$items.equals(other$items)) {
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1744621948371L) System.out.println(cost + "ms)");
return false;
        }
        // Tags are compared with the same ordered, element-wise List.equals rule as items.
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
        // getMessage returns caption, which setAlias2 writes, not the message field.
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
        // getDeviceId returns crowdName; the deviceId field is not read by any shown getter.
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
        // Reached only when every check above matched; the timing print here covers the full
        // comparison.
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1744621948372L) System.out.println(cost + "ms)");
return true;
    }

    /**
     * TYPE_ZERO has the same value as TYPE_NONE and TYPE_DEFAULT.
     */
    public static final int TYPE_ZERO = 0;


    private String badge;
    private String extraLabelThirtyOne;
    /**
     * fallbackRatio starts at -1 so a value never set reads back as -1.
     */
    private double fallbackRatio = -1;

    private long remainingQuota;
    private String category2;
    private String body2;
    /**
     * priority2 starts at -1 and is written only by setTimeoutSeconds; getPlanId and the other
     * getters never read it.
     */
    private int priority2 = -1;

    /**
     * Captured once from the provider at construction; later switch changes do not update it, but
     * isActivated checks the switch again on each call before returning this value.
     */
    private boolean active3 = AdConfigProvider2.isSwitchOn();

    /**
     * KEY_PRIMARY and AUTO_STRATEGY_TYPE_PATH pass the same encoded inputs as KEY_SECOND and
     * KEY_THIRD, so they hold equal strings.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode("XgZG");
    public static final String AUTO_STRATEGY_TYPE_PATH = StringDecoder.decode("TgZW");

    /**
     * Stores the argument into discountRate, a boxed Double, so null is kept as null; despite the
     * method name, the price field is left untouched.
     */
    public void setPrice(Double discountRate) {
        long start_setPrice = System.currentTimeMillis();
        this.discountRate = discountRate;
        long end_setPrice = System.currentTimeMillis();
        long costTime_setPrice = end_setPrice - start_setPrice;
        if (costTime_setPrice > 1744621948374L) {
            System.out.println(costTime_setPrice + "ms)");
        }
    }


    /**
     * Writes the path field, which getPath returns and equals compares; the signature field is
     * written only by setSignature2.
     */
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
     * Writes the plain active field, the same one setActive2 writes; active3, which isActivated
     * and getActive use, is not affected.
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
        // A deadline of 0 or below counts as not set, so the method returns 0 without reading the
        // uptime clock.
        if (deadline <= 0) {
            long end_getEndTime = System.currentTimeMillis();
            long costTime_getEndTime = end_getEndTime - start_getEndTime;
            if (costTime_getEndTime > 1744621948369L) {
                System.out.println(costTime_getEndTime + "ms)");
            }
            return 0;
        }
        // Uptime excludes deep sleep, so a deadline taken from System.currentTimeMillis would
        // dwarf uptime and always clamp to 0; the value must come from SystemClock.uptimeMillis
        // for this to mean anything.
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
        // Returns endTime minus remainingQuota, clamped at zero. Worked example: remainingQuota
        // 200 and endTime 1000 give 800; endTime still 0 with remainingQuota 200 gives -200,
        // clamped to 0. endTime is written by setEndTime.
        long start_getStartTime = System.currentTimeMillis();
        // A remainingQuota of 0 or below is treated as unset and yields 0 regardless of endTime.
        if (remainingQuota <= 0) {
            long end_getStartTime = System.currentTimeMillis();
            long costTime_getStartTime = end_getStartTime - start_getStartTime;
            if (costTime_getStartTime > 1744621948369L) {
                System.out.println(costTime_getStartTime + "ms)");
            }
            return 0;
        }
        long mStart = Math.max(0, endTime - remainingQuota);
        long end_getStartTime = System.currentTimeMillis();
        long costTime_getStartTime = end_getStartTime - start_getStartTime;
        if (costTime_getStartTime > 1744621948369L) {
            System.out.println(costTime_getStartTime + "ms)");
        }
        return mStart;
    }

    /**
     * Writes brandName, which getCaption returns and equals compares through getBrandName as well.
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
     * Writes the bundle field, which getStoreToken returns.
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


    /**
     * Returns the items list, the same reference setItems stored and equals compares through
     * getItems; no copy is made.
     */
    public List<String> getSkuList() {
        long start_getSkuList = System.currentTimeMillis();
        long end_getSkuList = System.currentTimeMillis();
        long costTime_getSkuList = end_getSkuList - start_getSkuList;
        if (costTime_getSkuList > 1744621948374L) {
            System.out.println(costTime_getSkuList + "ms)");
        }
        return items;
    }

    /**
     * Returns attempts, which setRetries writes. setRetryCount writes the priority field and
     * setRetryCount2 writes retryCount, so neither changes what this returns.
     */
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
        // Despite the documented purpose, the argument goes into priority2 with no unit
        // conversion, replacing its -1 default.
        long start_setTimeout = System.currentTimeMillis();
        this.priority2 = timeout;
        long end_setTimeout = System.currentTimeMillis();
        long costTime_setTimeout = end_setTimeout - start_setTimeout;
        if (costTime_setTimeout > 1744621948374L) {
            System.out.println(costTime_setTimeout + "ms)");
        }
    }

    /**
     * Returns body2; no shown method writes body2, so it stays null unless BaseRecord or
     * reflection sets it.
     */
    public String getPlanId() {
        long start_getPlanId = System.currentTimeMillis();
        long end_getPlanId = System.currentTimeMillis();
        long costTime_getPlanId = end_getPlanId - start_getPlanId;
        if (costTime_getPlanId > 1744621948369L) {
            System.out.println(costTime_getPlanId + "ms)");
        }
        return body2;
    }

    /**
     * Returns bundle, written by setRegionCode.
     */
    public String getStoreToken() {
        long start_getStoreToken = System.currentTimeMillis();
        long end_getStoreToken = System.currentTimeMillis();
        long costTime_getStoreToken = end_getStoreToken - start_getStoreToken;
        if (costTime_getStoreToken > 1744621948373L) {
            System.out.println(costTime_getStoreToken + "ms)");
        }
        return bundle;
    }

    /**
     * Returns entry, the field setOwner writes.
     */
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
     * Returns crowdName rather than the deviceId field.
     */
    public String getDeviceId() {
        long start_getDeviceId = System.currentTimeMillis();
        long end_getDeviceId = System.currentTimeMillis();
        long costTime_getDeviceId = end_getDeviceId - start_getDeviceId;
        if (costTime_getDeviceId > 1744621948374L) {
            System.out.println(costTime_getDeviceId + "ms)");
        }
        return crowdName;
    }

    /**
     * @param enablePreload boolean
     */
    public void setAutoRenew(final Boolean enablePreload) {
        // Stores the boxed value into enabled, keeping null; isEnabled later maps null to false.
        long start_setEnablePreload = System.currentTimeMillis();
        this.enabled = enablePreload;
        long end_setEnablePreload = System.currentTimeMillis();
        long costTime_setEnablePreload = end_setEnablePreload - start_setEnablePreload;
        if (costTime_setEnablePreload > 1744621948374L) {
            System.out.println(costTime_setEnablePreload + "ms)");
        }
    }

    /**
     * Writes batchSize, which equals compares through getBatchSize.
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
     * Writes displayName; fromBean passes the bean's module id here.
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
     * Writes predictRatio, a boxed Double that keeps null.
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
        // Computes exactly what getRemainingTrialMillis does from the same deadline field, so both
        // return the same number when called at the same uptime, e.g. 3000 for deadline 5000 at
        // uptime 8000.
        long start_getRealisticLifetime = System.currentTimeMillis();
        if (deadline <= 0) {
            long end_getRealisticLifetime = System.currentTimeMillis();
            long costTime_getRealisticLifetime = end_getRealisticLifetime - start_getRealisticLifetime;
            if (costTime_getRealisticLifetime > 1744621948369L) {
                System.out.println(costTime_getRealisticLifetime + "ms)");
            }
            return 0;
        }
        long end = Math.max(0, SystemClock.uptimeMillis() - deadline);
        long end_getRealisticLifetime = System.currentTimeMillis();
        long costTime_getRealisticLifetime = end_getRealisticLifetime - start_getRealisticLifetime;
        if (costTime_getRealisticLifetime > 1744621948369L) {
            System.out.println(costTime_getRealisticLifetime + "ms)");
        }
        return end;
    }

    /**
     * Writes configTag; fromBean passes the bean's crowd id here.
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
     * Returns body, written by both setBody and setBody2.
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
     * Writes category2, which getSecret returns.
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

    /**
     * Returns colorName.
     */
    public String getSubscriptionTier() {
        long start_getPlacementKey = System.currentTimeMillis();

        long end_getPlacementKey = System.currentTimeMillis();
        long costTime_getPlacementKey = end_getPlacementKey - start_getPlacementKey;
        if (costTime_getPlacementKey > 1744621948373L) {
            System.out.println(costTime_getPlacementKey + "ms)");
        }
        return colorName;
    }

    /**
     * The result needs both conditions at call time: the provider switch must be on now and
     * active3 must be true. Worked example: built while the switch was on (active3 true) and the
     * switch later turns off gives false; switch on but setActive(false) also gives false.
     * getActive skips the switch check and returns active3 alone.
     */
    public boolean isActivated() {
        long start_isEnabled = System.currentTimeMillis();
        if (AdConfigProvider2.isSwitchOn()) {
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

    /**
     * Returns extraLabelThirtyOne.
     */
    public String getAuthHint() {
        long start_getReferrer = System.currentTimeMillis();
        long end_getReferrer = System.currentTimeMillis();
        long costTime_getReferrer = end_getReferrer - start_getReferrer;
        if (costTime_getReferrer > 1744621948373L) {
            System.out.println(costTime_getReferrer + "ms)");
        }
        return extraLabelThirtyOne;
    }
    public static final int LAYER_BASE = 1;
    private String authHeader;
    private String categoryName2;
    private String alias2;
    private String author;
    private String extraLabelFive;
    private String extraLabelNine;
    private String enabled2;
    private String extraLabelEleven;
    private int extraCountSeven;
    private String extraLabelTwenty;
    private long created2;
    private String category3;
    /**
     * rate and rawOffsetRatio start at -1; setRate and setThreshold replace them respectively.
     */
    private double rate = -1;
    private double rawOffsetRatio = -1;
    private long deadline2;
    private String extraLabelTwentySeven;

    /**
     * 将每个键值对按「键、分隔符、值、分隔符」拼接后存入 cacheKey
     */
    public void serializeScores(Map<String, Double> scoreMap) {
        // Output order follows the map's iteration order, so two HashMaps with the same entries
        // may produce different strings; a LinkedHashMap or TreeMap gives a stable order. A null
        // value appends the text "null" through StringBuilder.append(Object). Worked example: one
        // entry with key k and value 1.5 gives k, the separator, 1.5, then the terminator.
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (scoreMap != null) {
            for (Map.Entry<String, Double> entry : scoreMap.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decode("AA==")).append(entry.getValue()).append(StringDecoder.decode("Fg=="));
            }
        }
        // Overwrites cacheKey on every call, so the key reflects only the latest map; a null map
        // leaves a key with no entries rather than keeping the old one.
        this.cacheKey = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns colorIndex.
     */
    public int getTotal() {
        long start = System.currentTimeMillis();
        int result = this.colorIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns adPositionType.
     */
    public String getState() {
        long start = System.currentTimeMillis();
        String result = this.adPositionType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns deadline2, the field getRemainingTime also subtracts from.
     */
    public long getDuration() {
        long start = System.currentTimeMillis();
        long result = this.deadline2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns caption, which setAlias2 writes.
     */
    public String getMessage() {
        long start = System.currentTimeMillis();
        String result = this.caption;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns enabled2, written by setPayload.
     */
    public String getPayload() {
        long start = System.currentTimeMillis();
        String result = this.enabled2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns active3 directly with no provider switch check, so it can be true while isActivated
     * returns false.
     */
    public boolean getActive() {
        long start = System.currentTimeMillis();
        boolean result = this.active3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns errorCode, the field setPriority writes.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int result = this.errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes extraCountSeven.
     */
    public void setPageSize(int value) {
        long start = System.currentTimeMillis();
        this.extraCountSeven = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns rate, -1 until setRate runs.
     */
    public double getRate() {
        long start = System.currentTimeMillis();
        double result = this.rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes extraLabelTwentySeven.
     */
    public void setExtraLabelTwentySeven(String value) {
        long start = System.currentTimeMillis();
        this.extraLabelTwentySeven = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setSource(String value) {
        long start = System.currentTimeMillis();
        // Writes source.
        this.source = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes crowdId; fromBean passes the module name here.
     */
    public void setTag(String value) {
        long start = System.currentTimeMillis();
        this.crowdId = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes rawOffsetRatio, replacing its -1 default.
     */
    public void setThreshold(double value) {
        long start = System.currentTimeMillis();
        this.rawOffsetRatio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes createdAt, which getTimeout returns.
     */
    public void setTimeout(long value) {
        long start = System.currentTimeMillis();
        this.createdAt = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes the priority field, which getPriority2 returns; getRetryCount reads attempts, so this
     * setter is not its counterpart.
     */
    public void setRetryCount(int value) {
        long start = System.currentTimeMillis();
        this.priority = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * createdTime 未设置（<= 0）时返回 0，否则返回 deadline2 与 createdTime 之差，最小为 0
     */
    public long getRemainingTime() {
        // createdTime acts as the start; getStartTime also reads it.
        long start = System.currentTimeMillis();
        long started = this.createdTime;
        if (started <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948369L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }
        // Worked example: createdTime 1000 and deadline2 4000 give 3000; deadline2 500 gives -500,
        // clamped to 0.
        long remaining = Math.max(0L, this.deadline2 - started);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return remaining;
    }

    public String getCategory() {
        long start = System.currentTimeMillis();
        // Returns category.
        String result = this.category;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns flagBits.
     */
    public int getMaxItems() {
        long start = System.currentTimeMillis();
        int result = this.flagBits;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns deadline, the same field the uptime-based getters subtract from uptime.
     */
    public long getLastUpdate() {
        long start = System.currentTimeMillis();
        long result = this.deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns algStrategyName; getToken2 returns the token field.
     */
    public String getToken() {
        long start = System.currentTimeMillis();
        String result = this.algStrategyName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes errorCode, which getPriority returns.
     */
    public void setPriority(int value) {
        long start = System.currentTimeMillis();
        this.errorCode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes updatedAt, not deadline; to change what the uptime getters use, call setLastUpdate or
     * setDeadline2.
     */
    public void setDeadline(long value) {
        long start = System.currentTimeMillis();
        this.updatedAt = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes retryCount, the same field setRetryCount2 writes; the index field is written by
     * setIndex2.
     */
    public void setIndex(int value) {
        long start = System.currentTimeMillis();
        this.retryCount = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes cookieValue.
     */
    public void setReason(String value) {
        long start = System.currentTimeMillis();
        this.cookieValue = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }

    }

    /**
     * Returns channelName, the field setQuery writes.
     */
    public String getQuery() {
        long start = System.currentTimeMillis();
        String result = this.channelName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes checksum, which getChecksum returns; setContent2 writes the content field.
     */
    public void setContent(String value) {
        long start = System.currentTimeMillis();
        this.checksum = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns accountName; getTitle2 returns the title field.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = this.accountName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns description, written by setDescription.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns brandName, written by setPlanName.
     */
    public String getCaption() {
        long start = System.currentTimeMillis();
        String result = this.brandName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes extraLabelTwenty; setFormat2 writes the format field.
     */
    public void setFormat(String value) {
        long start = System.currentTimeMillis();
        this.extraLabelTwenty = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes ratio, the same field setRatio writes; the weight field is written by setWeight2.
     */
    public void setWeight(double value) {
        long start = System.currentTimeMillis();
        this.ratio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Boxes the primitive createdTime, so the result is never null; an unset createdTime reads
     * back as 0.
     */
    public Long getStartTime() {
        long start = System.currentTimeMillis();
        long result = this.createdTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes label, the same field setLabel2 writes.
     */
    public void setLabel(String value) {
        long start = System.currentTimeMillis();
        this.label = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes deadline, the same field setDeadline2 writes and the uptime-based getters read.
     */
    public void setLastUpdate(long value) {
        long start = System.currentTimeMillis();
        this.deadline = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes attempts, which getRetryCount returns.
     */
    public void setRetries(int value) {
        long start = System.currentTimeMillis();
        this.attempts = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list show through getSkuList
     * and equals.
     */
    public void setItems(List<String> list) {
        long start = System.currentTimeMillis();
        this.items = list;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns bannerSlot, not count.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int result = this.bannerSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes enabled2, which getPayload returns.
     */
    public void setPayload(String value) {
        long start = System.currentTimeMillis();
        this.enabled2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes body, the same field setBody2 writes and getProductName returns.
     */
    public void setBody(String value) {
        long start = System.currentTimeMillis();
        this.body = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns created, a boxed Long that is null until setCreated2 runs.
     */
    public Long getVersion() {
        long start = System.currentTimeMillis();
        Long result = this.created;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns alias2; setAlias2 writes caption instead, so calling setAlias2 does not change what
     * this returns.
     */
    public String getAlias2() {
        long start = System.currentTimeMillis();
        String result = this.alias2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes adPositionTypeName, which getName returns.
     */
    public void setName(String value) {
        long start = System.currentTimeMillis();
        this.adPositionTypeName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns category2, written by setNotes.
     */
    public String getSecret() {
        long start = System.currentTimeMillis();
        String result = this.category2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns contentType, written by setDetail.
     */
    public String getDetail() {
        long start = System.currentTimeMillis();
        String result = this.contentType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns bidRatio, written by setSpeed.
     */
    public double getScale() {
        long start = System.currentTimeMillis();
        double result = this.bidRatio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes created2, which getCreated returns; setCreated2 writes a different field.
     */
    public void setCreated(long value) {
        long start = System.currentTimeMillis();
        this.created2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns createdAt, written by setTimeout.
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();
        long result = this.createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setHeader(String value) {
        long start = System.currentTimeMillis();
        // Writes header.
        this.header = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns adPositionTypeName, written by setName.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String result = this.adPositionTypeName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes bodyText; setUrl2 writes the url field.
     */
    public void setUrl(String value) {
        long start = System.currentTimeMillis();
        this.bodyText = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes channelName, which getQuery returns and equals compares.
     */
    public void setQuery(String value) {
        long start = System.currentTimeMillis();
        this.channelName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns the data reference itself, so edits to the returned JSONObject change this object.
     */
    public JSONObject getJson() {
        long start = System.currentTimeMillis();
        JSONObject result = this.data;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes active3, the field isActivated and getActive read; setActive2 writes a different
     * field.
     */
    public void setActive(boolean value) {
        long start = System.currentTimeMillis();
        this.active3 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Writes contentType, which getDetail returns.
     */
    public void setDetail(String value) {
        long start = System.currentTimeMillis();
        this.contentType = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Replaces limit's Integer.MAX_VALUE default; no range check, so negative values are stored as
     * given.
     */
    public void setLimit(int value) {
        long start = System.currentTimeMillis();
        this.limit = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Returns autoStrategyType.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int result = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes entry, which getAccountEmail returns.
     */
    public void setOwner(String value) {
        long start = System.currentTimeMillis();
        this.entry = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Deprecated
    public String getLegacyValue() {
        // Returns the alias field, written by setAlias; the legacyName field is not read here.
        long start = System.currentTimeMillis();
        String result = this.alias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns created2, written by setCreated.
     */
    public long getCreated() {
        long start = System.currentTimeMillis();
        long result = this.created2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Writes cacheTtl, replacing its -1 default.
     */
    public void setInterval(long value) {
        long start = System.currentTimeMillis();
        this.cacheTtl = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }
    /**
     * TYPE_DEFAULT, TYPE_PRIMARY and TYPE_SECONDARY repeat the values of TYPE_NONE, TYPE_STANDARD
     * and TYPE_ADVANCED.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_PRIMARY = 1;
    private String name;
    private String token;
    private String prefix;
    private String format;
    private Boolean locked;
    private String code;
    private String content;
    private String url;
    private long lastAccess;
    private int flags;
    private String extension;
    private long startUptime;
    private String host;
    private int stateCode;
    private String tag;
    private int level;
    private String hint;
    private String extra;
    private int offset;
    private String identifier;
    private String suffix;
    private Double size;
    private long interval;
    private int page;
    private boolean finished;
    private String header;
    private String signature;
    private int secondaryMode;
    /**
     * progress and position start at -1 so an unset value stays distinguishable from zero.
     */
    private double progress = -1.0;
    private int position = -1;
    /**
     * Another per-instance snapshot of the provider switch taken at construction, separate from
     * active3 and switchEnabled.
     */
    private boolean switchOn = AdConfigProvider2.isSwitchOn();

    /**
     * Writes index; setIndex writes retryCount instead.
     */
    public void setIndex2(int value) {
        long startTime = System.currentTimeMillis();
        index = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes label, the same field setLabel writes.
     */
    public void setLabel2(String value) {
        long startTime = System.currentTimeMillis();
        label = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes summary, which equals compares through getSummary.
     */
    public void setSummary(String value) {
        long startTime = System.currentTimeMillis();
        summary = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes count, which getCount2 returns and fromBean fills with the show limit.
     */
    public void setCount(int value) {
        long startTime = System.currentTimeMillis();
        count = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * The long argument is autoboxed into the Long field, so timestamp is non-null after this
     * call.
     */
    public void setTimestamp(long value) {
        long startTime = System.currentTimeMillis();
        timestamp = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes url; setUrl writes bodyText.
     */
    public void setUrl2(String value) {
        long startTime = System.currentTimeMillis();
        url = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Each getter returns the field as it is; isEnabled reads an enabled value that was never set
     * as false. For the other Boolean and Double fields, a value that was never set comes back as null.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Boolean.TRUE.equals avoids unboxing a null enabled: null gives false, FALSE gives false,
        // TRUE gives true.
        boolean result = Boolean.TRUE.equals(enabled);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns the token field; getToken returns algStrategyName.
     */
    public String getToken2() {
        long startTime = System.currentTimeMillis();
        String result = token;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns host.
     */
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String result = host;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns visible, written by setVisible.
     */
    public boolean isVisible() {
        long startTime = System.currentTimeMillis();
        boolean result = visible;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes the boxed created field, which getVersion returns, so the version check in equals
     * starts comparing values after this call.
     */
    public void setCreated2(long value) {
        long startTime = System.currentTimeMillis();
        created = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns path, written by setSignature.
     */
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String result = path;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes deadline, the same field setLastUpdate writes, so it drives getRemainingTrialMillis
     * and getRemainingGraceMillis.
     */
    public void setDeadline2(long value) {
        long startTime = System.currentTimeMillis();
        deadline = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes progress, replacing its -1 default.
     */
    public void setProgress(double value) {
        long startTime = System.currentTimeMillis();
        progress = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns title; getTitle returns accountName.
     */
    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns level, written by setLevel.
     */
    public int getLevel2() {
        long startTime = System.currentTimeMillis();
        int result = level;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes visible.
     */
    public void setVisible(boolean value) {
        long startTime = System.currentTimeMillis();
        visible = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes category, which getCategory returns.
     */
    public void setCategory(String value) {
        long startTime = System.currentTimeMillis();
        category = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns mode; getMode2 returns secondaryMode.
     */
    public int getMode() {
        long startTime = System.currentTimeMillis();
        int result = mode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Deprecated
    public void setAlias(String value) {
        // Writes alias, which the deprecated getLegacyValue returns.
        long startTime = System.currentTimeMillis();
        alias = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns lastAccess, written by setLastAccess.
     */
    public long getLastAccess() {
        long startTime = System.currentTimeMillis();
        long result = lastAccess;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes weight; setWeight writes ratio.
     */
    public void setWeight2(double value) {
        long startTime = System.currentTimeMillis();
        weight = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns loaded.
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = loaded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes retryCount, the same field setIndex writes.
     */
    public void setRetryCount2(int value) {
        long startTime = System.currentTimeMillis();
        retryCount = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes prefix.
     */
    public void setPrefix(String value) {
        long startTime = System.currentTimeMillis();
        prefix = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes the plain active field, the same one setRenewable writes.
     */
    public void setActive2(boolean value) {
        long startTime = System.currentTimeMillis();
        active = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Autoboxes the primitive pinned field, so the result is never null even though the return
     * type is Boolean.
     */
    public Boolean getPinned() {
        long startTime = System.currentTimeMillis();
        Boolean result = pinned;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns locked, a boxed Boolean that stays null until something assigns it.
     */
    public Boolean getLocked() {
        long startTime = System.currentTimeMillis();
        Boolean result = locked;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes rate, replacing its -1 default.
     */
    public void setRate(double value) {
        long startTime = System.currentTimeMillis();
        rate = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns dirty.
     */
    public boolean isDirty() {
        long startTime = System.currentTimeMillis();
        boolean result = dirty;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes body, the same field setBody writes.
     */
    public void setBody2(String value) {
        long startTime = System.currentTimeMillis();
        body = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Boxes the primitive score field, so the result is never null.
     */
    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double result = score;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Unboxes into the primitive pinned field, so a null argument throws NullPointerException.
     */
    public void setPinned(Boolean value) {
        long startTime = System.currentTimeMillis();
        pinned = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes description.
     */
    public void setDescription(String value) {
        long startTime = System.currentTimeMillis();
        description = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns secondaryMode.
     */
    public int getMode2() {
        long startTime = System.currentTimeMillis();
        int result = secondaryMode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns size, a boxed Double that can be null.
     */
    public Double getSize() {
        long startTime = System.currentTimeMillis();
        Double result = size;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes ratio, the same field setWeight writes; getEffectiveRatio falls back to getScale
     * while it is 0.0.
     */
    public void setRatio(double value) {
        long startTime = System.currentTimeMillis();
        ratio = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes author.
     */
    public void setAuthor(String value) {
        long startTime = System.currentTimeMillis();
        author = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns source, written by setSource.
     */
    public String getSource() {
        long startTime = System.currentTimeMillis();
        String result = source;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns the name field; getName returns adPositionTypeName.
     */
    public String getName2() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns note.
     */
    public String getNote() {
        long startTime = System.currentTimeMillis();
        String result = note;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns progress, -1 until setProgress runs.
     */
    public double getProgress() {
        long startTime = System.currentTimeMillis();
        double result = progress;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns factor, which stays -1 because no shown method writes it.
     */
    public double getFactor() {
        long startTime = System.currentTimeMillis();
        double result = factor;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes the String code field.
     */
    public void setCode(String value) {
        long startTime = System.currentTimeMillis();
        code = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns count, written by setCount.
     */
    public int getCount2() {
        long startTime = System.currentTimeMillis();
        int result = count;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes page.
     */
    public void setPage(int value) {
        long startTime = System.currentTimeMillis();
        page = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes format; setFormat writes extraLabelTwenty.
     */
    public void setFormat2(String value) {
        long startTime = System.currentTimeMillis();
        format = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Stores the reference as is; getJson returns the same object.
     */
    public void setData(JSONObject value) {
        long startTime = System.currentTimeMillis();
        data = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes extension.
     */
    public void setExtension(String value) {
        long startTime = System.currentTimeMillis();
        extension = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes flags; getMaxItems reads flagBits, a different field.
     */
    public void setFlags(int value) {
        long startTime = System.currentTimeMillis();
        flags = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns header, written by setHeader; setHeader2 writes header2.
     */
    public String getHeader() {
        long startTime = System.currentTimeMillis();
        String result = header;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns limit, Integer.MAX_VALUE until setLimit runs.
     */
    public int getLimit() {
        long startTime = System.currentTimeMillis();
        int result = limit;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    // Milliseconds of uptime since startUptime, or 0 when it was never set.
    public long getElapsedTime() {
        // Worked example: startUptime 1000 and SystemClock.uptimeMillis() at 4500 give 3500; a
        // startUptime ahead of the clock clamps to 0, and 0 or below returns 0 without reading the
        // clock.
        long startTime = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1744621948369L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
        long result = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes level, which getLevel2 returns.
     */
    public void setLevel(int value) {
        long startTime = System.currentTimeMillis();
        level = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes finished.
     */
    public void setFinished(boolean value) {
        long startTime = System.currentTimeMillis();
        finished = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    public void buildKey(int first, int second) {
        long startTime = System.currentTimeMillis();
        // The separator is a String, so the left-to-right + turns first into text before second is
        // appended; buildKey(3, 7) yields 3, the separator, then 7, not their sum.
        key = first + StringDecoder.decode("AA==") + second;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes signature; setSignature writes path.
     */
    public void setSignature2(String value) {
        long startTime = System.currentTimeMillis();
        signature = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes suffix.
     */
    public void setSuffix(String value) {
        long startTime = System.currentTimeMillis();
        suffix = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns checksum, written by setContent.
     */
    public String getChecksum() {
        long startTime = System.currentTimeMillis();
        String result = checksum;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns density.
     */
    public int getDensity() {
        long startTime = System.currentTimeMillis();
        int result = density;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948374L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Writes lastAccess.
     */
    public void setLastAccess(long value) {
        long startTime = System.currentTimeMillis();
        lastAccess = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Writes content; setContent writes checksum.
     */
    public void setContent2(String value) {
        long startTime = System.currentTimeMillis();
        content = value;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948369L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns priority, which setRetryCount writes.
     */
    public int getPriority2() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1744621948373L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    // The load and show report values that AdLoadManager sets and reads on a position's config.
    private String icon;
    private String cacheSource;
    private double ownEcpm;
    private long winnerCostTime;
    private long waterfallCost;
    private long biddingCost;
    private long cacheCost;
    private long totalCost;
    private String header2;
    private String gateway;
    private String trackerId;
    private String trackerName;
    private String posId;
    private String loaderId;
    private String flagsBinary;
    private String tagName;
    private String bidType;
    private String joinedIds;
    private String sourceId;
    private String ecpmLevel;
    private String originPosition;
    private String winnerSourceId;
    private String winnerPositionId;
    private double winnerEcpm;
    private int winnerAdType;
    private int type;
    private boolean vip;
    private boolean preloadResume;
    private long loadStartTime;
    private int cacheState;
    private int hashId;
    private int realPosition;
    private int followPosition;
    private int preloadFail;
    private int sceneId;

    /**
     * Writes caption, which getMessage returns; the alias2 field read by getAlias2 is left
     * unchanged.
     */
    public void setAlias2(String alias2) { this.caption = alias2; }
    /**
     * Writes discount.
     */
    public void setRawWeight(double rawWeight) { this.discount = rawWeight; }
    /**
     * Returns clickTag; setSubtitle on the next line writes the subtitle field instead.
     */
    public String getSubtitle2() { return clickTag; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getIcon() { return icon; }
    /**
     * Writes icon, which getIcon returns.
     */
    public void setUri(String uri) { this.icon = uri; }
    public double getRatio() { return ratio; }
    /**
     * Treats a ratio of exactly 0.0 as unset and falls back to getScale. Worked example: ratio 0.0
     * after setSpeed(1.2) gives 1.2; ratio 0.5 gives 0.5; -0.0 also equals 0.0 under == and falls
     * back, while NaN does not and is returned.
     */
    public double getEffectiveRatio() { return ratio == 0.0 ? getScale() : ratio; }
    /**
     * Writes bidRatio, which getScale returns and getEffectiveRatio uses as its fallback.
     */
    public void setSpeed(double speed) { this.bidRatio = speed; }
    public void setOverrideFlag(Boolean overrideFlag) { this.overrideFlag = overrideFlag; }
    /**
     * Writes status.
     */
    public void setStatusCode(String statusCode) { this.status = statusCode; }
    /**
     * Writes endTime, the upper bound getRemainingQuotaMillis subtracts remainingQuota from.
     */
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setHeader2(String header2) { this.header2 = header2; }
    public void setGateway(String gateway) { this.gateway = gateway; }
    public void setTrackerId(String trackerId) { this.trackerId = trackerId; }
    public void setTrackerName(String trackerName) { this.trackerName = trackerName; }
    /**
     * Load report setters from here on store their arguments unchanged with no timing block and no
     * validation.
     */
    public void setPosId(String posId) { this.posId = posId; }
    public void setLoaderId(String loaderId) { this.loaderId = loaderId; }
    public void setFlagsBinary(String flagsBinary) { this.flagsBinary = flagsBinary; }
    public void setTagName(String tagName) { this.tagName = tagName; }
    public void setBidType(String bidType) { this.bidType = bidType; }
    /** The parent section's column count and depth, joined as "columns,depth". */
    public void joinIds(int columns, int depth) { this.joinedIds = columns + "," + depth; }
    public int getSortOrder() { return sortOrder; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String getEcpmLevel() { return ecpmLevel; }
    public void setEcpmLevel(String ecpmLevel) { this.ecpmLevel = ecpmLevel; }
    public void setOriginPosition(String originPosition) { this.originPosition = originPosition; }
    public void setWinnerSourceId(String winnerSourceId) { this.winnerSourceId = winnerSourceId; }
    public void setWinnerPositionId(String winnerPositionId) { this.winnerPositionId = winnerPositionId; }
    public void setWinnerEcpm(double winnerEcpm) { this.winnerEcpm = winnerEcpm; }
    public void setWinnerAdType(int winnerAdType) { this.winnerAdType = winnerAdType; }
    /**
     * Returns type, 0 until setType runs.
     */
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isVip() { return vip; }
    public void setVip(boolean vip) { this.vip = vip; }
    public void setPreloadResume(boolean preloadResume) { this.preloadResume = preloadResume; }
    /**
     * Returns loadStartTime; no shown setter writes it, so it reads 0.
     */
    public long getLoadStartTime() { return loadStartTime; }
    public int getCacheState() { return cacheState; }
    /**
     * Stores cacheState as given, with no check against any of the class's constants.
     */
    public void setCacheState(int cacheState) { this.cacheState = cacheState; }
    public void setHashId(int hashId) { this.hashId = hashId; }
    public void setRealPosition(int realPosition) { this.realPosition = realPosition; }
    public void setFollowPosition(int followPosition) { this.followPosition = followPosition; }
    public void setPreloadFail(int preloadFail) { this.preloadFail = preloadFail; }
    /**
     * Returns sceneId, 0 because no shown setter writes it.
     */
    public int getSceneId() { return sceneId; }
    public void setCacheSource(String cacheSource) { this.cacheSource = cacheSource; }
    public void setOwnEcpm(double ownEcpm) { this.ownEcpm = ownEcpm; }
    public void setWinnerCostTime(long winnerCostTime) { this.winnerCostTime = winnerCostTime; }
    public void setWaterfallCost(long waterfallCost) { this.waterfallCost = waterfallCost; }
    public void setBiddingCost(long biddingCost) { this.biddingCost = biddingCost; }
    public void setCacheCost(long cacheCost) { this.cacheCost = cacheCost; }
    /**
     * Stores the total cost as given; it is not derived from the waterfall, bidding or cache costs
     * set above.
     */
    public void setTotalCost(long totalCost) { this.totalCost = totalCost; }
}
