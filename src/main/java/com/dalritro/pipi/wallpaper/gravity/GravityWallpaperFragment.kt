package com.dalritro.pipi.wallpaper.gravity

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
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.EventTracker
import unnamed.FollowStatusListener
import unnamed.GravityListListener
import unnamed.RecyclerPreloader
import unnamed.StringDecoder

class GravityWallpaperFragment : BaseFragment(), GravityListListener {
    private val requestKey get() = StringDecoder.decode("")
    private val label get() = StringDecoder.decode("")
    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()
    private var page = 1
    private val listDataHelper = ListDataHelper()

    // 完成下拉刷新
    private fun finishRefreshing() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh4D)
                    .finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun onFirstVisible() {
        presenter.attachView(this)
        val recyclerView4D = requireView().findViewById<RecyclerView>(R.id.recyclerView4D)
        recyclerView4D.layoutManager = GridLayoutManager(context, 2)
        adapter.loadMoreModule.loadMoreView =
                FollowStatusListener(context?.applicationContext!!,
                        requestKey
                )
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.loadMoreModule.setOnLoadMoreListener { onInitData() }
        requireView().findViewById<RecyclerView>(R.id.recyclerView4D).adapter = adapter
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot)
                .setOnClickListener { onInitData() }
    }

    override fun isInitialized() {
        super.isInitialized()
        adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gravity_wallpaper
    }

    override fun onGravityListChanged(themes: ArrayList<GravityBean>) {
        finishRefreshing()
        if (page == 1) {
            listDataHelper.reset()
            adapter.setList(listDataHelper.insertAds(themes) { page, position ->
                listDataHelper.applyAdType(page, position)
            })
        } else {
            adapter.addData(listDataHelper.insertAds(themes) { page, position ->
                listDataHelper.applyAdType(page, position)
            })
        }
        if (themes.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility =
                View.GONE
    }

    override fun onInitData() {
        presenter.loadGravityList(page)
    }

    override fun onInitView() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val list = this.adapter.data
            try {
                val gravityBean = list[position]
                // 埋点
                EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""), StringDecoder.decode(""),
                                gravityWallpaperId = gravityBean.id
                        )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            GravityPreviewActivity.launcher.start(
                    requireContext(), GravityBeanList().apply {
                this.position = position
                this.listData = ArrayList(list)
            }
            )
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh4D)
                .setRefreshHeader(ClassicsHeader(context))
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh4D).setOnRefreshListener {
            page = 1
            onInitData()
        }
    }

    override fun onLoadFailed(errorCode: Int) {
        finishRefreshing()
        // 请求失败
        if (page == 1) {
            view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility =
                    View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
        // 埋点
        EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode("")
                )
        )
    }

    override fun onLoadData() {
        RecyclerPreloader.attach(
                requireView().findViewById(R.id.recyclerView4D)
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView4D)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // 上拉加载
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            EventTracker.track(
                                    StringDecoder.decode(""),
                                    EventTracker.buildParams(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode(""),
                                            eventType = StringDecoder.decode(""),
                                            accountId = StringDecoder.decode("")
                                    )
                            )
                            val layoutManager: RecyclerView.LayoutManager? =
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView4D)
                                            .layoutManager
                            if (layoutManager != null) {
                                val gridLayoutManager: GridLayoutManager =
                                        layoutManager as GridLayoutManager
                                // 如果到底部
                                val index: Int = gridLayoutManager.findLastCompletelyVisibleItemPosition()
                                val itemCount = gridLayoutManager.getItemCount()
                                if (index == itemCount - 1) {
                                    // 上拉加载更多埋点
                                    if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                        EventTracker.track(
                                                StringDecoder.decode(""),
                                                EventTracker.buildParams(
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode(""),
                                                        StringDecoder.decode("")
                                                )
                                        )
                                    }
                                }
                            } else {
                                throw NullPointerException(StringDecoder.decode(""))
                            }
                        }
                    }
                })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
