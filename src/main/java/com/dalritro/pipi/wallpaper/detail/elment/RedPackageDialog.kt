/*
 * Shows a centered, full-screen-width red-package popup that starts in a closed state and, after
 * the open tap, switches its views in place to an opened state showing the amount and a use
 * button. Each shown state and each tap is logged through EventTracker before anything else
 * happens. The caller hears back through RedPackageCallback. The use tap clears isCall2CloseDialog
 * and calls onUse() before dismissing, so onDismiss skips close(). Every other dismissal,
 * including the close button, ends in close().
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.main.bean.RedPackage

import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 红包弹窗
 */
class RedPackageDialog(context: Context, var callback: RedPackageCallback? = null, var redPackage: RedPackage?) : BaseCenterPopupView(context) {

    var mContext: Context = context
    /**
     * Read only in onDismiss, and cleared only by onUseClick. It must be cleared before dismiss()
     * is called, or the caller would get close() after onUse().
     */
    var isCall2CloseDialog: Boolean = true       //dialog消失时是否回调给外界

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_red_package
    }

    override fun onCreate() {
        super.onCreate()

        EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yp++1bW50oKW0aGx"), action = StringDecoder.decode("y6+o1be/")))

        // A null redPackage or null fields give empty text instead of failing. The price is filled
        // now while its row is hidden, so showOpenedState only has to make it visible.
        findViewById<TextView>(R.id.tvPrice).text = redPackage?.amount ?: ""
        findViewById<TextView>(R.id.tvHint).text = redPackage?.redPackageDes ?: ""
        // The open tap only changes local views through showOpenedState. tvUse is a
        // LottieAnimationView that serves as the use button.
        findViewById<LottieAnimationView>(R.id.imgOpen).setOnClickListener { onOpenClick(it) }
        findViewById<LottieAnimationView>(R.id.tvUse).setOnClickListener { onUseClick(it) }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClick(it) }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This runs for any dismissal, so the close button and any dismiss not preceded by
        // onUseClick both report close().
        if (isCall2CloseDialog) {
            callback?.close()
        }
    }


    private fun onOpenClick(view: View) {
        EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yp++1bW50oKW0aGx"), StringDecoder.decode("yIi1"), StringDecoder.decode("yraM1bWN")))
        showOpenedState()
    }

    private fun onUseClick(view: View) {
        EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yp++1bW50oKW0aGx"), StringDecoder.decode("yLqO1I+J0qyc"), StringDecoder.decode("yraM1bWN")))
        // Set before dismiss(), so that onDismiss, which reads it, does not also report close().
        isCall2CloseDialog = false
        // onUse() reports this path to the caller in place of close().
        callback?.onUse()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildEvent(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yp++1bW50oKW0aGx"), StringDecoder.decode("yLGG2aWb"), StringDecoder.decode("yraM1bWN")))
        dismiss()
    }

    /**
     * 显示打开之后的状态
     */
    private fun showOpenedState() {
        // The first three lines hide the closed-state title, the open button and the hint. The
        // next three show the opened title, the price row and the use button. Then the background
        // switches to the opened image. The dialog never switches back to the closed state.
        findViewById<ImageView>(R.id.imgCloseStateTitle).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.imgOpen).visibility = View.GONE
        findViewById<TextView>(R.id.tvHint).visibility = View.GONE
        findViewById<TextView>(R.id.tvOpenStateTitle).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llPrice).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.tvUse).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rlRootView).setBackgroundResource(R.mipmap.open_state_red_package)
    }

    public override fun getPopupWidth(): Int {
        // getMaxWidth returns the same value, so the maximum-width limit cannot shrink the popup
        // below full screen width.
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    interface RedPackageCallback {
        fun onOpen()
        fun onUse()
        fun close()
    }
}
