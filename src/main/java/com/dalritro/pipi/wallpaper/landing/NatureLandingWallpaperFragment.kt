/*
 * Shows a tabbed landing screen of category pages, one NatureLandingItemFragment per category. On
 * setup it asks HomePresenter for categories, and showCategories passes the result to the base tab
 * fragment and trims the tab bar to fit. onConfigureTab builds a custom view for each tab that has
 * a category, and handleTabSelected and handleTabUnselected later restyle those views, leaving
 * tabs without one untouched. A VIP entry in the header opens the VIP page and records a tracking
 * event.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.fragment_landing_layout_nature.*
import unnamed.AppStateManager
import unnamed.CategoryView
import unnamed.EventTracker
import unnamed.LazyFactory
import unnamed.PageNavigator
import unnamed.StringDecoder

class NatureLandingWallpaperFragment : BaseTabFragment(), CategoryView {

    /**
     * HomePresenter receives this fragment, the CategoryView whose showCategories takes the loaded
     * list; the property itself comes from the LazyFactory.create delegate.
     */
    private val homePresenter by LazyFactory.create {
        HomePresenter(this)
    }

    override fun onInitData() {
        homePresenter.loadCategories(4)
    }

    override fun onInitView() {
        super.onInitView()

        tabNatureTitle.text = StringDecoder.instance("xLO41bit0Ju105eM")

        // Hidden for premium-eligible users, so only other users see the VIP entry.
        tabNatureVip.visibility =
            if (AppStateManager.isPremiumEligible()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        //打开VIP页面
        tabNatureVip.setOnClickListener {
            // The navigation is tagged with a source page through EventHelper.fromPage, then a
            // tracking event is sent; both use text from StringDecoder.instance.
            requireContext().apply {
                PageNavigator.navigateVip(this,
                    EventHelper().apply {
                        fromPage = StringDecoder.instance("WVVX2ZOD0L2R0aKX")
                    })
                EventTracker.track(StringDecoder.instance("WlVZXEJXRV1G"),
                    EventTracker.buildEvent(
                        StringDecoder.instance("yJe014iOBBYE"),
                        StringDecoder.instance("y6KF2bW70LKv0Y610oqK"),
                        StringDecoder.instance("yoCV1q+m"),
                        StringDecoder.instance("yLG41YuJ0Km+0aiR0L+R")
                    )
                )
            }
        }
    }


    override fun getLayoutId() = R.layout.fragment_landing_layout_nature

    override fun createDefaultFragment(bean: CategoryBean): BaseFragment =
        NatureLandingItemFragment(bean)

    override fun createFragment(bean: CategoryBean): BaseFragment =
        NatureLandingItemFragment(bean)

    /**
     * 显示分类，分类较少时隐藏更多按钮，只有一个分类时隐藏标签栏
     */
    override fun showCategories(categories: ArrayList<CategoryBean>) {
        // The list is handed to the base class before the view check, so the data is kept even
        // when the bar can no longer be changed.
        updateCategories(categories)
        // A result that arrives after the view is gone has no bar to change.
        if (view == null) return
        // With four or fewer categories the more-options icon is hidden: 3 hides it, 5 leaves it
        // as it was, and an empty list also hides it.
        if (categories.size <= 4) {
            baseTabMoreOptionsIcon.visibility = View.GONE
        }

        // A single category hides the whole tab bar as well as the icon.
        if (categories.size == 1) {
            baseTabOptions.visibility = View.GONE
            baseTabMoreOptionsIcon.visibility = View.GONE
        }
    }


    /**
     * getOrNull and the safe cast skip positions with no page and pages that are not a
     * BaseFragment; the result of isInitialized is not used here.
     */
    override fun onPageChanged(position: Int) {
        (fragments.getOrNull(position) as? BaseFragment)?.isInitialized()
    }


    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Positions beyond the loaded categories keep the tab's default view, so the styling
        // methods find no custom view and do nothing for them.
        if (position < categories.size) {
            val tabView = LayoutInflater.from(activity?.applicationContext)
                .inflate(R.layout.layout_homt_tab_item, null)
            tabView.findViewById<TextView>(R.id.tvTabItem).text = categories[position].name
            tabView.tag = position
            tab.customView = tabView
        }
    }

    override fun handleTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView
        if (customView != null) {
            // The selected tab shows its indicator image and takes the selected text colour.
            customView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.run {
                // The !! throws if the fragment has no activity when a tab is selected.
                setTextColor(
                    ContextCompat.getColor(
                        activity?.applicationContext!!,
                        R.color.text_color_sel_home_tab
                    )
                )
            }
        }

    }

    override fun handleTabUnselected(tab: TabLayout.Tab) {
        val customView = tab.customView
        if (customView != null) {
            // INVISIBLE rather than GONE keeps the indicator's space, so a tab's size does not
            // change as the selection moves.
            customView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.run {
                setTextColor(
                    ContextCompat.getColor(
                        activity?.applicationContext!!,
                        R.color.text_color_no_sel_home_tab
                    )
                )
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
