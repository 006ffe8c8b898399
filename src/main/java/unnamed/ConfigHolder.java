package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad SDK's registered modules: each module's info (its version) by name, the version the SDK
 * asks for of each, and the beans of the ad sources by id. Nothing in the tree registers one yet, so
 * the lookups answer null.
 */
public final class ConfigHolder {
    /**
     * ConcurrentHashMap rejects null keys, which is why each lookup below answers null for a null
     * name or id before asking.
     */
    private static final Map<String, ConfigInfo> CONFIGS = new ConcurrentHashMap<>();
    private static final Map<String, Bean> BEANS = new ConcurrentHashMap<>();
    private static final Map<String, ConfigInfo> REQUIRED = new ConcurrentHashMap<>();

    private ConfigHolder() {
    }

    /**
     * Null for an unknown name as well as a null one.
     */
    public static ConfigInfo get(String name) {
        return name == null ? null : CONFIGS.get(name);
    }

    /** The version of a module that the SDK asks for, against which the registered one is checked. */
    public static ConfigInfo getRequired(String name) {
        return name == null ? null : REQUIRED.get(name);
    }

    public static Bean findBean(String id) {
        return id == null ? null : BEANS.get(id);
    }

    public static class ConfigInfo {
        public int version;
        public String versionName;
    }

    public static class Bean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
