package com.dalritro.pipi.wallpaper.detail.view

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStateManager
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.DialogHelper2
import unnamed.EventMessage
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.ImageLoader2

/**
 * Shows wallpaper detail pages in two modes: a common mode with a floating panel of actions, and a
 * text-lock mode that hides the panel and shows a LockView. Bound rows are kept in the shared
 * DetailVideoController map so that later mode changes, page changes and events can update rows
 * that are already on screen. It subscribes to EventBus at construction and unsubscribes in
 * onReset.
 */
class Detail4DynamicAdapter(activity: AppCompatActivity, fromPage: String?, videoStore: DetailVideoController) : BaseDetailAdapter(activity, 0, fromPage, R.layout.layout_wallpaper_detail_4_dynamic) {

    /**
     * Shared with the caller; holderMap is keyed by layout position, and each bound row writes its
     * holder and item into it.
     */
    var viewHolderStore = videoStore

    /**
     * Registering here pairs with the unregister in onReset; without that call the EventBus would
     * keep a reference to this adapter after it is reset.
     */
    init {
        //注册事件订阅者
        EventBus.getDefault().register(this)
    }

    /**
     * Runs for each bound row: it sets up views by mode, then listeners, then the entrance view,
     * and finally stores the row so that setMode and resetLocks can reach it. A recycled holder
     * that binds again at the same position replaces the earlier entry.
     */
    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {

        bindMedia(holder, item)

        bindClickListeners(holder, item)

        bindIntegralEntrance(holder)

        // store viewHolder in a map
        viewHolderStore.holderMap[holder.layoutPosition] = DetailItem(holder, item)
    }

    private fun bindIntegralEntrance(holder: BaseViewHolder) {
        // The entrance view is looked up again on each bind, so a recycled holder gets the
        // entrance set up again.
        DialogHelper2.showEntrance(holder.itemView.findViewById(R.id.moveIntegralEntrance))
    }

    /**
     * Also called from onPageChanged, so it must only set view content and must not add listeners.
     */
    private fun bindAuthorInfo(holder: BaseViewHolder, item: WallPaperBean) {
        loadImage(context, holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor), item.author?.headUrl)

