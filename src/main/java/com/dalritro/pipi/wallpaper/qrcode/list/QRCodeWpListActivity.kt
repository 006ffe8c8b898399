package com.dalritro.pipi.wallpaper.qrcode.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseVBActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.databinding.ItemActivityQrcodeWpListBinding
import com.dalritro.pipi.wallpaper.qrcode.detail.QRCodeWpDetailActivity
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import com.blankj.utilcode.util.ConvertUtils
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ParamList
import unnamed.StringDecoder

/** 二维码壁纸列表页 */
class QRCodeWpListActivity :
    BaseVBActivity<ActivityQrcodeWpListBinding, ViewModel>() {

    /** 是否到达末页 */
    private var reachedEnd = false

    private fun sendEvent(event: String, name: String, id: String = "") {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                tab = StringDecoder.decode(""),
                sec_tab = StringDecoder.decode(""),
                event = event,
                name = name,
                other_id = id,
            ),
        )
    }

    /** 初始化壁纸列表 */
    private fun initList() {
        binding.recyclerView
            .grid(2)
            .divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(ConvertUtils.dp2px(8f))
            }
            .divider {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(ConvertUtils.dp2px(8f))
            }
            .setup {
                addType<QRCodeWpBean>(R.layout.item_activity_qrcode_wp_list)

                R.id.iv_cover onClick {
                    val item = getModel<QRCodeWpBean>()
                    sendEvent(StringDecoder.decode(""), StringDecoder.decode(""), item.id.toString())
                    QRCodeWpDetailActivity.start(context, item)
                }

                onBind {
                    val item = getModel<QRCodeWpBean>()
                    val b = getBinding<ItemActivityQrcodeWpListBinding>()

                    ImageLoader.loadImage(b.ivCover, item.previewImage.trim(), ConvertUtils.dp2px(8f))
                    b.tvName.text = item.wallpaperName
                }
            }
        binding.refreshLayout.onRefresh {
            scope {
                val list = Post<List<QRCodeWpBean>>(
                    StringDecoder.decode("")
                ) {
                    body = ParamList(
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to binding.refreshLayout.index,
                        StringDecoder.decode("") to PAGE_SIZE,
                        StringDecoder.decode("") to 11,
                    )
                }.await()

                addData(list) {
                    reachedEnd = list.size < PAGE_SIZE
                    return@addData list.size >= PAGE_SIZE
                }
            }
        }
        // 停止滚动时上报；滑到最后一项且已无更多数据时再上报一次
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendEvent("", StringDecoder.decode(""))
                    val manager = binding.recyclerView.layoutManager as HoverGridLayoutManager
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 && reachedEnd) {
                        sendEvent(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {

        sendEvent("", StringDecoder.decode(""))
        binding.btnBack.setOnClickListener { onBackClick(it) }
        initList()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /** 返回 */
    override fun onBackPressed() {
        super.onBackPressed()
        sendEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun setupListeners() {
        binding.refreshLayout.autoRefresh()
    }

    companion object {
        /**单页数量*/
        private const val PAGE_SIZE = 20

        /** 打开列表页 */
        fun start(context: Context) {
            context.startActivity(Intent(context, QRCodeWpListActivity::class.java))
        }
    }
}
