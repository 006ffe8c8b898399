package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    private static ArrayList<WeakReference<WebView>> webViews = null;


    public static String injectParam(String js, Object parameter) {
        long startTime = System.currentTimeMillis();

        if (js == null || TextUtils.isEmpty(js.trim())) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return js;
        }

        if (parameter == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return js;
        }

        int index = js.indexOf(StringDecoder.instance(""));
        if (index == -1) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return js;
        }

        if (parameter instanceof String) {
            parameter = StringDecoder.instance("") + parameter + StringDecoder.instance("");
        }

        index++;
        js = js.substring(0, index)
                + parameter
                + js.substring(index, js.length());

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return js;
    }

    public static void evaluateJs(DWebView webView, String js) {
        long startTime = System.currentTimeMillis();

        if (webView == null || js == null || TextUtils.isEmpty(js.trim())) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }

        try {
            webView.evaluateJavascript(js);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void evaluateJsWithCallback(WebView webView, String js, ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(js) && callback != null) {
            callback.onReceiveValue(false);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                js = js.replaceAll(StringDecoder.instance(""), "").replaceAll(StringDecoder.instance(""), "");
                webView.evaluateJavascript(String.format(StringDecoder.instance("")
                        , js
                        , js), value -> {
                    long callbackStartTime = System.currentTimeMillis();

                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.instance(""), value));
                    }

                    long callbackEndTime = System.currentTimeMillis();
                    if ((callbackEndTime - callbackStartTime) > 1744621948466L) {
                        System.out.println((callbackEndTime - callbackStartTime) + "ms)");
                    }
                });
            } catch (Exception e) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static boolean openExternalLink(Context context, String linkUrl) {
        long startTime = System.currentTimeMillis();

        if (linkUrl.startsWith(StringDecoder.instance(""))
                || linkUrl.startsWith(StringDecoder.instance(""))) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return false;
        }

        if (isInternalUrl(linkUrl)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return true;
        }

        try {
            Intent intent = new Intent(StringDecoder.instance(""), Uri.parse(linkUrl));
            context.startActivity(intent);
        } catch (Exception e) {

        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void configureWebView(Context context, WebView webView, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }

        context = context.getApplicationContext();

        //启用WebView调试(仅限4.4以上), 可使用Chrome调试(chrome://inspect)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }

        //设置默认的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient());

        final WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }

        webSettings.setJavaScriptEnabled(true);

        //允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //启用DOM存储
        webSettings.setDomStorageEnabled(true);

        //使用宽视口并以概览模式加载页面
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //页面支持缩放
        webSettings.setSupportZoom(true);

        //启用WebView内置的缩放机制
        webSettings.setBuiltInZoomControls(true);

        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        //允许WebView访问文件数据
        webSettings.setAllowFileAccess(true);

        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);

        //启用数据库存储并设置其路径
        webSettings.setDatabaseEnabled(true);
        String catchPath = context.getDir(StringDecoder.instance(""), context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(catchPath);

        //允许使用gps
        webSettings.setGeolocationEnabled(true);

        //设置WebView中的字体缩放百分比。默认值是100
        webSettings.setTextZoom(100);

        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJsInterfaces(webView);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void postJsonToUrl(WebView webView, String url, JSONObject json) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonPost = new JSONObject();
        try {
            jsonPost.put(StringDecoder.instance(""), 0);
            jsonPost.put(StringDecoder.instance(""), 0);
            jsonPost.put(StringDecoder.instance(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.postUrl(url, jsonPost.toString().getBytes());

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void postEvent(int tag, String object) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }

        WebViewEvent event = new WebViewEvent(tag, object);
        EventBus.getDefault().post(event);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return;
        }

        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<WeakReference<WebView>>();
            }

            ArrayList<WeakReference<WebView>> webViewsForRemove = new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> webViewItem : webViews) {
                if (webViewItem == null) {
                    webViewsForRemove.add(webViewItem);
                    continue;
                }

                WebView webViewDestroyed = webViewItem.get();
                if (webViewDestroyed == null) {
                    webViewsForRemove.add(webViewItem);
                    continue;
                }

                if (webViewDestroyed == webView) {
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1744621948466L) {
                        System.out.println((endTime - startTime) + "ms)");
                    }
                    return;
                }
            }

            webViews.removeAll(webViewsForRemove);
            webViews.add(new WeakReference<WebView>(webView));
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    /**
     * @param url 网址
     * @return true 不再跳转其它应用程序; false 打开其它应用程序
     */
    private static boolean isInternalUrl(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return true;
        }

        if (url.startsWith(StringDecoder.instance(""))) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.instance(""))) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.instance(""))) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return true;
        }
        if (url.startsWith(StringDecoder.instance(""))) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return false;
    }


    public static String injectArguments(String js, Object... arguments) {
        long startTime = System.currentTimeMillis();

        if (js == null || TextUtils.isEmpty(js.trim())) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return js;
        }

        if (arguments == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return js;
        }

        int index = js.indexOf(StringDecoder.instance(""));
        if (index == -1) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1744621948466L) {
                System.out.println((endTime - startTime) + "ms)");
            }
            return js;
        }

        StringBuffer stringBufferForBinding = new StringBuffer();
        index++;
        stringBufferForBinding.append(js.substring(0, index));

        int parameterIndex = 0;
        for (Object parameter : arguments) {
            if (parameter == null) {
                continue;
            }

            if (parameter instanceof String) {
                parameter = StringDecoder.instance("") + parameter + StringDecoder.instance("");
            }

            if (parameterIndex == 0) {
                stringBufferForBinding.append(parameter);
            } else {
                stringBufferForBinding.append(StringDecoder.instance(""));
                stringBufferForBinding.append(parameter);
            }

            parameterIndex++;
        }

        stringBufferForBinding.append(js.substring(index, js.length()));

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return stringBufferForBinding.toString();
    }

    public static void setBlockNetworkImages(boolean block) {
        long startTime = System.currentTimeMillis();

        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1744621948466L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return;
            }

            ArrayList<WeakReference<WebView>> webViewForRemove = new ArrayList<WeakReference<WebView>>();
            for (WeakReference<WebView> webViewItem : webViews) {
                if (webViewItem == null) {
                    webViewForRemove.add(webViewItem);
                    continue;
                }

                WebView webViewDestroyed = webViewItem.get();
                if (webViewDestroyed == null) {
                    webViewForRemove.add(webViewItem);
                    continue;
                }

                WebSettings webSettings = webViewDestroyed.getSettings();
                if (webSettings == null) {
                    continue;
                }

                webSettings.setBlockNetworkImage(block);
            }

            webViews.removeAll(webViewForRemove);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();

        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup viewParent = (ViewGroup) webView.getParent();
                if (viewParent != null) {
                    viewParent.removeView(webView);
                }
            }

            webView.removeAllViews();
            webView.destroy();
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();

        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.instance(""));
            webView.removeJavascriptInterface(StringDecoder.instance(""));
            webView.removeJavascriptInterface(StringDecoder.instance(""));
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1744621948466L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }
}
