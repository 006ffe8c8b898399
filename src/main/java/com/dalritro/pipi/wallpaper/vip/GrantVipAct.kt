package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ABType
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.bean.OpenVipBannerItemBean
import com.dalritro.pipi.wallpaper.vip.bean.OpenVipBannerItemBeanGroup
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AbTestManager
import unnamed.AdCallbacks
import unnamed.AppState
import unnamed.AppStateManager
import unnamed.BackPressHandler
import unnamed.Detain4ClickBackHelper
import unnamed.EventHelperLoader
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.DebugLogger
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.DialogBuilder
import unnamed.RecyclerPreloader
import unnamed.RefreshEvent1
import unnamed.RefreshEvent2
import unnamed.StringDecoder
import unnamed.UserInfo2

class GrantVipAct : BaseVipActivity() {

    companion object Launcher {
        fun start(activity: Context) {
            val intent = Intent(activity, GrantVipAct::class.java)
            activity.startActivity(intent)
        }

        private var vipGranted = false

        fun setGranted(v: Boolean) {
            vipGranted = v
        }

        fun isVipGranted(): Boolean = vipGranted
    }

    override fun getLayoutId() = R.layout.activity_grant_vip

    val adapter: VipProductAdapter by lazy {
        VipProductAdapter()
    }

    val vipBannerAdapter: VipBannerAdapter by lazy {
        VipBannerAdapter(this, arrayListOf())
    }

    private val aliPayHelper: AliPayHelper = AliPayHelper(this)

    /** 支付方式视图管理 */
    lateinit var payTypeViewHelper: PayTypeViewHelper

    /**
     * 当前选中的支付方式，取不到时默认支付宝
     */
    private fun getSelectedPayType(): PayType {
        return try {
            payTypeViewHelper.selectedPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<TextView>(R.id.tvVipGrant).text = PayManager.getAgreeProxyText()
        bindUserInfo(AppStateManager.profileSource())
        // 产品列表
        findViewById<RecyclerView>(R.id.listVip).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.listVip).adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            // 关闭界面，返回上一个界面
            onBackPressed()
        }

        adapter.setOnItemClickListener { _, _, position ->
            // 重新选中产品信息
            val product = adapter.data[position]
            applyProductDetails(product)
            adapter.selectedIndex = position
            adapter.notifyDataSetChanged()
        }

