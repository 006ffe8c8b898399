/*
 * Shows one category's wallpapers in a two-column grid with pull-to-refresh and paged load-more,
 * fed by HomePresenter through the onItemsLoaded and onLoadFailed callbacks. The page field drives
 * both the request and how results are applied: page 1 replaces the list, later pages append, and
 * page advances only after a non-empty result. Pull-to-refresh, load-more and a tap on the
 * no-network view all go back through onInitData. An item click stores the adapter's data and the
 * clicked position in a LandingBeanList and opens LandingPreviewActivity. Clicks, scrolling and
 * resume also report events through EventTracker.
 */
package com.dalritro.pipi.wallpaper.landing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.LandingDataListener
import unnamed.RecyclerPreloader
import unnamed.StringDecoder

class NatureLandingItemFragment() : BaseFragment(),
    LandingDataListener {
    /**
     * Set by the secondary constructor or read back from the arguments in onFirstVisible;
     * onInitData needs it non-null.
     */
    private var category: CategoryBean? = null

    /**
     * The category is kept in the arguments too, so a fragment that the system recreates through
     * the no-argument constructor (after a rotation, say) reads it back in onFirstVisible.
     */
    constructor(category: CategoryBean) : this() {
        this.category = category
        arguments = Bundle().apply { putSerializable(ARG_CATEGORY, category) }
    }

    private companion object {
        const val ARG_CATEGORY = "category"
    }

    /**
     * Created without a view; its results reach this fragment only after attachView in
     * onFirstVisible.
     */
    private val presenter = HomePresenter()
    private val adapter = LandingItemFragmenAdapter()
    /**
     * Next page to request, starting at 1. For example, after pages 1 and 2 both return items it
     * is 3, so the next load-more asks for page 3. Pull-to-refresh resets it to 1.
     */
    private var page = 1
    /**
     * One instance is reused for every click, and its position and data are overwritten each time
     * before the preview opens.
     */
    private val landingBeanList = LandingBeanList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_item_layout
    }

    override fun onInitView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).setRefreshHeader(
            ClassicsHeader(
                requireContext()
            )
        )
    }

    override fun onInitData() {
        // The !! throws NullPointerException if category or its code is null. Load-more, retry and
        // refresh all reuse this call with whatever page currently holds.
        presenter.loadLandingByCode(category?.code!!, page)
    }

    override fun onFirstVisible() {
        // The cast yields null when the arguments lack the key, for example when the fragment was
        // built with the no-argument constructor.
        category = arguments?.getSerializable(ARG_CATEGORY) as CategoryBean?
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView =
            FollowStatusListener(requireContext(), getTrackingKey())
        // Load-more fires while two items remain before the end, rather than only once the last
        // item shows.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun onLoadData() {
        super.onLoadData()
        // No page change is needed here, because onItemsLoaded already advanced page after the
        // previous successful load.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onInitData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data as ArrayList<LandingBean>
            landingBeanList.apply {
                setPosition(position)
                setListData(data)
            }


            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("y6KF2bW70LKv0Y610oqK"),
                    StringDecoder.decode("yoCV1q+m"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            // When the fragment is detached, activity is null and the click opens nothing.
            activity?.let {
                LandingPreviewActivity.start(
                    it,
                    landingBeanList,
                    category
                )
            }
        }
        RecyclerPreloader.attach(requireView().findViewById(R.id.recyclerViewLandingItem))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Reports a slide when scrolling stops, and reaching the end once no more data can load
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Events are sent only once scrolling settles, not on every drag or fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (adapter.data.isNotEmpty()) {
                            EventTracker.track(
                                StringDecoder.decode("WlVZXEJXRV1G"),
                                EventTracker.buildParams(
                                    StringDecoder.decode("yJe014iOBBYE"),
                                    StringDecoder.decode("y6KF2bW70LKv0Y610oqK"),
                                    null,
                                    StringDecoder.decode("y4+k1bie")
                                )
                            )
                            val layoutManager =
                                requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).layoutManager as GridLayoutManager
                            // Checks whether the final item is fully on screen; with 20 items,
                            // position 19 must be completely visible.
                            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                                // End is set by loadMoreEnd after an empty page, so the
                                // end-reached event only fires once there is truly nothing more to
                                // load.
                                if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                    EventTracker.track(
                                        StringDecoder.decode("WlVZXEJXRV1G"),
                                        EventTracker.buildParams(
                                            StringDecoder.decode("yJe014iOBBYE"),
                                            StringDecoder.decode("y6KF2bW70LKv0Y610oqK"),
                                            StringDecoder.decode("y4+k1bie0LCE0Zeh"),
                                            StringDecoder.decode("xbOf1bie3Z+S0aKl")
                                        )
                                    )
                                }
                            }

                        }

                    }
                }
            })
    }

    private fun getTrackingKey(): String {
        return StringDecoder.decode("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw==")
    }

    /**
     * Lets outside code move the paging cursor; the next onInitData requests whatever page is set
     * here.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage() = page


    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from the preview screen.
        EventTracker.track(
            StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.buildParams(
                StringDecoder.decode("yJe014iOBBYE"),
                StringDecoder.decode("y6KF2bW70LKv0Y610oqK"),
                null,
                StringDecoder.decode("y6+o1be/")
            )
        )
    }

    override fun onItemsLoaded(items: ArrayList<LandingBean>) {
        // Stops the pull-to-refresh spinner first, whether this load came from a refresh or not.
        finishRefreshing()
        // Page 1 means a first load or a refresh, so the list is replaced; any other page is
        // appended.
        if (page == 1) {
            adapter.setList(items)
        } else {
            adapter.addData(items)

        }
        // An empty page ends load-more and leaves page as it is; for example, if page 3 returns
        // nothing, the status becomes End and page stays 3.
        if (items.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }

        // Any successful load hides the no-network view a failed first page may have shown.
        view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.GONE

    }

    override fun onLoadFailed(errCode: Int) {
        finishRefreshing()
        // Only a failed first page shows the no-network view; a failed later page marks
        // load-more failed with page unchanged, so a tap on its footer retries it.
        if (page == 1) {
            view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        } else adapter.loadMoreModule.loadMoreFail()
    }

    override fun onInitListener() {
        super.onInitListener()
        // Retries with the current page, which is still 1 when the failed first load showed this
        // view.
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            onInitData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setOnRefreshListener {
                // Reset before reloading so onItemsLoaded replaces the list instead of appending.
                page = 1
                onInitData()

            }

    }

    private fun finishRefreshing() {
        // requireView throws IllegalStateException when the view is gone, for example if a
        // response arrives after onDestroyView. The catch ignores that, so a late callback does
        // nothing here.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
                ?.finishRefresh()
        } catch (e: Exception) {
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
