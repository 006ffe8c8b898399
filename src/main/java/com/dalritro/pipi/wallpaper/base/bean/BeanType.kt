package com.dalritro.pipi.wallpaper.base.bean

/**
 * 数据类型 of a bean; [code] is the type sent with unlock records.
 */
enum class BeanType(val code: Int) {
    /**
     * 0 marks no type; codes 1 to 3 are the values sent with unlock records.
     */
    NONE(0),
    WALLPAPER_STATIC(1),
    WALLPAPER_DYNAMIC(2),
    THEME(3)
}
