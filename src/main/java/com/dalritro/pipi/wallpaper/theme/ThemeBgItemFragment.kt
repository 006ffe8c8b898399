/*
 * Shows one theme's wallpapers in a three-column grid; each cell loads its cover, or the wallpaper
 * itself when there is no cover, and marks the picked one. The setters must run before onInitView,
 * which reads themeBean once to fill the list. The pick lives in a companion field shared by every
 * instance. A tap stores it, redraws this grid and calls the callback; the other tab only redraws
 * when refresh is called on it.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import unnamed.ImageLoader2
import unnamed.ResultCallback3

/**
 * One tab of the theme detail's wallpaper picker: the theme's wallpapers in a grid. The pick is
 * shared by both tabs; picking one hands it to the callback.
 */
class ThemeBgItemFragment : BaseFragment() {

    private var position = 0
    private var themeBean: ThemeBean? = null
    private var callback: ResultCallback3<ThemeWallpaperBean>? = null

    private val adapter = object :
        BaseQuickAdapter<ThemeWallpaperBean, BaseViewHolder>(R.layout.item_theme_bg) {
        override fun convert(holder: BaseViewHolder, item: ThemeWallpaperBean) {
            ImageLoader2.with(context).load(item.coverUrl ?: item.wpUrl)
                .into(holder.itemView.findViewById<ImageView>(R.id.imgThemeBg))
            // Compared by identity, so only the exact object that was tapped is marked, not an
            // equal copy.
            holder.itemView.findViewById<View>(R.id.viewThemeBgSelected).visibility =
                if (item === selected) View.VISIBLE else View.GONE
        }
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setThemeBean(themeBean: ThemeBean) {
        this.themeBean = themeBean
    }

    fun setCallback(callback: ResultCallback3<ThemeWallpaperBean>) {
        this.callback = callback
    }

    /** Redraws the grid, after the other tab changed the pick. */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.fragment_theme_bg_item

    override fun onInitView() {
        super.onInitView()
        val list = requireView().findViewById<RecyclerView>(R.id.rcvThemeBg)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.adapter = adapter
        // Without a theme, or with no wallpapers, the grid stays empty.
        adapter.setList(themeBean?.wps ?: ArrayList())
        adapter.setOnItemClickListener { _, _, index ->
            val wallpaper = adapter.data[index]
            selected = wallpaper
            adapter.notifyDataSetChanged()
            callback?.call(wallpaper)
        }
    }

    companion object {
        /** The wallpaper picked in either tab. */
        private var selected: ThemeWallpaperBean? = null
    }
}
