package unnamed

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import org.greenrobot.eventbus.EventBus

/** Tells the detail page when a popup comes up over it and goes away, so its video pauses meanwhile. */
class PopupCallback : XPopupCallback {
    override fun onShow(popupView: BasePopupView) {
        EventBus.getDefault().post(PopupShowEvent())
    }

    override fun onDismiss(popupView: BasePopupView) {
        EventBus.getDefault().post(PopupDismissEvent())
    }
}
