/*
 * Shows a two-column grid of items that HomePresenter loads one page at a time, with
 * pull-to-refresh, load-more, an empty view and a no-network panel. postData asks for the current
 * page, 20 rows at a time. The presenter then calls onExecListData on success or onLoadError on
 * failure. The page field is shared by all three: it starts at 1, goes up only after a non-empty
 * result, and is set back to 1 by refresh and by the no-network retry. listAdapter is lateinit and
 * is assigned in onFirstVisible, so every other callback that touches it needs that call to have
 * run first.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.InteractSelectionListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.RecyclerPreloader
import unnamed.StringDecoder

/**
 * 类的功能描述：互动精选
 */
class InteractSelectionFragment : BaseFragment {

    constructor() : super()

    /**
     * Stores the given category; the no-argument constructor leaves it null.
     */
    constructor(categoryBean: CategoryBean) : super() {
        this.category = categoryBean
    }

    /**
     * postData reads this field at call time, so a presenter swapped in through setPresenter is
     * used by the next request.
     */
    private var presenter = HomePresenter()

    /**
     * Holds the next page to request, where 1 means the result replaces the list rather than
     * adding to it. For example, after pages 1 and 2 both return items, it is 3.
     */
    private var page: Int = 1


    /**
     * Reading this before onFirstVisible assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: InteractSelectionListAdapter

    /**
     * Reset before each first-page result so that state from earlier pages does not carry into a
     * new list.
     */
    private val dataHelper = ListDataHelper()

    private var category: CategoryBean? = null

    // 获取sourceKey
    private fun getSourceKey(): String {
        return StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
    }

    /**
     * 重置页码并重新加载数据
     */
    private fun resetPageAndLoad() {
        // Setting page to 1 before the request makes onExecListData replace the list instead of
        // appending to it.
        page = 1
        postData()
    }


    /**
     * 显示空视图
     */
    private fun showEmptyView() {
        val inflater = LayoutInflater.from(requireContext())
        // The view is inflated with no parent and then handed to the adapter as its empty view.
        val emptyView = inflater.inflate(R.layout.layout_empty_for_wallpaper_list, null)
        emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringDecoder.decode("y6631qWW0YOP0JCh3Z6C04it")
        listAdapter.setEmptyView(emptyView)
    }

    /**
     * 完成刷新
     */
    private fun finishRefreshing() {
        // requireView throws once the view is gone, so a response that arrives late ends here
        // without crashing.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 处理加载错误
     */
    fun onLoadError() {
        // The tracking call below sits outside this try block, so it is reported even when a view
        // lookup throws.
        try {
            finishRefreshing()
            // A failure on page 1 has no list to fall back on, so the no-network panel is shown.
            // On later pages the existing items stay and the load-more footer is marked failed, so
            // a tap on it retries.
            if (page == 1) {
                requireView().findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE
            } else {
                listAdapter.loadMoreModule.loadMoreFail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 上报事件
        EventTracker.trackEvent(
            StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),
            EventTracker.buildParams(
                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                StringDecoder.decode("yLKw1ZyP3ZeD0py20Iyw042A"),
                StringDecoder.decode("xbOf1bie3Z+S0aKl"),
                StringDecoder.decode("yoaL2bK/")
            )
        )
    }

    override fun onFirstVisible() {
        // Builds the adapter and its load-more settings, and the 20 given to preLoadNumber matches
        // the page size in postData.
        listAdapter = InteractSelectionListAdapter(requireActivity())
        listAdapter.loadMoreModule.loadMoreView =
            FollowStatusListener(requireContext(), getSourceKey())
        // 预加载下一页
        listAdapter.loadMoreModule.preLoadNumber = 20
    }


    /**
     * Changing page from outside decides whether the next response replaces the list (1) or is
     * appended to it.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage(): Int {
        return page
    }

    fun getPresenter(): HomePresenter {
        return presenter
    }

    override fun isInitialized() {
        super.isInitialized()
        // Rebinds every row after the base class handles initialization.
        listAdapter.notifyDataSetChanged()
    }

    fun setPresenter(presenter: HomePresenter) {
        this.presenter = presenter
    }

    /**
     * This layout must contain rcvList, srlRefresh and clNoNetRoot, because the code looks them up
     * by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_interact_selection
    }

    /**
     * 处理列表数据
     */
    fun onExecListData(list: ArrayList<BaseBean>) {
        finishRefreshing()

        // On page 1 an empty result shows the empty view, and the list is still replaced, so old
        // items are cleared.
        if (page == 1) {
            if (list.size == 0) showEmptyView()
            dataHelper.reset()
            listAdapter.setList(dataHelper.processList(list) { bean, type -> bean.coverAdType = type })
        } else {
            listAdapter.addData(dataHelper.processList(list) { bean, type -> bean.coverAdType = type })
        }

        // An empty page ends load-more and leaves page where it is. For example, page 3 coming
        // back empty keeps page at 3, while 20 items on page 2 are appended and move page to 3.
        if (list.size == 0) {
            listAdapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            listAdapter.loadMoreModule.loadMoreComplete()
        }
        // Uses view?. so nothing happens here once the view is gone, and any success hides the
        // no-network panel.
        view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    /**
     * onFail goes to onLoadError and onResult to onExecListData, and each reads page when it runs
     * rather than when the request was made.
     */
    fun postData() {
        // The page size here is 20, the same count used for preLoadNumber, so the next request
        // starts one page's worth of rows before the end.
        presenter.loadMixedList(
            page,
            20,
            StringDecoder.decode("HAQ="),
            StringDecoder.decode("f3F2f397cHZw"),
            onFail = { onLoadError() },
            onResult = { list -> onExecListData(list) })
    }

    override fun onInitView() {
        // Two columns; this also sets the adapter, so onFirstVisible must have run first.
        requireView().findViewById<RecyclerView>(R.id.rcvList)
            .layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvList).adapter = listAdapter

        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onInitListener() {
        super.onInitListener()
        // 设置无网络页面重试事件
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            resetPageAndLoad()
        }

        // 设置刷新监听
        requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
            .setOnRefreshListener { refreshLayout ->
                resetPageAndLoad()
            }
        RecyclerPreloader.attach(requireView().findViewById<RecyclerView>(R.id.rcvList))
        requireView().findViewById<RecyclerView>(R.id.rcvList).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Each time scrolling comes to rest over a non-empty list, one event is reported.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 只在静止时处理
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (listAdapter.data.isNotEmpty()) {
                        // 上报事件
                        EventTracker.trackEvent(
                            StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),
                            EventTracker.buildParams(
                                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"), trigger_act = StringDecoder.decode("y4+k1bie"), sourcePage = StringDecoder.decode("yoaL2bK/")
                            )
                        )

                        val layoutManager: GridLayoutManager = requireView().findViewById<RecyclerView>(R.id.rcvList).layoutManager as GridLayoutManager
                        // Only when the last item is fully visible does the code check whether
                        // loading has ended.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                            // End status is set by onExecListData after an empty page, so this
                            // second event fires only when there are no more pages.
                            if (listAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                // 上报触底事件
                                EventTracker.trackEvent(
                                    StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"), EventTracker.buildParams(
                                        StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                                        StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                                        corner_label = StringDecoder.decode("y4+k1bie0LCE0Zeh"), trigger_act = StringDecoder.decode("xbOf1bie3Z+S0aKl"), sourcePage = StringDecoder.decode("yoaL2bK/")
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onLoadData() {
        super.onLoadData()
        // Load-more requests the page that the last non-empty result moved on to.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            postData()
        }

        // A tap hands the adapter position to selectItem.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            listAdapter.selectItem(position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
