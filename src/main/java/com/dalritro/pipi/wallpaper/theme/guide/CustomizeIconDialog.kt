/*
 * Shows a bottom popup guide about customizing icons and reports the user's choice through
 * listener. onCreate wires the click handlers, logs a shown event, then calls
 * SettingsManager.onCustomizeIconGuideShown. The tutorial view opens the icon course and passes
 * false, while a click in the gpAllSelect group passes true; both paths then dismiss. All
 * analytics go through trackEvent, which fixes the event name and first two params.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import kotlinx.android.synthetic.main.dialog_customize_icon_guide.*
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.OneArgFunction
import unnamed.SettingsManager
import unnamed.StringDecoder
import unnamed.UnitValue

class CustomizeIconDialog(context: Context, var listener: OneArgFunction<Boolean, UnitValue>) :
    BaseBottomPopupView(context) {
    var mContext: Context = context

    private fun setupViews() {
        // The empty action marks the display event; it fires once per onCreate, since setupViews
        // is called only there.
        trackEvent("", StringDecoder.decode("y6+o1be/"))
        customizeViewTutorial.setOnClickListener {
            trackEvent(StringDecoder.decode("y6uQ1669062t04W/3Ze035ep"), StringDecoder.decode("yraM1bWN"))
            // The course is started before the listener runs and before the popup closes.
            DialogHelper.customIconCourse(mContext, true)
            listener.invoke(false)
            dismiss()
        }

        gpAllSelect.setGroupClickListener {
            // An extra event is logged only when the clicked view has label_3's id; every group
            // click still reaches the listener with true.
            if (it.id == label_3.id) {
                trackEvent(StringDecoder.decode("y7yk1YWE04Cx0oiu"), StringDecoder.decode("yraM1bWN"))
            }

            listener.invoke(true)
            dismiss()
        }
    }

    /**
     * Only action and label vary between this dialog's events; the decoded event name and the
     * first two params are the same each time.
     */
    private fun trackEvent(action: String, label: String) {
        EventTracker.track(StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("xbOf1Zys0YG90baK05C104mt0ZuR"),
                action,
                label
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
        SettingsManager.onCustomizeIconGuideShown()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customize_icon_guide
    }

    interface ResultCallback {
        fun onResult(path: Boolean)
    }
}
