/*
 * Shows a two-column grid of MagicBean items that HomePresenter fetches page by page and returns
 * through this fragment's MagicListView callbacks, onListMagic and onListMagicError. The page
 * field is the shared cursor. The first load, the no-network retry, pull-to-refresh and load-more
 * all call onInitData; refresh first sets page back to 1, and each non-empty result moves it
 * forward. Results pass through ListDataHelper.insertAds and then replace the adapter list on page
 * 1 or are appended to it on later pages. Scroll stops, load errors and item clicks are reported
 * to EventTracker, and a click opens MagicPreviewActicity with the item and this fragment's
 * category.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import unnamed.FollowStatusListener
import unnamed.EventTracker
import unnamed.MagicListView
import unnamed.RecyclerPreloader
import unnamed.StringDecoder

open class MagicItemFragment() : BaseFragment(), MagicListView {
    override fun onFirstVisible() {
        super.onFirstVisible()
        // Attaches this fragment as the presenter's view before any load is started, so the load
        // begun in onInitData can answer through onListMagic or onListMagicError.
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = FollowStatusListener(requireContext(), getAdSlotName())
        // Load-more starts while two items are still left before the end of the list, not only
        // when the last item is reached.
        adapter.loadMoreModule.preLoadNumber = 2
    }
    //刷新列表数据
    override fun isInitialized() {
        super.isInitialized()
        adapter?.notifyDataSetChanged()
    }

    /**
     * The next page to request. It starts at 1, is set back to 1 by pull-to-refresh, and grows
     * only when a page returns items. For example, if pages 1 and 2 return items, page becomes 3;
     * if page 3 then comes back empty, page stays 3 and load-more ends.
     */
    var page :Int = 1
    var presenter: HomePresenter = HomePresenter()
    private var adapter = MagicAdapter()
    private val listDataHelper = ListDataHelper()
    private var category: CategoryBean? = null
    /**
     * The category is only passed on when a preview is opened. With the no-argument constructor it
     * stays null.
     */
    constructor(category: CategoryBean): this() {
        this.category = category
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nature_magic_item_layout
    }

    override fun onInitData() {
        // Requests the current page with a fixed decoded code.
        presenter.loadMagicByCode(page, StringDecoder.decode("f3F2f397cHZw"))
    }

    override fun onInitView() {
        super.onInitView()
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onListMagic(list: ArrayList<MagicBean>) {
        // Called for every result, so the refresh header stops on both refresh loads and load-more
        // loads.
        stopRefreshing()
        if (page == 1) {
            //下拉刷新
            listDataHelper.reset()
            adapter.setList(listDataHelper.insertAds(
                list
            ) { bean, adType -> listDataHelper.recordItem(bean, adType) })
        } else {
            // Later pages go through the same insertion and are appended after the items already
            // shown.
            adapter.addData(listDataHelper.insertAds(
                list
            ) { bean, adType -> listDataHelper.recordItem(bean, adType) })
        }
        // An empty page ends load-more and leaves page unchanged, so a further request would ask
        // for the same page again.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            ++page
            //加载完成结束
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful load hides the no-network view, including after a retry.
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    private fun stopRefreshing() {
        // requireView throws once the view is gone. The catch turns that case into a no-op.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun onListMagicError(code: Int) {
        //停止刷新
        stopRefreshing()

        // A failure on the first page has no list to fall back on and shows the no-network view;
        // on later pages the existing items stay and load-more is marked failed.
        if (page == 1) {
            view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }

        // The error event is built only from constant decoded values; the failure code is not
        // included.
        val params =
            EventTracker.buildParams(
                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                StringDecoder.decode("yLKw1ZyP3ZeD0py20Iyw042A"),
                StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                StringDecoder.decode("y7iy1YKg3JWg0p6h"),
            )
        EventTracker.report(StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),params)
    }

    override fun onInitListener() {
        super.onInitListener()
        RecyclerPreloader
            .attach(requireView().findViewById(R.id.recyclerViewMagic))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Reports only when scrolling comes to rest, so one event is sent per scroll
                // rather than one per scroll step.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    val params =
                        EventTracker.buildParams(
                            StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                            StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                            ModuleID = StringDecoder.decode("y4+k1bie"),
                            ModuleName = StringDecoder.decode("y7iy1YKg3JWg0p6h"),
                        )
                    EventTracker.report(StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),params)

                    // Returns before requireView is used, because requireView would throw if the
                    // view has been destroyed.
                    view?.findViewById<RecyclerView>(R.id.recyclerViewMagic) ?: return
                    var manager = requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).layoutManager as GridLayoutManager
                    //滑到最后一项且没有更多数据
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        // The end event needs both the last item fully visible and load-more in
                        // the End state. For example, with 40 items, position 39 must be
                        // completely visible.
                        val endParams =
                            EventTracker.buildParams(
                                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                                StringDecoder.decode("y4+k1bie0LCE0Zeh"),
                                StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                                StringDecoder.decode("y7iy1YKg3JWg0p6h"),
                            )
                        EventTracker.report(StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),endParams)
                    }

                }
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            // The retry reuses the current page. The no-network view is shown only after a failure
            // while page is 1.
            onInitData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic)
            .setOnRefreshListener {
                // Setting page to 1 makes onListMagic replace the list instead of appending to it.
                page = 1
                onInitData()
            }
    }

    override fun onLoadData() {
        super.onLoadData()
        adapter.setOnItemClickListener { adapter, view, i ->

            val bean = adapter.data[i] as MagicBean
            // Reports the click with the clicked bean's id, then opens its preview.
            val params =
                EventTracker.buildParams(
                    StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                    StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                    StringDecoder.decode("yoCV1q+m"),
                    StringDecoder.decode("yraM1bWN"),
                    StringDecoder.decode("y7iy1YKg3JWg0p6h"),
                    ModuleContentID = bean.id,
                )
            EventTracker.report(StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),params)
            MagicPreviewActicity.start(requireContext(), bean, category)
        }
        // Load-more calls onInitData with the page value that the previous success already
        // advanced.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }

    }

    private fun getAdSlotName(): String {
        // This name is passed to FollowStatusListener when the load-more view is set up in
        // onFirstVisible.
        return  StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
    }
}
