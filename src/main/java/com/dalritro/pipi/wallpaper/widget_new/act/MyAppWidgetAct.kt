package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment

import unnamed.AppEnvironment
import unnamed.AppStateManager
import unnamed.DialogHelper
import unnamed.EventTracker
import unnamed.StringDecoder

class MyAppWidgetAct : BaseActivity() {

    private val fragments: MutableList<Fragment> = mutableListOf()

    private val tabTitles = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode("")
    )

    private var mSelectedTab = 0

    private lateinit var mTabLayoutMediator: TabLayoutMediator
    private lateinit var mPagerAdapter: ViewPagerFragmentAdapter
    override fun getLayoutId() = R.layout.activity_my_app_widget_new

    override fun onInitView() {
        if (StringDecoder.decode("") == AppEnvironment.getAppMode()) {
            if (AppStateManager.isLoggedIn()) {
                (findCachedView(R.id.tvGuide) as TextView).visibility = View.GONE
            }
        }

        (findCachedView(R.id.myWidgetPager) as ViewPager2).adapter = mPagerAdapter
        (findCachedView(R.id.myWidgetPager) as ViewPager2).offscreenPageLimit = 5
    }

    override fun setupBackButton() {

        (findCachedView(R.id.close) as ImageView?)?.setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""),
                EventTracker.buildEvent(page = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    itemId = StringDecoder.decode(""),
                    partName = StringDecoder.decode("")))
            finish()
        }
        (findCachedView(R.id.tvGuide) as TextView).setOnClickListener {
            EventTracker.trackEvent(StringDecoder.decode(""),
                EventTracker.buildEvent(page = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    itemId = StringDecoder.decode(""),
                    partName = StringDecoder.decode("")))
            DialogHelper.newWidgetCourse(this@MyAppWidgetAct)
        }

        (findCachedView(R.id.myWidgetTab) as MinAbleTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(this@MyAppWidgetAct, R.color.black))
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
                mSelectedTab = tab.position

                EventTracker.trackEvent(StringDecoder.decode(""),
                    EventTracker.buildEvent(page = StringDecoder.decode(""),
                        module = StringDecoder.decode(""),
                        itemId = StringDecoder.decode(""),
                        partName = StringDecoder.decode(""),
                        params = tabTitles[mSelectedTab]))
            }


        })
    }

    override fun onLayoutReady() {

        mTabLayoutMediator.detach()
        fragments.add(MyWidgetFragment().also { it.setSourceKey(StringDecoder.decode("")) })
        fragments.add(MyWidgetFragment().also { it.setSourceKey(StringDecoder.decode("")) })
        fragments.add(MyWidgetFragment().also { it.setSourceKey(StringDecoder.decode("")) })
        fragments.add(MyWidgetFragment().also { it.setSourceKey(StringDecoder.decode("")) })
        val widgetCategoryFragment = WidgetCategoryFragment()
        widgetCategoryFragment.setCategoryCode(StringDecoder.decode(""))
        widgetCategoryFragment.setPendingRefresh(true)
        fragments.add(widgetCategoryFragment)
        mPagerAdapter.setFragments(fragments).notifyItemRangeChanged(0, fragments.size)

        mTabLayoutMediator.attach()

        (findCachedView(R.id.myWidgetPager) as ViewPager2?)?.post {
            //选择当前要显示的fragment的页面
            this.resetPagerPosition()

        }
    }

    override fun onCreateViews() {
        mPagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)

        mTabLayoutMediator = TabLayoutMediator(findCachedView(R.id.myWidgetTab) as MinAbleTabLayout, findCachedView(R.id.myWidgetPager) as ViewPager2)
        { tab: TabLayout.Tab, position: Int ->
            if (position < tabTitles.size) {
                val v = LayoutInflater.from(this).inflate(R.layout.tab_item_common, null)
                v?.findViewById<TextView>(R.id.tvTabItem)?.text = tabTitles[position]
                v?.tag = position
                if (position == 0) {
                    v?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(this, R.color.black))
                    v?.let { it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE }
                }
                tab.customView = v
            }
        }
    }

    val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, MyAppWidgetAct::class.java)
            context.startActivity(intent)
        }
    }

    private fun resetPagerPosition() {
        (findCachedView(R.id.myWidgetPager) as ViewPager2?)?.setCurrentItem(0, false)
    }

}
