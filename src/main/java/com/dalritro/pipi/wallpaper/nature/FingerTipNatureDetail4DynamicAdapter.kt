/*
 * Binds each page of a wallpaper detail pager. Each page shows a preview image over a player view
 * set to zoom mode, and its buttons are wired to handlers in BaseDetailAdapter. After binding,
 * each holder and its bean are stored in dataSource.holderMap, keyed by layout position. setMode,
 * unlockAll and onPageChanged read that map to update pages that are already bound without
 * rebinding them. The adapter registers with EventBus when it is built and unregisters in onReset,
 * and the item view's tag records whether a page's floating controls are showing.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailItem
import unnamed.DetailVideoController
import unnamed.EventMessage
import unnamed.EventTracker
import unnamed.ImageLoader2
import unnamed.StringDecoder

class FingerTipNatureDetail4DynamicAdapter(
	activity: AppCompatActivity, fromPage: String?, var dataSource: DetailVideoController
) : BaseDetailAdapter(
	activity, 0, fromPage, R.layout.fingertip_layout_wallpaper_detail_4_dynamic
) {
	
	/**
	 * Registration starts with construction, so this instance receives every EventMessage until
	 * onReset is called.
	 */
	init {
		EventBus.getDefault().register(this)
	}
	
	override fun convert(helper: BaseViewHolder, item: WallPaperBean) {
		bindContent(helper, item)
		bindClickListeners(helper, item)
		// The entry is stored after the views are bound, and a later bind at the same layout
		// position replaces it.
		dataSource.holderMap[helper.layoutPosition] = DetailItem(helper, item)
	}
	
	private fun bindContent(helper: BaseViewHolder, item: WallPaperBean) {
		// Only COMMON shows the floating controls and hides the lock view; every other mode does
		// the reverse, which matches the TEXT_LOCK branch of setMode.
		if (adapterMode == AdapterMode.COMMON) {
			showFloat(helper, item)
			helper.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
		} else {
			hideFloat(helper)
			helper.itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
		}
		bindCollectInfo(helper, item)
		bindLockView(helper, item)
		
		// Zoom resize fills the view and crops the video to do so. With the controller off, no
		// playback controls appear, and the preview image is made visible again on every bind.
		helper.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
			AspectRatioFrameLayout.RESIZE_MODE_ZOOM
		helper.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
		helper.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
		ImageLoader2.with(context).load(item.wallpaperImg).into(helper.itemView.findViewById<ImageView>(R.id.ivDetail))
	}
	
	private fun bindClickListeners(helper: BaseViewHolder, item: WallPaperBean) {
		helper.itemView.findViewById<ImageView>(R.id.ivDownload)
			.setOnClickListener { onDownloadClick(this, helper, item, it) }
		helper.itemView.findViewById<ImageView>(R.id.ivDecorate).setOnClickListener { onDecorateClick(this, helper, item, it) }
		helper.itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener { onChargeClick(this, helper, item, it) }
		helper.itemView.findViewById<BoomTextView>(R.id.setWallpaper)
			.setOnClickListener { onSetWallpaperClick(this, helper, item, it) }
		helper.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener { onRootClick(helper, this, item, it) }
		helper.itemView.findViewById<ImageView>(R.id.ivCollect)
			.setOnClickListener { onCollectClick(helper, this, item, it) }
		
		helper.itemView.findViewById<ImageView>(R.id.ivMulticlass)
			.setOnClickListener { onMulticlassClick(item, this, it) }
	}
	
	private fun showFloat(helper: BaseViewHolder, item: WallPaperBean) {
		// A tag of true marks the controls as shown; onRootClick reads this flag to decide which
		// way to toggle.
		helper.itemView.tag = true
		helper.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
	}
	
	private fun hideFloat(helper: BaseViewHolder) {
		helper.itemView.tag = false
		helper.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
	}
	
	private fun bindLockView(helper: BaseViewHolder, item: WallPaperBean) {
		helper.itemView.findViewById<LockView>(R.id.lockView)
			.setActivity(activity)
			.setWallPaperBean(item)
			.setFromPage(fromPage)
			.resetToInputText()
	}
	
	private fun bindCollectInfo(helper: BaseViewHolder, item: WallPaperBean) {
		val ivCollect = helper.itemView.findViewById<ImageView>(R.id.ivCollect)
		setCollectIcon(ivCollect, item.collectStatus)
		setCountTextAlt(helper.itemView.findViewById<TextView>(R.id.tvCollect), item.collectNum)
		helper.itemView.findViewById<TextView>(R.id.tvDesc).text = item.wallpaperName
	}
	
	/**
	 * The content of the message is ignored, so any EventMessage posted makes every stored lock
	 * view refresh on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onMessageEvent(messageEvent: EventMessage) {
		unlockAll()
	}
	
	/**
	 * The bean stored at this position is read again, and its icon, count and name are rebound. If
	 * no entry exists for the position, the !! throws, the catch swallows it, and the page is left
	 * as it was.
	 */
	override fun onPageChanged(position: Int) {
		try {
			dataSource.holderMap[position]!!.apply {
				bindCollectInfo(holder, bean)
			}
		} catch (e: Exception) {
		}
	}
	
	override fun onReset() {
		super.onReset()
		EventBus.getDefault().unregister(this)
	}
	
	/**
	 * Pages bound later get the mode through bindContent, while this loop updates the pages
	 * already stored. Modes other than COMMON and TEXT_LOCK leave the stored pages unchanged here.
	 */
	override fun setMode(mode: AdapterMode) {
		super.setMode(mode)
		when (mode) {
			AdapterMode.COMMON -> {
				dataSource.holderMap.values.forEach {
					showFloat(it.holder, it.bean)
					it.holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
				}
			}
			AdapterMode.TEXT_LOCK -> {
				dataSource.holderMap.values.forEach {
					hideFloat(it.holder)
					val lockView = it.holder.itemView.findViewById<LockView>(R.id.lockView)
					lockView.visibility = View.VISIBLE
					// Switching into text lock puts every stored lock view back at its input
					// state.
					lockView.resetToInputText()
				}
			}
			else -> {}
		}
	}
	
	/**
	 * Only holders that are in holderMap are refreshed, so pages that were never bound are
	 * skipped.
	 */
	fun unlockAll() {
		dataSource.holderMap.values.forEach {
			it.holder.itemView.findViewById<LockView>(R.id.lockView).refreshUi()
		}
	}
	
	companion object {
		/**
		 * These handlers pass the holder and bean on to the base adapter's actions for download,
		 * decorate, charge and set-wallpaper.
		 */
		private fun onDownloadClick(
			adapter: FingerTipNatureDetail4DynamicAdapter, helper: BaseViewHolder, item: WallPaperBean, view: View
		) {
			adapter.onItemDownloadClick(helper, item)
		}
		
		private fun onDecorateClick(
			adapter: FingerTipNatureDetail4DynamicAdapter, helper: BaseViewHolder, item: WallPaperBean, view: View
		) {
			adapter.onDecorateClick(helper, item)
		}
		
		private fun onChargeClick(
			adapter: FingerTipNatureDetail4DynamicAdapter, helper: BaseViewHolder, item: WallPaperBean, view: View
		) {
			adapter.onItemChargeClick(helper, item)
		}
		
		private fun onSetWallpaperClick(
			adapter: FingerTipNatureDetail4DynamicAdapter, helper: BaseViewHolder, item: WallPaperBean, view: View
		) {
			adapter.onItemSetWallpaperClick(helper, item)
		}
		
		// Toggles the floating controls depending on whether they are currently shown
		private fun onRootClick(
			helper: BaseViewHolder, adapter: FingerTipNatureDetail4DynamicAdapter, item: WallPaperBean, view: View
		) {
			// A tag that is null or not a Boolean counts as hidden, so a tap in that case shows
			// the controls.
			if (helper.itemView.tag == true) {
				adapter.hideFloat(helper)
			} else {
				adapter.showFloat(helper, item)
			}
		}
		
		private fun onCollectClick(
			helper: BaseViewHolder, adapter: FingerTipNatureDetail4DynamicAdapter, item: WallPaperBean, view: View
		) {
			// The debounce is kept per collect icon with a 1000 ms window. A second tap within a
			// second of the last accepted tap is dropped, so at most one like or collect request
			// goes out per second.
			if (!DebouncingUtils.isValid(helper.itemView.findViewById<ImageView>(R.id.ivCollect), 1000L)) {
				return
			}
			adapter.trackAndLikeOrCollect(item)
		}
		
		private fun onMulticlassClick(item: WallPaperBean, adapter: FingerTipNatureDetail4DynamicAdapter, view: View) {
			// An analytics event carrying the item id and the adapter's page info is recorded
			// before the multiclass screen opens. All of its labels are passed through
			// StringDecoder.decode.
			EventTracker.trackEvent(
				StringDecoder.decode("WlVZXEJXRV1G"),
				EventTracker.buildEventJson(
					StringDecoder.decode("yJe014iOBBYE"),
					StringDecoder.decode("xZuT1rGz3JmB"),
					StringDecoder.decode("xbOf1bie07WW0Y610oqK"),
					StringDecoder.decode("yraM1bWN"),
					contentId = item.id.toString(),
					fromPage = adapter.fromPageInfo,
					actionResult = StringDecoder.decode("yL6d1rK3")
				)
			)
			// The multiclass screen is started from the adapter's activity with the tapped
			// wallpaper bean.
			MulticlassWallpaperAct.start(adapter.activity, item)
		}
	}
}
