package unnamed;

/** Posted on the EventBus once the SDK's global ad config has been applied (null when none could be had). */
public class ConfigLoadedEvent {
    /**
     * Null when no config could be had, so check it before use.
     */
    public final AdConfig config;

    public ConfigLoadedEvent(AdConfig config) {
        this.config = config;
    }
}
