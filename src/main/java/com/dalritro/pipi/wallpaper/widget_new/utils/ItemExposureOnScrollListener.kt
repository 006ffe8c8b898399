/*
 * Reports each list item once, when it first becomes fully visible in a RecyclerView that uses a
 * LinearLayoutManager. On each scroll, or when the delayed refresh is requested, it walks the
 * visible position range and keeps only the positions whose view is fully on screen. For each of
 * those it asks the subclass for the item and calls onItemExposed for items not reported before.
 * Reported items are tracked by equality in a set until clearExposedItems empties it.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项曝光监听器
 */
abstract class ItemExposureOnScrollListener<T> : RecyclerView.OnScrollListener() {

	// 已曝光的数据集合
	private val exposedItems = HashSet<T>()

	/**
	 * 获取数据总数
	 */
	abstract fun getItemCount(): Int

	/**
	 * 获取指定位置的曝光信息
	 * @return Pair<是否可曝光, 曝光对象>
	 */
	abstract fun getExposureInfo(position: Int): Pair<Boolean, T?>

	/**
	 * 处理曝光事件
	 */
	abstract fun onItemExposed(position: Int, item: T)

	/**
	 * 检查每个完整可见位置时的回调
	 */
	open fun onItemHidden(position: Int) {}

	/**
	 * 检查项目是否可见
	 */
	private fun isItemVisible(position: Int, recyclerView: RecyclerView, layoutManager: LinearLayoutManager): Boolean {
		val itemView = layoutManager.findViewByPosition(position) ?: return false
		val visibleRect = Rect()
		// A view counts only when its clipped on-screen height equals its full height, so a partly
		// scrolled-off item does not count.
		return itemView.getGlobalVisibleRect(visibleRect) &&
				visibleRect.height() >= itemView.height
	}

	/**
	 * 刷新曝光状态
	 */
	private fun refreshExposure(recyclerView: RecyclerView) {
		// With any other layout manager, nothing is checked or reported.
		val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
		val firstVisible = layoutManager.findFirstVisibleItemPosition()
		val lastVisible = layoutManager.findLastVisibleItemPosition()

		(firstVisible..lastVisible)
			.asSequence()
			.filter { it < getItemCount() } // 检查位置有效性
			.filter { position -> isItemVisible(position, recyclerView, layoutManager) }
			.forEach { position ->
				val (exposable, item) = getExposureInfo(position)
				// This runs for every fully visible position, before and regardless of the
				// exposure check.
				onItemHidden(position)

				// 仅处理可曝光且未曝光的项目
				if (exposable && item != null && !exposedItems.contains(item)) {
					onItemExposed(position, item)
					exposedItems.add(item)
				}
			}
	}

	/**
	 * 滚动事件处理
	 */
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)
		refreshExposure(recyclerView)
	}

	/**
	 * 清除曝光状态
	 */
	fun clearExposedItems() {
		exposedItems.clear()
	}

	/**
	 * 手动触发曝光检查
	 */
	fun refreshExposureDelayed(recyclerView: RecyclerView) {
		recyclerView.postDelayed({
			refreshExposure(recyclerView)
		}, 16)
	}

}
