package com.dalritro.pipi.wallpaper.base

val DetainUserCallback = fun(objResultCode: Int) {
}
