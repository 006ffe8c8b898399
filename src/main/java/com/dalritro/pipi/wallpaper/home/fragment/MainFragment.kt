/*
 * Hosts a two-page home screen in which a tab strip and a ViewPager2 are kept in step, each page
 * being a HomeFragment given its own tab index. The pages and their adapter are made in
 * onFirstVisible, attached to the pager in onInitView, and the tab listeners are set in
 * onInitListener. Selecting a tab restyles the tab titles, records the position in the shared
 * currentTabIndex, and forwards onPrepare and then onVisible to the page now shown. A retry on the
 * no-network view and backToFirstTab also act on the page found by getCurrentFragment or on the
 * first page.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity

import unnamed.EventTracker
import unnamed.DialogBuilder
import unnamed.StringDecoder

class MainFragment : BaseFragment() {
    companion object {
        // position of the tab selected last
        var currentTabIndex = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_main
    }

    /**
     * Reading this before onFirstVisible has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: ViewPagerFragmentAdapter

    /**
     * Holds two titles, so setupTabView gives a custom view only to positions 0 and 1.
     */
    private val tabTitles = arrayListOf(
        StringDecoder.decode("yL6d1rK3"),
        StringDecoder.decode("xKms1rK3")
    )

    /**
     * The list order is the pager order: index 0 is the first tab and index 1 the second.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    lateinit var tabMediator: TabLayoutMediator

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        fragments.add(HomeFragment().withTabIndex(0))
        fragments.add(HomeFragment().withTabIndex(1))
        // The adapter is built in onFirstVisible because onInitView sets it on the pager, so it must
        // run first.
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun onVisible() {
        // Returns early unless MainActivity reports selected tab index 0, so pages are not told
        // they are visible while another tab of the activity is showing.
        if (MainActivity.getSelectedTabIndex() != 0) return
        val currentFragment = getCurrentFragment()
        currentFragment?.onVisible()
    }

    override fun onPrepare() {
        val currentFragment = getCurrentFragment()
        currentFragment?.onPrepare()
    }

    //得到当前的Fragment
    private fun getCurrentFragment(): BaseFragment? {
        // Any failure gives null, so callers only need a null check. For example, requireView
        // throws before the view exists, and a selectedTabPosition of -1 (no tab selected) makes
        // fragments[-1] throw; both are caught here.
        return try {
            val currentIndex =
                requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition
            if (currentIndex >= fragments.size)
                return null
            val fragment = fragments[currentIndex]
            if (fragment is BaseFragment) {
                fragment
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onInitView() {
        super.onInitView()
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = pagerAdapter
        // With two pages, a limit of 2 keeps both pages attached while either one is shown.
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        //创建TabLayout和ViewPager2的关联
        tabMediator = TabLayoutMediator(
            requireView().findViewById<MinAbleTabLayout>(R.id.tbHome),
            requireView().findViewById<ViewPager2>(R.id.vpHome)
        )
        { tab, pos ->
            setupTabView(tab, pos)
        }
        //连接起来
        tabMediator.attach()
    }

    override fun onInitListener() {
        super.onInitListener()
        //图标点击
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener {
            // Opens MakeWallpaperDialog as the custom content of a DialogBuilder made on this
            // fragment's context.
            DialogBuilder(requireContext())
                .asCustom(MakeWallpaperDialog(requireActivity()))
                .show()
        }
        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs left without a custom view by setupTabView are ignored, so
                    // currentTabIndex never records their position.
                    if (tab.customView == null) return
                    currentTabIndex = tab.position
                    val view = tab.customView
                    if (view != null) {
                        view.findViewById<TextView>(R.id.tvTabItem)
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        view.findViewById<TextView>(R.id.tvTabItem).setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.bg_common_button
                            )
                        )
                        view.findViewById<TextView>(R.id.tvTabItem).textSize = 22f
                    }
                    // Prepares the newly selected page before it is shown; onVisible can still do
                    // nothing if MainActivity is not on tab 0.
                    onPrepare()
                    onVisible()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    //非选中状态
                    if (tab.customView == null) return
                    val view = tab.customView
                    if (view != null) {
                        view.findViewById<TextView>(R.id.tvTabItem)
                            .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        // Restores the unselected look that setupTabView gives tabs other than
                        // position 0.
                        view.findViewById<TextView>(R.id.tvTabItem)
                            .setTextColor(Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
                        view.findViewById<TextView>(R.id.tvTabItem).textSize = 18f
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })
        //点击重试
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            reloadPage()
        }
        requireView().findViewById<FrameLayout>(R.id.flSearch).setOnClickListener {
            //搜索框
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildParams(
                    StringDecoder.decode("yJe014iOBBYE"),
                    StringDecoder.decode("xJKj2ZOD"),
                    StringDecoder.decode("y6Sp14aU0L2R0aKX"),
                    StringDecoder.decode("yraM1bWN")
                )
            )
            // The event is tracked before the activity starts. overridePendingTransition is called
            // right after startActivity so that its animations apply to this transition.
            startActivity(Intent(requireContext(), SearchActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        }
    }

    //初始化tablayout
    private fun setupTabView(tab: TabLayout.Tab, pos: Int) {
        // Positions without a title keep the default tab view.
        if (pos >= tabTitles.size) return
        // Needed because inflate below uses requireContext, which throws once the fragment is
        // detached.
        if (context == null) return
        val view =
            LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_main, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTabItem)
        tvTitle.text = tabTitles[pos]
        view.tag = pos
        tab.customView = view
        // Position 0 starts in the selected style because the pager opens on item 0 and no select
        // callback restyles it at setup.
        if (pos == 0) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.bg_common_button
                )
            )
            tvTitle.textSize = 22f
        } else {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tvTitle.setTextColor(Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
            tvTitle.textSize = 18f
        }
    }
    /** The retry on the no-network view: the tab shown asks for its data again. */
    private fun reloadPage() {
        // Does nothing when no current page can be found.
        getCurrentFragment()?.onInitData()
    }

    fun backToFirstTab() {
        // Jumps without animation. The fragments list must already be filled by onFirstVisible, or
        // fragments[0] below throws.
        requireView().findViewById<ViewPager2>(R.id.vpHome).setCurrentItem(0, false)
        val firstFragment = fragments[0] as HomeFragment?
        if (firstFragment != null) {
            // Scrolling to the top only happens when the first page reports tab index 0, which is
            // the index it was given in onFirstVisible.
            if (firstFragment.currentTabIndex == 0){
                firstFragment.scrollToTop()
            }
        }
    }
}
