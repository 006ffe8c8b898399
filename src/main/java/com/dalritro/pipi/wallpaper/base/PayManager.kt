package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.yao.guang.base.services.function.FunctionInnerBuy
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.pay.dialog.AutoRenewalProxyDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.OpenAutoRenewalDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.PayFailedDetainDialog
import com.dalritro.pipi.wallpaper.base.pay.dialog.PaySuccessful4AutoRenewalDialog
import com.dalritro.pipi.wallpaper.detail.elment.MakeSureAgree4PayDialog
import com.dalritro.pipi.wallpaper.detail.elment.PayFailedDialog
import com.dalritro.pipi.wallpaper.detail.elment.PaySuccessfulDialog
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.json.JSONException
import org.json.JSONObject
import unnamed.AbTestManager
import unnamed.Analytics
import unnamed.AnalyticsReporter
import unnamed.AppStateManager
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.SdkManager
import unnamed.StringDecoder
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * 支付管理器，管理自动续费弹窗、支付、支付/协议监听等
 */
object PayManager {

    private var countdownTimer: Timer? = null

    @JvmField
    var isPayInProgress: Boolean = false

    fun isPayInProgress() = isPayInProgress

    fun setPayInProgress(value: Boolean) {
        isPayInProgress = value
    }

    var detainCountdown = 0

    @JvmField
    var selectedProduct: VipProductBean? = null

    fun getSelectedProduct() = selectedProduct

    var buyCallback: FunctionInnerBuy.PayResult? = null

    interface PayResultListener {
        fun onResult(status: String, reason: String)
    }

    private var payListener: PayResultListener? = null

    @JvmField
    var cachedProduct: VipProductBean? = null

    fun getCachedProduct() = cachedProduct

    private val postLoginHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    var vipSource: String = ""

    var payChannel: String = ""

    private fun showOpenAutoRenewalDialog(args: PayArg) {
        DialogBuilder(args.getActivity())
            .setCancelable(false)
            .setDialog(OpenAutoRenewalDialog(args) { sign(args) })
            .show()
    }

    private fun buildAutoRenewalParams(args: PayArg): FunctionInnerBuy.PayParamDownStream {
        val params = FunctionInnerBuy.PayParamDownStream()
        params.setGoodsId(resolveGoodsId(args.getBuy()))
        params.setClosure(1)
        return params
    }

    private fun sign(args: PayArg) {
        val buyService = SdkManager.getInnerBuyService()
        buyService?.signContract(
            buildAutoRenewalParams(args),
            { result ->
                Tag.logInfo(StringDecoder.decode("") + result.status)
                buyCallback = result
                isPayInProgress = true
            },
            {
                Tag.logInfo(StringDecoder.decode(""))
            }
        )
    }

    private fun formatRemainSeconds(seconds: Int): String {
        val sec = seconds % 60
        return if (sec < 10) StringDecoder.decode("") + sec else sec.toString()
    }

    fun showPaySuccess4AutoRenewalDialog(args: PayArg, onClose: () -> Unit) {
        DialogBuilder(args.getActivity())
            .setCancelable(false)
            .setDialog(PaySuccessful4AutoRenewalDialog(args) { onClose() })
            .show()
    }

