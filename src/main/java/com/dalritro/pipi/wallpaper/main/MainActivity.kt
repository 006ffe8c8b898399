package com.dalritro.pipi.wallpaper.main

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.DeskAct
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.elment.ExitDialog
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.nature.NatureMineFragment
import com.dalritro.pipi.wallpaper.theme.ThemeFragment
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEnvironment
import unnamed.AppStateManager
import unnamed.DeviceUserInfoEvent
import unnamed.DiagnosticMailer
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.NatureTab
import unnamed.PageNavigator
import unnamed.PageSelectedEvent
import unnamed.PageSwitchEvent
import unnamed.PopupRefreshEvent
import unnamed.RecyclerPreloader
import unnamed.SettingsManager
import unnamed.StickyEvent
import unnamed.StringDecoder
import unnamed.MainView
import unnamed.MainPresenter
import unnamed.TabManager

class MainActivity : BaseActivity(), MainView {

    companion object {
        @JvmStatic
        fun showFragment(activity: MainActivity, fragment: Fragment) {
            activity.dispatchFragmentShow(fragment)
        }

        @JvmStatic
        fun getSelectedTabIndex(): Int = selectedTabIndex

        @JvmStatic
        fun setSelectedTabIndex(index: Int) {
            selectedTabIndex = index
        }

        @JvmStatic
        fun setCurrentTabName(activity: MainActivity, name: String) {
            activity.currentTabName = name
        }

        @JvmStatic
        fun setNatureMode(mode: Boolean) {
            natureMode = mode
        }

        @JvmStatic
        fun isNatureMode(): Boolean = natureMode

        @JvmStatic
        private fun selectMainTab(activity: MainActivity) {
            val index = activity.tabBeanList.indexOfFirst { bean -> bean.getFragment() is MainFragment }
            if (index < 0) {
                return
            }
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)?.select()
            val fragment = activity.tabBeanList.get(index).getFragment()
            (fragment as? MainFragment)?.backToFirstTab()
        }

        @JvmStatic
        private fun openDesk(activity: MainActivity, view: View) {
            DeskAct.start(activity)
        }

        @JvmStatic
        private fun hideDesk(activity: MainActivity, view: View) {
            activity.vipDeskDismissed = true
            activity.findViewById<ConstraintLayout>(R.id.clDesk).visibility = View.GONE
        }

        @JvmStatic
        private fun hideVipDesk(activity: MainActivity, view: View) {
            activity.vipDeskDismissed = true
            activity.findViewById<ConstraintLayout>(R.id.clDeskVip).visibility = View.GONE
        }

