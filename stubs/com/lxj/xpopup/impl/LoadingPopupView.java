// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a centred popup that shows a loading layout
// (the caller's, or a spinning progress bar when none is given).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private final int bindLayoutId;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId == 0) centerPopupContainer.addView(new ProgressBar(getContext()));
    }

    @Override
    protected boolean isDismissOnTouchOutside() {
        return false;
    }
}
