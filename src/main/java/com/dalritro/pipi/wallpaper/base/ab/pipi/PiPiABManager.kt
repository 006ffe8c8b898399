package com.dalritro.pipi.wallpaper.base.ab.pipi

import com.dalritro.pipi.wallpaper.base.ABType
import org.json.JSONObject
import unnamed.AbTestManager
import unnamed.EventTracker

/** Reports this device's A/B test groups to the statistics once the launcher has started them. */
object PiPiABManager {

    private const val EVENT_AB = "ab_groups"

    fun postAB(type: PiPiABEnum) {
        val tests = when (type) {
            PiPiABEnum.All -> ABType.values().toList()
        }
        val params = JSONObject()
        // Each test goes into the event under its key as 1 or 0.
        tests.forEach { params.put(it.key, if (AbTestManager.getVariant(it, 1)) 1 else 0) }
        EventTracker.trackEvent(EVENT_AB, params)
    }
}