        @JvmStatic
        private fun configureTab(activity: MainActivity, tab: TabLayout.Tab, position: Int) {
            val item = activity.tabBeanList.get(position)
            val customView = LayoutInflater.from(activity).inflate(R.layout.main_tab_item, null)
            val ivItem = customView.findViewById<ImageView>(R.id.main_iv_item_icon)
            val tvItem = customView.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.main_tv_item_name)
            ivItem.setImageResource(item.getIconRes())
            tvItem.text = item.getTitle()
            customView.tag = item
            tab.customView = customView
            val colorStr = if (position == 0) {
                if (AppStateManager.canShowNatureContent()) {
                    ColorUtils.getColor(R.color.nature_main_tab_text_color_selected)
                } else {
                    tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    Color.parseColor(StringDecoder.decode(""))
                }
            } else {
                if (AppStateManager.canShowNatureContent()) {
                    ColorUtils.getColor(R.color.nature_main_tab_text_color_unselect)
                } else {
                    tvItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    Color.parseColor(StringDecoder.decode(""))
                }
            }
            tvItem.setTextColor(colorStr)
        }

        @JvmStatic
        private fun openEventHelper(activity: MainActivity, v: View) {
            PageNavigator.navigateVip(activity, EventHelper())
        }

        @JvmStatic
        private fun openWebView(iv: ImageView, view: View) {
            val context = iv.getContext()
            WebViewActivity.open(context)
        }

        @JvmStatic
        private fun initAfterLayout(activity: MainActivity) {
            activity.mainPopHelper.resumePopups()
            activity.selectCurrentTab()
        }

        @JvmStatic
        private fun openFeedback(activity: MainActivity, view: View) {
            DiagnosticMailer.sendAccountInfo(activity)
        }

        private var selectedTabIndex: Int = 0

        private var natureMode: Boolean = false
    }

    private val mainPopHelper: MainPopHelper by lazy { MainPopHelper(this) }

    private val tabBeanList: ArrayList<NatureTab> by lazy { TabManager.tabBeans() }

    private var adManage: MainActivityAdManage? = null
    var started: Boolean = false
    private var currentTabName: String? = null
    private var tabManager: MainPresenter? = null
    var vipDeskDismissed: Boolean = false
    val fragmentList: MutableList<Fragment> = ArrayList()


    override fun onBackPressed() {
        val exitDialog = ExitDialog(this)
        DialogBuilder.Builder(this).asCustom(exitDialog).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Tag.infoTag(StringDecoder.decode(""))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bn: StickyEvent) {
        Tag.infoTag(StringDecoder.decode("") + bn)
        EventBus.getDefault().removeStickyEvent(bn)
        val name = bn.getName()
        if (name == StringDecoder.decode("") && (bn.getCode() == 0 || bn.getCode() == 1)) {
            Tag.infoTag(StringDecoder.decode("") + bn.getCode())
            mainPopHelper.showMainPopup()
        }
    }

    override fun onStart() {
        super.onStart()
        started = true
        triggerOpenedDialogs()
        reportVipState()
        val tab = findViewById<TabLayout>(R.id.tabLayout).getTabAt(findViewById<TabLayout>(R.id.tabLayout).getSelectedTabPosition())
        val tabBean = tab?.getCustomView()?.getTag()
        val natureTab = when (tabBean) {
            is NatureTab -> tabBean
            else -> null
        }
        if (natureTab != null && natureTab.getFragment() is WidgetFragment) {
            (natureTab.getFragment() as WidgetFragment).onHiddenChanged(false)
        }
    }

    override fun onStop() {
        super.onStop()
        started = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            AppEnvironment.onWindowFocus(this)
        }
    }

    override fun onInitView() {
        val rlFeedback = findViewById<RelativeLayout>(R.id.rlFeedback)
        val canShowNature = AppStateManager.canShowNatureContent()
        rlFeedback.setVisibility(if (canShowNature) View.VISIBLE else View.GONE)
        findViewById<ViewPager2>(R.id.viewPager).setAdapter(ViewPagerFragmentAdapter(this).setFragments(fragmentList))
        findViewById<ViewPager2>(R.id.viewPager).setUserInputEnabled(false)
        findViewById<ViewPager2>(R.id.viewPager).setOffscreenPageLimit(10)
        val bgColor = AppStateManager.canShowNatureContent().let { if (it) ColorUtils.getColor(R.color.nature_main_tab_layout_background) else Color.WHITE }
        findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(bgColor)
        val mediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.viewPager)) { tab, position ->
            configureTab(this, tab, position)
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.getCustomView() == null) {
                    return
                }
                findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab.getPosition(), false)
                setSelectedTabIndex(tab.getPosition())
                val natureTab = tab.getCustomView()?.getTag() as NatureTab
                val fragment = natureTab.getFragment()
                if (fragment != null) {
                    val activity = this@MainActivity
                    val baseFragment = fragment as? BaseFragment
                    baseFragment?.onVisible()
                    showFragment(activity, fragment)
                }
                val name = tab.getCustomView()?.findViewById<TextView>(com.lorvidor.xgzmbz.R.id.main_tv_item_name)?.getText().toString()
                setCurrentTabName(this@MainActivity, name)
                tab.getCustomView()?.findViewById<ImageView>(R.id.main_iv_item_icon)?.setImageResource(natureTab.getSelectedIconRes())
                val selectedColor = if (AppStateManager.canShowNatureContent()) {
                    ColorUtils.getColor(R.color.nature_main_tab_text_color_selected)
                } else {
                    Color.parseColor(StringDecoder.decode(""))
                }
                tab.getCustomView()?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(selectedColor)
                tab.getCustomView()?.findViewById<TextView>(R.id.main_tv_item_name)?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                val fragment1 = natureTab.getFragment()
                if (fragment1 is ThemeFragment) {
                    findViewById<ImageView>(R.id.themeHint).setVisibility(View.GONE)
                    SettingsManager.markPromptShown()
                } else if (fragment1 is WidgetFragment) {
                    fragment1.onHiddenChanged(false)
                }
                if (fragment1 is MineFragment || fragment1 is NatureMineFragment) {
                    RecyclerPreloader.onMineTabSelected()
                } else {
                    RecyclerPreloader.onOtherTabSelected()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val natureTab = tab.getCustomView()?.getTag() as NatureTab
                tab.getCustomView()?.findViewById<ImageView>(R.id.main_iv_item_icon)?.setImageResource(natureTab.getIconRes())
                val unselectedColor = if (AppStateManager.canShowNatureContent()) {
                    ColorUtils.getColor(R.color.nature_main_tab_text_color_unselect)
                } else {
                    Color.parseColor(StringDecoder.decode(""))
                }
                tab.getCustomView()?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(unselectedColor)
                tab.getCustomView()?.findViewById<TextView>(R.id.main_tv_item_name)?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                val fragment = natureTab.getFragment()
                if (fragment is WidgetFragment) {
                    fragment.onHiddenChanged(true)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        mediator.attach()
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.select()
        findViewById<ViewPager2>(R.id.viewPager).post { initAfterLayout(this) }
        if (!AppStateManager.isVipUser()) {
            RecyclerPreloader.showPromotion(findViewById<View>(R.id.free_and_promotional))
        }
        setupNatureButton()
    }

    override fun setupBackButton() {
        super.setupBackButton()
        val activity = this
        findViewById<ImageView>(R.id.imgDesk4NoVip).setOnClickListener { view ->
            openEventHelper(activity, view)
        }
        findViewById<ImageView>(R.id.imgDesk4Vip).setOnClickListener { view ->
            openDesk(activity, view)
        }
        findViewById<ImageView>(R.id.imgDeskClose).setOnClickListener { view ->
            hideDesk(activity, view)
        }
        findViewById<ImageView>(R.id.imgDeskVipClose).setOnClickListener { view ->
            hideVipDesk(activity, view)
        }
        findViewById<RelativeLayout>(R.id.rlFeedback).setOnClickListener { view ->
            openFeedback(activity, view)
        }
    }


    override fun onCreateViews() {
        setNatureMode(true)
        adManage = MainActivityAdManage(this)
        tabManager = MainPresenter()
        tabManager?.attach(this)
        initFragmentList()
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun onPageChanged(position: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(evtPageSwitch: PageSwitchEvent) {
        try {
            val page = evtPageSwitch.getPage()
            findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        } catch (e: Exception) {
        }
        ActivityUtils.finishToActivity(this, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(on: PageSelectedEvent) {
        mainPopHelper.onPageSelected(on)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(pn: PopupRefreshEvent) {
        mainPopHelper.showRandomInsertAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(nn: DeviceUserInfoEvent) {
        if (vipDeskDismissed || AppStateManager.canShowNatureContent()) {
            return
        }
        val adConfig = AdManager.getAdConfig()
        if (adConfig == null || adConfig.customerSwitch != 1) {
            return
        }
        val userInfo = nn.deviceUserInfo ?: return
        if (userInfo.vip == 0) {
            findViewById<ConstraintLayout>(R.id.clDesk).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.clDeskVip).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.clDesk).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clDeskVip).visibility = View.VISIBLE
        }
    }

    fun postTabSetup() {
        val activity = this
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.post { selectMainTab(activity) }
    }

    // Selects the tab that the tab manager reports for the current tab list
    private fun selectCurrentTab() {
        val index = TabManager.getDefaultTabIndex(tabBeanList)
        Tag.infoTag(StringDecoder.decode("") + index)
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)?.select()
    }

    private fun triggerOpenedDialogs() {
        try {
            val fragment = tabBeanList.get(selectedTabIndex).getFragment()
            if (fragment != null) {
                dispatchFragmentShow(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The nature button is only offered on two channels and when enabled in the config
    private fun setupNatureButton() {
        if (AppEnvironment.getChannel() != StringDecoder.decode("")
            && AppEnvironment.getChannel() != StringDecoder.decode("")
        ) {
            return
        }
        if (AppStateManager.getAppConfig().natureEnable == 0) {
            return
        }
        val view = findViewById<ImageView>(R.id.iv_btn_nature_video_ringtone)
        view.visibility = View.VISIBLE
        view.setOnClickListener { clicked -> openWebView(view, clicked) }
    }

    private fun dispatchFragmentShow(fragment: Fragment) {
        if (fragment is BaseFragment) {
            fragment.onVisible()
        }
    }

    private fun initFragmentList() {
        for (tabBean in tabBeanList) {
            val fragment = tabBean.getFragment() ?: continue
            fragmentList.add(fragment)
        }
    }

    private fun reportVipState() {
        val alipayInstalled = PayManager.isAlipayInstalled()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(if (alipayInstalled) "" else "")
            )
        )
    }

}
