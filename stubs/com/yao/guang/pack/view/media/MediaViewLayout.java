// Stand-in for com.yao.guang.pack.view.media.MediaViewLayout of the maker's ad SDK (com.yao.guang), which no registry
// serves: the frame an ad's media is shown in.
package com.yao.guang.pack.view.media;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) {
        super(context);
    }

    /** The layout that holds the media: this frame. */
    public ViewGroup getMediaViewLayout() {
        return this;
    }
}
