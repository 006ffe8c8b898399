/*
 * Shows one category's landing wallpapers in a two-column grid, fetched a page at a time by the
 * inner Presenter, which sends the category code and page number and passes the parsed list back
 * through the LandingView callbacks. The `page` counter is shared by every trigger: first load,
 * pull-to-refresh, the no-network retry and load-more all request the current `page`.
 * Pull-to-refresh resets it to 1, and only a non-empty answer advances it. Answers reach the
 * fragment only after onFirstVisible has attached it to the presenter; until then the presenter's
 * view is null and any answer is dropped.
 */
package com.dalritro.pipi.wallpaper.landing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import org.json.JSONObject
import unnamed.AdCallbacks
import unnamed.AnalyticsReporter
import unnamed.LandingView

/**
 * One grid of landing (gravity) wallpapers of a category, paged from 1; a tap opens the preview
 * on that item within the loaded list.
 */
open class LandingItemFragment() : BaseFragment(), LandingView {

    /**
     * Set by the one-argument constructor or read back from the arguments in onFirstVisible; while
     * it is null, requests send an empty code.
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
     * Being inner, the presenter reads this fragment's current `category` each time it builds a
     * request.
     */
    protected val presenter = Presenter()
    /**
     * The next page to request. After pages 1 and 2 both come back non-empty, it is 3.
     */
    protected var page = 1
    private val adapter = LandingItemFragmenAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_landing_item_layout

    override fun onInitView() {
        super.onInitView()
        val list = requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem)
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        list.adapter = adapter
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // The nullable cast turns a missing argument into null instead of throwing.
        category = arguments?.getSerializable(ARG_CATEGORY) as CategoryBean?
        presenter.attachView(this)
    }

    override fun onInitData() {
        super.onInitData()
        presenter.loadPage(page)
    }

    override fun onInitListener() {
        super.onInitListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).setOnRefreshListener {
            // With `page` back at 1, onDataLoaded replaces the list instead of appending to it.
            page = 1
            onInitData()
        }
        // A tap on the no-network panel retries the same page, because a failure leaves `page`
        // unchanged.
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener { onInitData() }
        // Load-more requests `page`, which onDataLoaded already advanced past the last page shown.
        adapter.loadMoreModule.setOnLoadMoreListener { onInitData() }
        adapter.setOnItemClickListener { _, _, position ->
            val beans = LandingBeanList()
            beans.position = position
            // The preview gets a copy of the loaded items, and `position` indexes into that copy.
            beans.listData = ArrayList(adapter.data)
            activity?.let { LandingPreviewActivity.start(it, beans, category) }
        }
    }

    override fun onDataLoaded(dr: ArrayList<LandingBean>) {
        // An answer that arrives after the view is gone is ignored.
        val view = view ?: return
        view.findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).finishRefresh()
        view.findViewById<View>(R.id.clNoNetRoot).visibility = View.GONE
        // Page 1 replaces the list; later pages append. An empty page ends loading more.
        if (page == 1) adapter.setList(dr) else adapter.addData(dr)
        if (dr.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            // The counter moves on only after the data is shown. For example, 20 items on page 1
            // replace the list and set `page` to 2, which the next load-more requests.
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onLoadFailed(code: Int) {
        val view = view ?: return
        view.findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).finishRefresh()
        // When the first page fails, the no-network panel covers the grid; a failed later page
        // only marks load-more as failed.
        if (page == 1) {
            view.findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /** Loads the category's landing wallpapers a page at a time for the attached view. */
    inner class Presenter {
        private var view: LandingView? = null

        fun attachView(view: LandingView) {
            this.view = view
        }

        fun loadPage(page: Int) {
            val params = JSONObject()
                .put("code", category?.code ?: "")
                .put("page", page)
            AnalyticsReporter().requestLandingList(params, object : AdCallbacks.AdRequestCallback {
                override fun onSuccess(json: JSONObject?) {
                    val list = runCatching {
                        GsonUtils.fromJson<ArrayList<LandingBean>>(
                            json?.optString("data"),
                            GsonUtils.getListType(LandingBean::class.java)
                        )
                    }.getOrNull()
                    if (list == null) view?.onRequestFailed() else view?.onDataLoaded(list)
                }

                override fun onFailure(json: JSONObject?) {
                    view?.onRequestFailed()
                }
            })
        }

        /** Shows an empty list, for a screen with nothing to ask for yet. */
        fun showEmpty() {
            // An empty list goes through onDataLoaded, which at page 1 clears the grid and ends
            // load-more.
            view?.onDataLoaded(ArrayList())
        }
    }
}
