/*
 * Runs a two-tab pager of theme background fragments inside a given root view. initFragments
 * builds one ThemeBgItemFragment per position and hands them to the pager adapter. initViewPager
 * binds that adapter and links the tab strip to the pager with custom tab views, and
 * setupTabListener restyles the tab labels as the selection moves. When a fragment reports a
 * chosen ThemeWallpaperBean, the other fragment is refreshed and the bean is forwarded to the
 * caller's callback.
 */
package com.dalritro.pipi.wallpaper.theme.v

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeBgItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean
import unnamed.BaseThemeView
import unnamed.ResultCallback3
import unnamed.StringDecoder

class ThemeBgView: BaseThemeView {

    var activity: AppCompatActivity
    var rootView: View
    var pagerAdapter: ViewPagerFragmentAdapter
    /**
     * Labels by pager position; tabs at positions beyond this list get no custom view.
     */
    var tabTitles: List<String>
    /**
     * Holds the position-1 fragment built by createSecondFragment.
     */
    var firstFragment: ThemeBgItemFragment?=null
    /**
     * Holds the position-0 fragment built by createFirstFragment.
     */
    var secondFragment: ThemeBgItemFragment?=null
    private val fragments: ArrayList<Fragment> by lazy { ArrayList<Fragment>() }
    var themeBean: ThemeBean
    var callback: ResultCallback3<ThemeWallpaperBean>

    constructor(
        activity: AppCompatActivity,
        rootView: View,
        themeBean: ThemeBean,
        callback: ResultCallback3<ThemeWallpaperBean>
    ) : super() {
        this.activity = activity
        this.rootView = rootView
        this.pagerAdapter = ViewPagerFragmentAdapter(activity)
        this.themeBean = themeBean
        this.callback = callback
        // Two labels, one per fragment added in initFragments; their order must match pager
        // positions 0 and 1.
        tabTitles = mutableListOf(StringDecoder.decode("yL6d1rK3"), StringDecoder.decode("xKms1rK3"))

        execute()
    }

    override fun setupTabListener() {
        rootView.findViewById<MinAbleTabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view have nothing to restyle.
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_201d16_c12)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("DlJTVlRQUw==")))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_transparent)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("DgYFAXYHAw==")))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun initViewPager() {
        // The adapter must already be set on the pager before TabLayoutMediator.attach runs, or
        // attach throws.
        rootView.findViewById<ViewPager2>(R.id.viewPager).adapter = pagerAdapter
        // Swiping is off, so pages change only through tab selection.
        rootView.findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        TabLayoutMediator(rootView.findViewById<MinAbleTabLayout>(R.id.tabLayout),
            rootView.findViewById<ViewPager2>(R.id.viewPager)) { tab: TabLayout.Tab, position: Int ->
            if (position < tabTitles.size) {
                val tabView = LayoutInflater.from(activity).inflate(
                    R.layout.tab_theme_bg, null
                )
                tabView.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
                tabView.tag = position
                // The first tab gets the selected style up front, so it matches the look
                // onTabSelected applies before any selection change.
                if (position==0) {
                    tabView.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_201d16_c12)
                    tabView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("DlJTVlRQUw==")))
                }
                tab.customView = tabView
            }
        }.attach()
    }

    override fun onDestroy() {

    }

    override fun initFragments() {
        // The add order sets the pager positions, so the fragment created with position 0 goes
        // first.
        fragments.add(createFirstFragment())
        fragments.add(createSecondFragment())
        pagerAdapter.setFragments(fragments)
    }

    private fun createFirstFragment(): Fragment {
        // Builds the fragment once and caches it in secondFragment; later calls return the same
        // instance.
        if (secondFragment == null) {
            val fragment = ThemeBgItemFragment()
            fragment.setPosition(0)
            fragment.setThemeBean(themeBean)
            fragment.setCallback(object : ResultCallback3<ThemeWallpaperBean> {
                override fun call(wallPaper: ThemeWallpaperBean) {
                    // Picking a wallpaper on this page refreshes the position-1 page before
                    // forwarding the bean.
                    firstFragment?.refresh()
                    callback.call(wallPaper)
                }
            })

            secondFragment = fragment
        }
        return secondFragment!!
    }

    private fun createSecondFragment(): Fragment {
        // Builds the fragment once and caches it in firstFragment.
        if (firstFragment == null) {
            val fragment = ThemeBgItemFragment()
            fragment.setPosition(1)
            fragment.setThemeBean(themeBean)
            fragment.setCallback(object : ResultCallback3<ThemeWallpaperBean> {
                override fun call(wallPaper: ThemeWallpaperBean) {
                    // Mirrors the first page: it refreshes the position-0 page, then forwards the
                    // bean.
                    secondFragment?.refresh()
                    callback.call(wallPaper)
                }
            })
            firstFragment = fragment
        }
        return firstFragment!!
    }
}
