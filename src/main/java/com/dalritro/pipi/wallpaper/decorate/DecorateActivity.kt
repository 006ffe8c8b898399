/*
 * Shows a paged two-column wallpaper grid in decorate mode: HomePresenter loads pages,
 * onDataLoaded marks ad slots and appends or replaces the adapter data, pull-to-refresh restarts
 * at page 1, and load-more requests the current page. The adapter and presenter are created in
 * onCreateViews and are lateinit, so they must exist before onInitView, setupBackButton or
 * requestPage touch them. WallPaperEvent messages from the EventBus update collect and like counts
 * on matching items in place. A floating button shows once the list has scrolled past twice the
 * root height, and returns the list to the top.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.activity_decorate.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.HomeView
import unnamed.LoadMoreListener
import unnamed.StringDecoder
import unnamed.WallPaperEvent

/**
 * @ClassName DecorateActivity
 * @Description 装扮列表页
 *
 */
class DecorateActivity : BaseActivity(), HomeView {

    /**
     * Both counters restart at 0 on every page-1 load and keep growing across later pages;
     * adPosition decides which items become ad slots.
     */
    var itemCount = 0
    var adPosition = 0

    /**
     * Running sum of vertical scroll deltas, set back to 0 when the top button is tapped.
     */
    var scrollY = 0//记录recyclerView滑动距离

    lateinit var presenter: HomePresenter

    /**
     * Filled in after layout via rootView.post; while it is 0, any positive scrollY shows the top
     * button.
     */
    var rootHeight:Int =  0
    lateinit var adapter: WallPaperListAdapter

    private var wallPapers = arrayListOf<WallPaperBean>()
    /**
     * Next page to request; it advances only when a full page arrives.
     */
    var page = 1 //页码
    /**
     * Also serves as the load-more prefetch distance and as the threshold for detecting the last
     * page.
     */
    var pageSize = 26

    override fun getLayoutId(): Int {
        return R.layout.activity_decorate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received only while the
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperEvent) {
        // Only the first item with a matching id is changed, and only the first true flag applies,
        // checked in the order collect, like, cancel collect, cancel like.
        val rootBeans = adapter.data as ArrayList<WallPaperBean>
        for (rootBean in rootBeans) {
            if (rootBean.id == event.id) {
                if (event.isCollect) {
                    rootBean.collectNum++
                    rootBean.collectStatus = true
                } else if (event.isLike) {
                    rootBean.likeNum++
                    rootBean.likeStatus = true
                } else if (event.isCancelCollect) {
                    rootBean.collectNum--
                    rootBean.collectStatus = false
                } else if (event.isCancelLike) {
                    rootBean.likeNum--
                    rootBean.likeStatus = false
                }
                Tag.logInfo(StringDecoder.decode("y6uQ2J2U0LCE0Y610oqK05um0Im+0bqo1K2B14iuDQ==") + rootBean.toString())
                break
            }
        }
    }

    override fun onInitView() {
        super.onInitView()
        srlHomeTab.setRefreshHeader(ClassicsHeader(this))
        // Two columns per row.
        val layoutManager = GridLayoutManager(this, 2)
        listHomeTab.layoutManager = layoutManager
        listHomeTab.adapter = adapter
    }

