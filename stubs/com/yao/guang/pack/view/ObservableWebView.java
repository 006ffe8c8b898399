// Stand-in for com.yao.guang.pack.view.ObservableWebView of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.pack.view;

public class ObservableWebView extends android.webkit.WebView {
    public ObservableWebView(android.content.Context context) { super(context); }
}
