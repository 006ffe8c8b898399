/*
 * Shows a horizontal list of wallpapers already set for one type, and opens a history screen when
 * any item is tapped. The type is set through withType, and onInitData hands it to the presenter,
 * which calls back onListLoaded or onEmptyResult to fill the adapter or show an empty view. Once
 * first visible, the fragment listens on the default EventBus and reloads when a WallPaperSetEvent
 * carries its own type.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.fragment_item_4_mine_has_set.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.HasSetListView
import unnamed.StringDecoder
import unnamed.WallPaperLoader
import unnamed.WallPaperSetEvent

class Item4MineHasSetFragment : BaseFragment(), HasSetListView {

    /**
     * Created on first use with this fragment as its callback view.
     */
    private val presenter: WallPaperLoader by lazy {
        WallPaperLoader(this)
    }

    /**
     * Returns this so it can be chained after construction; without it type stays 0.
     */
    fun withType(type: Int): Item4MineHasSetFragment {
        this.type = type
        return this
    }

    private val adapter: HasSetListAdapter by lazy {
        HasSetListAdapter()
    }
    var type = 0

    override fun onFirstVisible() {
        super.onFirstVisible()
        EventBus.getDefault().register(this)
    }

    // Reloads the list when an event for this fragment's type arrives
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperSetEvent) {
        if (event.type == type) {
            onInitData()
        }
    }

    override fun onInitData() {
        super.onInitData()

        // Fixed arguments 1 and 3 go with the type on every load, including event-driven reloads.
        presenter.loadHistory(1, 3, type)

    }

    override fun onListLoaded(list: ArrayList<WallPaperBean>) {
        // An empty list does not call setList, so previously shown items stay in the adapter.
        if (list.size != 0) {
            adapter.setList(list)
        } else {
            showEmptyView()
        }
    }

    override fun onEmptyResult(page: Int) {
        showEmptyView()
    }

    private fun showEmptyView() {
        var emptyView = LayoutInflater.from(getContext())
            .inflate(R.layout.empty_mine_set_wallpaper_history, null)
        adapter.setEmptyView(emptyView)
    }

    override fun onInitView() {
        super.onInitView()
        // Without an attached context the list is never given a layout manager or adapter.
        val context: Context = getContext() ?: return
        requireView().rcvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().rcvList.adapter = adapter
    }

    override fun onLoadData() {
        super.onLoadData()
        adapter.setOnItemClickListener { adapter, view, position ->
            openHistoryActivity(adapter, view, position)
        }
    }

    private fun openHistoryActivity(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(requireContext(), HasSetHistoryActivity::class.java).apply {
            // Only the type is passed, so every item opens the same history screen.
            putExtra(StringDecoder.decode("XVtGWUZfWlY="), type)
        }
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_item_4_mine_has_set
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onFirstVisible, so this pairs with it.
        EventBus.getDefault().unregister(this)
    }
}
