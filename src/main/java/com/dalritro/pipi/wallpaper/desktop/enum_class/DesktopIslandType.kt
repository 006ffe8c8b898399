package com.dalritro.pipi.wallpaper.desktop.enum_class

/** What the desktop island shows: the date and battery, or the charging state. */
enum class DesktopIslandType {
    DATE,
    CHARGE
}
