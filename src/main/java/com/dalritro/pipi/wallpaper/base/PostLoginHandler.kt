package com.dalritro.pipi.wallpaper.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import unnamed.AppStateManager

internal class PostLoginHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(message: Message) {
        AppStateManager.offlineMode()
    }
}
