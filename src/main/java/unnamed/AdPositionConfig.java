package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Record built from a PositionConfigBean; the many int constants here are plain codes that
 * fromBean does not read.
 */
public class AdPositionConfig extends BaseRecord {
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
    /**
     * Marker for an index that has not been assigned.
     */
    public static final int INDEX_UNSET = -1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int FLAG_ONE = 1;
    public static final int TYPE_FOUR = 4;
    public static final int MODE_TRIPLE = 3;
    public static final int FLAG_TWO = 2;
    /**
     * Keys are decoded once at class load; several pairs decode from identical input, so KEY_HA
     * equals ALT_HA, KEY_HQ equals ALT_HQ, and so on.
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
    public static final String CODE_TGZG = StringDecoder.decode("TgZG");
    public static final String CODE_XGZG = StringDecoder.decode("XgZG");
    public static final String CODE_TGZW = StringDecoder.decode("TgZW");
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
    private Double predictRatio;
    private String key;
    private boolean deleted;
    private String registrationId;
    private int retryCount;
    private String sourceName;
    private String remark;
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
    private int weight;
    /**
     * The -1 starting values below mark a field as not yet set, so callers can tell an unset value
     * from a real zero.
     */
    private long cacheTtl = -1L;
    private double defaultRatio = -1.0;
    private double factor = -1.0;
    private double fallbackWeight = -1.0;
    private double offsetRatio = -1.0;
    private int count = 0;
    /**
     * Starts at Integer.MAX_VALUE so that, before fromBean or setLimit runs, any value compares as
     * within the limit.
     */
    private int limit = Integer.MAX_VALUE;
    private int maxIndex = -1;
    private int priorityLevel = -1;
    /**
     * Null means no override was given, as distinct from an explicit true or false.
     */
    private Boolean overrideFlag = null;
    /**
     * Read from AdConfigManager once per instance at construction; later switch changes do not
     * reach existing objects.
     */
    private boolean switchEnabled = AdConfigManager.isSwitchOn();

    /**
     * Copies the bean field by field into a new record; the bean must not be null, or the first
     * getter throws a NullPointerException.
     */
    public static AdPositionConfig fromBean(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        config.setCpAdPosId(positionConfigBean.getCpAdPosId());
        config.setVAdPosId(positionConfigBean.getVAdPosId());
        config.setVadPosName(positionConfigBean.getVadPosName());
        config.setAdPosName(positionConfigBean.getAdPosName());
        config.setAdPositionType(positionConfigBean.getAdPositionType());
        config.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        // Several bean values land in setters with other names: strategy id goes to query,
        // strategy name to source, crowd id to licenseKey, module id to currency, module name to
        // tag. Readers of those fields receive these values.
        config.setQuery(positionConfigBean.getStgId());
        config.setSource(positionConfigBean.getStgName());
        config.setLicenseKey(positionConfigBean.getCrowdId());
        config.setCurrency(positionConfigBean.getModuleId());
        config.setTag(positionConfigBean.getModuleName());
        // The ECPM limit replaces the Integer.MAX_VALUE default, and the show limit replaces the
        // count default of 0.
        config.setLimit(positionConfigBean.getEcpmLimit());
        config.setCount(positionConfigBean.getShowLimit());
        config.setPinned(positionConfigBean.isConfigFromCache());
        config.setRenewable(positionConfigBean.isUsePresetCache());
        config.setDetail(positionConfigBean.getUseLocalStgReason());
        config.setExpanded(positionConfigBean.isAlgStrategy());
        // Predicted ECPM scores go through serializeScores rather than a plain setter, so the map
        // is stored in whatever form that method produces.
        config.serializeScores(positionConfigBean.getPredictEcpmMap());
        config.setPayload(positionConfigBean.getPredictId());
        // The same auto strategy type sets both the strategy type and the sort order, so the two
        // always start equal.
        config.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
        config.setSortOrder(positionConfigBean.getAutoStrategyType());
        // Wall-clock timing of the copy; it can go negative if the system clock is moved back
        // while it runs.
        long elapsed = System.currentTimeMillis() - startTime;
        // The threshold is so large that a real copy's elapsed time never exceeds it, so nothing
        // is printed in practice.
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return config;
    }
}
