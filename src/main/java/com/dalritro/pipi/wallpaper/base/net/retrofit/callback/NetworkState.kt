package com.dalritro.pipi.wallpaper.base.net.retrofit.callback

/** The state of a network request. */
enum class NetworkState {
    LOADING,
    SUCCESS,
    ERROR
}
