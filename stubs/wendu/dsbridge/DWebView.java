// Stand-in for wendu.dsbridge.DWebView (DSBridge), which no registry serves:
// a WebView that runs a script on the main thread.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Unlike the real DSBridge DWebView, this stub adds no JavaScript bridge object to the page.
 */
public class DWebView extends WebView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }
}
