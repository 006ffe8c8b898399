package unnamed;

/** Statistics of the position config requests (held by PositionConfigManager). */
public class AdStatsTracker {
}
