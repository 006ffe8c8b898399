package com.dalritro.pipi.wallpaper.nature

import android.content.Context

/** The VIP page of the FingerTip pages (the FingerTip detail adapters' flavour): the nature VIP screen. */
object FingerTipVipActivity {
    /**
     * This is not an activity; it only forwards to NatureGrantVipAct.start.
     */
    fun start(context: Context) = NatureGrantVipAct.start(context)
}
