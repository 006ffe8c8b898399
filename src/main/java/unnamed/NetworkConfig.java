package unnamed;

/**
 * The SDK's network settings: whether its request queue trusts every server certificate. Off: the
 * platform's certificate checks stay in force.
 */
public final class NetworkConfig {
    private NetworkConfig() {
    }

    public static boolean isSslEnabled() {
        return false;
    }
}
