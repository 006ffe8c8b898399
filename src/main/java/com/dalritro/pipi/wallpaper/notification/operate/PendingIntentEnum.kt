package com.dalritro.pipi.wallpaper.notification.operate

/**
 * The actions of the wallpaper notification's buttons: [id] goes in the broadcast's extra and is
 * also the PendingIntent's request code.
 */
enum class PendingIntentEnum(val id: Int) {
    /**
     * Ids must stay distinct. As request codes, they keep each button's PendingIntent from
     * replacing another's.
     */
    LayoutBackground(98),
    TimeSwitchPreview(99),
    Sound(100),
    SwitchPreview(101)
}
