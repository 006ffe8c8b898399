package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** The answer to a request for a position's ad configuration: the config, or an error code and message. */
public interface AdLoadCallback {

    /**
     * The config the request answered with.
     */
    void requestAd(PositionConfigBean config);

    void onAdError(int code, String message);
}
