/*
 * Inflates view_vip_product and joins a horizontal product list, a PayTypeViewHelper over
 * rlPayRoot and the open button. Tapping a product makes it the selected index, redraws the list
 * and limits the pay types to that product's channels. setScene loads the products and gives the
 * adapter a callback that binds the pay types to a product it hands back. The open button reads
 * the selected product when it is tapped and passes it to the callback from setOpenVipCallback, if
 * one is set.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/**
 * The VIP products of an offer screen with the pay types, the agreement box and the open button;
 * the open button hands the selected product to the callback.
 */
class VipProductView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class Scene { LAUNCH_VIP }

    private val adapter = VipProductAdapter()
    private val payTypeViewHelper: PayTypeViewHelper
    private var openVipCallback: ((VipProductBean) -> Unit)? = null
    private var scene: Scene? = null

    /**
     * Read from the helper each time, so it reflects the last row tapped or the type bindProduct
     * switched to.
     */
    val payType: PayType get() = payTypeViewHelper.selectedPayType()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_vip_product, this, true)
        // execute() runs at once, so a pay type is already selected (Alipay when it is installed,
        // else WeChat) before any product is bound.
        payTypeViewHelper = PayTypeViewHelper(findViewById(R.id.rlPayRoot)).apply { execute() }
        findViewById<RecyclerView>(R.id.listVip).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@VipProductView.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectedIndex = position
            // The whole list is redrawn because both the old and the new selected row change
            // background.
            adapter.notifyDataSetChanged()
            payTypeViewHelper.bindProduct(adapter.data[position])
        }
        findViewById<TextView>(R.id.tvOpenVip).setOnClickListener {
            // Nothing happens while the selected index is out of range (getOrNull gives null) or
            // no callback is set.
            selectedProduct()?.let { openVipCallback?.invoke(it) }
        }
    }

    /** Sets the screen the view serves and loads its products. */
    fun setScene(scene: Scene) {
        this.scene = scene
        // The pay type current at load time goes along with the products.
        PayManager.getProductList { products ->
            adapter.selectProduct(products, payType) { payTypeViewHelper.bindProduct(it) }
        }
    }

    fun setOpenVipCallback(callback: (VipProductBean) -> Unit) {
        openVipCallback = callback
    }

    fun selectedProduct(): VipProductBean? = adapter.data.getOrNull(adapter.selectedIndex)

    /**
     * Clears only the callback, which can capture the hosting dialog; the products and the pay
     * helper stay as they are.
     */
    fun release() {
        openVipCallback = null
    }
}
