/*
 * Exposes two callbacks to JavaScript running in a WebView. One reads a URL from its JSON argument
 * and loads it into the ObservableWebView stored in a field of the current top activity. The other
 * adds a count taken from its JSON argument to WallPaperModuleHelper.
 */
package unnamed;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yao.guang.pack.view.ObservableWebView;
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    @JavascriptInterface
    public void moveIntegral(JSONObject json) throws JSONException {
        Activity topActivity = ActivityUtils.getTopActivity();
        String url = json.optString(StringDecoder.decode(""));
        // A missing or empty URL does nothing.
        if (!StringUtils.isEmpty(url)) {
            try {
                // The web view is read by reflection from a field of the top activity
                Field declaredField = topActivity.getClass().getDeclaredField(StringDecoder.decode(""));
                declaredField.setAccessible(true);
                Object obj = declaredField.get(topActivity);
                // If the field holds anything else, or null, nothing is loaded. Reflection errors,
                // including a null top activity, are caught below and only printed.
                if (obj instanceof ObservableWebView) {
                    ((ObservableWebView) obj).loadUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void rewardFreeChance(JSONObject json) throws JSONException {
        // If the key is missing, 0 is added.
        WallPaperModuleHelper.INSTANCE.addSetCount(json.optInt(StringDecoder.decode(""), 0));
    }
}
