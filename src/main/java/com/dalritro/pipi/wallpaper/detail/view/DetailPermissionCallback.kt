/*
 * Receives the result of a permission request: a denial shows a short toast and stops, while a
 * grant hands the adapter and wallpaper to BaseDetailAdapter.setWallpaperCharge.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringDecoder

/**
 * 权限回调
 */
internal class DetailPermissionCallback(val adapter: BaseDetailAdapter, val bean: WallPaperBean) :
    PermissionUtils.SimpleCallback {

    /**
     * 他们拒绝了权限
     */
    override fun onDenied() {
        ToastUtils.showShort(StringDecoder.decodeString("xZuC1Y620Kib0q+Y04Wc0Z+v0qmu3ayg"))
    }

    /**
     * 他们给了我们权限
     *
     */
    override fun onGranted() {
        BaseDetailAdapter.setWallpaperCharge(adapter,bean)
    }
}
