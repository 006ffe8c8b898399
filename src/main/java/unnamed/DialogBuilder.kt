package unnamed

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Shows a popup view (the XPopup views of com.lxj.xpopup): the option setters keep the popup's
 * options, the content setters (asCustom and its other names) apply them to the popup view and give
 * it back, ready to show. A popup view is itself its dimmed background: a touch on it, outside the
 * content, closes it when the options allow.
 */
class DialogBuilder(private val context: Context) {

    /**
     * Same as the constructor, so callers can write DialogBuilder.Builder(context).
     */
    companion object {
        @JvmStatic
        fun Builder(context: Context): DialogBuilder = DialogBuilder(context)
    }

    /**
     * Defaults: a touch outside and the back key both close, the dimmed background shows, and a
     * null color leaves the view's own background.
     */
    private var dismissOnTouchOutside = true
    private var shadowBgColor: Int? = null
    private var hasShadowBg = true
    private var popupAnimation: PopupAnimation? = null
    private var offsetY = 0
    private var callback: XPopupCallback? = null
    private var dismissOnBackPressed = true

    // ---- options ----

    fun dismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }
    /**
     * Other names for dismissOnTouchOutside.
     */
    fun setDismissOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)
    fun setCanceledOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)
    fun canCancelOnTouchOutside(dismiss: Boolean) = dismissOnTouchOutside(dismiss)

    /** Whether a touch outside closes the popup. */
    fun setCancelable(cancelable: Boolean) = dismissOnTouchOutside(cancelable)
    fun setDismissible(cancelable: Boolean) = setCancelable(cancelable)
    fun canCancel(cancelable: Boolean) = setCancelable(cancelable)

    /** Told when the popup is created, shown and dismissed. */
    fun setCallback(callback: XPopupCallback) = apply { this.callback = callback }
    /** Whether the back key closes the popup. */
    fun dismissOnBackPressed(dismiss: Boolean) = apply { dismissOnBackPressed = dismiss }
    /**
     * true keeps the back key from closing the popup.
     */
    fun blockBackPressed(block: Boolean) = dismissOnBackPressed(!block)

    /** Dragging to close (the stand-in XPopup's popups are not dragged). */
    fun enableDrag(enable: Boolean) = this

    fun hasShadowBg(hasShadowBg: Boolean) = apply { this.hasShadowBg = hasShadowBg }
    /** true hides the dimmed background. */
    fun setGone(gone: Boolean) = hasShadowBg(!gone)

    fun shadowBgColor(color: Int) = apply { shadowBgColor = color }
    /**
     * Both set the dimmed background's color, not the content's.
     */
    fun setBackground(color: Int) = shadowBgColor(color)
    fun setColor(color: Int) = shadowBgColor(color)

    /** The popup's animation (the stand-in XPopup shows popups without one). */
    fun popupAnimation(animation: PopupAnimation?) = apply { popupAnimation = animation }
    fun setPopupAnimation(animation: PopupAnimation?) = popupAnimation(animation)
    fun setAnimation(animation: PopupAnimation?) = popupAnimation(animation)

    /** Moves the popup down by [offsetY] px from where its kind of popup places it. */
    fun setOffset(offsetY: Int) = apply { this.offsetY = offsetY }

    // ---- content ----

    /** Applies the options to [popupView] and gives it back, ready to show. */
    fun asCustom(popupView: BasePopupView): BasePopupView {
        // Turning the background off wins, so the view goes transparent even when a color was set.
        when {
            !hasShadowBg -> popupView.setBackgroundColor(Color.TRANSPARENT)
            shadowBgColor != null -> popupView.setBackgroundColor(shadowBgColor!!)
        }
        // An offset of 0 leaves the view's own offset unchanged.
        if (offsetY != 0) popupView.setPopupOffset(0, offsetY)
        // Without a callback the view keeps whatever callback it had.
        callback?.let { popupView.setPopupCallback(it) }
        popupView.setDismissOnBackPressed(dismissOnBackPressed)
        // Copied, so later option changes on this builder don't reach a popup already built.
        val dismiss = dismissOnTouchOutside
        // Replaces any click listener on the view. The view becomes clickable either way, so with
        // dismiss false a touch outside the content is swallowed instead of reaching what lies
        // behind.
        popupView.setOnClickListener { if (dismiss) popupView.dismiss() }
        return popupView
    }

    /**
     * Other names for asCustom.
     */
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

    /** A loading popup drawn from the layout [layoutId]. */
    fun asLoading(title: String, layoutId: Int): LoadingPopupView {
        // The title is set before the options are applied.
        val loading = LoadingPopupView(context, layoutId)
        loading.setTitle(title)
        // Returns the same view. The result is dropped to keep the LoadingPopupView type.
        asCustom(loading)
        return loading
    }

    /** Shows [popupView] at once. */
    fun show(popupView: BasePopupView): BasePopupView = asCustom(popupView).show()
}
