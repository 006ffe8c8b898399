package unnamed;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The ad SDK's start state: the SDK starts with the app, and counts as initializing until the app's
 * first screen is up.
 */
public final class AdConfigUtil {

    private AdConfigUtil() {
    }

    public static boolean isInitializing() {
        return ActivityUtils.getActivityList().isEmpty();
    }
}
