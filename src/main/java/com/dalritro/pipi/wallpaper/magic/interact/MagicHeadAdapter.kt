/*
 * Binds MagicBean items to preview cells. Each preview loads from a cached file named after the
 * bean id when that file exists, and from previewImage otherwise. A label image is chosen by
 * vipFeatures, and the load-more module comes from AnimationFactory.
 */
package com.dalritro.pipi.wallpaper.magic.interact

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File
import unnamed.AnimationFactory
import unnamed.ImageLoader2
import unnamed.LoadMoreModule
import unnamed.StringDecoder

class MagicHeadAdapter : BaseQuickAdapter<MagicBean, BaseViewHolder>(R.layout.item_magic_head_list), AnimationFactory {
    private var imageDir: String = WallPaperModuleHelper.shared.getAppCacheTempPath()

    override fun createLoadMoreModule(adapter: BaseQuickAdapter<*, *>): LoadMoreModule {
        // Both supertypes supply createLoadMoreModule, so Kotlin requires this override to name
        // AnimationFactory's version explicitly.
        return super<AnimationFactory>.createLoadMoreModule(adapter)
    }

    override fun convert(holder: BaseViewHolder, bean: MagicBean) {
        val previewImage = holder.itemView.findViewById<ImageView>(R.id.magicHeadPreviewImage)
        // The path is the temp cache path, then the bean id, then the decoded suffix, joined with
        // no separator.
        val file = File(
            StringBuffer(imageDir)
                .append(bean.id)
                .append(StringDecoder.shared("A0NQUkI=")).toString()
        )

        if (file.exists()) {
            ImageLoader2
                .with(context)
                .loadFile(file)
                .into(previewImage)
        } else {
            ImageLoader2
                .with(context)
                .load(bean.previewImage)
                .into(previewImage)
        }

        // Only a value of exactly 1 gets the VIP tag, and any other value gets bg_magic. Both
        // branches load an image into the label, so recycled cells are always overwritten.
        if (bean.vipFeatures == 1) {
            val magictypeLabel = holder.itemView.findViewById<ImageView>(R.id.magictypeLabel)
            ImageLoader2
                .with(context)
                .loadResource(R.mipmap.ic_list_item_vip_tag2)
                .into(magictypeLabel)
        } else {
            val magictypeLabel = holder.itemView.findViewById<ImageView>(R.id.magictypeLabel)
            ImageLoader2
                .with(context)
                .loadResource(R.mipmap.bg_magic)
                .into(magictypeLabel)
        }
    }
}
