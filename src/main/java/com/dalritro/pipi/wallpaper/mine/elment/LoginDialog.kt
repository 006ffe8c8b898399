package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AppStateManager
import unnamed.LoginCallBack
import unnamed.LoginStateEvent
import unnamed.UserInfo2

/**
 * The login dialog. Stand-in sign-in: no sign-in service is reachable here, so logging in (after the
 * agreement box is ticked) records a local account with no profile; it grants nothing (VIP comes only
 * from the server's user info).
 */
class LoginDialog @JvmOverloads constructor(
    context: Context,
    private val callBack: LoginCallBack? = null
) : BaseCenterPopupView(context) {

    fun interface LoginSuccessCallBack {
        fun onSuccess()
    }

    private var successCallBack: LoginSuccessCallBack? = null

    /**
     * Returns this for chaining. setLoginSuccessCallBack does the same under another name.
     */
    fun withLoginSuccessCallBack(callBack: LoginSuccessCallBack): LoginDialog {
        successCallBack = callBack
        return this
    }

    fun setLoginSuccessCallBack(callBack: LoginSuccessCallBack): LoginDialog = withLoginSuccessCallBack(callBack)

    override fun getImplLayoutId(): Int = R.layout.dialog_login

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            // The agreement box must be ticked. Otherwise only a toast shows and no account is
            // recorded.
            if (!findViewById<CheckBox>(R.id.cbAgreement).isChecked) {
                ToastUtils.showShort(R.string.shell2_login_agree_first)
                return@setOnClickListener
            }
            login()
        }
        findViewById<TextView>(R.id.tvLoginCancel).setOnClickListener {
            // Cancel reports a failure to callBack before the dialog closes.
            callBack?.onFailed()
            dismiss()
        }
    }

    private fun login() {
        val account = UserInfo2()
        // The account is stored before the event and the callbacks, so listeners already see it
        // stored.
        AppStateManager.setUserAccount(account)
        EventBus.getDefault().post(LoginStateEvent(true, account))
        dismiss()
        callBack?.onSuccess(account)
        successCallBack?.onSuccess()
    }
}
