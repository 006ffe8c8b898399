/*
 * Shows a centered popup built from a NewPeopleVipBean. On create it logs a tracking event and
 * fills the doc, title and rule text views from the bean's freeVipContent. It also wires the
 * confirm button and the close icon so that each logs its own event and then dismisses the popup.
 * show() notifies DialogShowNotifier before it hands off to the base class. onDestroy() calls the
 * optional CloseCallback after the base teardown, so the caller learns the popup closed whichever
 * control dismissed it.
 */
package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.core.BasePopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.NewPeopleVipBean
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.DialogShowNotifier
import unnamed.EventTracker
import unnamed.StringDecoder

class NewPeopleVipDialog(context: Context, var newPeopleVipBean: NewPeopleVipBean, var callback: CloseCallback? = null) :
    BaseCenterPopupView(context) {
    var mContext: Context = context

    /**
     * Called from onDestroy, so it runs only after the popup has been torn down.
     */
    interface CloseCallback {
        fun close()
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 296 dp, converted to pixels for the current screen density.
        return ConvertUtils.dp2px(296f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_new_people_vip
    }

    override fun onCreate() {
        super.onCreate()
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6KF1IiM3Y2U3a21Y3li"),
                mContentName = StringDecoder.decode("y6+o1be/")
            )
        )
        // giftDoc is null when freeVipContent is absent. TextUtils.isEmpty treats null and an
        // empty string alike, so both fall back to the decoded default text.
        val giftDoc = newPeopleVipBean.freeVipContent?.giftDoc
        findViewById<TextView>(R.id.tvDoc).text =
            if (TextUtils.isEmpty(giftDoc)) StringDecoder.decode("xLS0Zntm0YSu0bys") else giftDoc
        // A missing content or title shows an empty string rather than the text "null".
        findViewById<TextView>(R.id.tvDes).text = newPeopleVipBean.freeVipContent?.title ?: ""
        // Each rule goes on its own line; the hint is left untouched when there are no rules
        var des = ""
        // The last rule also gets a trailing newline, so ["a", "b"] becomes "a\nb\n".
        newPeopleVipBean.freeVipContent?.rulesDoc?.let { rules ->
            rules.forEach {
                des += "$it\n"
            }
            findViewById<TextView>(R.id.tvHint).text = des
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y6KF1IiM3Y2U3a21Y3li"),
                    StringDecoder.decode("y7yk162T3Lmn0Jey"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            // Neither button calls the callback directly; it fires later through onDestroy.
            dismiss()
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y6KF1IiM3Y2U3a21Y3li"),
                    StringDecoder.decode("yLGG2aWb"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            dismiss()
        }
    }

    override fun show(): BasePopupView {
        // The notifier runs before the base show, and the base's popup view is returned for
        // chaining.
        DialogShowNotifier.onDialogShow()
        return super.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown; with a null callback nothing happens.
        callback?.close()
    }
}
