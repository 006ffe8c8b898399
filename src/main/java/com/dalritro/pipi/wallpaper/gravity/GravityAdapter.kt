/*
 * Binds GravityBean items into grid cells according to their type field. Type 0 uses the plain
 * item layout. Types 1 and 2 share an ad layout and also request an ad, with the slot chosen by
 * type. Every bound item gets its preview image, tag image and debug overlay. Ad requests are
 * shown on an activity that is looked up once and then cached.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.AdHolder
import unnamed.AdLoader2
import unnamed.AnimationFactory
import unnamed.DebugOverlay
import unnamed.ImageLoader

class GravityAdapter :
    BaseMultiItemQuickAdapter<GravityBean, BaseViewHolder>(), AnimationFactory {

    init {
        // Types 1 and 2 map to the same layout and differ only in the AdTag that bindAdItem
        // requests.
        addItemType(0, R.layout.item_gravity_list)
        addItemType(1, R.layout.item_gravity_list_for_ad)
        addItemType(2, R.layout.item_gravity_list_for_ad)
    }

    // Type 0 is a plain item; types 1 and 2 also carry an ad slot
    override fun convert(helper: BaseViewHolder, item: GravityBean) {
        // Any type value other than 0, 1 or 2 binds nothing.
        when (item.type) {
            0 -> loadPreviewImage(helper, item)
            1 -> bindAdItem(1, helper, item)
            2 -> bindAdItem(2, helper, item)
        }
    }

    private fun bindAdItem(type: Int, helper: BaseViewHolder, item: GravityBean) {
        loadPreviewImage(helper,item)
        // Clears whatever a recycled holder left in the ad container before a new ad is attached.
        helper.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        val adTag = when (type) {
            1 -> {
                AdTag.AD_33028
            }
            2 -> {
                AdTag.AD_33021
            }
            else -> null
        }
        // adTag is null only for types other than 1 and 2. In that case the function returns after
        // the image loads, without making a request.
        AdLoader2.AdRequestBuilder(
            adTag ?: return
        )
            .setPosition(helper.layoutPosition)
            .setHolder(
                AdHolder.create(
                    helper.itemView.findViewById<FrameLayout>(
                        R.id.flAd
                    )
                )
            )
            .setDefaults()
            .build()
            .show(activity)
    }

    private fun loadPreviewImage(
        helper: BaseViewHolder,
        item: GravityBean
    ) {
        ImageLoader.with(context)
            .load(item.previewImage)
            .into(helper.itemView.findViewById<ImageView>(R.id.gravityPreviewImage))
        ImageLoader.with(context)
            .placeholder(if (item.vipFeatures == 1) R.mipmap.ic_list_item_vip_tag else R.mipmap.bg_3d)
            .into(helper.itemView.findViewById<ImageView>(R.id.imgTag))
        DebugOverlay.show(helper.itemView.findViewById<LinearLayout>(R.id.llDebugRoot), item)
    }

    /**
     * Fetched from ActivityUtils on the first ad bind, then reused by lazy for every later
     * request.
     */
    private val activity: Activity by lazy {
        ActivityUtils.getTopActivity()
    }
}
