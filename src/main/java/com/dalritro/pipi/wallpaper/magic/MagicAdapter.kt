package com.dalritro.pipi.wallpaper.magic

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File
import unnamed.AdHolder
import unnamed.AdLoader2
import unnamed.ImageLoader2
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.StringDecoder

class MagicAdapter : BaseMultiItemQuickAdapter<MagicBean, BaseViewHolder>(null), LoadMoreModule {

    //获取本地存放路径
    private var imageDir = WallPaperModuleHelper.shared.getAppCacheTempPath()

    private val activity by lazy { ActivityUtils.getTopActivity() }

    init {
        addItemType(0, R.layout.item_magic_list)
        addItemType(1, R.layout.item_magic_list_for_ad)
        addItemType(2, R.layout.item_magic_list_for_ad)
    }


    override fun convert(helper: BaseViewHolder, item: MagicBean) {
        when (item.type) {
            0 -> {
                bindPreview(helper, item)
            }
            1 -> {
                bindAd(1, helper, item)
            }
            2 -> {
                bindAd(2, helper, item)
            }
        }
    }

    private fun bindPreview(helper: BaseViewHolder, item: MagicBean) {
        ListShowEffectHelper.bindEffect(
            helper.itemView.findViewById(R.id.lottieAnimView),
            item
        )

        helper.itemView.findViewById<ImageView>(R.id.magicPreviewImage).setBackgroundColor(
            getBackgroundColor(
                helper.layoutPosition
            )
        )
        val sb: StringBuffer = StringBuffer(imageDir).append(item.id)
            .append(StringDecoder.decode(""))
        val imageFile = File(sb.toString())
        if (imageFile.exists()) {
            ImageLoader2.with(context)
                .loadFile(imageFile).into(helper.itemView.findViewById(R.id.magicPreviewImage))
        } else {
            ImageLoader2.with(context)
                .load(item.previewImage).into(helper.itemView.findViewById(R.id.magicPreviewImage))
        }
        if(item.vipFeatures==1) {
            ImageLoader2.with(context)
                .loadResource(R.mipmap.ic_list_item_vip_tag2)
                .into(helper.itemView.findViewById(R.id.magictypeLabel))
        }else
        {
            ImageLoader2.with(context)
                .loadResource(R.mipmap.bg_magic)
                .into(helper.itemView.findViewById(R.id.magictypeLabel))
        }
    }

    /**
     * 绑定广告视图
     */
    private fun bindAd(type: Int, helper: BaseViewHolder, item: MagicBean) {
        bindPreview(helper, item)
        helper.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()

        var adTag: AdTag? = null
        when (type) {
            1 -> adTag = AdTag.AD_33026
            2 -> adTag = AdTag.AD_33019
        }
        adTag?.let { adTag ->
            AdLoader2.AdRequestBuilder(adTag)
                .setPosition(helper.layoutPosition)
                .setContainer(AdHolder.wrap(helper.itemView.findViewById(R.id.flAd)))
                .build()
                .create().load(activity)
        }

    }

    private fun getBackgroundColor(position: Int): Int {
        return when (position % 4) {
            0 -> Color.parseColor(StringDecoder.decode(""))
            1 -> Color.parseColor(StringDecoder.decode(""))
            2 -> Color.parseColor(StringDecoder.decode(""))
            3 -> Color.parseColor(StringDecoder.decode(""))
            else -> Color.parseColor(StringDecoder.decode(""))
        }
    }

}
