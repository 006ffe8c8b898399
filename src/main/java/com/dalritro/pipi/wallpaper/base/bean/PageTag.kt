package com.dalritro.pipi.wallpaper.base.bean

/**
 * The page a screen or a pushed message belongs to: [id] is the number pushes and intents carry
 * (1 to 4 as the push's target page), [info] the name the statistics report.
 */
enum class PageTag(val id: Int, val info: String) {
    /**
     * ids 1 to 4 are the push target pages, and info is the reported name, so neither may change
     * without the senders and the statistics following.
     */
    MAIN(1, "main"),
    DAY_RECOMMEND(2, "day_recommend"),
    TRANSPARENT(3, "transparent"),
    SUBJECT(4, "subject"),
    UNKNOWN(0, "unknown"),
    LAUNCH(5, "launch"),
    MINE(6, "mine"),
    VIDEO_COMMUNITY(7, "video_community"),
    TEXT_LOCK_LIST_VIEW(8, "text_lock_list"),
    DYNAMIC_DETAIL(9, "dynamic_detail"),
    STATIC_DETAIL(10, "static_detail"),
    MAKE_FOR_MINE(11, "make_for_mine"),
    LOCK_SETTING_PARAMETER(12, "lock_setting_parameter"),
    CHARGE_ANIM(13, "charge_anim"),
    AUTHOR_VIEW(14, "author"),
    TOUCH_WALLPAPER_LIST(15, "touch_wallpaper_list"),
    TOUCH_WALLPAPER_DETAIL(16, "touch_wallpaper_detail"),
    SUBJECT_DETAIL_LIST(17, "subject_detail_list"),
    SEARCH(18, "search"),
    KEYWORDS_VIEW(19, "keywords"),
    HOME_DYNAMIC_TAB(20, "home_dynamic_tab"),
    GUEST(21, "guest");

    /** An extra mark a caller puts on the tag (the video community sets 1 for its text-lock items). */
    var ext: Int = 0

    /** The page's name in page events: its [info]. */
    val des: String
        get() = info
}
