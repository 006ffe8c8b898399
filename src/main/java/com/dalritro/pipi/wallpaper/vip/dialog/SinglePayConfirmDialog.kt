package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.BeanType
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.FreeVipHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.AppStateManager
import unnamed.DebugLogger
import unnamed.EventTracker
import unnamed.ExecBean
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.PayExecutable
import unnamed.StringDecoder

class SinglePayConfirmDialog(
    activity: Activity,
    scene: SinglePayConfirmDialog.Scene,
    helper: EventHelper,
    callBack: PayCallback<Int, Int>
) : BaseBottomPopupView(activity), PayExecutable {

    @JvmField
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    var mActivity: Activity = activity
    var scene: SinglePayConfirmDialog.Scene = scene
    var eventHelper: EventHelper = helper
    var commonCallBack: PayCallback<Int, Int> = callBack
    private var payType: PayType = PayType.ALI

    private var product: VipProductBean? = null

    /** What the single payment unlocks. */
    enum class Scene {
        WALLPAPER,
        THEME
    }

    val payTypeStr: String
        get() {
            val type = payType
            val s: String = when (type) {
                PayType.WX -> StringDecoder.decode("")
                PayType.ALI -> StringDecoder.decode("")
                else -> ""
            }
            return s
        }

    private fun getExtra(): String {
        val bean: ExecBean? = eventHelper.bean
        if (bean == null) return ""
        if (bean is BaseBean) {
            val extra = if (TextUtils.isEmpty(bean.execId) || bean.beanType == BeanType.NONE) {
                ""
            } else {
                PayArg.buildExtra(bean.beanType, bean.execId)
            }
            return extra
        }
        return ""
    }

    override fun execute() {
        super.execute()
    }

    override fun bindListeners() {
        (findCachedView(R.id.imgClose) as ImageView).setOnClickListener { view ->
            onCloseClick(view)
        }
        (findCachedView(R.id.tvAgreementInfo) as TextView).setOnClickListener { view ->
            onAgreementClick(view)
        }
        (findCachedView(R.id.llPay) as LinearLayout).setOnClickListener { view ->
            onPayClick(view)
        }
    }

    override fun onShow() {
        super.onShow()
        execute()
    }

    override fun refreshPayProduct() {
        val currentBean = eventHelper.bean
        payType = if (PayManager.isAlipayInstalled()) PayType.ALI else PayType.WX
        if (currentBean is BaseBean) {
            val beanType = currentBean.beanType
            val selected: VipProductBean? = when (beanType) {
                BeanType.WALLPAPER_DYNAMIC, BeanType.WALLPAPER_STATIC -> PayManager.cachedProduct
                BeanType.THEME -> PayManager.selectedProduct
                else -> null
            }
            product = selected
        }

        val bean = eventHelper.bean ?: return
        val tracker = EventTracker
        tracker.trackEvent(StringDecoder.decode(""), tracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""), resolveBeanTypeLabel(bean), bean.execId, 0, payTypeStr, null, null, null, 0, null))
    }

    fun resolveBeanTypeLabel(bean: ExecBean): String {
        val isBaseBean = bean is BaseBean
        return if (!isBaseBean) {
            ""
        } else {
            val beanType = (bean as BaseBean).beanType
            when (beanType) {
                BeanType.WALLPAPER_DYNAMIC, BeanType.WALLPAPER_STATIC -> StringDecoder.decode("")
                BeanType.THEME -> StringDecoder.decode("")
                else -> ""
            }
        }
    }

    override fun refreshPayView() {
        if (payType == PayType.ALI) {
            (findCachedView(R.id.imgPayIcon) as ImageView).setImageResource(R.mipmap.ic_ali_pay)
            (findCachedView(R.id.tvPayInfo) as TextView).text = StringDecoder.decode("")
        } else {
            (findCachedView(R.id.imgPayIcon) as ImageView).setImageResource(R.mipmap.ic_wechat_pay)
            (findCachedView(R.id.tvPayInfo) as TextView).text = StringDecoder.decode("")
        }

        product?.let {
            (findCachedView(R.id.tvPrice) as TextView).text =
                StringDecoder.decode("") + it.showAmount
        }

    }

    private fun reportFreeVipUse() {
        val bean = eventHelper.bean ?: return
        if (bean is BaseBean) FreeVipHelper.addUnlockBean(bean.execId, bean.beanType)
    }

    private fun onPayClick(view: View) {
        val bean = product
        if (bean == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        val trackedBean = eventHelper.bean
        trackedBean?.let {
            val tracker = EventTracker
            tracker.trackEvent(StringDecoder.decode(""), tracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), resolveBeanTypeLabel(it), it.execId, 0, payTypeStr, null, null, null, 0, null))
        }
        val callback = object : PayCallback<Int, Int> {
            override fun onSuccess(i: Int) {
                reportFreeVipUse()
                commonCallBack.onSuccess(0)
                dismiss()
            }

            override fun onFailure(i: Int) {
            }
        }

        val payArg = PayArg(mActivity, bean)
        payArg.setCallback(callback)
        payArg.payType = payType
        val eventHelper = eventHelper
        eventHelper.payMode = payArg.payMode
        eventHelper.payScene = PayScene.SINGLE_PAY
        payArg.setEventHelper(eventHelper)
        payArg.extra = getExtra()
        PayManager.payWithChecks(payArg)
    }


    private fun onCloseClick(view: View) {
        val bean = eventHelper.bean
        bean?.let {
            val tracker = EventTracker
            tracker.trackEvent(StringDecoder.decode(""), tracker.buildEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), resolveBeanTypeLabel(it), it.execId, 0, payTypeStr, null, null, null, 0, null))
        }
        dismiss()
    }

    private fun onAgreementClick(view: View) {
        val s1 = StringDecoder.decode("")
        val s2 = AppStateManager.buildAppModeLabel()
        val pdUrl = StringDecoder.decode("") + s2 + StringDecoder.decode("") + s1 + StringDecoder.decode("")
        DebugLogger.log(mActivity, pdUrl)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_single_pay_confirm
    }

    override fun onDismiss() {
    }

    // Looks up a view by id once and keeps it for later calls.
    fun findCachedView(i: Int): View? {
        var cachedView = viewCache[i]
        if (cachedView == null) {
            val childAt = findViewById<View?>(i)
            if (childAt == null) {
                cachedView = null
            } else {
                viewCache[i] = childAt
                cachedView = childAt
            }
        }
        return cachedView
    }

    fun clearViewCache() {
        viewCache.clear()
    }


}
