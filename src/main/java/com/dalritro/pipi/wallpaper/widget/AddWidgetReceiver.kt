package com.dalritro.pipi.wallpaper.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.StringDecoder

class AddWidgetReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val EXTRA_REQUEST_CODE = StringDecoder.instance("")
    }

    private fun sendAddStatistic(code: AddWidgetRequestCode) {
        EventTracker.trackEvent(
            StringDecoder.instance(""),
            EventTracker.buildEvent(
                StringDecoder.instance(""),
                StringDecoder.instance(""),
                StringDecoder.instance(""),
                StringDecoder.instance(""),
                code.des
            )
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val requestCode = intent?.getIntExtra(EXTRA_REQUEST_CODE, 0)
        Tag.infoTag(StringDecoder.instance("") + requestCode)
        when (requestCode) {
            AddWidgetRequestCode.PUSH.code -> sendAddStatistic(AddWidgetRequestCode.PUSH)
            AddWidgetRequestCode.QUICK_ENTRY.code -> sendAddStatistic(AddWidgetRequestCode.QUICK_ENTRY)
            AddWidgetRequestCode.WEEK.code -> sendAddStatistic(AddWidgetRequestCode.WEEK)
            AddWidgetRequestCode.ICON.code -> sendAddStatistic(AddWidgetRequestCode.ICON)
        }
    }
}
