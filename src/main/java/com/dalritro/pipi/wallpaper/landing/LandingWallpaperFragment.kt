/*
 * Shows a tabbed landing screen whose tabs are wallpaper categories fetched through HomePresenter.
 * The presenter answers with either showCategories, which passes the list to the inherited tab
 * machinery, or onLoadFailed, which shows the no-network view. Each tab gets an inflated custom
 * view holding the category name. The selection callbacks swap that view between a highlighted
 * style (teal background, white text) and a plain style (light background, black text). Each
 * category's page is a LandingItemFragment.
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
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.CategoryView

class LandingWallpaperFragment : BaseTabFragment(), CategoryView {

    /**
     * Built lazily with this fragment as its view, so the presenter only exists once onInitData
     * first touches it.
     */
    private val presenter by lazy {
        HomePresenter(this)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_layout

    }

    override fun onInitData() {
        // The result arrives later through showCategories on success or onLoadFailed on error.
        presenter.loadCategoryList(4)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A tab whose position has no matching category keeps its default view and gets no custom
        // styling.
        if (position < categories.size) {
            val category = categories[position]
            val title = category.name
            val customView = LayoutInflater.from(requireContext()).inflate(
                R.layout.layout_new_homt_tab_item,
                null
            )?.apply {
                findViewById<TextView>(R.id.tvTabItem)?.text = title
                tag = position
                // Only position 0 is drawn in the highlighted style when created; the other tabs
                // keep the layout's own look until the select and unselect handlers restyle them.
                if (position==0){
                    findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                }
            }
            tab.customView = customView
        }
    }

    override fun handleTabSelected(tab: TabLayout.Tab) {
        // Tabs without a custom view (those skipped in onConfigureTab) are left untouched.
        if (tab.customView != null) {
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                ?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))

        }
    }

    override fun handleTabUnselected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                ?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
            tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                ?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))

        }
    }

    override fun createFragment(category: CategoryBean): BaseFragment {
        return LandingItemFragment(category)

    }

    override fun createDefaultFragment(category: CategoryBean): BaseFragment {
        return LandingItemFragment(category)

    }

    override fun onLoadFailed(errCode: Int) {
        showNoNet()

    }

    override fun showCategories(categories: ArrayList<CategoryBean>) {
        updateCategories(categories)
        // With only a few categories the "more" button is not needed
        if (categories.size <= 4) {
            // view is null after the view is destroyed, and then the icon is simply not changed.
            view?.findViewById<ImageView>(R.id.baseTabMoreOptionsIcon)?.visibility =
                View.GONE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
