package com.dalritro.pipi.wallpaper.core

/** What the video wallpaper plays: one video, or the multi-wallpaper set in turn. */
enum class WallpaperMode { SINGLE, MULTICLASS }
