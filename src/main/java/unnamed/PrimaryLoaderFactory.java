package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The first loader maker AdLoaderFactory asks: the loaders of the SDK's built-in platforms. Their adapters
 * (the CSJ, GDT, Kuaishou and Baidu loaders of unnamed) are not in the build, so it makes none and the
 * next maker is asked.
 */
public final class PrimaryLoaderFactory {
    private PrimaryLoaderFactory() {
    }

    public static AdLoader createLoader(Context context, AdRequestParams platform, PositionConfigBean.PositionConfigItem config,
                                        AdCallback3 listener, AdTracker bidManager, String sourceName) {
        return null;
    }
}
