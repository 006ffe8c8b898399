package com.dalritro.pipi.wallpaper.vip.dialog

import unnamed.ResultCallback2

/**
 * 打开会员弹窗接口回调
 */
class NewOpenVipDialogCallback(private val action: () -> Unit): ResultCallback2<Any?>() {

    override fun onSuccess(data: Any?) {
        action.invoke()
    }

    override fun onFail(error: String) {
    }
}
