// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: what a popup tells its caller about its
// life (created, shown, dismissed) and asks it about the back key. Each method does nothing unless overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/**
 * XPopup's interface also has beforeShow, beforeDismiss and more.
 */
public interface XPopupCallback {
    /** Once, after the popup's content is inflated. */
    default void onCreated(BasePopupView popupView) {
    }

    /** Each time the popup is shown. */
    default void onShow(BasePopupView popupView) {
    }

    /** Each time the popup is dismissed. */
    default void onDismiss(BasePopupView popupView) {
    }

    /** On the back key while the popup shows; true when the callback has handled it (the popup then stays). */
    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
