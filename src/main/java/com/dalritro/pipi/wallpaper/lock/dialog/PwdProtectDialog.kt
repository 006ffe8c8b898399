/*
 * Shows a full-screen popup that holds the text-lock secret protection view. Closing that view
 * only dismisses the popup. Success calls setCallback with 1 and then dismisses. Tapping outside
 * never dismisses it.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView

/**
 * 文本锁加密保护的弹窗
 */
class PwdProtectDialog(context: Context, var setCallback: (Int) -> Unit) : BaseFullScreenPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        initListener()
    }

    private fun initListener() {
        findViewById<TextLockSecretProtectionView>(R.id.pwdProtectView).setSecretProtectionListener(object :
            TextLockSecretProtectionView.SecretProtectionListener {
            override fun onClose() {
                dismiss()
            }

            override fun onSuccess() {
                // The callback runs before dismiss, and 1 is the only value this class ever
                // passes.
                setCallback.invoke(1)
                dismiss()
            }

        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pwd_protect
    }

    override fun isDismissOnTouchOutside(): Boolean {
        return false
    }
}
