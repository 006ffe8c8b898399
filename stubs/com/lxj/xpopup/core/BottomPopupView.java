// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup whose content stands at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * This has no drag to dismiss, unlike XPopup's BottomPopupView.
 */
public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new ContentFrame(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return bottomPopupContainer;
    }
}
