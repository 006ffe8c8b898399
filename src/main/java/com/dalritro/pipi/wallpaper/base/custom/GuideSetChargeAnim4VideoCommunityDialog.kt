/*
 * Shows a full-screen guide with an animated finger over the charge animation. It closes on any
 * tap, or after three seconds if it is still showing. Tapping the charge image reports
 * AnimCallback.onConfirm before closing.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView

/**
 * 视频社区充电动画设置的引导弹窗
 */
class GuideSetChargeAnim4VideoCommunityDialog(context: Context,
                                               var callback: AnimCallback? = null) : BaseFullScreenPopupView(context) {
    var mContext: Context = context

    override fun onCreate() {
        super.onCreate()
        (findCachedView(R.id.imgChargeGuideFinger) as ImageView?)?.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(mContext, R.anim.charge_detail_guide)
        val animView = findCachedView(R.id.imgChargeGuideFinger) as ImageView
        animView.startAnimation(anim)
        // A tap on the content outside ivCharge closes the dialog without notifying the callback.
        contentView.setOnClickListener {
            dismiss()
        }
        //点击充电动画时通知回调并关闭弹窗
        contentView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
        // Runs on the view's message queue after 3000 ms. The isShow check skips dismissing when a
        // tap has already closed the dialog.
        animView.postDelayed({
            if (isShow()) {
                dismiss()
            }
        }, 3000L)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.guide_set_charge_anim_for_video_community
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    fun clearViewCache(){
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Views are stored per id once found. A missing view returns null and is not stored, so it
        // is looked up again on the next call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    interface AnimCallback {
        //按钮点击回调
        fun onConfirm()

        fun onAnimationStep(step: Int)
    }
}
