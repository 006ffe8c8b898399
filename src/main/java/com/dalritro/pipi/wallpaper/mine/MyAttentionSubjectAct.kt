/*
 * Shows a paged, pull-to-refresh list of subject groups fetched through requestAttentionSubjects.
 * Pulling to refresh resets page to 1, while load-more keeps the current page. Both paths go
 * through onLayoutReady, which asks WallPaperLoader for page and pageSize, and the loader answers
 * through onListLoaded or onLoadFailed. The page counter is the shared state: it advances only
 * after a full page arrives, so a short page ends paging and a failed page is requested again with
 * the same number. The first page replaces the adapter contents and closes the refresh header, and
 * later pages are appended.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.FollowStatusListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.StringDecoder
import unnamed.SubjectListView
import unnamed.WallPaperLoader

class MyAttentionSubjectAct : BaseActivity(), SubjectListView {
    /**
     * The loader reports back through SubjectListView, i.e. onListLoaded and onLoadFailed.
     */
    private val minePresenter by lazy { WallPaperLoader(this) }
    /**
     * Created lazily and shared by the RecyclerView and the load-more listener registered in
     * setupBackButton.
     */
    private val hotSubjectAdapter: HotSubjectAdapter by lazy { HotSubjectAdapter(this) }

    /**
     * A 1-based index of the next page to request, set back to 1 by a refresh and incremented only
     * in onListLoaded.
     */
    var page = 1
    /**
     * Also the threshold in onListLoaded that decides whether another page may exist.
     */
    var pageSize = 4



    override fun onInitView() {
        super.onInitView()
        //设置刷新头布局
        findViewById<SmartRefreshLayout>(R.id.srl).setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.rcvList).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcvList).adapter = hotSubjectAdapter

        hotSubjectAdapter.loadMoreModule.loadMoreView = FollowStatusListener(this, StringDecoder.instance("ABTTuKPSjpTSrILSqbnXjKDfjovKrrEQHw=="))

    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackClick(it) }
        //刷新
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener { onRefreshTriggered(it) }
        //加载更多
        hotSubjectAdapter.loadMoreModule.setOnLoadMoreListener { retryLoad() }
    }

    //刷新操作
    private fun onRefreshTriggered(bb: RefreshLayout) {
        // Restarting at page 1 makes onListLoaded replace the list instead of appending to it.
        resetAndLoad()

    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_attention_subject
    }

    private fun resetAndLoad() {
        page = 1
        onLayoutReady()
    }
    //加载下一页数据
    private fun retryLoad() {
        // No increment here, because onListLoaded already advanced page after the last full
        // result, and after a failure the same page is simply asked for again.
        onLayoutReady()
    }
    override fun onCreateViews() {
        super.onCreateViews()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        //请求喜欢的标签分组列表
        minePresenter.requestAttentionSubjects(page, pageSize)
    }

    override fun onListLoaded(list: ArrayList<TagGroupBean>) {
        // Each group gets one extra WallPaperBean(4) at the end of its inner list, and a group
        // whose list is null is left unchanged.
        list?.forEach {
            it.list?.add(WallPaperBean(4))
        }
        if (page == 1) {
            findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
            hotSubjectAdapter.setList(list)

            // The empty view is installed only when the first page comes back with no groups.
            if (list?.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    StringDecoder.instance("y6631qWW0YOP0JCh3Z6C04it")
                hotSubjectAdapter.setEmptyView(emptyView)
            }
        } else {
            list?.let {
                hotSubjectAdapter.addData(it)

            }
        }
        //判断是否能加载更多
        if ((list?.size ?: 0) >= pageSize) {
            hotSubjectAdapter.loadMoreModule.loadMoreComplete()
            page ++
        } else {
            hotSubjectAdapter.loadMoreModule.loadMoreEnd()
        }

    }

    override fun onLoadFailed(statusCode: Int) {
        // The refresh header is closed on every failure, whichever page was requested.
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        // Failure clears the list on the first page; later pages mark load-more as failed.
        if (page == 1) hotSubjectAdapter.setList(null) else hotSubjectAdapter.loadMoreModule.loadMoreFail()
    }



}
