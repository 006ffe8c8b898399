/*
 * A full-screen popup that shows a permission hint text and tracks at most one instance at a time.
 * show first closes any tracked dialog. It then builds a new one with no shadow and no animation,
 * shows it, and records it so that dismiss can close it later.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import java.lang.ref.WeakReference
import unnamed.DialogBuilder

class PermissionHintDialog(mContext: Context, var info: String) :
    BaseFullScreenPopupView(mContext) {
    var mContext: Context = mContext

    companion object {
        /**
         * Because the reference is weak, get may return null once the dialog has been collected.
         */
        private var instanceRef: WeakReference<PermissionHintDialog>? = null

        fun dismiss() {
            if (instanceRef != null) {
                val popupView: BasePopupView? = instanceRef?.get()
                if (popupView != null) {
                    popupView.dismiss()
                }
            }
            // The reference is cleared even if the view was already gone, so a second dismiss does
            // nothing.
            instanceRef = null
        }


        fun show(context: Context, info: String) {
            dismiss()
            val instance = PermissionHintDialog(
                context,
                info,
            )
            DialogBuilder.Builder(context)
                .shadowBgColor(0)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(instance)
                .show()
            // It is recorded after showing, so the dismiss call at the start of show only closes
            // the previous dialog.
            instanceRef = WeakReference(instance)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_permission_warning_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // The text is taken from info when the view is created.
        findViewById<TextView>(R.id.tvMessage).text = info
    }

}
