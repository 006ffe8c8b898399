package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/** A loader whose loaded ad takes part in the position's price bid (AdContext waits for its result). */
public abstract class BaseBidAdLoader extends AdLoader {

    protected BaseBidAdLoader(Context context, Object requestParams, PositionConfigBean.PositionConfigItem positionConfigItem,
                              Object loadListener, Object requestTracker, String virtualCodeId) {
        super(context, requestParams, positionConfigItem, loadListener, requestTracker, virtualCodeId);
    }

    /** Enters the bid with the loaded ad's price: the result is its own price, ready at once. */
    public void startBidding() {
        // Both flags are set together, so the bid needs no wait and its result counts as ready at
        // once. A repeated call changes nothing.
        bidding = true;
        resultReady = true;
    }
}
