package com.dalritro.pipi.wallpaper.base

import android.os.Looper

internal val PostLoginHandlerFactory = { PostLoginHandler(Looper.getMainLooper()) }
