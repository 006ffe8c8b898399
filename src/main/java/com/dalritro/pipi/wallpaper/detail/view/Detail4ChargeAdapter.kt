/*
 * Binds each wallpaper page of the charge detail pager. convert fills the preview image, float
 * panel, counts and tags, wires the clicks, and then records the holder and bean in the
 * controller's holderMap under the layout position. onPageChanged reads that map back to refresh
 * the info of the page now shown, so convert must have run for that position first. While the list
 * is dragged or settling, image loading is paused, and it resumes on idle. The item view's tag
 * carries the float panel's shown state between show, hide and the root click.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_charge.view.*
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.IODetail
import unnamed.ImageLoader2
import unnamed.StringDecoder

class Detail4ChargeAdapter(activity: AppCompatActivity, var dataSource: DetailVideoController) : BaseDetailAdapter(activity, 0, StringDecoder.decode("TlxUQlVT"), R.layout.layout_wallpaper_detail_4_charge), IODetail {

    /**
     * Set to true when a drag or settle pauses the loader; the idle branch resumes only if it is
     * true and then clears it, so repeated idle events resume at most once.
     */
    private var autoPlaying = false


    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        Tag.infoTag(StringDecoder.decode("aVFBUVtadFxVRFlRRxAfCBVbW1pbUUdEEhsLGFxbQVBQQggW") + holder.hashCode())
        bindPreview(holder, bean)
        bindClickListeners(holder, bean)
        // Stored after binding, so onPageChanged only ever sees a holder whose views are already
        // filled.
        dataSource.holderMap.put(holder.layoutPosition, DetailItem(holder, bean))
    }

    private fun bindPreview(holder: BaseViewHolder, bean: WallPaperBean){
        showFloatPanel(holder, bean)
        bindDetailInfo(holder, bean)

        // ZOOM fills the frame and crops to keep the aspect ratio; disabling the controller hides
        // the built-in playback controls.
        holder.itemView.surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.surfaceView.useController = false
        holder.itemView.ivDetail.visibility = View.VISIBLE
        ImageLoader2.with(context)
            .load(bean.wallpaperImg)
            .into(holder.itemView.ivDetail)
    }





    /**
     * Runs from both convert and onPageChanged, so it only sets view values from the bean and adds
     * no listeners; calling it again just overwrites the same fields.
     */
    private fun bindDetailInfo(holder: BaseViewHolder, bean: WallPaperBean){
        loadImage(context, holder.itemView.imgAuthor, bean.author?.headUrl)

        setCollectIcon(holder.itemView.ivCollect, bean.collectStatus)
        setCountTextAlt(holder.itemView.tvCollect, bean.collectNum)
        setLikeIcon(holder.itemView.ivLike, bean.likeStatus)
        setCountText(holder.itemView.tv_like_count, bean.likeNum)
        holder.itemView.tv_author.text = StringDecoder.decode("bQ==") + bean.designer
        setTagList(holder.itemView.rcvDetailTag, bean.tags)
        holder.itemView.tvDesc.text = bean.wallpaperName
    }


    override fun onPageChanged(position: Int) {
        try {
            // The !! throws when no holder was recorded for this position; the empty catch turns
            // that, and any bind error, into a silent no-op.
            val detailItem = dataSource.holderMap.get(position)!!
            bindDetailInfo(detailItem.holder, detailItem.bean)
        } catch (e: Exception) {
        }
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                try {
                    if (autoPlaying){
                        ImageLoader2.with(activity).resume()
                    }
                    autoPlaying = false
                } catch (e: java.lang.Exception) {
                }
            }
            // The flag is set before the pause call, so if pause throws, the next idle state still
            // tries to resume.
            RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                try {
                    autoPlaying = true
                    ImageLoader2.with(activity).pause()
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    private fun hideFloatPanel(helper: BaseViewHolder, item: WallPaperBean){
        // The tag holds true while the panel is shown and false while hidden; the root click reads
        // it to toggle.
        helper.itemView.setTag(false)
        helper.itemView.clFloat.visibility  = View.GONE
    }

    private fun showFloatPanel(helper: BaseViewHolder, item: WallPaperBean){
        helper.itemView.setTag(true)
        helper.itemView.clFloat.visibility  = View.VISIBLE
        bindVipTag(helper, item)

    }
    //region Bind Item ui
    private fun bindVipTag(helper: BaseViewHolder, item: WallPaperBean){
        // Only vipFeatures exactly 1 shows the badge; any other value, 0 included, hides it.
        helper.itemView.imgVipTag4Wallpaper.visibility =
            if (item.vipFeatures == 1) View.VISIBLE else View.GONE
    }
    //endregion

    //region Set Item Click Event

    private fun bindClickListeners(helper: BaseViewHolder, item: WallPaperBean) {
        helper.itemView.run {

            imgAuthor.setOnClickListener {
                // A bean with no author makes the avatar click do nothing.
                item.author?.let {
                    AuthorUserInfoActivity.start(activity, it)
                }
            }

            ivDownload.setOnClickListener {
                onItemDownloadClick(helper, item)
            }

            ivShare.setOnClickListener {
                onItemShareClick(helper, item)
            }

            btSetChargeAnim.setOnClickListener {
                onItemChargeClick(helper, item)
            }
            btSetWallPaper.setOnClickListener {
                onItemSetWallpaperClick(helper, item)
            }

            flRoot.setOnClickListener {
                // The tag is compared with true, so a false or unset tag counts as hidden and the
                // click shows the panel.
                if (helper.itemView.tag == true){
                    hideFloatPanel(helper, item)
                }else{
                    showFloatPanel(helper, item)
                }
            }

            ivCollect.setOnClickListener {
                // isValid rejects a second tap on this same view within 1000 ms. For example, taps
                // at 0 ms and 400 ms give one call, and a tap at 1200 ms gives another.
                if (!DebouncingUtils.isValid(ivCollect, 1000)) {
                    return@setOnClickListener
                }
                trackAndLikeOrCollect(item)
            }

            ivLike.setOnClickListener {
                if (!DebouncingUtils.isValid(ivLike, 1000)) {
                    return@setOnClickListener
                }
                trackAndLikeStatic(item)
            }
        }
    }


    //endregion

}
