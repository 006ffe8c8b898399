package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The last loader maker AdLoaderFactory asks, after the modules: the bidding loaders of the platforms. Their
 * adapters (the bidding loaders of unnamed) are not in the build, so it makes none and AdLoaderFactory falls
 * back to FallbackLoader.
 */
public final class TertiaryLoaderFactory {
    private TertiaryLoaderFactory() {
    }

    public static AdLoader createLoader(Context context, AdRequestParams platform, PositionConfigBean.PositionConfigItem config,
                                        AdCallback3 listener, AdTracker bidManager, String sourceName) {
        // Always null, whatever the arguments. The caller has to treat null as no loader and go on
        // to its fallback.
        return null;
    }
}
