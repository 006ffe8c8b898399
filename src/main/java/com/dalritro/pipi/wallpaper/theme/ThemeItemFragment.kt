/*
 * Shows one theme tab as a paged two-column grid, asking the presenter for pages and taking each
 * result back through execThemeListData. The shared counter page ties the steps together:
 * pull-to-refresh sets it to 1, each full page moves it on, and onInitData always requests
 * whatever page it holds. Tapping a theme logs an event and may open its detail screen, and
 * scrolling logs an event each time it comes to rest. Nothing loads until tabBean and its code are
 * set.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.guide.ThemeListHintDialog
import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.RecyclerPreloader
import unnamed.SettingsManager
import unnamed.StringDecoder
import unnamed.ThemePresenter
import unnamed.ThemeView

class ThemeItemFragment : BaseFragment(), ThemeView {

    /**
     * Built on first use and attached to this fragment as its view, so loaded pages return through
     * execThemeListData.
     */
    private val presenter by lazy { ThemePresenter().attach(this) }

    var tabBean: ThemeTabBean? = null
    private var adapter = ThemeListAdapter()
    /**
     * Next page to request, counting from 1. It is raised only after a page whose size reaches
     * pageSize.
     */
    var page = 1
    var pageSize = 10

    override fun getLayoutId() = R.layout.fragment_theme_item
    override fun getPosition(position: Int) {
    }

    override fun isInitialized() {
        super.isInitialized()
        adapter?.notifyDataSetChanged()
    }

    val listDataHelper = ListDataHelper()
    /**
     * Page 1 replaces the list and later pages append to it. For example, a first result of 10
     * items calls loadMoreComplete and sets page to 2, and a later result of 4 calls loadMoreEnd
     * and leaves page at 2.
     */
    override fun execThemeListData(data: ArrayList<ThemeBean>) {
        if (page == 1) {
            stopRefreshing()
            // The helper is reset before rebuilding so that state from the previous list does not
            // carry into the new one.
            listDataHelper.reset()
            val newListData = listDataHelper.buildList(data) { i -> listDataHelper.createThemeBean(i) }
            adapter.setNewData(newListData)
            // LayoutInflater.from needs a context, so the empty view is set only while one is
            // present.
            if (newListData.size == 0 && context != null) {
                adapter.setEmptyView(
                    LayoutInflater.from(context).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                )
            }
        } else {
            adapter.addData(listDataHelper.buildList(data) { i -> listDataHelper.createThemeBean(i) })
        }
        // A full page means more data may follow
        if (data.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    fun stopRefreshing() {
        // Any exception from requireView or the lookup is caught and ignored, so a call with no
        // view has no effect.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlTheme).finishRefresh()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun resetPage() {
        // Setting page before the request makes it fetch the first page, which execThemeListData
        // then treats as a full replacement.
        page = 1
        onInitData()
    }

    override fun onInitData() {
        super.onInitData()
        tabBean?.code?.let {
            // Initial load, refresh and load-more all come through here, so the current value of
            // page decides which page is fetched.
            presenter.loadThemes(page, 20, it)
        }
    }

    override fun onInitView() {
        super.onInitView()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlTheme)
            .setRefreshHeader(ClassicsHeader(requireContext()))
        requireView().findViewById<RecyclerView>(R.id.rcvThemeList).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvThemeList).adapter = adapter
    }

    override fun onInitListener() {
        super.onInitListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlTheme).setOnRefreshListener { resetPage() }

        RecyclerPreloader.attach(requireView().findViewById(R.id.rcvThemeList))

        requireView().findViewById<RecyclerView>(R.id.rcvThemeList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the change to idle is logged, not each scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker.track(
                        StringDecoder.decode("WVxQXVc="),
                        EventTracker.buildEvent(
                            StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                            StringDecoder.decode("yYyO2ZCu0KOK0o2z"),
                            action = StringDecoder.decode("yKSk1Iq904Ol0aec")
                        )
                    )
                }


            }
        })
    }

    override fun onLoadData() {
        super.onLoadData()
        adapter.setOnItemClickListener { _, _, position ->
            val bean = (adapter.data[position] as ThemeBean)
            EventTracker.track(
                StringDecoder.decode("WVxQXVc="),
                EventTracker.buildEvent(
                    StringDecoder.decode("yYyO2ZCu0KOK0o2zBx4C"),
                    StringDecoder.decode("yYyO2ZCu0KOK0o2z"),
                    StringDecoder.decode("yLyi2JOe0YCP3Y+s0ICz36ia"),
                    StringDecoder.decode("yraM1bWN"),
                    themeId = bean.id.toString()
                )
            )
            // Only regular theme items open the detail page
            if (bean.itemType == 0) {
                // Only items with itemType 0 open ThemeDetailAct, and the id is passed as a string
                // extra.
                val intent = Intent(requireContext(), ThemeDetailAct::class.java)
                intent.putExtra(ThemeDetailAct.themeIdKey, bean.id.toString())
                startActivity(intent)
            }
        }
        // Load-more reuses onInitData, which reads the page value already advanced by the last
        // full result.
        adapter.loadMoreModule.setOnLoadMoreListener { onInitData() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showHintIfNeeded() {
        // The hint appears only when the list has items and SettingsManager allows it. It cannot
        // be cancelled and is built around the first item, which must be a ThemeBean.
        if (adapter.data.size > 0 && SettingsManager.shouldShowGuide()) {
            DialogBuilder(requireActivity())
                .setCancelable(false)
                .setCustomView(ThemeListHintDialog(requireContext(), adapter.data[0] as ThemeBean))
                .show()
        }
    }
}
