/*
 * Shows a centered popup, at most 312 dp wide, in which the close icon and the tvLook text behave
 * alike: each logs a tracking event, calls the caller's RetainCallback and then dismisses. A
 * further event is logged each time the popup finishes showing.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.StringDecoder

class RetainVipDialog constructor(activity: Activity,
                                  callback:RetainCallback)
    : BaseCenterPopupView(activity) {

    var activity:Activity = activity
    /**
     * Shared by both click handlers; onAction takes no argument, so the caller cannot tell which
     * control was tapped.
     */
    var callback:RetainCallback = callback

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_retain_vip
    }


    override fun getMaxWidth(): Int {
        // dp2px scales 312 dp by screen density, for example to 936 px at density 3.0.
        return ConvertUtils.dp2px(312f)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
                EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yYiv1aOu06yb0Jas3JGH0LmF06G00YmJ1Zyi"), StringDecoder.decode("yLGG2aWb"), StringDecoder.decode("yraM1bWN")))
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                callback.onAction();
                dismiss()
        }
        // Looked up through contentView rather than findViewById, but the handler matches the
        // close one: same event, except for the third decoded parameter.
        contentView.findViewById<TextView>(R.id.tvLook).setOnClickListener {
                EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yYiv1aOu06yb0Jas3JGH0LmF06G00YmJ1Zyi"), StringDecoder.decode("yLqO16690qS/"), StringDecoder.decode("yraM1bWN")))
                callback.onAction();
                dismiss()
        }
    }

    override fun onShown() {
        super.onShown()
        // action is passed by name, so the buildParams parameters skipped before it must have
        // defaults.
        EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yYiv1aOu06yb0Jas3JGH0LmF06G00YmJ1Zyi"), action = StringDecoder.decode("y6+o1be/")))

    }




    /**
     * The dialog keeps no result of its own; everything the caller learns comes through this
     * single call.
     */
    interface RetainCallback{
        fun onAction()
    }
}
