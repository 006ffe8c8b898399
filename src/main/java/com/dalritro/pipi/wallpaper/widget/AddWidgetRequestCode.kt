package com.dalritro.pipi.wallpaper.widget

/**
 * Where a request to pin a widget came from: [code] is the request code of the pin callback that
 * AddWidgetReceiver receives, [des] the name its statistic reports.
 */
enum class AddWidgetRequestCode(val code: Int, val des: String) {
    /**
     * The receiver tells the sources apart by code, so codes must stay distinct.
     */
    PUSH(1, "push"),
    QUICK_ENTRY(2, "quick_entry"),
    WEEK(3, "week"),
    ICON(4, "icon")
}
