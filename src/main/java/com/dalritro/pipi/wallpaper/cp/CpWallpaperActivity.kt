/*
 * Shows wallpaper categories as tabs over a ViewPager2, with one WallpaperListFragment per
 * category. Once the layout is ready, the presenter loads the categories. onCategoriesLoaded then
 * rebuilds the category and fragment lists, detaches and reattaches the tab mediator so the tabs
 * are rebuilt with custom views, and jumps to the default category. A tab listener keeps
 * selectedIndex current and restyles the tabs. The category popup opens at that index and selects
 * tabs by position. Tapping the no-network view runs the load again.
 */
package com.dalritro.pipi.wallpaper.cp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.home.fragment.WallpaperListFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.CategoryLoadListener
import unnamed.CategorySelectListener
import unnamed.EventTracker
import unnamed.StringDecoder

class CpWallpaperActivity : BaseActivity(), CategoryLoadListener {
    /**
     * The same list is handed to the adapter, and it is cleared and refilled in category order on
     * every load.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Written only by onTabSelected; the more button reads it to open the popup on the current
     * tab.
     */
    var selectedIndex = 0
    private val homePresenter by lazy {
        HomePresenter().attachActivity(this@CpWallpaperActivity)
    }

    private val adapter by lazy {
        ViewPagerFragmentAdapter(this).setFragments(fragments)
    }
    private val categories = ArrayList<CategoryBean>()

    /**
     * Built lazily on the first load; the lambda runs once per page each time attach is called.
     */
    private val mediator by lazy {
        val layout: MinAbleTabLayout = findViewById(R.id.tbHome)
        val pager: ViewPager2 = findViewById(R.id.vpHome)
        TabLayoutMediator(layout, pager) { tab, position ->
            if (position < categories.size) {
                // Inflated with a null parent, so the tab supplies the layout params.
                val finalTabContent = LayoutInflater.from(this@CpWallpaperActivity).inflate(R.layout.layout_homt_tab_item, null)
                val bean = categories[position]
                finalTabContent.findViewById<TextView>(R.id.tvTabItem).text = bean.name
                finalTabContent.setTag(position)
                tab.setCustomView(finalTabContent)
            }
        }
    }

    private fun setPagerItem(activity: CpWallpaperActivity, selected: Int) {
        // smoothScroll is false, so the pager jumps straight to the page without animating through
        // the ones between.
        activity.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(selected, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cp_wallpaper
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the activity becomes visible, so this event is recorded on each
        // return, not just once.
        EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"),
            EventTracker.createEvent(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("yJe014iOdmjRvLrclJjbl4A="),
                label = StringDecoder.decode("y6+o1be/")))
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<ViewPager2>(R.id.vpHome).adapter = adapter
        // Keeps two pages on each side of the current one created, so nearby categories do not
        // rebuild on a swipe.
        findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
    }

    override fun onCreateViews() {
        super.onCreateViews()
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        homePresenter.loadCategories(0)
    }

    override fun setupBackButton() {
        super.setupBackButton()
        val activity = this@CpWallpaperActivity
        // Opens the popup with the currently selected tab preselected.
        findViewById<ImageView>(R.id.imgHomeMore).setOnClickListener {
            findViewById<CategoryPopLayout>(R.id.categoryPopLayout).selectPosition(activity.selectedIndex).visibility =
                View.VISIBLE
        }

        findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setOnSelectListener(object : CategorySelectListener {
            override fun onCategorySelected(position: Int) {
                // Selecting the tab fires onTabSelected, and the mediator moves the pager to
                // match.
                findViewById<MinAbleTabLayout>(R.id.tbHome).selectTab(findViewById<MinAbleTabLayout>(R.id.tbHome).getTabAt(position))
            }
        })
        findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // Tabs not yet given a custom view by the mediator are left unstyled.
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(ContextCompat.getColor(this@CpWallpaperActivity, R.color.text_color_sel_home_tab))
                }
                selectedIndex = tab.position
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    it.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(ContextCompat.getColor(this@CpWallpaperActivity, R.color.text_color_no_sel_home_tab))
                }
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }
        })
        // Retries by running the same load that onLayoutReady starts.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener { onLayoutReady() }
    }

    override fun onLoadMoreError(errorCode: Int) {
    }

    override fun onCategoriesLoaded(categoryList: ArrayList<CategoryBean>) {
        // Hides the no-network view because a load has succeeded.
        findViewById<ViewGroup>(R.id.clNoNetRoot)?.visibility = View.GONE
        // Start on the category flagged as default, or the first one if none is
        val selected = categoryList.indexOfFirst { it.defaultShow }.takeIf { it >= 0 } ?: 0
        categories.clear()
        categories.addAll(categoryList)
        findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setTabs(categories)
        // Detaching before the lists change stops tabs from being built from stale data, and the
        // later attach rebuilds every tab from the new categories.
        mediator.detach()
        fragments.clear()
        for (i in categoryList.indices) {
            fragments.add(WallpaperListFragment().withCategory(categoryList[i]))
        }
        adapter.setFragments(fragments).notifyDataSetChanged()
        mediator.attach()
        // Posting defers the jump until after the pager has handled the adapter change. For
        // example, with categories A, B (default) and C, selected is 1 and the pager opens on B;
        // if none is flagged, indexOfFirst gives -1, so it falls back to 0.
        findViewById<ViewPager2>(R.id.vpHome)?.post { setPagerItem(this, selected) }
    }
}
