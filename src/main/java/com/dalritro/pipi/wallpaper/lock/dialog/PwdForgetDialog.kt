/*
 * Full-screen popup that hosts a TextLockSecretProtectionView and turns its result into a
 * callback. On success it invokes setCallback with 1 and then dismisses. On close it only
 * dismisses. Touching outside does nothing, so only the view's own close or success ends the
 * dialog.
 */
package com.dalritro.pipi.wallpaper.lock.dialog

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.lock.secret.TextLockSecretProtectionView
import kotlinx.android.synthetic.main.dialog_pwd_forget.view.*

class PwdForgetDialog(context: Context, var setCallback: (Int) -> Unit) : BaseFullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_pwd_forget

    override fun onCreate() {
        super.onCreate()
        setupProtectionListener()
    }

    override fun isDismissOnTouchOutside(): Boolean {
        return false
    }

    private fun setupProtectionListener() {
        pwdProtectView
            .setSecretProtectionListener(object: TextLockSecretProtectionView.SecretProtectionListener {
                override fun onClose() {
                    dismiss()
                }

                override fun onSuccess() {
                    setCallback.invoke(1)
                    dismiss()
                }
            })
    }
}