    private fun pay(args: PayArg) {
        val activity = args.getActivity()
        val payType = args.getPayType()
        val buy = args.getBuy()
        val eventHelper = args.getEventHelper()
        val commonCallBack = args.getCommonCallBack()
        val isAutoRenewal = args.isAutoRenewal()
        val buyService = SdkManager.getInnerBuyService()
        buyService?.payWithCallback(
            activity,
            payType.ordinal,
            buildAutoRenewalParams(args),
            { result ->
                Tag.logInfo(StringDecoder.decode("") + result.status)
                EventTracker.track(
                    eventHelper?.eventName ?: "",
                    EventTracker.buildParams(
                        activityType = eventHelper?.activityType ?: "",
                        state = StringDecoder.decode(""),
                        action = StringDecoder.decode(""),
                        goodsName = buy.showGoodsName ?: "",
                        execId = eventHelper?.bean?.execId ?: "",
                        payType = payType.code,
                        payScene = eventHelper?.payScene?.info ?: "",
                        fromPage = eventHelper?.fromPage ?: ""
                    )
                )
                reportPayGoods(buy)
                postLoginHandler.sendEmptyMessageDelayed(4096, 1000L)
                if (isDetainNeeded(buy) && isAutoRenewal && !AppStateManager.isIaaMode) {
                    args.setAutoRenewal(false)
                    checkRenewalStatus(buy, {
                        Tag.logInfo(StringDecoder.decode(""))
                        showPaySuccessDialog(args) { commonCallBack?.onSuccess(0) }
                    }, {
                        Tag.logInfo(StringDecoder.decode(""))
                        queryOrderStatus(args)
                    })
                } else {
                    showPaySuccessDialog(args) { commonCallBack?.onSuccess(0) }
                }
            },
            { error ->
                Tag.logInfo(StringDecoder.decode(""))
                if (isAutoRenewal) {
                    args.setAutoRenewal(false)
                    if (isAlipayInstalled() && !AppStateManager.isIaaMode) {
                        val helper = args.getEventHelper()
                        helper?.payScene = PayScene.PAY_FAILED_DETAIN_DIALOG
                        detainUser(args)
                    } else {
                        showPayFailedDialog(args) {
                            when (it) {
                                0 -> commonCallBack?.onFailure(4)
                                1 -> pay(args)
                                else -> {}
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(StringDecoder.decode("") + error.message)
                    commonCallBack?.onFailure(3)
                }
            }
        )
    }

    private fun formatMinutes(seconds: Int): String {
        val min = seconds / 60
        return if (min < 10) StringDecoder.decode("") + min else min.toString()
    }

    private fun payNoAutoRenewal(args: PayArg) {
        val buy = args.getBuy()
        val activity = args.getActivity()
        val payType = args.getPayType()
        val eventHelper = args.getEventHelper()
        val isAutoRenewal = args.isAutoRenewal()
        val commonCallBack = args.getCommonCallBack()
        val goodsId = resolveGoodsId(buy)
        val buyService = SdkManager.getInnerBuyService()
        buyService?.payWithCallback(
            activity,
            payType.ordinal,
            buildAutoRenewalParams(args),
            { result ->
                Tag.logInfo(StringDecoder.decode("") + result.status)
                EventTracker.track(
                    eventHelper?.eventName ?: "",
                    EventTracker.buildParams(
                        activityType = eventHelper?.activityType ?: "",
                        state = StringDecoder.decode(""),
                        action = StringDecoder.decode(""),
                        goodsName = buy.showGoodsName ?: "",
                        execId = eventHelper?.bean?.execId ?: "",
                        payScene = eventHelper?.payScene?.info ?: "",
                        fromPage = eventHelper?.fromPage ?: ""
                    )
                )
                reportPayGoods(buy)
                postLoginHandler.sendEmptyMessageDelayed(4096, 1000L)
                showPaySuccessDialog(args) {
                    reportPaySuccess(result.status, goodsId, eventHelper?.fromPage)
                    commonCallBack?.onSuccess(0)
                }
            },
            { error ->
                if (isAutoRenewal) {
                    showPayFailedDialog(args) {
                        when (it) {
                            0 -> commonCallBack?.onFailure(4)
                            1 -> {
                                args.setAutoRenewal(false)
                                payNoAutoRenewal(args)
                            }
                            else -> {}
                        }
                    }
                } else {
                    ToastUtils.showShort(StringDecoder.decode("") + error.message)
                    commonCallBack?.onFailure(3)
                }
            }
        )
    }

    /**
     * starts the detain dialog countdown.
     */
    private fun startCountdown() {
        markDetainShown()
        countdownTimer?.cancel()
        countdownTimer = Timer()
        countdownTimer?.schedule(
            object : TimerTask() {
                override fun run() {
                    detainCountdown--
                    payListener?.onResult(formatMinutes(detainCountdown), formatRemainSeconds(detainCountdown))
                }
            },
            0L,
            1000L
        )
    }

    fun showPaySuccessDialog(args: PayArg, onClose: () -> Unit) {
        DialogBuilder(args.getActivity())
            .setCancelable(false)
            .setDialog(
                PaySuccessfulDialog(
                    args.getActivity(),
                    { onClose() },
                    args.getBuy(),
                    args.getEventHelper()
                )
            ).show()
    }

    private fun popDetainUserDialog(args: PayArg, callback: (Int) -> Unit = {}) {
        Tag.logInfo(StringDecoder.decode(""))
        DialogBuilder(args.getActivity())
            .setCancelable(false)
            .setDialog(PayFailedDetainDialog(args) { callback(it) })
            .show()
    }

    private fun markDetainShown() {
        SPUtils.getInstance().put(StringDecoder.decode(""), true)
    }

    private fun dispatchPay(args: PayArg) {
        val product = args.getBuy()
        if (product.signType == 1) {
            val buyService = SdkManager.getInnerBuyService()
            buyService?.signContract(
                buildAutoRenewalParams(args),
                { callback ->
                    Tag.logInfo(StringDecoder.decode("") + callback.status)
                    buyCallback = callback
                    isPayInProgress = true
                },
                {
                    Tag.logInfo(StringDecoder.decode(""))
                }
            )
        } else if (product.signType == 2 && args.getPayType() == PayType.ALI) {
            payNoAutoRenewal(args)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    private fun reportPayStart() {
        val request = JSONObject()
        request.put(StringDecoder.decode(""), StringDecoder.decode(""))
        request.put(StringDecoder.decode(""), 1)
        AnalyticsReporter().reportEvent(request, object : PayCallback<JSONObject, String> {
            // the report result is not used
            override fun onSuccess(result: JSONObject) {}

            override fun onFailure(error: String) {}
        })
    }

    private fun reportPayGoods(product: VipProductBean) {
        val showAmount = product.showAmount
        val discountList = product.getDiscountList()
        var goodsId: String? = ""
        val discountId: String
        if (discountList != null && discountList.size > 0) {
            val realBean = discountList[0]
            goodsId = realBean.actualGoodsId
            discountId = realBean.discountId.toString()
        } else {
            discountId = ""
        }
        val request = JSONObject()
        request.put(StringDecoder.decode(""), showAmount)
        request.put(StringDecoder.decode(""), goodsId)
        request.put(StringDecoder.decode(""), discountId)
        AnalyticsReporter().reportGoods(request, object : PayCallback<JSONObject, String> {
            // the report result is not used
            override fun onSuccess(result: JSONObject) {}

            override fun onFailure(error: String) {}
        })
    }

    private fun reportPaySuccess(orderId: String, goodsId: String?, fromPage: String?) {
        val channel = StringDecoder.decode(if (fromPage == PageTag.LAUNCH.des) "" else "")
        val request = JSONObject()
        request.put(StringDecoder.decode(""), orderId)
        request.put(StringDecoder.decode(""), goodsId)
        request.put(StringDecoder.decode(""), channel)
        AnalyticsReporter().reportPayResult(request, object : PayCallback<JSONObject, String> {
            // the report result is not used
            override fun onSuccess(result: JSONObject) {}

            override fun onFailure(error: String) {}
        })
    }

    private fun payAutoRenewal(args: PayArg) {
        pay(args)
    }

    private fun notifyPayResult(args: PayArg, success: Boolean) {
        val callback = args.getCommonCallBack()
        if (success) {
            ToastUtils.showShort(StringDecoder.decode(""))
            callback?.onSuccess(0)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
            callback?.onFailure(0)
        }
    }

    private fun shouldStartCountdown(): Boolean {
        return !SPUtils.getInstance()
            .getBoolean(StringDecoder.decode(""), false)
    }

    /**
     * format seconds to mm:ss string.
     */
    private fun formatSeconds(seconds: Int): String {
        val min = seconds / 60
        val minString = if (min < 10) StringDecoder.decode("") + min else min.toString()
        val sec = seconds % 60
        val secString = if (sec < 10) StringDecoder.decode("") + sec else sec.toString()
        return "$minString:$secString"
    }

    private fun checkRenewalStatus(product: VipProductBean, onRenewed: () -> Unit, onNotRenewed: () -> Unit) {
        val request = JSONObject()
        request.put(StringDecoder.decode(""), resolveGoodsId(product))
        AnalyticsReporter().checkRenewal(request, object : PayCallback<JSONObject, String> {
            override fun onSuccess(result: JSONObject) {
                onRenewed()
            }

            override fun onFailure(error: String) {
                onNotRenewed()
            }
        })
    }

    private fun resolveGoodsId(product: VipProductBean): String? {
        val discountList = product.getDiscountList()
        return if (!discountList.isNullOrEmpty()) {
            discountList[0].actualGoodsId
        } else {
            product.showGoodsId
        }
    }

    private fun showAutoRenewalProxyDialog(args: PayArg) {
        val dialog = AutoRenewalProxyDialog(args) { dispatchPay(args) }
        DialogBuilder(args.getActivity())
            .setCancelable(false)
            .setDialog(dialog)
            .show()
    }

    private fun showPayFailedDialog(args: PayArg, onClick: (Int) -> Unit) {
        DialogBuilder(args.getActivity())
            .setCancelable(false)
            .setDialog(
                PayFailedDialog(
                    args.getActivity(),
                    { onClick(it) },
                    args.getBuy(),
                    args.getEventHelper()
                )
            ).show()
    }

    private fun queryOrderStatus(args: PayArg) {
        val request = JSONObject()
        request.put(StringDecoder.decode(""), true)
        AnalyticsReporter().queryOrder(request, object : PayCallback<JSONObject, String> {
            override fun onSuccess(result: JSONObject) {
                showOpenAutoRenewalDialog(args)
            }

            override fun onFailure(error: String) {}
        })
    }

    fun detainUser(args: PayArg, callback: (Int) -> Unit = {}) {
        Tag.logInfo(StringDecoder.decode(""))
        val request = JSONObject()
        request.put(StringDecoder.decode(""), true)
        AnalyticsReporter().checkDetain(request, object : PayCallback<JSONObject, String> {
            override fun onSuccess(result: JSONObject) {
                popDetainUserDialog(args, callback)
            }

            override fun onFailure(error: String) {}
        })
    }

    fun isAlipayInstalled(): Boolean {
        return AppUtils.isAppInstalled(StringDecoder.decode(""))
    }

    fun isDetainNeeded(product: VipProductBean): Boolean {
        return product.commodityProperty == StringDecoder.decode("")
    }

    fun isSubscriptionProduct(product: VipProductBean) = isDetainNeeded(product)

    fun isRenewProduct(product: VipProductBean) = isDetainNeeded(product)

    fun getAgreeProxyText() = getAgreeProxyButtonText()

    fun getAgreeProxyButtonText(): String {
        return if (AbTestManager.getVariant(ABType.CHECK_IS_AGREE_PROXY, 0))
            StringDecoder.decode("")
        else
            StringDecoder.decode("")
    }

    /**
     * remove pending callbacks.
     */
    fun cancelDelayedMessages() {
        postLoginHandler.removeCallbacksAndMessages(null)
    }

    /**
     * register the listener
     */
    fun setPayListener(listener: PayResultListener) {
        this.payListener = listener
        if (shouldStartCountdown()) {
            detainCountdown = 1800 // 30 minutes
            startCountdown()
        }
    }

    /**
     * Fetch the product list of a group.
     */
    fun getProductListByGroup(
        group: String,
        onFail: () -> Unit = {},
        onSuccess: (ArrayList<VipProductBean>) -> Unit = {}
    ) {
        val request = JSONObject()
        request.put(StringDecoder.decode(""), group)
        AnalyticsReporter().fetchListByGroup(request, object : PayCallback<ArrayList<VipProductBean>, String> {
            override fun onSuccess(result: ArrayList<VipProductBean>) {
                onSuccess(result)
            }

            override fun onFailure(error: String) {
                onFail()
            }
        })
    }

    /**
     * verify current proxy agreement state before continuing.
     */
    fun checkIsAgreeProxy4Auto(args: PayArg) {
        val activity = args.getActivity()
        val checkBox = args.getCheckBox()
        if (checkBox != null && !checkBox.isChecked) {
            DialogBuilder(activity)
                .setDialog(
                    MakeSureAgree4PayDialog(activity) {
                        checkBox.isChecked = true
                        dispatchPay(args)
                    }
                ).show()
        } else {
            dispatchPay(args)
        }
    }

    fun payWithChecks(args: PayArg) {
        args.getActivity()
        val buyProduct = args.getBuy()
        val eventHelper = args.getEventHelper()

        val eventName = eventHelper?.eventName ?: ""
        if (eventName.isEmpty()) {
            eventHelper?.eventName = StringDecoder.decode("")
        }

        val activityType = eventHelper?.activityType ?: ""
        if (activityType.isEmpty()) {
            eventHelper?.activityType = StringDecoder.decode("")
        }

        reportPayStart()
        Analytics.skipNextAd()
        Tag.logInfo(StringDecoder.decode("") + args.getPayType().des)

        if (args.getPayType() == PayType.ALI && !PayManager.isAlipayInstalled()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        } else {
            Analytics.skipNextAd()
            if (isDetainNeeded(buyProduct)) {
                if (args.getPayType() == PayType.ALI) {
                    when {
                        AbTestManager.getVariant(ABType.CHECK_IS_AGREE_PROXY, 0) -> showAutoRenewalProxyDialog(args)
                        AbTestManager.getVariant(ABType.CHECK_IS_AGREE_PROXY, 1) -> checkIsAgreeProxy4Auto(args)
                        AbTestManager.getVariant(ABType.CHECK_IS_AGREE_PROXY, 2) -> dispatchPay(args)
                        else -> showAutoRenewalProxyDialog(args)
                    }
                } else {
                    dispatchPay(args)
                }
            } else {
                payNoAutoRenewal(args)
            }
        }
    }

    /**
     * Fetch the product list.
     */
    fun getProductList(
        onFail: () -> Unit = {},
        onSuccess: (ArrayList<VipProductBean>) -> Unit = {}
    ) {
        val request = JSONObject()
        if (AppStateManager.isCheckAlipayEnabled()) {
            request.put(StringDecoder.decode(""), isAlipayInstalled())
        }
        AnalyticsReporter().fetchList(request, object : PayCallback<ArrayList<VipProductBean>, String> {
            override fun onSuccess(result: ArrayList<VipProductBean>) {
                onSuccess(result)
            }

            override fun onFailure(error: String) {
                onFail()
            }
        })
    }

    fun fetchVipProducts(onSuccess: (ArrayList<VipProductBean>) -> Unit) = getProductList(onSuccess = onSuccess)

    fun loadVipProducts(onSuccess: (ArrayList<VipProductBean>) -> Unit) = getProductList(onSuccess = onSuccess)

    fun requestProducts(onSuccess: (ArrayList<VipProductBean>) -> Unit) = getProductList(onSuccess = onSuccess)

    fun getVipProduct4SinglePay() {
        getProductListByGroup(StringDecoder.decode(""), onSuccess = {
            if (it.size > 0) {
                cachedProduct = it[0]
            }
        })
        getProductListByGroup(StringDecoder.decode(""), onSuccess = {
            if (it.size > 0) {
                selectedProduct = it[0]
            }
        })
    }

    @Throws(JSONException::class)
    fun checkOrder4Ali(activity: Activity, product: VipProductBean, helper: EventHelper?, callback: PayCallback<Int, Int>?) {
        val args = PayArg(activity, product)
        helper?.payMode = PayType.ALI
        args.setEventHelper(helper)
        val status = buyCallback?.status
        if (TextUtils.isEmpty(status)) return

        val request = JSONObject()
        request.put(StringDecoder.decode(""), status)
        AnalyticsReporter().checkOrder(request, object : PayCallback<JSONObject, String> {
            override fun onSuccess(result: JSONObject) {
                showPaySuccessDialog(args) { callback?.onSuccess(0) }
            }

            override fun onFailure(error: String) {
                callback?.onFailure(3)
            }
        })
    }

    fun initInfo4SupportAuthorDialogButtonByVipProductList() {
        vipSource = ""
        payChannel = ""
        getProductList(onSuccess = {})
    }
}
