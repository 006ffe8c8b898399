package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.ResultCallback3
import unnamed.StringDecoder

class ConfirmAgreementDialog constructor(
    context: Context,
    callBack: ResultCallback3<Int>
) :
    BaseCenterPopupView(context) {



    var customCallBack: ResultCallback3<Int> = callBack


    override fun onCreate() {
        super.onCreate()


        (findCachedView(R.id.tv1) as TextView).text =
            StringDecoder.decode("") + StringUtils.getString(R.string.app_name) + StringDecoder.decode("")
        (findCachedView(R.id.tvAgree) as TextView).setOnClickListener {
            onAgreeClick(this, it)
        }

        (findCachedView(R.id.tvCancel) as TextView).setOnClickListener {
            onCancelClick(this, it)
        }
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_agreenment
    }

    companion object {
        private fun onAgreeClick(confirmAgreementDialog: ConfirmAgreementDialog, it: View?) {
            confirmAgreementDialog.customCallBack.call(200)
            confirmAgreementDialog.dismiss()
        }

        private fun onCancelClick(confirmAgreementDialog: ConfirmAgreementDialog, it: View?) {
            confirmAgreementDialog.dismiss()
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }

        return view
    }
}