    override fun setupBackButton() {
        super.setupBackButton()
        imgClose.setOnClickListener {
            finish()
        }
        srlHomeTab.setOnRefreshListener { reloadFirstPage() }
        listHomeTab.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with rootHeight 1000, the button appears once scrollY reaches 2001 and
                // hides again when scrolling back to 2000 or less.
                scrollY += dy
                if (scrollY > rootHeight * 2) {
                    findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.GONE
                }
            }
        })
        findViewById<ImageView>(R.id.imgHomeListTop).setOnClickListener {
            scrollY = 0
            listHomeTab.scrollToPosition(0)
            findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.GONE
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            openDetail(baseQuickAdapter,view,i)
        }

        // Requests the current page value, which onDataLoaded has already advanced after a full
        // page.
        adapter.loadMoreModule.setOnLoadMoreListener { requestPage() }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // The first load starts once layout is ready, using page 1.
        requestPage()
    }

    override fun onCreateViews() {
        super.onCreateViews()
        // 初始化列表数据
        adapter = WallPaperListAdapter(this, wallPapers,false)
        adapter.adapterMode = WallPaperListAdapter.AdapterMode.DECORATE
        adapter.loadMoreModule.loadMoreView = LoadMoreListener(this)
        // Load-more fires once the list is within pageSize items of its end.
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter()
        presenter.attachView(this)
        // post runs after the view is laid out, so height holds its measured value.
        rootView?.let {
            it.post {
                rootHeight = rootView?.height ?: 0
            }
        }
    }

    override fun onDataLoaded(wallPaper:ArrayList<WallPaperBean>) {
        // A page-1 response replaces the list and resets the counters, so ad slots restart at the
        // top.
        if(page == 1) {
            stopRefresh()
            itemCount = 0
            adPosition = 0
            adapter.setNewData(markAdSlots(wallPaper))
            // Shows an empty view with a text message; any error while inflating it is ignored.
            if (wallPaper.size == 0) {
                try {
                    val layout = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    layout.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringDecoder.decode("y6631qWA04qV0rG90JOz0Y+A0aeLSg==")
                    adapter.setEmptyView(layout)
                } catch (e:Exception) {
                }
            }
        } else {
            adapter.addData(markAdSlots(wallPaper))
        }

        // Example: 20 items (<26) marks the end and page stays; 26 items completes and page goes
        // to 2.
        if (wallPaper.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        }
    }

    override fun onLoadFailed(type: Int) {
        try {
            stopRefresh()
            // This marks load-more failed so a tap on its footer retries; page is unchanged, so the
            // same page is requested again.
            adapter.loadMoreModule.loadMoreFail()
        } catch (e:Exception) {}
    }

    /**
     * Exceptions from finishing the refresh are swallowed.
     */
    private fun stopRefresh() {
        try {
            srlHomeTab.finishRefresh()
        } catch (e:Exception) {

        }
    }

    //标记广告占位
    private fun markAdSlots(wallpapers:ArrayList<WallPaperBean>):ArrayList<WallPaperBean> {
        val config = AdManager.getAdConfig()

        // Defaults are 7 and 3 when AdManager returns no config.
        val swipeInterval = config?.slideInterval ?: 7
        val itemShowInterval = config?.showInterval ?: 3

        val result = arrayListOf<WallPaperBean>()

        wallpapers.forEach {
            //判断是否需要播放广告item
            //1.本次列表是否需要展示广告，听从配置在指定位置上展示广告
            //2.本次item是否是非广告样式
            if (itemShowInterval == adPosition && it.type == 0) {
                // Example with showInterval 3 and slideInterval 7: adPosition 3 becomes type 1;
                // 10, 17, 24… become type 2. Only items whose type is 0 are changed, so a non-zero
                // item in a slot leaves that slot unmarked rather than moving it.
                it.type = 1
            }
            //判断本次列表是否需要展示广告，听从配置后续每隔7位（配置值不固定）必须要有广告
            else if (adPosition - itemShowInterval > 0 && (adPosition - itemShowInterval) % swipeInterval == 0 && it.type == 0) {
                it.type = 2
            }

            result.add(it)
            // adPosition carries over between pages: page 2 starts at 26, so its item at 31
            // becomes type 2.
            adPosition++
            itemCount++
        }

        return result
    }

    private fun requestPage() {
        presenter.loadPage(page,pageSize)
    }

    private fun reloadFirstPage() {
        // Resets page first so the response takes the page-1 branch in onDataLoaded.
        page = 1
        requestPage()
    }

    private fun openDetail(adapter: BaseQuickAdapter<*, *>,view: View, position: Int) {
        // Ignores a repeat tap on the same view within 1000 ms.
        if (!DebouncingUtils.isValid(view,1000)) return
        val data = adapter.data as ArrayList<WallPaperBean>
        // The position indexes the adapter's full data, ad-slot items included.
        val wallpaper = data[position]
        DecorateDetailActivity.start(this@DecorateActivity, wallpaper)
    }
}
