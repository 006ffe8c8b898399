package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AliPayHelper
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.BaseVipActivity
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.enum_class.PayScene
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.base.expand.ui
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import com.dalritro.pipi.wallpaper.vip.BaseVipProductAdapter
import com.dalritro.pipi.wallpaper.vip.PayTypeViewHelper
import com.dalritro.pipi.wallpaper.vip.bean.DiscountBean
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import com.dalritro.pipi.wallpaper.vip.helper.Detain4ClickBackScene
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.Detain4ClickBackHelper
import unnamed.EventTracker
import unnamed.LoginCallBack
import unnamed.PayArg
import unnamed.PayCallback
import unnamed.PayConfig
import unnamed.DialogBuilder
import unnamed.StringDecoder
import unnamed.AppStateManager
import unnamed.VipPopRecord

/**
 * 开通Vip弹窗
 */
class OpenVipDialog(activity: Activity, callBack: PayCallback<Int, Int>? = null, helper: EventHelper? = null) :
    BaseBottomPopupView(activity) {
    // 0 初始，1 关闭，2 支付成功，3 支付失败
    var closeState = 0
    lateinit var payTypeViewHelper: PayTypeViewHelper
    var mContext=activity;
    var commonTypeCallBack: PayCallback<Int, Int>? = callBack
    var eventHelper: EventHelper? = helper

    //界面返回监听
    var detain4ClickBackHelper = Detain4ClickBackHelper(activity)

    private val aliPayHelper = AliPayHelper(mContext)

    val adapter by lazy {
        DialogVipProductAdapter()
    }

    private fun getPayType(): PayType {
        return try {
            payTypeViewHelper.selectedPayType()
        } catch (e: Exception) {
            PayType.ALI
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_open_vip
    }

    private fun updateProductView(bean: VipProductBean) {
        if (!TextUtils.isEmpty(bean.goodsExtDoc)) {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvProductInfo).text = bean.goodsExtDoc
        } else {
            findViewById<TextView>(R.id.tvProductInfo).visibility = View.INVISIBLE
        }

        findViewById<TextView>(R.id.tvVipRenew).visibility =
            if (PayManager.isDetainNeeded(bean)) View.VISIBLE else View.GONE
        payTypeViewHelper.bindProduct(bean)
    }

    private fun pay() {
        val selectProduct = adapter.data
        if (adapter.selectedIndex < selectProduct.size) {
            val goods = selectProduct[adapter.selectedIndex]

            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    goods.showGoodsName ?: "",
                    eventHelper?.bean?.execId ?: "",
                    beanType = eventHelper?.beanType ?: ""
                )
            )
            if (PayManager.isDetainNeeded(goods)) {
                aliPayHelper.vipProduct = goods
            }
            val payResult = PayArg(mContext, goods)
            payResult.setCallback(object : PayCallback<Int, Int> {
                override fun onSuccess(type: Int) {
                    closeState = 2
                    dismiss()
                }

                override fun onFailure(type: Int) {
                    closeState = 3
                    dismiss()
                }
            })
            payResult.setPayType(getPayType())
            val helper = eventHelper
            helper?.payScene = PayScene.PAY_DIALOG
            helper?.payMode = payResult.getPayMode()
            payResult.setEventHelper(helper)
            payResult.setAliPayHelper(aliPayHelper)
            PayManager.payWithChecks(payResult)
        }
    }

    private fun initProductList() {
        PayManager.getProductList {
            adapter.selectProduct(it, getPayType()) { bean -> updateProductView(bean) }
        }
    }

    private fun initPayTypeView() {
        payTypeViewHelper = PayTypeViewHelper(findViewById<View>(R.id.rlPayRoot)).apply {
            setStyle(PayTypeViewHelper.Style.OPEN_VIP_DIALOG)
            execute()
        }
        contentView.findViewById<RecyclerView>(R.id.listVip).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        contentView.findViewById<RecyclerView>(R.id.listVip).adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val list = adapter.data
            if (position < list.size) {
                adapter.selectedIndex = position
                updateProductView(list[position])
                adapter.notifyDataSetChanged()
            }
        }
        // 倒计时回调，在主线程刷新计时显示
        contentView.findViewById<LinearLayout>(R.id.llTimer).post {
            PayManager.setPayListener(object :
                PayManager.PayResultListener {
                override fun onResult(minute: String, second: String) {
                    ui {
                        contentView.findViewById<TextView>(R.id.tvMinute).text = minute
                        contentView.findViewById<TextView>(R.id.tvSecond).text = second
                    }
                }
            })
        }
        //点击协议
        contentView.findViewById<TextView>(R.id.tvVipAgreement).setOnClickListener {
            // 会员协议
            val privacy = StringDecoder.decode("")
            val vipAgreement = AppStateManager.buildAppModeLabel()
            WebViewActivity.start(
                mContext,
                StringDecoder.decode("") + vipAgreement +
                    StringDecoder.decode("") + privacy +
                    StringDecoder.decode("")
            )
        }
    }

    /**
     * 记录并判断 VIP 弹窗当天剩余的展示次数
     */
    companion object {
        private val KEY_POP_RECORD = StringDecoder.decode("")

        private fun saveRecord(isNewUser: Boolean): Boolean {
            val adConfig: InnerAdConfigBean? = AdManager.getInnerAdConfig()
            val newUserCount = adConfig?.newUserVipPopCount ?: 3
            val oldUserCount = adConfig?.oldUserVipPopCount ?: 1
            val count = if (isNewUser) newUserCount else oldUserCount
            val record = VipPopRecord(count, today(), isNewUser)
            SPUtils.getInstance().put(KEY_POP_RECORD, GsonUtils.toJson(record))
            return count > 0
        }

        private fun today(): String {
            return SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA).format(Date())
        }

        fun needShow(): Boolean {
            val info: DevicesUserInfo? = AppStateManager.getUserInfo()
            var show = true
            if (info != null) {
                val string = SPUtils.getInstance().getString(KEY_POP_RECORD)
                if (!TextUtils.isEmpty(string)) {
                    val record = GsonUtils.fromJson(string, VipPopRecord::class.java)
                    val today = today()
                    if (record.firstDay == info.firstDay && record.date == today) {
                        Tag.log(
                            StringDecoder.decode("") + record.count
                        )
                        if (record.count <= 0) {
                            show = false
                        }
                    } else {
                        Tag.log(
                            StringDecoder.decode("")
                        )
                        show = saveRecord(info.firstDay)
                    }
                } else {
                    Tag.log(
                        StringDecoder.decode("")
                    )
                    show = saveRecord(info.firstDay)
                }
            }
            return show
        }
    }

    override fun onCreate() {
        super.onCreate()
        aliPayHelper.helper = BaseVipActivity.helper
        aliPayHelper.aliPaySuccessfulAndClickSureCallBack = {
            closeState = 2
            dismiss()
        }
        //协议
        initPayTypeView()
        //商品列表
        initProductList()

        contentView.findViewById<TextView>(R.id.tvGrantVip).setOnClickListener {
            //领取vip
            detain4ClickBackHelper.onPayClick()
            //获取用户选择的商品
            val selectProduct = adapter.data
            if (adapter.selectedIndex < selectProduct.size) {
                val goods = selectProduct[adapter.selectedIndex]
                EventTracker.track(
                    StringDecoder.decode(""),
                    EventTracker.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        goods.showGoodsName ?: "",
                        eventHelper?.bean?.execId ?: "",
                        beanType = eventHelper?.beanType ?: ""
                    )
                )
            }

            if (adapter.data.size > 0) {
                if (PayConfig.needLogin() && !AppStateManager.hasUserAccount()) {
                   //未登录展示登录弹窗
                    showLoginDialog()
                } else {
                   //否则直接支付
                    pay()
                }
            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }

        findViewById<TextView>(R.id.tvVipRenew).setOnClickListener {
            //会员续费协议
            val privacy = StringDecoder.decode("")
            val vipAgreement = AppStateManager.getFirstLaunchKey()
            WebViewActivity.start(
                context,
                StringDecoder.decode("") + vipAgreement +
                    StringDecoder.decode("") + privacy +
                    StringDecoder.decode("")
            )
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            onBackPressed()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                execId = eventHelper?.bean?.execId ?: "",
                beanType = eventHelper?.beanType ?: ""
            )
        )
        // 每次展示扣减一次剩余展示次数
        val string = SPUtils.getInstance().getString(KEY_POP_RECORD)
        if (!TextUtils.isEmpty(string)) {
            val record = GsonUtils.fromJson(string, VipPopRecord::class.java)
            var count = record.count - 1
            if (count < 0) {
                count = 0
            }
            record.count = count
            Tag.log(
                StringDecoder.decode("") + count +
                    StringDecoder.decode("") + record.firstDay
            )
            SPUtils.getInstance().put(KEY_POP_RECORD, GsonUtils.toJson(record))
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        when (closeState) {
            0, 1, 3 -> commonTypeCallBack?.onFailure(0)
            2 -> commonTypeCallBack?.onSuccess(0)
        }
        aliPayHelper.release()
    }

    override fun onBackPressed(): Boolean {
        detain4ClickBackHelper.handleBackPressed(eventHelper) {
            when (it) {
                Detain4ClickBackScene.CLOSE -> {
                    closeState = 1
                    dismiss()
                }
                Detain4ClickBackScene.PAY_SUCCESSFUL -> {
                    closeState = 2
                    dismiss()
                }
                Detain4ClickBackScene.PAY_FAIL -> {
                    closeState = 3
                    dismiss()
                }
                else -> {
                }
            }
        }
        return true
    }

    /**
     * 处理登录弹窗显示
     */
    private fun showLoginDialog() {
        DialogBuilder.Builder(context).
                    dismissOnTouchOutside(false).
                    asCustom(LoginDialog(context, object : LoginCallBack() {
                        override fun onSuccess(any: Any?) {
                            pay()
                        }

                        override fun onFailed() {
                        }
                    })).show()
    }

    class DialogVipProductAdapter : BaseVipProductAdapter(R.layout.item_dialog_vip_product_list_type1) {
        override fun convert(holder: BaseViewHolder, item: VipProductBean) {
            item.type
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemTime).text = item.showGoodsName.toString()
            holder.itemView.findViewById<TextView>(R.id.tvVipListItemPrice).text = item.showAmount.toString()
            // 原价加删除线
            holder.itemView.findViewById<TextView>(R.id.tvRealPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            try {
                val showAmount = item.showAmount
                var discount = 0f
                val amount = if (showAmount == null) 0f else showAmount.toFloat()
                val discountAmount: DiscountBean? = item.discountAmount
                if (discountAmount != null) {
                    val discountValue = discountAmount.amount
                    if (discountValue != null) {
                        discount = discountValue.toFloat()
                    }
                }
                val realPrice = StringDecoder.decode("") + (amount + discount)
                holder.itemView.findViewById<TextView>(R.id.tvRealPrice).text = realPrice
            } catch (e: Exception) {
            }
            holder.itemView.findViewById<TextView>(R.id.tvVipProductHint).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.GONE
            val itemView = holder.itemView
            if (selectedIndex == holder.layoutPosition) {
                val showDoc = item.showDoc
                if (!TextUtils.isEmpty(showDoc)) {
                    holder.itemView.findViewById<TextView>(R.id.tvVipProductHint).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tvDoc).text = showDoc
                    itemView.findViewById<View>(R.id.vRoot)
                        .setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected_type1)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvDoc).visibility = View.GONE
                    itemView.findViewById<View>(R.id.vRoot)
                        .setBackgroundResource(R.mipmap.bg_vip_dialog_product_selected)
                }
            } else {
                itemView.findViewById<View>(R.id.vRoot)
                    .setBackgroundResource(R.mipmap.bg_vip_dialog_product_no_selected)
            }
        }
    }
}
