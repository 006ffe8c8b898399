/*
 * Shows one swipeable page for each category, with a custom-styled tab strip above the pager. The
 * presenter loads categories for pageIndex and calls back into showCategories. That method
 * rebuilds the child fragments, re-attaches the tab mediator so the tabs match the new list, and
 * then jumps to the default category. onInitView needs the adapter built in onFirstVisible, and
 * showCategories needs tabMediator from onInitView. A tab listener restyles tabs as the selection
 * changes.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.layout_fragment_home_nature.*
import unnamed.CategoryView

class NatureHomeFragment : BaseFragment(), CategoryView {
    var selectedTab: Int = 0
    lateinit var adapter: ViewPagerFragmentAdapter
    lateinit var tabMediator: TabLayoutMediator
    lateinit var presenter: HomePresenter
    private val categories: ArrayList<CategoryBean> = ArrayList()
    private val fragments: MutableList<Fragment> = mutableListOf()
    var pageIndex: Int = 0

    /**
     * Returns this so it can be chained at creation time; pageIndex goes to the presenter and
     * becomes each child page's media type.
     */
    fun withPageIndex(pageIndex: Int): NatureHomeFragment = apply { this.pageIndex = pageIndex }

    private fun isFirstPage(): Boolean = pageIndex == 0

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter = HomePresenter(this)
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun onInitData() {
        super.onInitData()
        presenter.loadCategories(pageIndex)
    }

    override fun onInitView() {
        super.onInitView()
        vpHome.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, so nearby category lists
        // are not rebuilt on every swipe.
        vpHome.offscreenPageLimit = 2
        tabMediator =
            TabLayoutMediator(tbHome, vpHome) { tab: TabLayout.Tab, position: Int ->
                if (position < categories.size && context != null) {
                    val item = LayoutInflater.from(context)
                        .inflate(R.layout.layout_homt_tab_item_nature, null)
                    item.findViewById<TextView>(R.id.tvTab).text = categories[position].name
                    item.tag = position
                    tab.customView = item
                    // Tab 0 starts styled as selected, matching the pager's initial page until the
                    // scroll posted in showCategories runs.
                    updateTabStyle(tab, position == 0)
                }
            }


    }

    override fun onInitListener() {
        super.onInitListener()
    }

    override fun onLoadData() {
        super.onLoadData()
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val item = tab?.customView ?: return
                updateTabStyle(tab, false)
            }


            override fun onTabSelected(tab: TabLayout.Tab?) {
                val item = tab?.customView ?: return
                updateTabStyle(tab, true)
                // Only records the position; the pager itself is moved by the mediator.
                selectedTab = tab.position
            }


        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_nature
    }

    override fun onPageSelected(position: Int) {

    }

    override fun showCategories(categories: ArrayList<CategoryBean>) {
        // Stays 0 when no category is marked as default. For [A, B(default), C(default)] the loop
        // stops at B, giving 1.
        var selected: Int = 0
        // Reads selected when it runs, so it sees the value the loop settles on.
        val scrollToPage = Runnable {
            vpHome?.setCurrentItem(selected, false)
        }

        // Open on the first category marked as default
        for ((index, item) in categories.withIndex()) {
            if (item.defaultShow) {
                selected = index
                break
            }
        }
        this.categories.clear()
        this.categories.addAll(categories)
        // Detaching first stops the mediator from building tabs from the old list. The attach
        // after notifyDataSetChanged recreates the tabs from the new categories.
        tabMediator.detach()
        fragments.clear()

        for (category in categories) {
            fragments.add(NatureHomeItemFragment().withCategory(category).withMediaType(pageIndex))
        }
        adapter.setFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
        // Posting defers the jump until the pager has processed the new adapter data; false skips
        // the scroll animation.
        vpHome?.post(scrollToPage)
    }


    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val item = tab?.customView ?: return
        // The indicator view is shown only on the selected tab, and is removed from layout
        // otherwise.
        item.findViewById<BLView>(R.id.vSelected).visibility = if (isSelected) View.VISIBLE else View.GONE
        item.findViewById<TextView>(R.id.tvTab).apply {
            // Size is in sp: 16 and bold when selected, 14 and normal otherwise.
            textSize = if (isSelected) 16f else 14f

            typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Cleared in onDestroyView so views from a destroyed hierarchy are never handed out.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    fun clearViewCache()
    {
        viewCache.clear()

    }

    fun findCachedView(resId: Int): View?
    {
        // getOrPut treats a stored null as missing, so an id that found nothing, or was looked up
        // before the view existed, is searched again on the next call.
        return viewCache.getOrPut(resId){ view?.findViewById(resId) }
    }
}
