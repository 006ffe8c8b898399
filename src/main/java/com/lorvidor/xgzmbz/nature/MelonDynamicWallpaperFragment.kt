/*
 * Shows wallpaper categories as tabs above a ViewPager2, with one NatureHomeItemFragment per
 * category. The presenter loads categories for pageIndex, and onCategoriesLoaded refills the
 * shared categories and fragments lists. It then re-binds the TabLayoutMediator and jumps to the
 * default category. presenter and pagerAdapter are lateinit, so onFirstVisible must run before
 * onInitData and onInitView use them. Tab styling is applied by bindTabView and by the selection
 * listener.
 */
package com.lorvidor.xgzmbz.nature

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvidor.xgzmbz.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.databinding.MelonLayoutTabItemNatureBinding
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.nature.NatureHomeItemFragment
import kotlinx.android.synthetic.main.melon_fragment_dyn_wallpaper.*
import unnamed.CategoryView
import unnamed.StringDecoder

class MelonDynamicWallpaperFragment : BaseFragment(), CategoryView {

    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var presenter: HomePresenter

    //外部传入的壁纸类型
    var pageIndex = 0

    lateinit var tabLayoutMediator: TabLayoutMediator

    private val categories = arrayListOf<CategoryBean>()
    /**
     * This same list instance is handed to pagerAdapter, so it is cleared and refilled in place
     * instead of being replaced.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun onFirstVisible() {
        super.onFirstVisible()
        presenter = HomePresenter(this)
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    /**
     * Updated only by the tab selection listener when a tab with a custom view is chosen.
     */
    var selectedPosition = 0

    override fun onInitData() {
        super.onInitData()
        //用pageIndex区分壁纸类型
        presenter.loadPage(pageIndex)
    }

    override fun onInitView() {
        super.onInitView()
        vpHome.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive, so nearby category
        // fragments keep their state.
        vpHome.offscreenPageLimit = 2
        // The mediator is only built here; it is attached in onCategoriesLoaded once there are
        // categories to turn into tabs.
        tabLayoutMediator = TabLayoutMediator(tbCategory, vpHome) { tab, position -> bindTabView(tab, position) }
    }

    override fun onInitListener() {
        super.onInitListener()
    }

    override fun getLayoutId(): Int {
        return R.layout.melon_fragment_dyn_wallpaper
    }

    override fun onLoadData() {
        super.onLoadData()
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view have nothing to restyle.
                tab.customView ?: return
                tab.updateTabStyle(true)
                selectedPosition = tab.position

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView ?: return
                tab.updateTabStyle(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Must be called before onInitData runs, because that is when pageIndex is passed to the
     * presenter.
     */
    fun withPageIndex(pageIndex: Int): MelonDynamicWallpaperFragment {
        this.pageIndex = pageIndex
        return this
    }

    /**
     * TabLayout style update
     */
    private fun TabLayout.Tab.updateTabStyle(selected: Boolean) {
        // A selected tab shows the indicator view with bold 16sp text in the first decoded colour.
        // Otherwise the indicator is gone and the text is normal 14sp in the second colour.
        val tabRoot = customView ?: return
        tabRoot.findViewById<View>(R.id.view_selected).visibility = if (selected) View.VISIBLE else View.GONE
        val tabTitle = tabRoot.findViewById<TextView>(R.id.tvTab)
        tabTitle.setTextColor(Color.parseColor(StringDecoder.decode(if (selected) "DgYHAgAEBw==" else "DgwNCAoODQ==")))
        tabTitle.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        tabTitle.textSize = if (selected) 16f else 14f
    }

    /**
     * TabLayout tab view bind data
     */
    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        if (context == null) return
        // Skips positions that have no loaded category.
        if (position >= categories.size) return
        val tabBinding = MelonLayoutTabItemNatureBinding.inflate(LayoutInflater.from(context), null, false)
        val item = categories[position]
        tabBinding.tvTab.text = item.name
        tabBinding.tvTab.tag = position
        tab.customView = tabBinding.root
        // Position 0 starts styled as selected. When setCurrentItem later moves to another tab,
        // the selection listener restyles both tabs.
        tab.updateTabStyle(position == 0)
    }

    override fun onCategoriesLoaded(data: ArrayList<CategoryBean>) {
        // Index of the first category with defaultShow, or 0 if none has it. For example, flags
        // [false, true, true] give 1.
        var index = 0
        for (i in data.indices) {
            if (data[i].defaultShow) {
                index = i
                break
            }
        }
        categories.clear()
        categories.addAll(data)
        // The mediator is detached before the lists change and attached after
        // notifyDataSetChanged, so the tabs are rebuilt from the new page count.
        tabLayoutMediator.detach()
        fragments.clear()

        data.forEachIndexed { index, category ->
            fragments.add(NatureHomeItemFragment().withCategory(category).withMediaType(pageIndex))
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator.attach()
        // Posted so the jump runs after the adapter change is processed; false switches pages
        // without smooth scrolling.
        vpHome?.post { vpHome?.setCurrentItem(index, false) }
    }

    override fun onPageSelected(position: Int) {
    }

}
