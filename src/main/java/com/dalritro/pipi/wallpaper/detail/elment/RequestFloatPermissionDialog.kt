/*
 * Shows a popup asking for the floating-window permission and reports only the confirm path to the
 * caller. The close tap just dismisses and tells no one. The open tap dismisses, plays the FLOAT
 * voice hint, and then calls onConfirm(), leaving the actual request to the callback. Analytics
 * events are sent only when sceneType is 0. With the default of -1 the dialog shows and closes
 * without any tracking.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper

import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 请求悬浮窗权限弹窗
 */
class RequestFloatPermissionDialog(context: Context, var callback: FloatPermissionCallback? = null, var sceneType: Int = -1) : BaseCenterPopupView(context) {

    var mContext: Context = context

    override fun getImplLayoutId(): Int {
        return R.layout.layout_request_float_permission_dialog
    }

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
        contentView.findViewById<TextView>(R.id.tvOpen).setOnClickListener { onOpenClick(it) }
    }

    private fun onCloseClick(view: View) {
        // Only scene 0 is tracked. The default -1, or any other value, dismisses without logging.
        if (sceneType == 0){
            EventTracker.track(StringDecoder.decode("XVFBQw=="), EventTracker.buildEvent(StringDecoder.decode("yJqV17ufBBYE"), StringDecoder.decode("y7aZ1oeY0pKj0rC33Kmi"), StringDecoder.decode("yLGG2aWb"), StringDecoder.decode("yraM1bWN")))
        }


        dismiss()


    }

    private fun onOpenClick(view: View) {

        if (sceneType == 0){
            EventTracker.track(StringDecoder.decode("XVFBQw=="), EventTracker.buildEvent(StringDecoder.decode("yJqV17ufBBYE"), StringDecoder.decode("y7aZ1oeY0pKj0rC33Kmi"), StringDecoder.decode("yLqO1Y620Kib"), StringDecoder.decode("yraM1bWN")))
        }


        // The order is dismiss, then the voice hint using the view's context, then the callback.
        // If callback is null, the hint still plays.
        dismiss()
        VoiceHintHelper.playHint(context, VoiceHintHelper.SceneType.FLOAT)
        callback?.onConfirm()
    }

    override fun onShow() {
        super.onShow()

        // The show event is logged on every onShow while sceneType is 0, so showing the dialog
        // again logs the event again.
        if (sceneType == 0){
            EventTracker.track(StringDecoder.decode("XVFBQw=="), EventTracker.buildEvent(StringDecoder.decode("yJqV17ufBBYE"), StringDecoder.decode("y7aZ1oeY0pKj0rC33Kmi"), action = StringDecoder.decode("y6+o1be/")))
        }
    }

    /**
     * Confirmation is the only outcome reported. A close tap produces no callback.
     */
    interface FloatPermissionCallback {
        fun onConfirm()
    }
}
