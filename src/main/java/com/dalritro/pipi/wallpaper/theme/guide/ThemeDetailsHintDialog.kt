/*
 * Shows a bottom popup guide for theme details and reports the user's choice through listener.
 * onCreate wires the click handlers, logs a shown event, then calls
 * SettingsManager.onThemeDetailsGuideShown. The tutorial view starts DialogHelper.themeCourse and
 * passes false, while a click in the gpAllSelect group passes true; both paths dismiss afterwards.
 * trackEvent keeps a shared event name and first param and differs from the icon guide only in its
 * second param.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import kotlinx.android.synthetic.main.dialog_theme_details_guide.*
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.OneArgFunction
import unnamed.SettingsManager
import unnamed.StringDecoder
import unnamed.UnitValue

class ThemeDetailsHintDialog(
    context: Context,
    var listener: OneArgFunction<Boolean, UnitValue>
) : BaseBottomPopupView(context) {
    var mContext: Context = context

    private fun setupViews() {
        // An empty action with this label logs the popup being shown, once per onCreate.
        trackEvent("", StringDecoder.decode("y6+o1be/"))

        themeDetailsGuideTutorial.setOnClickListener {
            trackEvent(
                StringDecoder.decode("y6uQ1669062t04W/3Ze035ep"),
                StringDecoder.decode("yraM1bWN")
            )
            // The course is opened with mContext before listener gets false and the popup closes.
            DialogHelper.themeCourse(mContext, true)
            listener.invoke(false)
            dismiss()
        }

        gpAllSelect.setGroupClickListener {
            // Any click in the group yields true; only a click on label_3 also sends the extra
            // event.
            if (it.id == label_3.id) {
                trackEvent(
                    StringDecoder.decode("y7yk1YWE04Cx0oiu"),
                    StringDecoder.decode("yraM1bWN")
                )
            }
            listener.invoke(true)
            dismiss()
        }
    }

    /**
     * Every event here has the same event name and leading params; callers supply only action and
     * label.
     */
    private fun trackEvent(action: String, label: String) {
        EventTracker.track(
            StringDecoder.decode("WVxQXVc="),
            EventTracker.buildParams(
                StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                StringDecoder.decode("yYyO2ZCu3ZaK05Ca0Iyn05qE"),
                action,
                label
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Views are wired before the SettingsManager call, so the shown event is logged first.
        setupViews()
        SettingsManager.onThemeDetailsGuideShown()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_details_guide
    }

    interface ResultCallback {
        fun onResult(result: Boolean)
    }
}
