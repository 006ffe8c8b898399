/*
 * Shows a two-column, paged grid of gravity wallpapers with pull-to-refresh, load-more,
 * tap-to-preview and a no-network retry view. onFirstVisible attaches the presenter to this
 * fragment and wires up the grid, and onInitView wires up item taps and refresh; both lead to
 * onInitData, which asks the presenter for the current page. Results come back through
 * onGravityListChanged, which replaces the list on page 1 and appends on later pages. showError
 * leaves page unchanged, so a retry asks for the same page. The page field is the shared state:
 * refresh resets it to 1, and only a non-empty result advances it.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.gravity.GravityAdapter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.fragment_gravity_wallpaper_nature.*
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.GravityListListener
import unnamed.RecyclerPreloader
import unnamed.StringDecoder

/**
 * Fragment for wallpaper
 */
class NatureGravityWallpaperFragment : BaseFragment(), GravityListListener {
    
    private val gravityAdapter = GravityAdapter()
    
    private var presenter: HomePresenter = HomePresenter()
    
    /**
     * Next page to request; for example, after pages 1 and 2 load with items it is 3, and an empty
     * page 3 leaves it at 3.
     */
    private var page = 1
    
    private var listDataHelper = ListDataHelper()


    override fun getLayoutId():Int {
        return R.layout.fragment_gravity_wallpaper_nature
    }
    
    override fun onFirstVisible() {
        presenter.attachView(this)
        
        recyclerView4D.layoutManager = GridLayoutManager(context, 2)
        
        RecyclerPreloader.attach(recyclerView4D)
        
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view:RecyclerView, newState:Int) {
                super.onScrollStateChanged(view, newState)
                // An event is tracked only when scrolling stops, and a second event is tracked if
                // the last item is fully visible and load-more has already ended.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(
                        StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(
                            StringDecoder.decode("yJe014iOBBYE"),
                            StringDecoder.decode("xLO41bit0Ju105eM"),
                            actionType = StringDecoder.decode("y4+k1bie")
                        )
                    )
                    val itm = recyclerView4D.layoutManager as GridLayoutManager
                    val lastPosition = itm.findLastCompletelyVisibleItemPosition()
                    val itemCount = itm.itemCount
                    // With 20 items, a last fully visible position of 19 equals itemCount - 1,
                    // meaning the user has reached the bottom.
                    if (lastPosition == itemCount - 1) {
                        if (gravityAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            EventTracker.track(
                                StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(
                                    StringDecoder.decode("yJe014iOBBYE"),
                                    StringDecoder.decode("xLO41bit0Ju105eM"),
                                    StringDecoder.decode("y4+k1bie0LCE0Zeh"),
                                    StringDecoder.decode("xbOf1bie3Z+S0aKl")
                                )
                            )
                        }
                    }
                }
            }
        })
        
        
        gravityAdapter.loadMoreModule.loadMoreView =
            FollowStatusListener(
                context?.applicationContext!!,
                getSourceKey()
            )
        
        // Load-more fires once the list comes within 3 items of its end, so the next page is
        // requested before the bottom is reached.
        gravityAdapter.loadMoreModule.preLoadNumber = 3
        
        // Load-more reuses onInitData, which reads the page that the last successful result
        // already advanced.
        gravityAdapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }
        
        recyclerView4D.adapter=gravityAdapter
        
        // Tapping the no-network view retries with the current page, which is still 1 after a
        // first-page failure.
        clNoNetRoot.setOnClickListener { onInitData() }
    }
    
    override fun onInitData() {
        presenter.loadGravityList(page)
        return
    }
    
    override fun onInitView() {
        
        gravityAdapter.setOnItemClickListener { adapter, view, i ->
            
            val gravityBeans = gravityAdapter.data
            // The preview receives the whole adapter list, with ads included, and the tapped index
            // as its position.
            GravityPreviewActivity.start(requireContext(), GravityBeanList().apply {
                position = i
                listData = gravityBeans as ArrayList<GravityBean>
            })
        }
        
        refresh4D.setRefreshHeader(ClassicsHeader(context))
        
        // Resetting page before reloading makes the next result replace the list instead of
        // appending to it.
        refresh4D.setOnRefreshListener {
            page = 1
            onInitData()
        }
        
    }
    
    /**
     * 获取列表数据时成功
     */
    override fun onGravityListChanged(gravityList:ArrayList<GravityBean>) {
        // Refresh is ended on every result, whether the request came from pull-to-refresh or from
        // load-more.
        finishRefreshSafely()
        // Page 1 resets the helper and replaces the list, and later pages append to it; in both
        // cases the helper first inserts ads into the batch.
        if (page == 1) {
            listDataHelper.reset()
            gravityAdapter.setList(listDataHelper.insertAds(gravityList) { gravityBean, listAdType ->
                listDataHelper.applyAdType(gravityBean, listAdType)
            })
        } else {
            gravityAdapter.addData(listDataHelper.insertAds(gravityList) { gravityBean, listAdType ->
                listDataHelper.applyAdType(gravityBean, listAdType)
            })
        }
        // An empty batch ends load-more without advancing page. Otherwise page advances, so the
        // next load requests the following page.
        if (gravityList.size == 0) {
            gravityAdapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            gravityAdapter.loadMoreModule.loadMoreComplete()
        }
        // Any result clears the no-network view that a first-page failure may have shown.
        clNoNetRoot.visibility = View.GONE
    }
    
    /**
     * 错误的
     */
    override fun showError(code:Int) {
       finishRefreshSafely()
        
        // A failure on the first page shows the no-network view, whose click retries page 1; later
        // failures mark load-more failed, and a tap on its footer retries that page.
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            gravityAdapter.loadMoreModule.loadMoreFail()
        }
    }
    
    
    /**
     * Exceptions from ending the refresh are swallowed, so the result callbacks still go on to
     * update the list.
     */
    private fun finishRefreshSafely() {
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {}
    }
    
    private fun getRequestTag(): String {
        return StringDecoder.decode("y6631qWW3ZaE0ZCh0KOUSA==")
    }
    
    private fun getSourceKey(): String {
        return StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
    }
}
