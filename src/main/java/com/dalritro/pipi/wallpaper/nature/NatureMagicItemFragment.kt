/*
 * Shows one category's magic items in a paged two-column grid. It requests pages through
 * HomePresenter and gets the results back via the MagicListView callbacks onListMagic and
 * onListMagicError. The page field is the shared state: it is the next page to request, it rises
 * after each non-empty result, and pull-to-refresh resets it to 1. Load-more, pull-to-refresh and
 * the no-network view's click all reload through onInitData. When scrolling stops, an event is
 * reported through EventTracker.
 */
package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicAdapter
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.MagicListView
import unnamed.RecyclerPreloader
import unnamed.StringDecoder.decode

////////////////////////////////////////////////////////////////////////////////////////////////////
// 自然主题--魔法秀下分类fragment
class NatureMagicItemFragment: BaseFragment(), MagicListView {

    private var category: CategoryBean? = null
    private val presenter = HomePresenter()
    /**
     * Next page number to request; while it is 1, results replace the list instead of being
     * appended.
     */
    private var page = 1

    private val adapter: MagicAdapter = MagicAdapter()

    companion object{
        // newInstance and onFirstVisible must both use this same key, or the category is not found
        // and stays null.
        private val ARG_CATEGORY = decode("TlVBVVVZR0E=")
        fun newInstance(bean: CategoryBean?): NatureMagicItemFragment {
            val fragment = NatureMagicItemFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_CATEGORY, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nature_magic_item_layout
    }

    override fun onFirstVisible() {
        arguments?.let {
            // If no category was passed, category stays null and requests fall back to an empty
            // code.
            category = it.getSerializable(ARG_CATEGORY) as CategoryBean?
        }

        presenter.attachView(this)

        adapter.loadMoreModule.loadMoreView =
            FollowStatusListener(this.requireContext(), getSourceName())
        // The load-more view and preload distance must be set on loadMoreModule before the adapter
        // starts loading more.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun onInitData() {
        presenter.loadMagicByCode(page, category?.code ?: "")
    }

    override fun onInitView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).also {
            it.layoutManager = GridLayoutManager(this.requireContext(), 2)
            it.adapter = adapter
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setRefreshHeader(ClassicsHeader(this.requireContext()))
    }

    /**
     * page still holds the number just requested, because it only rises after this check, so page
     * == 1 marks a first load or a refresh.
     */
    override fun onListMagic(list: ArrayList<MagicBean>) {
        finishRefreshing()

        // 首页数据显示和加载更多数据显示不同处理
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }

        // 如果当前返回数据为空，表示已加载完成
        if (list.size == 0) {
            // page is not incremented on an empty result, so the next request asks for the same
            // page again. For example, pages 1 and 2 return items and page becomes 3; if page 3 is
            // empty, page stays 3.
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }

        // 隐藏缺省页
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    override fun onListMagicError(code: Int) {
        finishRefreshing()
        // A failure on the first page shows the no-network view because the list may be empty;
        // later failures keep the loaded items and mark load-more failed.
        if (page == 1) {
            view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onInitListener() {
        super.onInitListener()

        RecyclerPreloader.attach(requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic))

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止时上报
                    EventTracker.trackEvent(
                        decode("WlVZXEJXRV1G"), EventTracker.createEvent(
                            page = decode("yJe014iOBBYE"),
                            position = decode("y7iy1YKg0rGN0ri8"),
                            action = decode("y4+k1bie")
                        )
                    )

                    // The second event is only checked when a listHomeTab view exists inside this
                    // fragment's view; otherwise the listener returns after the first event.
                    val listHomeTab = view?.findViewById<RecyclerView>(R.id.listHomeTab)
                    if (listHomeTab == null) {
                        return
                    }
                    val layoutManager: GridLayoutManager = listHomeTab.getLayoutManager() as GridLayoutManager

                    // Both conditions must hold: the last item is fully visible, and load-more has
                    // ended after an empty page.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        //翻页至尾页数据滑动进度上报
                        EventTracker.trackEvent(
                            decode("WlVZXEJXRV1G"), EventTracker.createEvent(
                                page = decode("yJe014iOBBYE"),
                                position = decode("y7iy1YKg0rGN0ri8"),
                                element = decode("y4+k1bie0LCE0Zeh"),
                                action = decode("xbOf1bie3Z+S0aKl")
                            )
                        )
                    }
                }
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            // page is not reset here; the no-network view is only shown when page is 1, so this
            // retry requests the first page again.
            onInitData()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setOnRefreshListener {
            // page is reset before fetching so the result replaces the list in onListMagic.
            page = 1
            onInitData()
        }
    }

    override fun onLoadData() {
        super.onLoadData()

        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this.requireContext(), MagicPreviewActicity::class.java)
            // The clicked item is passed to the preview screen, and the cast requires the
            // adapter's data to be MagicBean items.
            intent.putExtra(decode("QFVSWVF0UFla"), adapter.data[position] as MagicBean)
            startActivity(intent)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * requireView throws once the view is gone, for example when a response arrives after
     * onDestroyView; the catch drops that exception so the callback can continue.
     */
    private fun finishRefreshing() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).finishRefresh()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun getSourceName(): String {
        // This name is passed to FollowStatusListener when the load-more view is created in
        // onFirstVisible.
        return decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
    }
}
////////////////////////////////////////////////////////////////////////////////////////////////////
