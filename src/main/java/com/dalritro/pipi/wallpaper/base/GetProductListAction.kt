package com.dalritro.pipi.wallpaper.base

val GetProductListAction: () -> Unit = {
}
