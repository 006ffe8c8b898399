package com.dalritro.pipi.wallpaper.nature

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.VipBannerAdapter
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppState
import unnamed.AppStateManager
import unnamed.DebugLogger
import unnamed.DeviceUserInfoEvent
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.LoginStateEvent
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 自然风格会员开通页。
 */
class NatureGrantVipAct : BaseVipActivity() {
    private val aliPayHelper = AliPayHelper(this)
    @get:JvmName("productAdapterValue")
    private val productAdapter by lazy { NatureVipProductAdapter() }
    private lateinit var payTypeHelper: PayTypeViewHelper
    val bannerAdapter by lazy { VipBannerAdapter(this, arrayListOf()) }

    override fun getLayoutId(): Int {
        return R.layout.activity_grant_vip_nature
    }

    override fun onInitView() {
        super.onInitView()
        val userInfo = AppStateManager.getUserInfo()
        val wallpaperVipInfo = userInfo?.wallpaperVipDto
        val bannerList = wallpaperVipInfo?.wallpaperVipList
        findViewById<RecyclerView>(R.id.listVip).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.listVip).adapter = productAdapter
    }

    fun getProductAdapter() = productAdapter

    fun setPayTypeViewHelper(helper: PayTypeViewHelper) {
        payTypeHelper = helper
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this::onCloseClick)
        productAdapter.setOnItemClickListener(this::onProductItemClick)
        findViewById<BLTextView>(R.id.tvVipGrant).setOnClickListener(this::onGrantClick)
        findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener(this::onAgreementClick)
        findViewById<ConstraintLayout>(R.id.clUserInfo).setOnClickListener(this::onUserInfoClick)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        PayManager.fetchVipProducts { showProducts(it) }
    }

    override fun onCreateViews() {
        super.onCreateViews()
        EventBus.getDefault().register(this)
        findViewById<View>(R.id.tv_no_vip_tip).visibility =
            if (AppStateManager.hasAnyPrivilege()) View.GONE else View.VISIBLE
        AppStateManager.refreshAppState()
        loadCachedUser()
        payTypeHelper = PayTypeViewHelper(findViewById(R.id.rlPayRoot)).apply {
            setStyle(PayTypeViewHelper.Style.NATURE)
            execute()
        }
        aliPayHelper.apply {
            helper = BaseVipActivity.getHelper()
            aliPaySuccessfulAndClickSureCallBack = { onBackPressed() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        aliPayHelper.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateEvent) {
        if (event.isLogin) updateNickname(event.userInfo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeviceUserInfoEvent) {
        val vipType = event.deviceUserInfo?.vip ?: return
    }

    fun getPayTypeViewHelper(): PayTypeViewHelper = payTypeHelper

    private fun getPayType(): PayType {
        try {
            return getPayTypeViewHelper().selectedPayType()
        } catch (e: Exception) {
            return PayType.ALI
        }
    }

    private fun updateNickname(userInfo: UserInfo2?) {
        val nickname: String? = userInfo?.profile?.nickname
        if (TextUtils.isEmpty(nickname)) {
            findViewById<TextView>(R.id.tvVipNickName).text = ""
        } else {
            findViewById<TextView>(R.id.tvVipNickName).text = nickname
        }
    }

    private fun showProductInfo(goodsItem: VipProductBean) {
        val productInfo: String? = goodsItem.goodsExtDoc
        if (!TextUtils.isEmpty(productInfo)) {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductInfo).text = productInfo
        } else {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvVipRenew).visibility =
            if (PayManager.isSubscriptionProduct(goodsItem)) View.VISIBLE else View.GONE
        getPayTypeViewHelper().bindProduct(goodsItem)
    }

    private fun onCloseClick(v: View) {
        onBackPressed()
    }

    private fun onUserInfoClick(v: View) {
        if (!AppStateManager.isLoggedIn()) {
            DialogBuilder.Builder(this).setCustomView(LoginDialog(this)).show()
        }
    }

    private fun onAgreementClick(v: View) {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )

        val clickValue = StringDecoder.decode("")
        val eventLabel = AppStateManager.buildAppModeLabel()
        DebugLogger.log(
            this,
            StringDecoder.decode("") +
                    eventLabel +
                    StringDecoder.decode("") +
                    clickValue +
                    StringDecoder.decode("")
        )
    }

    private fun onProductItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        val vipProductAdapter: NatureVipProductAdapter = adapter as NatureVipProductAdapter
        vipProductAdapter.selectedIndex = pos
        val products: List<VipProductBean> = vipProductAdapter.data
        if (pos < products.size) {
            showProductInfo(products[pos])
        }
        vipProductAdapter.notifyDataSetChanged()
    }

    fun showProducts(list: ArrayList<VipProductBean>) {
        if (list.size == 0) return
        getProductAdapter().selectProduct(list, getPayType(), this::showProductInfo)
    }

    private fun onGrantClick(grantButton: View) {
        if (!DebouncingUtils.isValid(findViewById<BLTextView>(R.id.tvVipGrant), 1000)) {
            return
        }
        var selectedProduct: VipProductBean? = null
        val productAdapter = getProductAdapter()
        val products: List<VipProductBean> = getProductAdapter().data
        if (getProductAdapter().selectedIndex < products.size) {
            selectedProduct = products[getProductAdapter().selectedIndex]
        }
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                selectedProduct?.showGoodsName ?: "",
                getHelper()?.bean?.execId ?: "", fromPage = getHelper()?.fromPage ?: ""
            )
        )
        val product = selectedProduct ?: return
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        if (AppState.isLoginRequired()) {
            if (!AppStateManager.isLoggedIn()) {
                val loginDialog = LoginDialog(this)
                    .withLoginSuccessCallBack(object : LoginDialog.LoginSuccessCallBack {
                        override fun onSuccess() {
                            startPayment(product)
                        }
                    })
                DialogBuilder.Builder(this).setCancelable(false)
                    .setCustomView(loginDialog)
                    .show()
            } else {
                startPayment(product)
            }
        } else {
            startPayment(product)
        }
    }

    private fun startPayment(goodsItem: VipProductBean) {
        if (PayManager.isSubscriptionProduct(goodsItem)) {
            aliPayHelper.vipProduct = goodsItem
        }
        val payArg = PayArg(this, goodsItem).apply {
            payCallback = object : PayCallback<Int, Int> {
                override fun onFailure(i: Int) {
                }

                override fun onSuccess(i: Int) {
                    dismissPopupAndFinish(0)
                }
            }
            payType = getPayType()
        }
        val eventHelper = getHelper()
        if (eventHelper != null) {
            eventHelper.payMode = payArg.payMode
        }
        payArg.eventHelper = eventHelper
        payArg.aliPayHelper = aliPayHelper
        PayManager.payWithChecks(payArg)
    }

    private fun loadCachedUser() {
        val userStr = SPUtils.getInstance().getString(StringDecoder.decode(""))
        if (!TextUtils.isEmpty(userStr)) {
            val userInfo = GsonUtils.fromJson(userStr, UserInfo2::class.java)
            Tag.infoTag(StringDecoder.decode("") + userInfo)
            AppStateManager.setUserAccount(userInfo)
            updateNickname(userInfo)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NatureGrantVipAct::class.java))
        }
    }


}
