package com.dalritro.pipi.wallpaper.detail.view

/** What the detail pages are for: plain browsing, or choosing the text-lock wallpaper. */
enum class AdapterMode { COMMON, TEXT_LOCK }
