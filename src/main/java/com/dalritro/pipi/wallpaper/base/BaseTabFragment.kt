/*
 * Hosts a tab strip bound to a ViewPager2 whose pages are built per category by subclasses.
 * onInitView creates the pager adapter and the TabLayoutMediator for each new view, and attaches
 * the mediator only once categories exist. updateCategories replaces the category list, rebuilds
 * the page fragments, reattaches the mediator and jumps to the default page; showNoNet instead
 * reveals a retry view. onLoadData wires the more-options icon, the category popup and tab
 * selection, so that selectedIndex follows the tab strip and the popup opens at that index.
 * updateCategories must run after onInitView, because it uses the lateinit adapter and mediator.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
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

abstract class BaseTabFragment : BaseFragment() {
    /**
     * Position of the last selected tab that has a custom view; the popup opens preselected at
     * this entry.
     */
    var selectedIndex = 0

    /**
     * One page per category, in category order; the same list is handed to pagerAdapter through
     * setFragments.
     */
    var fragments: MutableList<Fragment> = mutableListOf()
    lateinit var pagerAdapter: ViewPagerFragmentAdapter

    var categories = ArrayList<CategoryBean>()
    lateinit var tabMediator: TabLayoutMediator

    /**
     * Takes the first category flagged defaultShow as the start page, or 0 when none is flagged or
     * the list is empty; for example, flags [false, true, true] give index 1. Only that category
     * is built through createDefaultFragment.
     */
    fun updateCategories(ca: ArrayList<CategoryBean>) {
        // 找到默认选中的tab
        var index = 0
        for (i in ca.indices) {
            if (ca[i].defaultShow) {
                index = i
                break
            }
        }

        categories.clear()
        categories.addAll(ca)
        view?.findViewById<CategoryPopLayout?>(R.id.baseTabMoreOptionsLayout)
            ?.setTabs(categories)
        // Detaching first lets the attach below succeed even when onInitView already attached the
        // mediator, since TabLayoutMediator rejects a second attach; the tabs are then regenerated
        // from the new page count.
        tabMediator.detach()
        fragments.clear()
        for (i in categories.indices) {
            if (i == index) {
                fragments.add(createDefaultFragment(categories[i]))
            } else {
                fragments.add(createFragment(categories[i]))
            }
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
        // Posted to the pager's queue, so the jump to the default page happens after the pending
        // adapter change is processed.
        view?.findViewById<ViewPager2?>(R.id.baseTabViewPager)?.post {
            view?.findViewById<ViewPager2?>(R.id.baseTabViewPager)
                ?.setCurrentItem(index, false)
        }
        // A successful load hides the overlay that showNoNet reveals.
        view?.findViewById<View>(R.id.baseTabNoNetRoot)?.isVisible = false
    }

    fun showNoNet() {
        view?.findViewById<View>(R.id.baseTabNoNetRoot)?.isVisible = true
    }

    override fun onInitView() {
        super.onInitView()
        // Each view gets its own pager adapter and tab mediator, so a view recreated from the
        // back stack is bound anew and shows the tabs of the categories already loaded.
        pagerAdapter = ViewPagerFragmentAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).setFragments(fragments)
        tabMediator = TabLayoutMediator(
            requireView().findViewById(R.id.baseTabOptions),
            requireView().findViewById(R.id.baseTabViewPager)
        ) { tab, pos -> onConfigureTab(tab, pos) }
        requireView().findViewById<ViewPager2>(R.id.baseTabViewPager).let { viewPager2 ->
            viewPager2.adapter = pagerAdapter
            // Keeps two pages on each side of the current one alive.
            viewPager2.offscreenPageLimit = 2
        }
        // With no categories yet, attaching is left to updateCategories.
        if (categories.isNotEmpty()) tabMediator.attach()

    }

    override fun onLoadData() {
        super.onLoadData()
        requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon)
            .setOnClickListener {
                requireView().findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)
                    .selectPosition(selectedIndex)
                    .visibility = View.VISIBLE
            }
        requireView().findViewById<CategoryPopLayout?>(R.id.baseTabMoreOptionsLayout)
            ?.setOnSelectListener(object : CategorySelectListener {
                // A popup choice selects the matching tab, which goes through onTabSelected below
                // and so also updates selectedIndex.
                override fun onSelect(position: Int) {
                    requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions)
                        .selectTab(requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions)
                            .getTabAt(
                                position
                            )
                        )
                }
            })


        requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs without a custom view are ignored, so neither the subclass handler nor
                    // selectedIndex sees them.
                    tab.customView ?: return
                    handleTabSelected(tab)
                    selectedIndex = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView ?: return
                    handleTabUnselected(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        requireView().findViewById<View>(R.id.baseTabNoNetRoot)
            .setOnClickListener {
                // Tapping the no-network view reruns onInitData to retry the load.
                onInitData()
            }
    }

    /**
     * Builds the page for every category except the default one, which goes through
     * createDefaultFragment.
     */
    abstract fun createFragment(categoryBean: CategoryBean): BaseFragment

    abstract fun createDefaultFragment(categoryBean: CategoryBean): BaseFragment
    abstract fun handleTabSelected(tab: TabLayout.Tab)
    abstract fun handleTabUnselected(tab: TabLayout.Tab)
    abstract fun onConfigureTab(tab: TabLayout.Tab, pos: Int)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
