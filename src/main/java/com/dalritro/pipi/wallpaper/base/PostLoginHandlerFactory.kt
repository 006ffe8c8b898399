package com.dalritro.pipi.wallpaper.base

import android.os.Looper

val PostLoginHandlerFactory = { PostLoginHandler(Looper.getMainLooper()) }
