/*
 * Tabbed base activity that turns a list of categories into ViewPager2 pages with matching custom
 * tabs. loadCategories is the entry point: it replaces the shared categories and fragments lists,
 * rebuilds the pages through the lazily created adapter and TabLayoutMediator, then selects the
 * default page. The tab listener recolors tabs and records selectedIndex, which is where the
 * more-options popup opens, and a pick in the popup selects the tab back. A no-network view is
 * shown by showNoNet, hidden when categories load, and calls onLayoutReady again when tapped.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.CategorySelectListener

abstract class BaseTabActivity : BaseActivity() {
    /**
     * Position of the last tab passed to onTabSelected that had a custom view; the popup opens at
     * this position.
     */
    var selectedIndex: Int = 0
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap() // 缓存findViewById结果
    /**
     * Handed to the adapter through setFragments, then cleared and refilled in place by
     * loadCategories.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Built on first access to adapter, which onInitView triggers.
     */
    private val adapterLazy = lazy {
        ViewPagerFragmentAdapter(this).setFragments(fragments)
    }
    val adapter: ViewPagerFragmentAdapter by adapterLazy
    var categories: ArrayList<CategoryBean> = arrayListOf()
    /**
     * Created on first use. The callback labels each tab from categories by position, and a tab at
     * a position outside categories gets no custom view.
     */
    private val tabMediatorLazy = lazy {
        TabLayoutMediator(
            findCachedView(R.id.baseTabOptions) as MinAbleTabLayout,
            findCachedView(R.id.baseTabViewPager) as ViewPager2
        ) { tab, position ->
            if (position < categories.size) {
                val child = LayoutInflater.from(this).inflate(R.layout.layout_homt_tab_item, null)
                val categoryBean = categories[position]
                val tvTabItem = child.findViewById<TextView>(R.id.tvTabItem)
                val name = categoryBean.name
                tvTabItem.text = (name)
                // The tab's position is kept on its view as the tag.
                child.tag = position
                tab.customView = child
            }
        }
    }
    val tabMediator: TabLayoutMediator by tabMediatorLazy

    /**
     * offscreenPageLimit 2 keeps up to two pages on each side of the current one created.
     */
    override fun onInitView() {
        super.onInitView()
        (findCachedView(R.id.baseTabViewPager) as ViewPager2).adapter = adapter
        (findCachedView(R.id.baseTabViewPager) as ViewPager2).offscreenPageLimit = 2
    }

    abstract fun createFragment(data: CategoryBean): BaseFragment
    abstract fun createDefaultFragment(data: CategoryBean): BaseFragment

    /**
     * The default page is the first category with defaultShow; if none has it, index stays 0. For
     * example, flags false, true, true give index 1.
     */
    fun loadCategories(data: ArrayList<CategoryBean>) {
        var index = 0
        for (i in data.indices) {
            if (data[i].defaultShow) {
                index = i
                break
            }
        }
        // Categories and fragments are both replaced, so a second call (a retry, for example)
        // rebuilds the pages from the new data.
        categories.clear()
        fragments.clear()
        categories.addAll(data)
        (findCachedView(R.id.baseTabMoreOptionsLayout) as CategoryPopLayout?)?.setTabs(categories)
        // The mediator is detached before the pages change and attached again after
        // notifyDataSetChanged, so the tabs are rebuilt to match the new item count.
        tabMediator.detach()
        for (i in 0 until categories.size) {
            if (i == index) {
                fragments.add(createDefaultFragment(categories[i]))
            } else {
                fragments.add(createFragment(categories[i]))
            }
        }
        adapter.setFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
        (findCachedView(R.id.baseTabViewPager) as ViewPager2?)?.post {
            selectPage(index)
        }
        // The non-null assertion throws if the layout has no baseTabNoNetRoot.
        findCachedView(R.id.baseTabNoNetRoot)!!.visibility = View.GONE
    }

    private fun selectPage(index: Int) {
        (findCachedView(R.id.baseTabViewPager) as ViewPager2?)?.setCurrentItem(
            index,
            false
        )
    }

    /**
     * Wires three links: the more icon opens the popup, a pick in the popup selects the matching
     * tab, and tab selection restyles the tabs. Every cast except the popup's is non-null, so the
     * layout must contain the icon, the tab bar and the no-network view.
     */
    override fun setupBackButton() {
        super.setupBackButton()
        (findCachedView(R.id.baseTabMoreOptionsIcon) as ImageView).setOnClickListener {
            onMoreOptionsClick()
        }
        (findCachedView(R.id.baseTabMoreOptionsLayout) as CategoryPopLayout?)?.setOnSelectListener(
            object :
                CategorySelectListener {
                override fun onCategorySelected(position: Int) {
                    (findCachedView(R.id.baseTabOptions) as MinAbleTabLayout).selectTab(
                        (findCachedView(R.id.baseTabOptions) as MinAbleTabLayout).getTabAt(
                            position
                        )
                    )
                }

            })
        (findCachedView(R.id.baseTabOptions) as MinAbleTabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab without a custom view returns here, so it is not restyled and
                // selectedIndex is not updated.
                tab.customView ?: return
                val custom = tab.customView
                if (custom != null) {
                    custom.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    val mTvItem = custom.findViewById<TextView>(R.id.tvTabItem)
                    mTvItem?.setTextColor(
                        ContextCompat.getColor(
                            this@BaseTabActivity,
                            R.color.text_color_sel_home_tab
                        )
                    )
                }
                selectedIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView ?: return
                val custom = tab.customView
                if (custom != null) {
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab's width
                    // does not change with selection.
                    custom.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    val mTvItem = custom.findViewById<TextView>(R.id.tvTabItem)
                    mTvItem?.setTextColor(
                        ContextCompat.getColor(
                            this@BaseTabActivity,
                            R.color.text_color_no_sel_home_tab
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        findCachedView(R.id.baseTabNoNetRoot)!!.setOnClickListener { onRetryClick() }
    }

    fun showNoNet() {
        findCachedView(R.id.baseTabNoNetRoot)!!.visibility = View.VISIBLE
    }

    private fun onRetryClick() {
        // Retry calls onLayoutReady again. loadCategories replaces its earlier data, so a reload
        // from there rebuilds the pages.
        onLayoutReady()
    }

    /**
     * The popup is marked at selectedIndex before it is made visible.
     */
    private fun onMoreOptionsClick() {
        (findCachedView(R.id.baseTabMoreOptionsLayout) as CategoryPopLayout).selectPosition(
            selectedIndex
        ).visibility = View.VISIBLE
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Same lookup as in BaseOldActivity, but over this class's own viewCache. Found views are kept
     * per id until clearViewCache, and missing ones are searched for again on each call.
     */
    override fun findCachedView(viewId: Int): View? {
        var v = viewCache[viewId]
        if (null == v) {
            v = findViewById(viewId)
            if (null == v) return null
            viewCache[viewId] = v
        }
        return v
    }
}
