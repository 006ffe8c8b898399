/*
 * Shows VIP products in a horizontal list, lets the user pick one and a pay type, and starts
 * payment for the picked product. onCreateViews sets up the pay-type helper and the Alipay helper.
 * onInitView attaches the adapter, and onLayoutReady fetches products into performProductInfo,
 * which selects one and binds its details. The grant button reads adapter.selectedIndex, logs an
 * event, checks the network and login, then calls startPay, which builds a PayArg and hands it to
 * PayManager. The Alipay helper lives from field init until onDestroy releases it.
 */
package com.lorvidor.xgzmbz.nature

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.AppState
import unnamed.AppStateManager
import unnamed.DebugLogger
import unnamed.EventTracker
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.DialogBuilder
import unnamed.StringDecoder

/**
 * 自然壁纸VIP赠送页面
 */
@Route(path = "/nature/VipActivity")
class MelonGrantVipAct : BaseVipActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MelonGrantVipAct::class.java))
        }
    }

    /**
     * Created on first use; its selectedIndex is the shared selection that item clicks write and
     * the grant button reads.
     */
    val adapter: RenewalVipProductAdapter by lazy {
        RenewalVipProductAdapter()
    }
    /**
     * Built during construction with this activity. Its helper and success callback are only set
     * in onCreateViews, and onDestroy releases it.
     */
    private val aliPayHelper = AliPayHelper(this)

    /**
     * Read before onCreateViews assigns it, this throws UninitializedPropertyAccessException.
     * resolvePayType catches that, but bindProductInfo does not.
     */
    lateinit var payTypeHelper: PayTypeViewHelper

    override fun getLayoutId(): Int {
        return com.lorvidor.xgzmbz.R.layout.melon_activity_grant_vip_nature
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<RecyclerView>(R.id.listVip).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.listVip).adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onBackPressed()
        }
        // The position is stored as the selection before the range check, so the selection always
        // moves even when the details are not rebound. notifyDataSetChanged redraws every item so
        // the highlight follows.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedIndex = position
            adapter.data.let { data ->
                if (position < data.size) {
                    bindProductInfo(data[position])
                }
            }
            adapter.notifyDataSetChanged()
        }
        findViewById<BLTextView>(R.id.tvVipGrant).setOnClickListener {
            // A second tap on this view within 1000 ms is ignored, which prevents duplicate
            // payment starts.
            if (DebouncingUtils.isValid(it, 1000L)) {
                val index = adapter.selectedIndex
                val list = adapter.data
                var product: VipProductBean? = null
                // With an empty list, such as before products arrive, product stays null.
                if (index < list.size) {
                    product = list[index]
                }
                // The event is sent before the null check, so a tap with no product is still
                // tracked, with an empty goods name.
                EventTracker.track(
                    StringDecoder.decode("XVVM"),
                    EventTracker.buildParams(
                        StringDecoder.decode("y6Ca1ImuBBYE"),
                        StringDecoder.decode("e31l1Imu3YyN3YyB3K2Q"),
                        StringDecoder.decode("yp++1b+F06yb0Jas"),
                        StringDecoder.decode("yraM1bWN"),
                        product?.showGoodsName ?: "",
                        BaseVipActivity.getHelper()?.bean?.execId ?: "",
                        fromPage = BaseVipActivity.getHelper()?.fromPage ?: ""
                    )
                )
                // A null product ends the click here, after tracking.
                val tmp = product ?: return@setOnClickListener
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort(StringDecoder.decode("yomk14mq06Se3JKq076X2Ym03Jua0paw1KmQ34mlyo+p2JyI0oWa"))
                    return@setOnClickListener
                }
                // The login dialog appears only when login is required and no account exists. Its
                // success callback pays for the product captured at tap time, and touches outside
                // cannot dismiss it.
                if (AppState.isLoginRequired() && !AppStateManager.hasUserAccount()) {
                    DialogBuilder(this).dismissOnTouchOutside(false).setContent(
                        LoginDialog(this)
                            .withLoginSuccessCallBack(object : LoginDialog.LoginSuccessCallBack {
                                override fun onSuccess() {
                                    startPay(tmp)
                                }
                            })
                    ).show()
                } else {
                    startPay(tmp)
                }
            }
        }
        // Tracks the agreement tap and writes a debug line built from the app mode label; nothing
        // here navigates anywhere.
        findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y6KF1I6s0Kms0rmb0Yuq35SN"),
                    StringDecoder.decode("yYiv1aOu06S50aeV0L293puW"),
                    StringDecoder.decode("yraM1bWN"),
                    StringDecoder.decode("xKaO162F")
                )
            )
            val string = StringDecoder.decode("yYiv1aOu06S50aeV0L293puW")
            val bd = AppStateManager.buildAppModeLabel()
            DebugLogger.log(
                this,
                StringDecoder.decode("VhZBSUJTFwIWQ0hWQ1lXQRcUFkRMRlRdEAxOGlxAQFhgQl4UDxo=") + bd +
                    StringDecoder.decode("DxgXR1tCXXBRVUkWD0RAQ1AUFkBEQFlVEAw=") + string +
                    StringDecoder.decode("UEk=")
            )
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        PayManager.fetchVipProducts { products: ArrayList<VipProductBean> ->
            performProductInfo(
                products
            )
        }
    }

    fun performProductInfo(products: ArrayList<VipProductBean>) {
        // An empty result returns early, leaving the list and the details as they were.
        if (products.size == 0) return
        // The adapter picks a product using the current pay type and passes the pick back, so its
        // details get bound.
        adapter.selectProduct(products, resolvePayType()) { product ->
            bindProductInfo(
                product
            )
        }
    }

    private fun resolvePayType(): PayType {
        // Any exception, including payTypeHelper not yet assigned, falls back to ALI.
        return try {
            payTypeHelper.selectedPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    override fun onCreateViews() {
        super.onCreateViews()
        payTypeHelper = PayTypeViewHelper(findViewById(R.id.rlPayRoot))
        payTypeHelper.setStyle(PayTypeViewHelper.Style.NATURE)
        payTypeHelper.execute()
        // The event helper is copied once here; later changes to BaseVipActivity.getHelper() do
        // not reach aliPayHelper.
        aliPayHelper.helper = BaseVipActivity.getHelper()
        // Once Alipay succeeds and the user confirms, the page closes through back handling.
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        aliPayHelper.release()
    }

    private fun bindProductInfo(product: VipProductBean) {
        val goodsExtDoc = product.goodsExtDoc
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the info row.
        if (!TextUtils.isEmpty(goodsExtDoc)) {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductInfo).text = goodsExtDoc
        } else {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.GONE
        }
        // The renewal note is visible only for subscription products.
        findViewById<TextView>(R.id.tvVipRenew).visibility =
            if (PayManager.isSubscriptionProduct(product)) View.VISIBLE else View.GONE
        payTypeHelper.bindProduct(product)
    }

    private fun startPay(product: VipProductBean) {
        // vipProduct is only updated for subscriptions; otherwise it keeps any earlier value.
        if (PayManager.isSubscriptionProduct(product)) {
            aliPayHelper.vipProduct = product
        }
        PayArg(this, product)
            .apply {
                // Success closes via dismissPopupAndFinish(0).
                setCallback(object : PayCallback<Int, Int> {
                    override fun onSuccess(data: Int) {
                        dismissPopupAndFinish(0)
                    }

                    override fun onFailure(data: Int) {
                        // 失败时不做处理
                    }
                })
                // resolvePayType is read again for payMode below; both reads reflect the selection
                // at this moment.
                setPayType(resolvePayType())
                val h = BaseVipActivity.getHelper()
                // If there is no helper, payMode is skipped and null is passed to setEventHelper.
                if (h != null) {
                    h.payMode = resolvePayType()
                }
                setEventHelper(h)
                setAliPayHelper(aliPayHelper)
            }
            .let { PayManager.payWithChecks(it) }
    }

}
