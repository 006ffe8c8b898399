/*
 * Shows a tab strip over a ViewPager2 of wallpaper list pages, one page per category that
 * HomePresenter loads for the channel chosen with withTabIndex. onFirstVisible registers with
 * EventBus and creates the lateinit presenter and pager adapter, so onInitView and onInitData
 * depend on it running first. onInitView wires the adapter and a TabLayoutMediator, and onInitData
 * asks the presenter for categories. onCategoriesLoaded rebuilds the shared categories and
 * fragments lists, refreshes the adapter, attaches the mediator and moves to the default page,
 * while showError reveals a no-network view whose click reloads. Tab changes, from the strip or
 * the category pop-up, update currentCategory and categoryIndex, restyle the tabs and report
 * events through EventTracker.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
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
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdStateEvent
import unnamed.CategorySelectListener
import unnamed.CategoryView
import unnamed.EventTracker
import unnamed.StringDecoder

class HomeFragment: BaseFragment(), CategoryView {

    /**
     * Child pages, index-aligned with categories; handed to pagerAdapter through setFragments in
     * onFirstVisible and again after each reload.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Channel index set by withTabIndex; passed to the presenter and to every child page, and
     * picks the layer value sent with tracked events, where only 0 and 1 map to a layer.
     */
    var currentTabIndex = 0
    /**
     * Position of the last selected tab, used to preselect the same entry when the category pop-up
     * opens.
     */
    var categoryIndex: Int = 0
    lateinit var presenter: HomePresenter
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Last loaded categories; tab labels, currentCategory and scrollToCategoryNamed all index into
     * it, so it must stay in step with fragments.
     */
    private val categories = ArrayList<CategoryBean>()
    var currentCategory: CategoryBean? = null

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onFirstVisible.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId()= R.layout.layout_fragment_home

    override fun onFirstVisible() {
        super.onFirstVisible()

        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        // The chained setFragments call returns the adapter, which is what gets stored.
        pagerAdapter = ViewPagerFragmentAdapter(this@HomeFragment)
            .setFragments(fragments)
    }

    private fun isFirstTabSelected(): Boolean {
        return currentTabIndex == 0
    }



    override fun onVisible() {
        super.onVisible()
        //事件上报
        if (MainFragment.currentTabIndex == 0 && currentTabIndex==0){
            EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("xJKj2ZOD"), actionId = StringDecoder.decode("y6+o1be/"), pageDesc = currentCategory?.name?:"", layer = StringDecoder.decode("yL6d1rK3")))
        } else if (MainFragment.currentTabIndex == 1 && currentTabIndex==1){
            EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("xJKj2ZOD"), actionId = StringDecoder.decode("y6+o1be/"), pageDesc = currentCategory?.name?:"", layer = StringDecoder.decode("xKms1rK3")))
        }
    }

    /**
     * Returns this so it can be chained at creation; it must run before onInitData, which reads
     * currentTabIndex.
     */
    fun withTabIndex(index: Int):HomeFragment {
        currentTabIndex = index
        return this
    }

    /**
     * 滚动到名称匹配的分类页
     */
    fun scrollToCategoryNamed(){
        // Stops at the first category whose name matches; with no match, or no view, the pager
        // stays where it is.
        for (index in categories.indices){
            if (StringDecoder.decode("y6i11qSG") == categories[index].name){
                view?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(index, false)
                break;
            }
        }
    }

    //获取当前列表页对应的Fragment
    private fun getCurrentFragment(): BaseFragment? {
        return try {
            // The strip's selected position picks the page; -1 when no tab is selected makes the
            // list access throw, and that, like a missing view from requireView, is caught and
            // yields null.
            val index = requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition
            if(index >= fragments.size){
                return null
            }
            return fragments[index] as? BaseFragment
        }catch (e: Exception){
            null
        }
    }

    override fun onPrepare() {
        // Called after every tab selection, on the page that tab now shows.
        getCurrentFragment()?.isInitialized()
    }

    /** Scrolls the list of the category shown back to its top. */
    fun scrollToTop() {
        (getCurrentFragment() as? WallpaperListFragment)?.scrollToTop()
    }

    /**
     * 订阅全局事件通知广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cn: AdStateEvent) {

    }

    /**
     * 请求分类数据
     */
    override fun onInitData() {
        super.onInitData()
        // Also run again from the no-network view's click listener.
        presenter.loadCategories(currentTabIndex)
    }

    /**
     * 配置标签页
     */
    override fun onInitView() {
        super.onInitView()

        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = pagerAdapter
        // Keeps two pages on each side of the current one created.
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2

        // Runs once per tab when the mediator attaches or the adapter changes; positions beyond
        // the loaded categories get no custom view, and the listener in onLoadData ignores such
        // tabs.
        tabLayoutMediator = TabLayoutMediator(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome), requireView().findViewById<ViewPager2>(R.id.vpHome)){ tab, position ->
            if (position < categories.size) {
                if (context != null) {
                    val view =
                        LayoutInflater.from(context).inflate(R.layout.tab_item_common, null)
                    view?.run {
                        findViewById<TextView>(R.id.tvTabItem)?.run {
                            text = categories[position].name
                        }
                        // The position is stored as the tag so onTabSelected can map the tab back
                        // to its category.
                        tag = position

                        // The first tab starts out selected, so it gets the selected text color
                        // and visible indicator here.
                        if (position==0){
                            findViewById<TextView>(R.id.tvTabItem)?.run {
                                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                            }
                            findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                        }
                    }
                    tab.customView = view
                }
            }
        }

    }

    override fun onInitListener() {
        super.onInitListener()

        requireView().findViewById<ImageView>(R.id.imgHomeMore).setOnClickListener {
            //点击事件上报
            EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("xJKj2ZOD"), actionName = StringDecoder.decode("y6+B1Zas0LCy05yP"), actionId = StringDecoder.decode("yraM1bWN"), layer = if (currentTabIndex==0) StringDecoder.decode("yL6d1rK3") else StringDecoder.decode("xKms1rK3")))
            // Opens the pop-up with the current tab's entry preselected.
            requireView().findViewById<CategoryPopLayout>(R.id.categoryPopLayout).selectPosition(categoryIndex).visibility = View.VISIBLE
        }

    }

    /**
     * 注册分类弹窗、标签页和无网络页的监听
     */
    override fun onLoadData() {
        super.onLoadData()

        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setOnSelectListener(object : CategorySelectListener {
            override fun onSelect(position: Int) {
                // getTabAt gives null for a position outside the strip.
                requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectTab(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).getTabAt(position))
            }

        })

        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?:return
                try {
                    // If the tag is missing or not an Int the exception is swallowed and
                    // currentCategory keeps its old value.
                    val index = tab.customView?.tag as Int
                    currentCategory = if (index < categories.size) {
                        categories[index]
                    } else {
                        null
                    }
                } catch (e: Exception) {

                }

                // Reporting on every switch sends the newly chosen category as pageDesc.
                onVisible()

                tab?.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)?.run {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    }
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
                // Uses the tab's position, not its tag; both equal the mediator's position for
                // tabs it built.
                this@HomeFragment.categoryIndex = tab.position
                onPrepare()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?:return
                tab?.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)?.run {
                        setTextColor(Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
                    }
                    // INVISIBLE rather than GONE keeps the indicator's space, so the tab's width
                    // does not change on deselection.
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            // Clicking the no-network view retries the category request.
            onInitData()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        // Successful data hides the no-network view shown by showError.
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.run {
            visibility = View.GONE
        }

        // First category with defaultShow set wins, else 0; for flags false, true, true it is 1.
        var defaultIndex = 0

        for (index in categories.indices){
            if (categories[index].defaultShow){
                defaultIndex = index
                break
            }
        }

        this@HomeFragment.categories.clear()
        this@HomeFragment.categories.addAll(categories)
        fragments.clear()
        if (categories.isNotEmpty()){
            // Starts at the first entry; the next tab selection replaces it.
            currentCategory = categories[0]
        }

        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.run {
            setTabs(categories)
        }

        //构建子Fragment
        for (index in categories.indices){
            // One page per category, in the same order, each told the current channel.
            fragments.add(WallpaperListFragment().withCategory(categories[index]).withChannelType(currentTabIndex))
        }

        // The mediator attaches only after the adapter holds the new pages, building one tab per
        // adapter item; on later loads it is already attached and picks up this change instead.
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        // Attach only after the adapter holds the new pages. The mediator builds one tab per
        // adapter item when it attaches, and refreshes them on a later adapter change.
        if (!tabLayoutMediator.isAttached) {
            tabLayoutMediator.attach()
        }

        view?.findViewById<ViewPager2>(R.id.vpHome)?.run {
            // Posting delays the jump until after the pager has handled the adapter change; the
            // view is fetched again because the fragment's view may be gone by then.
            post {
                this@HomeFragment.view?.findViewById<ViewPager2>(R.id.vpHome)?.run {
                    // false moves to the default category without a scroll animation.
                    setCurrentItem(defaultIndex, false)
                }
            }
        }
    }

    override fun showError(type: Int) {
        //上报事件
        EventTracker.track(StringDecoder.decode("WlVZXEJXRV1G"), EventTracker.buildParams(StringDecoder.decode("yJe014iOBBYE"), StringDecoder.decode("xJKj2ZOD"), actionName = StringDecoder.decode("yLyz14ON3ZeD0py20Iyw042A"), actionId = StringDecoder.decode("xbOf1bie3Z+S0aKl"), layer = when(currentTabIndex) {
            0 -> StringDecoder.decode("yL6d1rK3")
            1 -> StringDecoder.decode("xKms1rK3")
            else -> ""
        }))

        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.run {
            visibility = View.VISIBLE
        }
    }
}
