/*
 * Operations an ad source exposes: setup with an app id and context, load and show, a bid
 * listener, price and eCPM reporting, banner view creation, and teardown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

public interface AdProvider {


    void destroy();

    void setAppId(String str);
    void init(Context context);

    void reportPrice(@Nullable String str, double d);
    void show();
    void load(String str);

    void setAdListener(BidCallback callback);

    void reportEcpm(@Nullable String str, double d);
    AdView<?> createBannerView(Activity context);
}
