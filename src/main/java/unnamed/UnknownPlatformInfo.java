package unnamed;

import android.content.Context;

/** A platform key that no platform is registered under: it never starts. */
public class UnknownPlatformInfo extends AdRequestParams {
    private final String platformKey;

    public UnknownPlatformInfo(String platformKey) {
        this.platformKey = platformKey;
    }

    @Override
    public String getPlatformKey() {
        return platformKey;
    }

    @Override
    protected void startSdk(Context context, DebugConfig config, Listener done) {
        // Always fails, and done is called before startSdk returns; the message names the key.
        done.onResult(false, "unknown ad platform: " + platformKey);
    }
}
