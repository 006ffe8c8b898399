package unnamed;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The ad SDK's start state: the SDK starts with the app, and counts as initializing until the app's
 * first screen is up.
 */
public final class AdConfigUtil {

    private AdConfigUtil() {
    }

    /** The SDK has started: the app's Application is known to it. */
    public static boolean isInitialized() {
        return SdkManager.getApplication() != null;
    }

    public static boolean isInitializing() {
        // This is true whenever the activity list is empty, so it is also true after the last
        // activity finishes, not only at start.
        return ActivityUtils.getActivityList().isEmpty();
    }
}
