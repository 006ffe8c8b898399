package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/** The loader of a platform that no loader maker knows: it loads nothing, and its load fails. */
public class FallbackLoader extends AdLoader {

    public FallbackLoader(Context context, AdRequestParams platform, PositionConfigBean.PositionConfigItem config,
                          AdCallback3 listener, AdTracker bidManager, String sourceName) {
        super(context, platform, config, listener, bidManager, sourceName);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.ERROR;
    }

    @Override
    public void load() {
        // Fails at once and names the platform key, so the missing loader shows in the failure
        // message.
        onLoadFailed("no loader for platform " + ((AdRequestParams) requestParams).getPlatformKey());
    }
}
