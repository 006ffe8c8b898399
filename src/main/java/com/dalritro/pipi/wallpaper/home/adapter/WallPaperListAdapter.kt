/*
 * Adapter for wallpaper grids whose rows may carry ads. Each bean's item type picks the layout
 * registered in init. convert either fills a cover, perhaps with an ad over it, or fills a banner
 * row. tagFor maps the slot type to firstAdTag or secondAdTag, and showAd loads that ad into the
 * row's flListAd container. The four adCode and ad properties are aliases of these two tags.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdTracker
import unnamed.AdLoader2
import unnamed.AnimationFactory
import unnamed.ImageLoader2

/**
 * 壁纸列表：type 0 普通壁纸；1 固定位、2 间隔位的封面广告坑位（isImageAd 时在封面上展示广告）；
 * 9 固定位、10 间隔位的通栏广告（showAd 时展示）
 */
class WallPaperListAdapter(
    var activity: Activity,
    data: ArrayList<WallPaperBean>,
    var isImageAd: Boolean = true,
    var adType: Int = 0,
    var layoutType: Int = 1,
    var showAd: Boolean = false
) : BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>(data), AnimationFactory {

    /** What the list serves; the pages that open from it read it. */
    enum class AdapterMode { COMMON, TEXT_LOCK, DECORATE }

    var adapterMode = AdapterMode.COMMON

    /** Ad position of the fixed slots (types 1 and 9). */
    var firstAdTag: AdTag? = null

    /** Ad position of the interval slots (types 2 and 10). */
    var secondAdTag: AdTag? = null

    var adCodeTop: AdTag?
        get() = firstAdTag
        set(value) { firstAdTag = value }
    var adCodeBottom: AdTag?
        get() = secondAdTag
        set(value) { secondAdTag = value }
    var adTop: AdTag?
        get() = firstAdTag
        set(value) { firstAdTag = value }
    var adBottom: AdTag?
        get() = secondAdTag
        set(value) { secondAdTag = value }

    init {
        // layoutType is read only here, so changing it after construction does not change the
        // layouts.
        val item = if (layoutType == 0) R.layout.item_wallpaper_list_full else R.layout.item_wallpaper_list
        // 0-2 as above; 5, 6, 8, 11, 12: the home list's entries (HomePresenter.convertHomeItems) show their cover too
        intArrayOf(0, 1, 2, 5, 6, 8, 11, 12).forEach { addItemType(it, item) }
        addItemType(9, R.layout.item_wallpaper_list_banner_ad)
        addItemType(10, R.layout.item_wallpaper_list_banner_ad)
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        when (holder.itemViewType) {
            // Example: a type 10 row with showAd true loads secondAdTag; with showAd false its
            // container is hidden.
            9, 10 -> showAd(holder, if (showAd) tagFor(holder.itemViewType) else null)
            else -> {
                bindWallpaper(holder, item)
                // Types 0, 5, 6, 8, 11 and 12 map to no tag, so their ad container is always
                // hidden; types 1 and 2 get an ad only when isImageAd is true.
                showAd(holder, if (isImageAd) tagFor(holder.itemViewType) else null)
            }
        }
    }

    private fun tagFor(type: Int): AdTag? = when (type) {
        1, 9 -> firstAdTag
        2, 10 -> secondAdTag
        else -> null
    }

    private fun bindWallpaper(holder: BaseViewHolder, item: WallPaperBean) {
        // The resized image is used unless it is empty.
        val img = if (item.reSizeImg.isEmpty()) item.wallpaperImg else item.reSizeImg
        ImageLoader2.with(context).load(img).into(holder.getView<ImageView>(R.id.imgHomeTabListItem))
        holder.getView<ImageView>(R.id.imgWallpaperType).visibility =
            if (item.vipFeatures == 1) View.VISIBLE else View.GONE
    }

    private fun showAd(holder: BaseViewHolder, tag: AdTag?) {
        val container = holder.getView<FrameLayout>(R.id.flListAd)
        // Clearing first drops the ad that a recycled holder showed for an earlier row.
        container.removeAllViews()
        if (tag == null) {
            container.visibility = View.GONE
            return
        }
        // The ad goes into the container through an AdTracker bound to it, and setShowOnLoad has
        // it shown once it loads.
        AdLoader2.AdRequestBuilder(tag)
            .setAdContainer(AdTracker().apply { bindContainer(container) })
            .setShowOnLoad()
            .build()
            .showAd(activity)
    }
}
