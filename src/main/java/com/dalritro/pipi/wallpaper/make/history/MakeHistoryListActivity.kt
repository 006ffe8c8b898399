package com.dalritro.pipi.wallpaper.make.history

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.AppStateManager
import unnamed.StringDecoder

class MakeHistoryListActivity : BaseActivity() {

    private val fragments: MutableList<Fragment> = mutableListOf()
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    private val tabTitles: MutableList<String> = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )
    lateinit var tabMediator: TabLayoutMediator

    override fun onInitView() {
        super.onInitView()
        if (AppStateManager.isLoggedIn()) {
            tabTitles.remove(StringDecoder.decode(""))
        }

        findViewById<ViewPager2>(R.id.vpMine).adapter = pagerAdapter
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2

        tabMediator = TabLayoutMediator(findViewById(R.id.tbMine), findViewById(R.id.vpMine)) { tab, position ->
            configureTab(this, tab, position)
        }

        tabMediator.attach()

    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.findViewById<TextView>(R.id.tvSelectView)?.visibility = View.VISIBLE
                val textColor = Color.parseColor(StringDecoder.decode("")) // 选中时的颜色
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(textColor)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

                if (tab.customView == null) {
                    return
                }


                tab.customView?.findViewById<TextView>(R.id.tvSelectView)?.visibility = View.INVISIBLE
                val textColor = Color.parseColor(StringDecoder.decode("")) // 未选中时的颜色
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(textColor)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })


    }

    override fun onCreateViews() {
        super.onCreateViews()
        fragments.add(MakeHistoryVideoFragment())
        fragments.add(MakeHistoryPictureFragment())
        if (!AppStateManager.isLoggedIn()) {
            fragments.add(MakeHistoryLandingFragment())
        }

        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }


    private fun configureTab(activity: MakeHistoryListActivity, tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(activity).inflate(R.layout.layout_mine_tab_item, null)
        customView.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
        customView.tag = position

        if (position == 0) {
            customView.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
            val textColor = Color.parseColor(StringDecoder.decode("")) // 定义选中时的颜色
            customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(textColor)
        }

        tab.customView = customView
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list_mine

    }
}
