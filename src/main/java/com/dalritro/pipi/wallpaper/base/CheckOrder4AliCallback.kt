package com.dalritro.pipi.wallpaper.base

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.AdCallbacks.AdRequestCallback
import unnamed.AppStateManager
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.StringDecoder

internal class CheckOrder4AliCallback(
    private val vipProduct: VipProductBean,
    private val payArg: Ref.ObjectRef<PayArg?>,
    private val payCallback: PayCallback<Int, Int>?,
) : AdRequestCallback {
    override fun onSuccess(objParams: JSONObject?) {
        val result = objParams?.optString(StringDecoder.instance("SVVBUQ==")) ?: return

        GsonUtils.fromJson(result, CheckOrderBean::class.java)?.let { order ->
            val product = vipProduct
            val arg = payArg.element ?: return

            if (order.checkStatus) {
                if (product.isPay4Second) {
                    PayManager.showPaySuccess4AutoRenewalDialog(arg) { payCallback?.onSuccess(0) }
                } else {
                    PayManager.showPaySuccessDialog(arg) { payCallback?.onSuccess(0) }
                }
                AppStateManager.offlineMode()
                PayManager.buyCallback = null
                PayManager.isPayInProgress = false
            } else {
                payCallback?.onFailure(0)
            }
        }
    }

    override fun onFailure(objParams: JSONObject?) {
        payCallback?.onFailure(0)
    }

}
