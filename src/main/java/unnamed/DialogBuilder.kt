package unnamed

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Shows a popup view (the XPopup views of com.lxj.xpopup): the option setters keep the popup's
 * options, the content setters (asCustom and its other names) hand them to the popup view and give
 * it back, ready to show.
 */
class DialogBuilder(private val context: Context) {

    companion object {
        @JvmStatic
        fun Builder(context: Context): DialogBuilder = DialogBuilder(context)
    }

    private val info = PopupInfo()

    // ---- options ----

    fun dismissOnTouchOutside(dismiss: Boolean) = apply { info.isDismissOnTouchOutside = dismiss }
    fun setDismissOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)
    fun setCanceledOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)
    fun canCancelOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)

    fun dismissOnBackPressed(dismiss: Boolean) = apply { info.isDismissOnBackPressed = dismiss }
    fun setDismissOnBackPressed(dismiss: Boolean) = dismissOnBackPressed(dismiss)

    /** Whether back and a touch outside close the popup. */
    fun setCancelable(cancelable: Boolean) = apply {
        info.isDismissOnBackPressed = cancelable
        info.isDismissOnTouchOutside = cancelable
    }
    fun setDismissible(cancelable: Boolean) = setCancelable(cancelable)
    fun canCancel(cancelable: Boolean) = setCancelable(cancelable)

    /** Keeps the back key from the activity while the popup shows. */
    fun blockBackPressed(block: Boolean) = apply { info.isBlockBackPressed = block }

    fun autoDismiss(autoDismiss: Boolean) = apply { info.autoDismiss = autoDismiss }

    fun hasShadowBg(hasShadowBg: Boolean) = apply { info.hasShadowBg = hasShadowBg }

    fun shadowBgColor(color: Int) = apply { info.shadowBgColor = color }
    fun setBackground(color: Int) = shadowBgColor(color)
    fun setColor(color: Int) = shadowBgColor(color)

    fun enableDrag(enable: Boolean) = apply { info.enableDrag = enable }

    fun popupAnimation(animation: PopupAnimation?) = apply { info.popupAnimation = animation }
    fun setPopupAnimation(animation: PopupAnimation?) = popupAnimation(animation)
    fun setAnimation(animation: PopupAnimation?) = popupAnimation(animation)

    fun setOffset(offsetX: Int, offsetY: Int) = apply {
        info.offsetX = offsetX
        info.offsetY = offsetY
    }

    fun setCallback(callback: XPopupCallback?) = apply { info.xPopupCallback = callback }

    // ---- content ----

    /** Hands the options to [popupView] and gives it back, ready to show. */
    fun asCustom(popupView: BasePopupView): BasePopupView {
        popupView.popupInfo = info
        return popupView
    }

    fun setDialog(popupView: BasePopupView) = asCustom(popupView)
    fun setContent(popupView: BasePopupView) = asCustom(popupView)
    fun setContentDialog(popupView: BasePopupView) = asCustom(popupView)
    fun setContentView(popupView: BasePopupView) = asCustom(popupView)
    fun setCustomView(popupView: BasePopupView) = asCustom(popupView)
    fun setView(popupView: BasePopupView) = asCustom(popupView)
    fun attach(popupView: BasePopupView) = asCustom(popupView)
    fun bind(popupView: BasePopupView) = asCustom(popupView)
    fun withDialog(popupView: BasePopupView) = asCustom(popupView)
    fun withPopup(popupView: BasePopupView) = asCustom(popupView)
    fun withContent(popupView: BasePopupView) = asCustom(popupView)
    fun showAd(popupView: BasePopupView) = asCustom(popupView)

    /** A loading popup with [title], drawn from the layout [layoutId]. */
    fun asLoading(title: String, layoutId: Int): LoadingPopupView {
        val loading = LoadingPopupView(context, layoutId)
        loading.setTitle(title)
        asCustom(loading)
        return loading
    }

    /** Shows [popupView] at once. */
    fun show(popupView: BasePopupView): BasePopupView = asCustom(popupView).show()
}
