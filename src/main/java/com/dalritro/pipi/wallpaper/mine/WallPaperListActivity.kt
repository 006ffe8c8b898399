package com.dalritro.pipi.wallpaper.mine

import android.graphics.Color
import android.graphics.Typeface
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
import unnamed.StringDecoder

class WallPaperListActivity : BaseActivity() {

    private val fragments = mutableListOf<Fragment>()
    var category: String = ""
    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    private val tabTitles = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun getLayoutId() = R.layout.activity_wall_paper_list_mine
    override fun onCreateViews() {
        super.onCreateViews()
        category = intent.getStringExtra(StringDecoder.decode("")) ?: ""

        fragments.add(
            WallpaperList4MineFragment().withKeyword(category).withCategoryId(0)
        )
        fragments.add(
            WallpaperList4MineFragment().withKeyword(category).withCategoryId(1)
        )
        viewPagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun onInitView() {
        super.onInitView()
        this.findViewById<TextView>(R.id.tvTitle)
            .text = titleFor(category)
        findViewById<ViewPager2>(R.id.vpMine).adapter = viewPagerAdapter
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(
            findViewById(R.id.tbMine), findViewById<ViewPager2>(R.id.vpMine)
        ) { tab, position ->
            configureTab(this, tab, position)
        }

        tabLayoutMediator.attach()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { v ->
            onBackClicked(this)
        }
        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                    val selectedColor = Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(selectedColor)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.INVISIBLE
                    val unselectedColor = Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(unselectedColor)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
    }

    private fun titleFor(category: String): String {
        return when(category) {
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            StringDecoder.decode("") -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    private fun onBackClicked(
        wallPaperListActivity: WallPaperListActivity
    ) {
        wallPaperListActivity.onBackPressed()
    }

    private fun configureTab(wallPaperListActivity: WallPaperListActivity, tab: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(wallPaperListActivity).inflate(R.layout.layout_mine_tab_item, null)
        view.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
        view.tag = position
        if (position == 0) {
            view.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
            val selectedColor =
                Color.parseColor(StringDecoder.decode(""))
            view.findViewById<TextView>(R.id.tvTabItem)
                .setTextColor(selectedColor)
            view.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            val unselectedColor =
                Color.parseColor(StringDecoder.decode(""))
            view.findViewById<TextView>(R.id.tvTabItem)
                .setTextColor(unselectedColor)
        }
        tab.customView = view
    }
}
