package unnamed;

/**
 * One entry of the ad SDK's settings: its type and id, and the value it holds under its key. The
 * platform manager keeps them by key ({@link AdPlatformManager#putSdkConfig}).
 */
public class ConfigEntry {
    public String type;
    public String id;
    /**
     * The key the platform manager files this entry under.
     */
    public String key;
    public String value;
}
