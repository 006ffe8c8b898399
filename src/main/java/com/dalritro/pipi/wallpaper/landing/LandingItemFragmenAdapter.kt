package com.dalritro.pipi.wallpaper.landing

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import unnamed.AdHolder
import unnamed.AdLoader2
import unnamed.DebugOverlay
import unnamed.ImageLoader2
import unnamed.AnimationFactory
import unnamed.StringDecoder
import java.io.File

class LandingItemFragmenAdapter : BaseMultiItemQuickAdapter<LandingBean, BaseViewHolder>(),
    AnimationFactory {
    //缓存路径
    private var cachePath: String = WallPaperModuleHelper.getAppCacheVideoPath()

    init {
        addItemType(0, R.layout.item_landing_adapter_list)
        addItemType(1, R.layout.item_landing_adapter_list_for_ad)
        addItemType(2, R.layout.item_landing_adapter_list_for_ad)
    }

    private val activityLazy by lazy {
        ActivityUtils.getTopActivity()
    }

    private fun bindItemView(holder: BaseViewHolder, item: LandingBean) {
        ListShowEffectHelper.bindEffect(
            holder.itemView.findViewById<LottieAnimationView>(R.id.lottieAnimView),
            item
        )
        holder.itemView.findViewById<ImageView>(R.id.landingPreviewImage).setBackgroundColor(getRowColor(holder.layoutPosition))
        //如果有缓存，加载缓存
        // 构建缓存文件路径
        val cacheFilePath = StringBuffer(cachePath)
            .append(item.id)
            .apply {
                // 判断是否制作
                if (item.make) {
                    append(StringDecoder.decode(""))
                }
            }
            .append(StringDecoder.decode(""))
            .toString()

        // 创建缓存文件对象并检查是否存在
        val cacheFile = File(cacheFilePath)

        if (cacheFile.exists()) {
            ImageLoader2.with(context)
                .load(cacheFile)
                .into(holder.itemView.findViewById<ImageView>(R.id.landingPreviewImage))
        } else {
            ImageLoader2.with(context)
                .load(item.previewImage)
                .into(holder.itemView.findViewById<ImageView>(R.id.landingPreviewImage))
        }


        //判断是否是vip类型
        if (item.vipFeatures == 1) {
            ImageLoader2.with(context)
                .placeholder(R.mipmap.ic_list_item_vip_tag2)
                .into(holder.itemView.findViewById<ImageView>(R.id.landingTypeLabel))
        } else {
            ImageLoader2.with(context)
                .placeholder(R.mipmap.bg_landing)
                .into(holder.itemView.findViewById<ImageView>(R.id.landingTypeLabel))
        }
        // 绑定 debug 覆盖层
        DebugOverlay.bind(
            holder.itemView.findViewById<LinearLayout>(R.id.llDebugRoot),
            item
        )
    }

    /**
     * 绑定信息流广告
     */
    private fun bindAd(tass: Int, holder: BaseViewHolder, item: LandingBean) {
        // 绑定基础信息（动画、背景等）
        bindItemView(holder, item)
        // 把广告容器全部清除掉
        holder.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        // 广告位
        var adTag: AdTag? = when (tass) {
            1 -> AdTag.AD_33027
            2 -> AdTag.AD_33020
            else -> null
        }

        if (adTag != null) {
            AdLoader2.AdRequestBuilder(adTag)
                .setPosition(holder.layoutPosition)
                // 传入包装好的容器布局
                .setAdParent(
                    AdHolder.wrap(
                        holder.itemView.findViewById<FrameLayout>(R.id.flAd)
                    )
                )
                .build()
                .start()
                .show(resolveActivity())
        }

    }

    /**
     * 解析Activity
     */
    private fun resolveActivity() = activityLazy

    private fun getRowColor(position: Int): Int {
        return when (position % 4) {
            0 -> Color.parseColor(StringDecoder.decode(""))
            1 -> Color.parseColor(StringDecoder.decode(""))
            2 -> Color.parseColor(StringDecoder.decode(""))
            3 -> Color.parseColor(StringDecoder.decode(""))
            else -> Color.parseColor(StringDecoder.decode(""))
        }
    }

    override fun convert(holder: BaseViewHolder, item: LandingBean) {
        when (item.type) {
            0 -> {
                bindItemView(holder, item)
            }

            1 -> {
                bindAd(1, holder, item)
            }

            2 -> {
                bindAd(2, holder, item)
            }
        }
    }

}
