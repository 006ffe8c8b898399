/*
 * Shows a horizontal strip of gravity items, filled by one call to WallPaperLoader.loadGravityList
 * with arguments 1 and 3. Results arrive in onGravityListLoaded. An empty result and an error both
 * show the same empty view. Tapping any item opens HasSetHistoryActivity with an extra of 3, and a
 * MineRefreshEvent from EventBus repeats the request.
 */
package com.dalritro.pipi.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MineRefreshEvent
import unnamed.MineSetListView
import unnamed.StringDecoder
import unnamed.WallPaperLoader

class Item4MineHasSet3DFragment : BaseFragment(), MineSetListView {

    var mineType = 0
    /**
     * Lazy, so onInitView and onLoadData get the same adapter whichever of them runs first.
     */
    val adapter by lazy { HasSet3DListAdapter() }
    private val minePresenter by lazy { WallPaperLoader(this) }

    /**
     * Returns this fragment so the type can be set in a chain when the fragment is created.
     */
    fun withMineType(type: Int): Item4MineHasSet3DFragment {
        this.mineType = type
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId() = R.layout.fragment_item_4_mine_has_set

    override fun onInitView() {
        super.onInitView()
        // Skips setup when there is no context, because the layout manager needs one.
        context?.let {
            with(requireView()) {
                findViewById<RecyclerView>(R.id.rcvList).layoutManager =
                    LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        minePresenter.loadGravityList(1, 3)
    }

    override fun onError(errorCode: Int) {
        showEmptyView()
    }

    /**
     * An empty list leaves any existing rows untouched and only sets the empty view, while a
     * non-empty list replaces all rows.
     */
    override fun onGravityListLoaded(list: ArrayList<GravityBean>) {
        if (list.size == 0) {
            showEmptyView()
        } else {
            adapter.replaceData(list)
        }
    }

    override fun onLoadData() {
        super.onLoadData()
        // The tapped position is ignored, so every tap opens the same history screen.
        adapter.setOnItemClickListener { _, _, _ ->
            val intent = Intent(requireContext(), HasSetHistoryActivity::class.java)
            intent.putExtra(StringDecoder.decode("XVtGWUZfWlY="), 3)
            startActivity(intent)
        }
    }

    private fun showEmptyView() {
        // A fresh empty view is inflated on each call and replaces the adapter's previous one.
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.empty_mine_set_wallpaper_history, null)
        adapter.setEmptyView(inflate)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MineRefreshEvent) {
        // Repeats the same request, and its reply replaces the rows or shows the empty view.
        onInitData()
    }
}
