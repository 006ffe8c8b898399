/*
 * A bottom popup with close, goOnSetting and quitSetting controls that logs analytics events
 * through EventTracker. onCreate logs one event, then binds clicks. Close only dismisses.
 * goOnSetting logs and dismisses. quitSetting logs, runs the listeners callback, then dismisses.
 * Both event overloads end in a single EventTracker.track call whose event name and first two data
 * fields are fixed decoded strings.
 */
package com.dalritro.pipi.wallpaper.lock.secret

import android.app.Activity

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

import kotlinx.android.synthetic.main.dialog_text_lock_secret_protection_hint.view.*

import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UnitValue
import unnamed.ZeroArgFunction

class TextLockSecretProtectionHintDialog(
    activity: Activity,
    val listeners: ZeroArgFunction<UnitValue>
) : BaseBottomPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_text_lock_secret_protection_hint
    }

    override fun onCreate() {
        // Runs once per creation, before any click handler is attached.
        event("", StringDecoder.decode("y6+o1be/"))
        bindClicks()
    }

    private fun bindClicks() {
        close.setOnClickListener {
            dismiss()

        }
        goOnSetting.setOnClickListener {
            event(StringDecoder.decode("yo+S14mb3ZaK05Ca"))
            dismiss()
        }

        quitSetting.setOnClickListener {
            event(StringDecoder.decode("xLS11bWM3ZaK05Ca"))
            // The callback runs before dismiss, while the popup is still showing.
            listeners.invoke()
            dismiss()
        }
    }

    /**
     * Click events use this overload, which fills the second page argument with one fixed decoded
     * value.
     */
    private fun event(enterPage: String) {
        event(enterPage, StringDecoder.decode("yraM1bWN"))
    }

    private fun event(enterPage: String, clickPageName: String) {
        EventTracker.track(
            StringDecoder.decode("WVFNRG1aWltf"),
            EventTracker.buildEventData(
                StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                StringDecoder.decode("yJuz1I2r3ZaK05Ca07+i0ZGC0YiU05+n"),
                enterPage,
                clickPageName
            )
        )
    }

}
