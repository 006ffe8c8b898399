// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    protected FrameLayout fullPopupContainer;

    public FullScreenPopupView(Context context) {
        super(context);
        fullPopupContainer = new FrameLayout(context);
        addView(fullPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected int getShadowBgColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return fullPopupContainer;
    }
}
