package com.dalritro.pipi.wallpaper.base.net.retrofit.callback

/** A failed request, with its cause. */
class NetworkError(val throwable: Throwable)
