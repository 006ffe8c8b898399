package unnamed;

/** The one checker of the ad switches; AdPreloader releases it with its cache, and the next getInstance() makes a new one. */
public class AdSwitchChecker {

    private static AdSwitchChecker instance;

    public static synchronized AdSwitchChecker getInstance() {
        if (instance == null) {
            instance = new AdSwitchChecker();
        }
        return instance;
    }

    public void release() {
        synchronized (AdSwitchChecker.class) {
            // Only the current instance clears the slot, so releasing an older checker cannot drop
            // a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
