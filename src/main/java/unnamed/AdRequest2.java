package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * What a pool is asked for ({@link LoaderManager#acquireLoader}, {@link LoaderManager#acquireLoaders}):
 * the pool's key, the position and placement a loader must match, the loader to pass over, and how
 * the pick is made.
 */
public final class AdRequest2 {
    private String key;
    private String positionId;
    private String extraKey;
    private AdLoader fallback;
    private boolean verbose;
    private boolean checkPolicy;
    private boolean silent;

    private AdRequest2() {}

    public String getKey() { return key; }

    public String getPositionId() { return positionId; }

    public String getExtraKey() { return extraKey; }

    /** The loader the caller already holds: it is passed over. */
    public AdLoader getFallback() { return fallback; }

    /** True when the picked loader keeps its request (taken from the cache as it stands). */
    public boolean isVerbose() { return verbose; }

    public boolean shouldCheckPolicy() { return checkPolicy; }

    /** True when idle loaders are not skipped. */
    public boolean isSilent() { return silent; }

    public static final class Builder {
        private final AdRequest2 request = new AdRequest2();

        private Builder() {}

        /**
         * Starts a builder with the key set. Every other value stays null or false until a setter
         * gives it.
         */
        public static Builder setKey(String key) {
            Builder builder = new Builder();
            builder.request.key = key;
            return builder;
        }

        /**
         * Sets what isVerbose returns.
         */
        public Builder setFromCache(boolean fromCache) { request.verbose = fromCache; return this; }

        /**
         * Sets the loader getFallback returns, the one passed over.
         */
        public Builder setLoader(AdLoader loader) { request.fallback = loader; return this; }

        /**
         * Sets what shouldCheckPolicy returns.
         */
        public Builder setNotify(boolean checkPolicy) { request.checkPolicy = checkPolicy; return this; }

        /** The position id a loader must hold. */
        public Builder setFallback(String positionId) { request.positionId = positionId; return this; }

        /** The placement a loader must hold. */
        public Builder setCallback(String extraKey) { request.extraKey = extraKey; return this; }

        /**
         * Sets what isSilent returns: true keeps idle loaders in the pick.
         */
        public Builder setOfflineMode(boolean silent) { request.silent = silent; return this; }

        /**
         * Returns the same object on every call, so a setter called afterwards changes a request
         * already built.
         */
        public AdRequest2 build() { return request; }
    }
}
