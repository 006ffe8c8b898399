package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's modules by platform key: the platform a module gives, and the loaders it makes. Nothing in the
 * tree registers a module yet, so no key has one and no loader is made here.
 */
public final class ConfigReader {
    /**
     * A plain HashMap. It would accept a null key, but readConfig answers null before asking.
     */
    private static final Map<String, AdRequestParams> MODULES = new HashMap<>();

    private ConfigReader() {
    }

    public static AdRequestParams readConfig(String key) {
        return key == null ? null : MODULES.get(key);
    }

    /** The loader of the module registered for the platform's key. */
    public static AdLoader createLoader(Context context, AdRequestParams platform, PositionConfigBean.PositionConfigItem config,
                                        AdCallback3 listener, AdTracker bidManager, String sourceName) {
        // Always null here, so callers get no loader for any platform.
        return null;
    }
}