        setCollectIcon(holder.itemView.findViewById(R.id.ivCollect), item.collectStatus)
        setCountTextAlt(holder.itemView.findViewById(R.id.tvCollect), item.collectNum)
        // The decoded prefix is joined to designer as is, so a null designer would show as the
        // text "null".
        holder.itemView.findViewById<TextView>(R.id.tv_author).text = StringDecoder.decode("bQ==") + item.designer
        setTagList(holder.itemView.findViewById(R.id.rcvDetailTag), item.tags)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
    }

    /**
     * Both branches set lockView visibility explicitly, because a recycled holder may still carry
     * the state of the other mode.
     */
    private fun bindMedia(holder: BaseViewHolder, item: WallPaperBean) {
        if (adapterMode == AdapterMode.COMMON) {
            showCommonView(holder, item)
            holder.itemView.findViewById<LockView>(R.id.lockView).isVisible = false
        } else {
            hideFloatPanel(holder)
            holder.itemView.findViewById<LockView>(R.id.lockView).isVisible = true
        }

        bindAuthorInfo(holder, item)

        bindTextLock(holder, item)

        // Only display options are set here: the player fills the view by zooming and hides its
        // playback controls. No media is attached in this method.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
        }


        // The still image is made visible and loaded on every bind, whatever the mode.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).run {
            isVisible = true
            ImageLoader2.with(this@Detail4DynamicAdapter.context)
                .load(item.wallpaperImg)
                .into(this)
        }
    }

    /**
     * The lock is reset to text input on each bind, so a recycled row never shows the lock state
     * of an earlier item.
     */
    private fun bindTextLock(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<LockView>(R.id.lockView)
            .setActivity(activity)
            .setWallPaperBean(item)
            .setFromPage(fromPage)
            .resetToInputText()
    }

    private fun bindClickListeners(holder: BaseViewHolder, item: WallPaperBean) {
        // Clicks on an item with no author do nothing; the non-null assertion below is reached
        // only after that check.
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor).setOnClickListener {
            if (item.author == null) {
                return@setOnClickListener
            }

            AuthorUserInfoActivity.start(activity, item.author!!)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener { onItemDownloadClick(holder, item) }

        holder.itemView.findViewById<ImageView>(R.id.ivDecorate).setOnClickListener { onDecorateClick(holder, item) }

        holder.itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener { onItemChargeClick(holder, item) }

        holder.itemView.findViewById<BoomTextView>(R.id.setWallpaper).setOnClickListener{
            onItemSetWallpaperClick(holder, item)
        }

        // itemView.tag records whether the panel is showing. A fresh holder has a null tag, which
        // is not true, so the first tap shows the panel.
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // toggle the floating panel
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder)
            } else {
                showCommonView(holder, item)

            }
        }

        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            // A second tap on the same view within 1000 ms is dropped, so quick double taps cannot
            // like or collect twice.
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000)) {
                return@setOnClickListener
            }

            trackAndLikeOrCollect(item)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivMulticlass).setOnClickListener {
            // A tracking event with the item id and fromPageInfo as its source is recorded before
            // the multiclass screen opens.
            EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildEvent(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("xZuT1rGz3JmB"),
                    StringDecoder.decode("xbOf1bie07WW0Y610oqK"),
                    StringDecoder.decode("yraM1bWN"),
                    contentId = item.id.toString(),
                    source = fromPageInfo,
                    category = StringDecoder.decode("yL6d1rK3")
                ))
            MulticlassWallpaperAct.start(activity, item)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivTextLock).setOnClickListener {
            EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildEvent(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("xZuT1rGz3JmB"),
                    StringDecoder.decode("y6Ky1Z+h3Ky1"),
                    StringDecoder.decode("yraM1bWN"),
                    contentId = item.id.toString(),
                    source = fromPageInfo,
                    category = StringDecoder.decode("yL6d1rK3")
                ))

            // A second event is sent for the lock feature. Its source is the page title that
            // TextLockManager derives from fromPage, not fromPageInfo.
            EventTracker.track(StringDecoder.decode("WVFNRG1aWltf"),
                EventTracker.buildEvent(
                    StringDecoder.decode("y6Ky1Z+h3Ky1BQME"),
                    StringDecoder.decode("y6Ky1Z+h3Ky13IKS07O335SN"),
                    action = StringDecoder.decode("y6+o1be/"),
                    contentId = item.id.toString(),
                    source = TextLockManager.getPageTitle(fromPage)
                ))

            // This switches every stored row into text-lock mode, not just the tapped one.
            setMode(AdapterMode.TEXT_LOCK)
        }
    }

    /**
     * Marks the panel as showing through the tag, which the toggle on flRoot depends on, and
     * refreshes the VIP tag each time the panel appears.
     */
    private fun showCommonView(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).isVisible = true
        bindVipTag(holder, item)
    }

    private fun hideFloatPanel(holder: BaseViewHolder) {
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).isVisible = false
    }

    /**
     * When vipFeatures is not 1 the tag is hidden. When it is 1, the price text is set only in IAA
     * mode with a cached product. Otherwise the text stays as it was, which on a recycled holder
     * can be an earlier binding's value.
     */
    private fun bindVipTag(holder: BaseViewHolder, item: WallPaperBean) {
        if (item.vipFeatures == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).run {
                isVisible = true
                if (AppStateManager.isIaaMode()) {
                    PayManager.cachedProduct?.let {
                        text = StringDecoder.decode("wouQ") + it.showAmount
                    }
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).run {
                isVisible = false
            }
        }
    }

    /**
     * Rebinds the author info of the item stored for this position
     */
    override fun onPageChanged(position: Int) {
        // A position with no stored row does nothing, because of the null-safe run.
        try {
            viewHolderStore.holderMap[position]?.run {
                bindAuthorInfo(holder, item)
            }
        } catch (e: Exception) {
        }
    }

    override fun setMode(mode: AdapterMode) {
        // The base call runs first. Rows already stored are then changed in place, and rows bound
        // later take their mode from adapterMode in bindMedia.
        super.setMode(mode)

        when (mode) {
            AdapterMode.COMMON -> {
                // Common mode shows the panel and hides the lock on every stored row, the same as
                // the common branch of bindMedia.
                for ((_, value) in viewHolderStore.holderMap) {
                    showCommonView(value.holder, value.item)
                    value.holder.itemView.findViewById<LockView>(R.id.lockView).isVisible = false
                }
            }

            AdapterMode.TEXT_LOCK -> {
                // Each stored lock is reset to text input on entering this mode, so older input is
                // not carried over.
                for ((_, value) in viewHolderStore.holderMap) {
                    hideFloatPanel(value.holder)
                    value.holder.itemView.findViewById<LockView>(R.id.lockView).apply {
                        isVisible = true
                        this.resetToInputText()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Delivered on the main thread, so the LockView refresh below happens on the UI thread. The
     * message content is ignored, and any EventMessage triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ev: EventMessage) {
        resetLocks()
    }

    /**
     * Refreshes the lock UI of every stored row without rebinding it. An empty map does nothing.
     */
    fun resetLocks() {
        for ((_, detailItem) in viewHolderStore.holderMap) {
            detailItem.holder.itemView.findViewById<LockView>(R.id.lockView).apply {
                this.refreshUi()
            }
        }
    }

    override fun onReset() {
        super.onReset()
        // This matches the register in init; after it, EventMessage posts no longer reach this
        // adapter.
        EventBus.getDefault().unregister(this)
    }
}
