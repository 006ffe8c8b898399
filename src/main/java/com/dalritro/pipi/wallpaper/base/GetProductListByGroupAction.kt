package com.dalritro.pipi.wallpaper.base

val GetProductListByGroupAction: () -> Unit = {
}
