package com.dalritro.pipi.wallpaper.base

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

val GetProductListByGroupCallback = fun(data: ArrayList<VipProductBean>) {
}
