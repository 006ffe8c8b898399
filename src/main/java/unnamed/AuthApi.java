package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The purchase service's Alipay account side: opens an auto-renewal sign page and pays an order from
 * the given activity (as {@link AppPayService} does).
 */
public class AuthApi {

    /**
     * With FLAG_ACTIVITY_NEW_TASK, a non-activity context can start the page. A null signUrl makes
     * Uri.parse throw, and if no app opens the link, startActivity throws
     * ActivityNotFoundException.
     */
    public void authorize(Context context, String signUrl) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(signUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The payment goes through the shared AppPayService with orderInfo, and its result reaches
     * listener.
     */
    public void pay(Activity activity, String orderInfo, String orderId, AuthPayListener listener) {
        ServiceLocator.get(AppPayService.class).pay(activity, orderInfo, listener);
    }
}
