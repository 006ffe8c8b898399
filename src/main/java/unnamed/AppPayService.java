package unnamed;

import android.app.Activity;
import android.app.Application;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Map;

/**
 * The purchase service's app payment: pays an order's pay info with Alipay's PayTask from the top
 * activity, off the main thread, and answers on the main thread: "9000" is paid, any other status a
 * failure with that code and Alipay's memo.
 */
public class AppPayService {

    public void pay(Application application, String orderInfo, AppPayListener listener) {
        // Pays from whatever activity is on top at the moment of the call.
        pay(ActivityUtils.getTopActivity(), orderInfo, listener);
    }

    void pay(Activity activity, String orderInfo, AppPayListener listener) {
        ThreadUtils2.execute(() -> {
            // payV2 blocks until the user finishes, so it must run off the main thread. true asks
            // Alipay to show its loading view.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            // Listeners are always called on the main thread, so they may touch views.
            ThreadUtils2.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    listener.onPaySuccess();
                } else {
                    listener.onPayFailure(status == null ? -1 : Integer.parseInt(status), result.get("memo"));
                }
            });
        });
    }
}
