package unnamed;

import android.app.Activity;
import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public String placementId;
    public String adPlatform;
    public AdRequestParams adData;

    public PlatformAdLoader(Context context, AdRequestParams requestParams, PositionConfigBean.PositionConfigItem params, AdLoadListener listener, AdTracker requestTrace, String bidId) {
        super(context, requestParams, params, listener, requestTrace, bidId);
        this.placementId = requestParams != null ? requestParams.getPlacementId() : "";
        this.adPlatform = params.getAdPlatform();
        this.adData = requestParams == null ? new EmptyAdRequestParams() : requestParams;
    }

    @Override
    public void onActivityAttached(Activity context) {
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        if (end - start > 1744621948313L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        AdLogger.debug(null, StringDecoder.decode("") + adId);
        onLoadFailed(StringDecoder.decode("") + adId + StringDecoder.decode("") + this.placementId + StringDecoder.decode("") + adPlatform + StringDecoder.decode(""));
        loadNext();
        long end = System.currentTimeMillis();
        if (end - start > 1744621948313L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public AdRequestParams getAdData() {
        long start = System.currentTimeMillis();
        AdRequestParams result = adData;
        long end = System.currentTimeMillis();
        if (end - start > 1744621948313L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.ERROR;
        long end = System.currentTimeMillis();
        if (end - start > 1744621948313L) {
            System.out.println(end - start + "");
        }
        return result;
    }
}
