// Stand-in for com.yao.guang.pack.view.media.MediaViewLayout of the maker's ad SDK (com.yao.guang), which no registry serves: members its callers use, no network.
package com.yao.guang.pack.view.media;

public class MediaViewLayout extends android.widget.FrameLayout {
    protected Object mediaViewLayout;
    @SuppressWarnings("unchecked")
    public <T> T getMediaViewLayout() { return (T) mediaViewLayout; }
    public MediaViewLayout(android.content.Context context) { super(context); }
}
