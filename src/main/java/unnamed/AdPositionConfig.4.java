package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AdPositionConfig extends BaseRecord {
    public static final int MODE_DOUBLE = 2;
    public static final int LEVEL_UPPER = 3;
    public static final int LEVEL_MEDIUM = 4;
    public static final int LAYER_BASE = 1;
    private String accountName;
    private int retryCount;
    private String label;
    private String crowdId;
    private String adPositionType;
    private String adPositionTypeName;
    private String authHeader;
    private String bodyText;
    private int autoStrategyType;
    private long createdAt;
    private long updatedAt;
    private String cacheKey;
    private int priority;
    private String algStrategyName;
    private String category2;
    private Boolean enabled;
    private boolean visible;
    private String avatarUrl;
    private String path;
    private String categoryName2;
    private long createdTime;
    @Deprecated
    private String alias;
    private String alias2;
    private String description;
    private String author;
    private long endTime;
    private int crowdLevel;
    private String crowdName;
    private String extraLabelFive;
    private double baseRatio;
    private String brandName;
    private int batchSize;
    private String configTag;
    private int colorIndex;
    private Long created;
    private double ratio;
    private long deadline;
    private String displayName;
    private String extraLabelNine;
    private double bidRatio;
    private int flagBits;
    private String enabled2;
    private String extraLabelEleven;
    private String body;
    private String caption;
    private String cookieValue;
    private String contentType;
    private int attempts;
    private String channelName;
    private List<String> items;
    private int extraCountSeven;
    private JSONObject data;
    private String extraLabelTwenty;
    private long created2;
    private String category3;
    /**
     * The -1 defaults in these fields act as "not set" markers, so code reading them should treat
     * a negative value as unset rather than as a real amount.
     */
    private long cacheTtl = -1;
    private double rate = -1;
    private double rawOffsetRatio = -1;
    private double factor = -1;
    /**
     * MAX_VALUE as the default means no cap applies until setLimit is called.
     */
    private int limit = Integer.MAX_VALUE;
    private int priority2 = -1;
    /**
     * The switch is read once, when the object is built; later changes to the switch do not reach
     * an existing instance unless setActive is called.
     */
    private boolean active3 = AdConfigManager.isSwitchOn();
    private String checksum;
    private long deadline2;
    private String extraLabelTwentySeven;
    private String entry;
    private int errorCode;
    private int bannerSlot;

    /**
     * 将每个键值对按「键、分隔符、值、分隔符」拼接后存入 cacheKey
     */
    public void serializeScores(Map<String, Double> scoreMap) {
        // Timing wraps the whole method; the message prints only when elapsed exceeds the literal
        // threshold, and the same pattern repeats in every accessor below.
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // A null map leaves cacheKey as an empty string, and so does an empty map.
        if (scoreMap != null) {
            // Entries come out in the map's own iteration order, so two equal maps of different
            // implementations can give different strings.
            for (Map.Entry<String, Double> entry : scoreMap.entrySet()) {
                // Each pair ends with its own trailing separator, so the last pair is also
                // terminated; a null key or value is appended as the text "null".
                sb.append(entry.getKey()).append(StringDecoder.decode("AA==")).append(entry.getValue()).append(StringDecoder.decode("Fg=="));
            }
        }
        this.cacheKey = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getTotal() {
        long start = System.currentTimeMillis();
        // Returns colorIndex, not a computed total.
        int result = this.colorIndex;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getState() {
        long start = System.currentTimeMillis();
        // Returns adPositionType.
        String result = this.adPositionType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public long getDuration() {
        long start = System.currentTimeMillis();
        // Returns deadline2, the same field getRemainingTime subtracts from.
        long result = this.deadline2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        // Returns caption.
        String result = this.caption;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getPayload() {
        long start = System.currentTimeMillis();
        // Pairs with setPayload; both use enabled2.
        String result = this.enabled2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean getActive() {
        long start = System.currentTimeMillis();
        boolean result = this.active3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        // Reads errorCode, which setPriority writes; setRetryCount writes a different field named
        // priority.
        int result = this.errorCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setPageSize(int value) {
        long start = System.currentTimeMillis();
        // Writes extraCountSeven; no getter here reads it.
        this.extraCountSeven = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public double getRate() {
        long start = System.currentTimeMillis();
        double result = this.rate;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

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
        // Writes authHeader.
        this.authHeader = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setTag(String value) {
        long start = System.currentTimeMillis();
        // Writes crowdId.
        this.crowdId = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setThreshold(double value) {
        long start = System.currentTimeMillis();
        // Writes rawOffsetRatio, replacing its -1 default.
        this.rawOffsetRatio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setTimeout(long value) {
        long start = System.currentTimeMillis();
        // Pairs with getTimeout; both use createdAt.
        this.createdAt = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setRetryCount(int value) {
        long start = System.currentTimeMillis();
        // Writes the field named priority, which getPriority does not return.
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
        long start = System.currentTimeMillis();
        long started = this.createdTime;
        if (started <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1744621948369L) {
                System.out.println(elapsed + "ms)");
            }
            return 0;
        }
        // Example: createdTime 1000 and deadline2 1500 give 500; deadline2 800 would give -200,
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
        // Returns category3.
        String result = this.category3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getMaxItems() {
        long start = System.currentTimeMillis();
        // Returns flagBits.
        int result = this.flagBits;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public long getLastUpdate() {
        long start = System.currentTimeMillis();
        // Pairs with setLastUpdate on deadline; setDeadline writes updatedAt instead.
        long result = this.deadline;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        // Returns algStrategyName.
        String result = this.algStrategyName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setPriority(int value) {
        long start = System.currentTimeMillis();
        // Shares errorCode with getPriority.
        this.errorCode = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setDeadline(long value) {
        long start = System.currentTimeMillis();
        // Writes updatedAt, not deadline or deadline2.
        this.updatedAt = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setIndex(int value) {
        long start = System.currentTimeMillis();
        // Writes retryCount.
        this.retryCount = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setReason(String value) {
        long start = System.currentTimeMillis();
        // Writes cookieValue.
        this.cookieValue = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }

    }

    public String getQuery() {
        long start = System.currentTimeMillis();
        // Pairs with setQuery; both use channelName.
        String result = this.channelName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setContent(String value) {
        long start = System.currentTimeMillis();
        // Writes checksum.
        this.checksum = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        // Returns accountName.
        String result = this.accountName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getCaption() {
        long start = System.currentTimeMillis();
        // Returns brandName, not caption; getMessage returns caption.
        String result = this.brandName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setFormat(String value) {
        long start = System.currentTimeMillis();
        // Writes extraLabelTwenty.
        this.extraLabelTwenty = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setWeight(double value) {
        long start = System.currentTimeMillis();
        // Writes ratio, not bidRatio, which getScale returns.
        this.ratio = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public long getStartTime() {
        long start = System.currentTimeMillis();
        // Returns createdTime, the start value getRemainingTime checks for being at or below 0.
        long result = this.createdTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setLabel(String value) {
        long start = System.currentTimeMillis();
        this.label = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLastUpdate(long value) {
        long start = System.currentTimeMillis();
        // Writes deadline, the field getLastUpdate returns.
        this.deadline = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setRetries(int value) {
        long start = System.currentTimeMillis();
        // Writes attempts.
        this.attempts = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setItems(List<String> list) {
        long start = System.currentTimeMillis();
        // Stores the given list reference itself, so later changes made through the caller's list
        // show up here.
        this.items = list;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        // Returns bannerSlot.
        int result = this.bannerSlot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setPayload(String value) {
        long start = System.currentTimeMillis();
        this.enabled2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setBody(String value) {
        long start = System.currentTimeMillis();
        this.body = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public Long getVersion() {
        long start = System.currentTimeMillis();
        // The boxed Long can be null, since the field has no initializer; unboxing it without a
        // check can throw.
        Long result = this.created;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getAlias2() {
        long start = System.currentTimeMillis();
        String result = this.alias2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setName(String value) {
        long start = System.currentTimeMillis();
        // Pairs with getName; both use adPositionTypeName.
        this.adPositionTypeName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getSecret() {
        long start = System.currentTimeMillis();
        // Returns category2.
        String result = this.category2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getDetail() {
        long start = System.currentTimeMillis();
        // Pairs with setDetail; both use contentType.
        String result = this.contentType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public double getScale() {
        long start = System.currentTimeMillis();
        // Returns bidRatio.
        double result = this.bidRatio;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setCreated(long value) {
        long start = System.currentTimeMillis();
        // Pairs with getCreated; both use created2, not the boxed created field.
        this.created2 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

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
        // Writes extraLabelEleven.
        this.extraLabelEleven = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String result = this.adPositionTypeName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setUrl(String value) {
        long start = System.currentTimeMillis();
        // Writes bodyText.
        this.bodyText = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setQuery(String value) {
        long start = System.currentTimeMillis();
        this.channelName = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public JSONObject getJson() {
        long start = System.currentTimeMillis();
        // Returns the stored JSONObject itself, so changes by the caller affect this record.
        JSONObject result = this.data;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setActive(boolean value) {
        long start = System.currentTimeMillis();
        // Overrides the value taken from the switch when the object was built.
        this.active3 = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setDetail(String value) {
        long start = System.currentTimeMillis();
        this.contentType = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public void setLimit(int value) {
        long start = System.currentTimeMillis();
        // Replaces the MAX_VALUE default.
        this.limit = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public int getLevel() {
        long start = System.currentTimeMillis();
        // Returns autoStrategyType.
        int result = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setOwner(String value) {
        long start = System.currentTimeMillis();
        // Writes entry.
        this.entry = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948374L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Deprecated
    public String getLegacyValue() {
        long start = System.currentTimeMillis();
        // Reads the deprecated alias field; alias2 is read through getAlias2.
        String result = this.alias;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948373L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public long getCreated() {
        long start = System.currentTimeMillis();
        long result = this.created2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public void setInterval(long value) {
        long start = System.currentTimeMillis();
        // Writes cacheTtl, replacing its -1 default.
        this.cacheTtl = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1744621948369L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
