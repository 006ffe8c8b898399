/*
 * Grid of mixed interactive wallpapers that share BaseBean. convert picks a cover by the bean's
 * class through coverOf, and shows the badge when execVipFeatures is 1. The public selectItem
 * opens the preview screen that matches the class; where that screen takes a list, it pages only
 * over items of the same class.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct
import unnamed.AnimationFactory
import unnamed.DetailListArgs
import unnamed.ImageLoader2

/**
 * 互动精选：各类互动壁纸混排的列表，点选一项打开它自己的预览页
 */
class InteractSelectionListAdapter(val activity: Activity) :
    BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_wallpaper_list), AnimationFactory {

    /**
     * Plain wallpapers prefer the resized image and fall back to wallpaperImg when it is empty;
     * other bean classes have no cover.
     */
    private fun coverOf(bean: BaseBean): String? = when (bean) {
        is WallPaperBean -> bean.reSizeImg.ifEmpty { bean.wallpaperImg }
        is GravityBean -> bean.previewImage
        is MagicBean -> bean.previewImage
        is LandingBean -> bean.previewImage
        is TouchWallpaperBean -> bean.previewImage
        else -> null
    }

    override fun convert(holder: BaseViewHolder, item: BaseBean) {
        ImageLoader2.with(context).load(coverOf(item) ?: "").into(holder.getView<ImageView>(R.id.imgHomeTabListItem))
        holder.getView<ImageView>(R.id.imgWallpaperType).visibility =
            if (item.execVipFeatures == 1) View.VISIBLE else View.GONE
    }

    /** Opens the item at [position] in the preview of its kind, paging through the items of that kind. */
    fun selectItem(position: Int) {
        // A position outside the list does nothing, as does a bean of any class not matched below.
        val item = data.getOrNull(position) ?: return
        when (item) {
            is GravityBean -> GravityPreviewActivity.start(activity, GravityBeanList().apply {
                listData = ArrayList(data.filterIsInstance<GravityBean>())
                // The start position is counted among gravity items only: for [G1, W1, G2, M1],
                // selecting G2 opens the gravity list [G1, G2] at 1.
                this.position = listData.indexOf(item)
            }, PageTag.MAIN)
            is MagicBean -> MagicPreviewActicity.start(activity, item)
            is LandingBean -> LandingPreviewActivity.start(activity, LandingBeanList().apply {
                listData = ArrayList(data.filterIsInstance<LandingBean>())
                // Landing previews get no page tag, unlike gravity and plain wallpapers, which
                // pass PageTag.MAIN.
                this.position = listData.indexOf(item)
            })
            is TouchWallpaperBean -> TouchWallpaperDetailAct.start(activity, item)
            is WallPaperBean -> {
                val list = data.filterIsInstance<WallPaperBean>()
                DetailPresenter.openDetail(activity, DetailListArgs(list, list.indexOf(item)), pageTag = PageTag.MAIN)
            }
        }
    }
}