        findViewById<TextView>(R.id.tvVipGrant).setOnClickListener {
            detainHelper.onPayClick()
            if (DebouncingUtils.isValid(findViewById<TextView>(R.id.tvVipGrant), 1000)) {
                var productBean: VipProductBean? = null
                if (adapter.selectedIndex < adapter.data.size) {
                    productBean = adapter.data[adapter.selectedIndex]
                }
                EventTracker.track(
                    eventId = StringDecoder.decode(""),
                    params = EventTracker.buildParams(
                        type = StringDecoder.decode(""),
                        page = StringDecoder.decode(""),
                        position = StringDecoder.decode(""),
                        action = StringDecoder.decode(""),
                        object_ = productBean?.showGoodsName ?: "",
                        execId = BaseVipActivity.getHelper()?.bean?.execId ?: "",
                        event_info2 = payTypeViewHelper.selectedPayType().code,
                        source = BaseVipActivity.getHelper()?.fromPage ?: ""
                    )
                )
                if (productBean == null) {
                    return@setOnClickListener
                }
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    return@setOnClickListener
                }
                // 需要登录时先弹出登录框，登录成功后再发起支付
                if (AppState.isLoginRequired() && !AppState.isLoggedIn() && !AppStateManager.isLoggedInWithSpecialMode()) {
                    DialogBuilder(this).setCancelable(false)
                        .asCustom(LoginDialog(this).withLoginSuccessCallBack(object : LoginDialog.LoginSuccessCallBack {
                            override fun onSuccess() {
                                startPaymentFlow(productBean!!)
                            }
                        }))
                        .show()
                } else {
                    startPaymentFlow(productBean!!)
                }
            }
        }

        findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener {
            EventTracker.track(
                eventId = StringDecoder.decode(""),
                params = EventTracker.buildParams(
                    type = StringDecoder.decode(""),
                    page = StringDecoder.decode(""),
                    position = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    object_ = StringDecoder.decode("")
                )
            )
            val title = StringDecoder.decode("")
            val openVipTypeTitle = AppStateManager.buildAgreementTitle()
            DebugLogger.log(
                this,
                StringDecoder.decode("") + openVipTypeTitle +
                    StringDecoder.decode("") + title +
                    StringDecoder.decode("")
            )
        }
        findViewById<TextView>(R.id.tvVipRenew).setOnClickListener {
            val title = StringDecoder.decode("")
            val openVipTypeTitle = AppStateManager.buildAppModeTitle()
            DebugLogger.log(
                this,
                StringDecoder.decode("") + openVipTypeTitle +
                    StringDecoder.decode("") + title +
                    StringDecoder.decode("")
            )
        }
        findViewById<CheckBox>(R.id.cbAgree)
            .setOnCheckedChangeListener { _, isChecked ->
                val name: String = StringDecoder.decode(if (isChecked) "" else "")
                EventTracker.track(
                    eventId = StringDecoder.decode(""),
                    params = EventTracker.buildParams(
                        type = StringDecoder.decode(""),
                        page = StringDecoder.decode(""),
                        position = StringDecoder.decode(""),
                        action = StringDecoder.decode(""),
                        object_ = name
                    )
                )
            }
    }

    /**
     * 用户支付
     */
    private fun startPaymentFlow(productBean: VipProductBean) {
        val payType = getSelectedPayType()
        EventTracker.track(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildParams(
                type = StringDecoder.decode(""),
                page = StringDecoder.decode(""),
                position = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                object_ = productBean.showGoodsName ?: "",
                execId = BaseVipActivity.getHelper()?.bean?.execId ?: "",
                event_info2 = payType.code,
                source = BaseVipActivity.getHelper()?.fromPage ?: ""
            )
        )

        // 订阅类商品需要把商品信息交给 aliPayHelper
        if (PayManager.isSubscriptionProduct(productBean)) {
            aliPayHelper.vipProduct = productBean
        }

        val payArg = PayArg(this, productBean)
        payArg.payCallback = object : PayCallback<Int, Int> {
            override fun onSuccess(result: Int) {
                dismissPopupAndFinish(0)
            }

            override fun onFailure(result: Int) {
            }
        }
        // 设置支付方式
        payArg.payType = payType
        payArg.helper = BaseVipActivity.getHelper()?.apply { payMode = payType }
        payArg.aliPayHelper = aliPayHelper
        payArg.checkBox = findViewById<CheckBox>(R.id.cbAgree)

        // 用户支付购买会员
        PayManager.payWithChecks(payArg)
    }

    var detainHelper: Detain4ClickBackHelper = Detain4ClickBackHelper(this)

    private fun setupBanner() {
        findViewById<Banner<OpenVipBannerItemBean, VipBannerAdapter>>(R.id.openVipBanner)
            .visibility = View.VISIBLE
        findViewById<Banner<OpenVipBannerItemBean, VipBannerAdapter>>(R.id.openVipBanner)
            .addBannerLifecycleObserver(this)
            .setAdapter(vipBannerAdapter)
            .setOrientation(Banner.VERTICAL)
            .setIndicator(CircleIndicator(this), false)
        findViewById<Banner<OpenVipBannerItemBean, VipBannerAdapter>>(R.id.openVipBanner).start()
    }

    /**
     * 加载轮播数据，拿到后展示轮播
     */
    private fun loadBannerLamps() {
        EventHelperLoader().load(object : AdCallbacks.AdRequestCallback {
            override fun onSuccess(response: JSONObject?) {
                // 数据解析
                val originBean = response?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        OpenVipBannerItemBeanGroup::class.java
                    )
                }
                originBean?.lamps?.let { lamps ->
                    vipBannerAdapter.setDatas(lamps)
                    setupBanner()
                }
            }

            override fun onFailure(error: JSONObject?) {
            }
        })
    }

    /**
     * 获取用户设备信息，目标获取 VIP 过期时间
     */
    private fun loadVipExpiry() {
        AppStateManager.requestDeviceInfo(object : AppStateManager.IntCallback {
            override fun onResult(status: Int) {
                if (AppStateManager.hasVipTypeOne()) {
                    AppStateManager.getUserInfo()?.wallpaperVipDto?.wallpaperVipList?.forEach { it ->
                        if (it.vipType == 1) {
                            findViewById<TextView>(R.id.tvDes)?.text = it.vipDate ?: ""
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.tvDes)?.text =
                        StringDecoder.decode("")
                }
            }
        })
    }

    /**
     * 展示用户信息
     */
    private fun bindUserInfo(user: UserInfo2?) {
        val avatarFuture = user?.profile?.let { profile ->
            val avatar = profile.avatarUrl
            val desc = profile.name
            findViewById<TextView>(R.id.tvName).text = desc ?: ""
            avatar?.let { av ->
                ImageLoader2.with(this).load(av)
                    .into(findViewById<CircleImageView>(R.id.imgPhoto))
            }
        }

        // 没有可加载的头像时显示默认昵称
        if (avatarFuture == null) {
            findViewById<TextView>(R.id.tvName).text = StringDecoder.decode("")
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // 获取所有的产品信息
        PayManager.loadVipProducts { products -> performProductInfo(products) }

        // 获取 VIP 到期时间
        loadVipExpiry()
    }

    /**
     * 来自返回意图时先显示提示，延迟一秒再返回
     */
    private fun handleBackPress() {
        if (BackPressHandler.isBackIntent(intent)) {
            AppStateManager.showProgress(StringDecoder.decode(""), context = this)
            Handler(Looper.getMainLooper()).postDelayed({
                AppStateManager.dismissProgress(this)
                super.onBackPressed()
            }, 1000)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateViews() {
        super.onCreateViews()
        payTypeViewHelper = PayTypeViewHelper(findViewById<View>(R.id.rlPayRoot)).apply { execute() }
        aliPayHelper.helper = BaseVipActivity.getHelper()
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = { onBackPressed() }
        // 加载所有的banner
        loadBannerLamps()
    }

    override fun onBackPressed() {
        EventTracker.track(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildParams(
                type = StringDecoder.decode(""),
                page = StringDecoder.decode(""),
                position = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                source = BaseVipActivity.getHelper()?.fromPage ?: ""
            )
        )
        // 交给挽留逻辑处理返回键
        detainHelper.handleBackPressed(BaseVipActivity.getHelper(), { scene ->
            when (scene) {
                Detain4ClickBackScene.CLOSE -> super.onBackPressed()
                Detain4ClickBackScene.PAY_SUCCESSFUL -> dismissPopupAndFinish(0)
                else -> {}
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // 曝光事件
        EventTracker.track(
            eventId = StringDecoder.decode(""),
            params = EventTracker.buildParams(
                type = StringDecoder.decode(""),
                page = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                execId = BaseVipActivity.getHelper()?.bean?.execId ?: "",
                source = BaseVipActivity.getHelper()?.fromPage ?: ""
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        aliPayHelper.release()
    }

    /**
     * 显示产品信息
     */
    fun performProductInfo(products: ArrayList<VipProductBean>) {
        if (products.size == 0) return
        adapter.selectProduct(products, getSelectedPayType()) { applyProductDetails(it) }
    }

    /**
     * 展示选中商品的信息
     *
     * @param item 产品信息
     */
    private fun applyProductDetails(item: VipProductBean) {
        item.goodsExtDoc.let { goodsExtDoc ->
            if (!TextUtils.isEmpty(goodsExtDoc)) {
                findViewById<TextView>(R.id.tvProductInfo).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvProductInfo).text = goodsExtDoc
            } else {
                findViewById<TextView>(R.id.tvProductInfo).visibility = View.GONE
            }
        }

        if (true == PayManager.isSubscriptionProduct(item) && true == AbTestManager.isEnabled(
                ABType.CHECK_IS_AGREE_PROXY,
                1
            )
        ) { // 同意代理协议
            findViewById<CheckBox>(R.id.cbAgree).visibility = View.VISIBLE
        } else {
            findViewById<CheckBox>(R.id.cbAgree).visibility = View.GONE
        }

        // 是否显示续费按钮
        if (PayManager.isSubscriptionProduct(item)) {
            findViewById<TextView>(R.id.tvVipRenew).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvVipRenew).visibility = View.GONE
        }

        // 同步到支付方式视图
        payTypeViewHelper.bindProduct(item)
    }

    override fun dismissPopupAndFinish(result: Int) {
        RecyclerPreloader.clearAll()
        WallPaperModuleHelper.popupViewRef?.get()?.dismiss()
        EventBus.getDefault().post(RefreshEvent1())
        if (BaseVipActivity.getHelper()?.fromPage == StringDecoder.decode("")) {
            EventBus.getDefault().post(RefreshEvent2())
        }
        handleBackPress()
    }
}
