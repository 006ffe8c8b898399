package com.dalritro.pipi.wallpaper.base

val PopDetainUserDialogCallback = fun(objResultCode: Int) {
}
