package com.dalritro.pipi.wallpaper.main.ad

/** The times MainActivityAdManage keeps: [typeName] is the preference key of each. */
enum class TimeType(val typeName: String) {
    /** Time spent in the app today. */
    todayTime("todayTime"),
    /** When the last main-screen ad was shown. */
    adStartTime("adStartTime")
}
