package com.dalritro.pipi.wallpaper.base.bean

import androidx.annotation.Keep

/** One tab of the main screen in the server's main-tab config. */
@Keep
class MainTab
