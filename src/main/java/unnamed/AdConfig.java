package unnamed;

import java.util.List;

/**
 * The ad SDK's global configuration as the config server sends it and AdConfigStore caches it: the
 * switches, the ad sources, the position rules and the ecpm settings.
 */
public class AdConfig {

    public String version;
    public String adConfigKey;
    public String sourceTag;
    public String adSourceIds;
    public List<String> blockList;
    public String ecpmBase;
    public String ecpmRate;
    public Integer sampleThreshold;
    public int retryCount;
    public int timeoutMs;
    public int rangeSize;
    public List<String> urgentPositions;
    public Switches switches;
    public AdSwitchConfig switchConfig;
    public List<AdConfigItem> items;
    public BlockConfig blockConfig;
    public PositionRule positionRule;
    public List<PositionRule> positionRules;
    public PositionConfig fromCache;

    /** The global switches and lists. */
    public static class Switches {
        public boolean switchOn;
        public boolean adEnabled;
        public boolean preloadEnabled;
        public boolean forceRefresh;
        public boolean allowFallback;
        public Double floorPrice;
        public List<String> whiteList;
        public List<String> caseInsensitiveWhiteList;
        public int sourceId;
        public String sourceName;
        public int weight;
        public int timeoutMs;
    }

    /** One ad source (an SDK) with its position type and priority level. */
    public static class AdConfigItem {
        public int sourceId;
        public int positionType;
        public int level;
        /** The interval between two loads of the source. */
        public int sourceInterval;

        /** A source with no settings, for a source type the config doesn't name. */
        public static AdConfigItem empty() {
            return new AdConfigItem();
        }
    }

    /** The ecpm threshold of the risk check. */
    public static class AdSwitchConfig {
        public double threshold;
    }

    /** Which apps may show how many ads. */
    public static class BlockConfig {
        public List<Item> items;
    }

    public static class Item {
        public String appId;
        public boolean enabled;
        public List<Integer> allowedCounts;
    }

    /** Where a position's ads may come from, and how the channel is picked. */
    public static class PositionRule {
        public int positionType;
        public List<String> allowedPlatforms;
        public int isReady;
        public int hasStoragePermission;
        public int offlineMode;
        public int isLoggedIn;
        public int instance;
    }

    /** How long cached ads keep, and the lowest price each position type takes from the cache. */
    public static class PositionConfig {
        public int timeoutMinutes;
        public List<PriceRule> rules;
    }

    public static class PriceRule {
        public int type;
        public double minPrice;
    }
}
