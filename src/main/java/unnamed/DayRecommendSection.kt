/*
 * Shows a horizontally scrolling strip of daily recommended wallpapers on the home screen.
 * initialize sets the click handlers, then attaches this section to a HomePresenter and asks it to
 * load. Wallpapers arrive through the showWallPapers view callback, which wires the RecyclerView
 * to the single headAdapter and fills it. Tapping an item opens the detail screen and then records
 * a tracking event.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.recommend.day.interact.DayRecommendHeadAdapter

/**
 * 每日推荐壁纸区域
 * 功能特点：
 * 1. 水平滚动列表
 * 2. 支持查看更多
 * 3. 支持壁纸详情
 */
class DayRecommendSection(
    val context: Context,
    val rootView: View
) : HomeRecommendView {
    private var presenter = HomePresenter()
    /**
     * One adapter is kept for the section's lifetime, so the item click listener set in
     * setupListeners stays in effect each time showWallPapers refreshes the list.
     */
    private var headAdapter = DayRecommendHeadAdapter()

    fun initialize() {
        // 设置点击监听
        setupListeners()
        // 初始化列表及加载数据
        initPresenter()
    }

    private fun initPresenter() {
        presenter.attach(this)
        presenter.loadCollections()
    }

    private fun setupListeners() {
        rootView.findViewById<TextView>(R.id.dayRecommendHome).setOnClickListener {
            DayRecommendActivity.startActivity(context)
        }

        headAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data as ArrayList<WallPaperBean>
            // The whole adapter list is passed along with the tapped index, so the detail screen
            // starts at that wallpaper among its neighbours.
            DetailPresenter.openDetail(
                context,
                DetailListArgs(data as ArrayList<WallPaperBean?>, position),
                pageTag = PageTag.DAY_RECOMMEND
            )

            WallPaperModuleHelper.trackWallpaper(
                4,
                data[position].id
            )
        }
    }

    override fun showWallPapers(list: ArrayList<WallPaperBean>) {
        // Each call sets a new horizontal layout manager and re-binds the same adapter before
        // replacing its data.
        rootView.findViewById<RecyclerView>(R.id.dayRecommendHomeRecyclerView).apply {
            layoutManager = LinearLayoutManager(
                this@DayRecommendSection.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = headAdapter
        }
        headAdapter.setData(list)
    }

    override fun onPositionChanged(position: Int) {
    }
}
