/*
 * Shows a tabbed pager of wallpaper categories, with an add button, a search box and a no-network
 * retry view. Categories are requested from HomePresenter in onInitData and handled in
 * onCategoriesLoaded. That method keeps only supported wallpaper types and builds one child
 * fragment per kept category into the shared adapter. The categories and fragments lists stay
 * index-aligned with the tabs, so tab n names categories[n] and shows fragments[n]. The adapter
 * must be set before onInitView binds it to the pager, and the tab mediator created there is
 * attached only after a load.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.gravity.GravityWallpaperFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListFragment
import kotlinx.android.synthetic.main.layout_fragment_interact.*
import unnamed.CategoryView
import unnamed.DialogBuilder
import unnamed.EventTracker
import unnamed.StringDecoder

class InteractFragment : BaseFragment(), CategoryView {

    override fun getLayoutId(): Int = R.layout.layout_fragment_interact

    /**
     * Index-aligned with fragments: entry n is the category whose tab and page sit at position n.
     * Both lists are refilled only by onCategoriesLoaded.
     */
    private var categories = mutableListOf<CategoryBean>()
    private var fragments = mutableListOf<Fragment>()
    private val presenter: HomePresenter = HomePresenter(this)
    /**
     * lateinit: getAdapter throws UninitializedPropertyAccessException until setAdapter has run,
     * which onFirstVisible does.
     */
    private lateinit var adapter: ViewPagerFragmentAdapter
    private lateinit var tabMediator: TabLayoutMediator
    /**
     * Starts at 0 and changes only in onTabSelected. onPrepare and onVisible read the TabLayout's
     * own selection instead of this field.
     */
    private var selectedTabPosition: Int = 0

    override fun onFirstVisible() {
        super.onFirstVisible()
        setAdapter(ViewPagerFragmentAdapter(this))
    }

    override fun onPrepare() {
        try {
            // 通知当前选中的子页面
            val currentPosition = tbHome.selectedTabPosition
            // The TabLayout reports -1 when no tab is selected, which passes this check and makes
            // the index throw. The empty catch absorbs that and any other exception, leaving the
            // method a no-op.
            if (currentPosition >= fragments.size) return
            val currentFragment = fragments[currentPosition]
            if (currentFragment is BaseFragment) {
                // Only BaseFragment children are notified; any other fragment type is skipped.
                currentFragment.isInitialized()
            }
        } catch (e: Exception) {
        }
    }

    override fun onVisible() {
        // 上报当前选中分类的埋点
        if (MainActivity.getSelectedTabIndex() != 1) {
            return
        }
        val currentPosition = tbHome.selectedTabPosition
        // Before categories load, nothing is reported. A null category name is sent as the text
        // "null", since toString on a null String? returns that.
        if (currentPosition >= categories.size || categories.size == 0) return
        val category = categories[currentPosition]
        EventTracker.trackEvent(
            StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),
            EventTracker.createEventParams(
                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                logLev2name = StringDecoder.decode("y6+o1be/"),
                logLev3name = category.name.toString()
            )
        )
    }

    fun getSelectedTabPosition(): Int = selectedTabPosition

    fun getAdapter(): ViewPagerFragmentAdapter = adapter

    fun setAdapter(adapter: ViewPagerFragmentAdapter) {
        this.adapter = adapter
    }

    fun getTabMediator(): TabLayoutMediator = tabMediator

    fun setTabMediator(mediator: TabLayoutMediator) {
        this.tabMediator = mediator
    }

    fun setSelectedTabPosition(position: Int) {
        this.selectedTabPosition = position
    }

    override fun onInitView() {
        super.onInitView()
        // Reads the lateinit adapter, so setAdapter must have run before this line, or it throws.
        vpHome.adapter = getAdapter()
        // Keeps two pages on each side of the current one alive.
        vpHome.offscreenPageLimit = 2

        // 绑定 TabLayout 和 ViewPager2 的联动
        val mediator = TabLayoutMediator(tbHome, vpHome) { tab, position ->
            setupTabView(tab, position)
        }
        // The mediator is only stored here. Attaching waits for onCategoriesLoaded, because
        // setupTabView builds nothing for positions beyond the categories list.
        setTabMediator(mediator)

    }

    override fun onInitData() {
        // Also reused as the retry action of the no-network view. Loaded categories are handled in
        // onCategoriesLoaded, the CategoryView callback.
        presenter.loadCategories(10)

    }

    override fun onInitListener() {
        super.onInitListener()
        imgAdd.setOnClickListener { openMakeWallpaperDialog(it) }
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs that setupTabView left without a custom view get no styling.
                if (tab.customView == null) return
                val tabView = tab.customView
                tabView?.apply {
                    val tvItemTab = findViewById<TextView?>(R.id.tvTabItem)
                    tvItemTab?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
                val position = tab.position
                setSelectedTabPosition(position)
                // The position is stored first. Then onPrepare notifies the newly shown child and
                // onVisible reports its category. Both read the TabLayout selection, which already
                // points at this tab.
                onPrepare()
                onVisible()
            }

            // Reverses the selected look. INVISIBLE, unlike GONE, keeps the image's space in the
            // tab layout.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                val tabView = tab.customView
                tabView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)
                        .setTextColor(Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A tap anywhere on the no-network view repeats the category request.
        clNoNetRoot.setOnClickListener { onNoNetRetryClick(it) }
        flSearch.setOnClickListener { openSearch(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        // 隐藏无网络提示
        clNoNetRoot?.visibility = View.GONE

        // Both lists are cleared, so a reload, such as a retry from the no-network view, rebuilds
        // them together and they keep matching by index.
        this.categories.clear()
        fragments.clear()
        for (category in categories) {
            // Only types 2, 3, 4, 6 and 10 are kept. Any other type adds neither a category nor a
            // fragment, so both lists stay the same length. For incoming types [2, 5, 10],
            // categories become [type 2, type 10] and fragments become [GravityWallpaperFragment,
            // InteractSelectionFragment], so tab 1 shows the type 10 name. Two categories of one
            // type each get their own fragment instance.
            when (category.wallpaperType) {
                2 -> {
                    this.categories += category
                    fragments += GravityWallpaperFragment()
                }

                3 -> {
                    this.categories += category
                    fragments += MagicItemFragment()
                }

                4 -> {
                    this.categories += category
                    fragments += LandingItemFragment()
                }

                6 -> {
                    this.categories += category
                    fragments += TouchWallpaperListFragment()
                }

                10 -> {
                    this.categories += category
                    fragments += InteractSelectionFragment()
                }
            }
        }

        // An empty result still reaches the adapter, giving a pager with no pages and no tabs.
        getAdapter().setFragments(fragments).notifyDataSetChanged()
        // The mediator is attached only once categories have arrived, so setupTabView sees a
        // filled list. A second load keeps it attached, and the adapter change refreshes the tabs.
        if (!getTabMediator().isAttached) {
            getTabMediator().attach()
        }
    }

    private fun setupTabView(tab: TabLayout.Tab, position: Int) {
        // Outside the category range, or once the fragment has no context, the tab is left without
        // a custom view. The selection listeners then skip it.
        if (position >= categories.size || context == null) return

        // 创建自定义 Tab View
        val tabView =
            LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_common, null)

        // 设置 Tab 文本
        val tabText = categories[position].name ?: ""
        // A null name shows as an empty label.
        tabView.findViewById<TextView>(R.id.tvTabItem).text = tabText

        // 记录 Tab 的位置
        tabView.tag = position

        // 设置自定义 View 到 Tab
        tab.customView = tabView

        // Position 0 gets the selected look when it is created, matching the black text and
        // visible image that onTabSelected applies, without waiting for a selection event.
        if (position == 0) {
            tabView.findViewById<TextView?>(R.id.tvTabItem)
                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            tabView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
        }
    }

    private fun openMakeWallpaperDialog(view: View) {
        EventTracker.trackEvent(
            StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),
            EventTracker.createEventParams(
                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                StringDecoder.decode("yLyD1I+q0Ju105eM"),
                StringDecoder.decode("yraM1bWN")
            )
        )

        // The tap is reported first. Then MakeWallpaperDialog, built on the host activity, is
        // shown through DialogBuilder.
        DialogBuilder.Builder(requireContext()).setDialog(
            MakeWallpaperDialog(requireActivity())
        ).show()
    }

    private fun onNoNetRetryClick(view: View) {
        // Retries by repeating the whole category request. The no-network view is hidden again
        // when onCategoriesLoaded runs.
        onInitData()
    }

    private fun openSearch(view: View) {
        EventTracker.trackEvent(
            StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),
            EventTracker.createEventParams(
                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                StringDecoder.decode("y6Sp14aU0L2R0aKX"),
                StringDecoder.decode("yraM1bWN")
            )
        )

        val intent = Intent(requireContext(), SearchActivity::class.java)
        startActivity(intent)
        // Called right after startActivity so the enter and exit animations apply to this
        // transition.
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
    }

    /**
     * The position argument is ignored, so every page change sends the same event.
     */
    override fun trackPageSelected(position: Int) {
        // 上报埋点事件
        EventTracker.trackEvent(
            StringDecoder.decode("RFpBVUBXVkxrQ0xYWUBTRlBK"),
            EventTracker.createEventParams(
                StringDecoder.decode("yY6n1bie0Ju105eMBB4C"),
                StringDecoder.decode("yY6n1bie0Ju105eMQVFQ"),
                StringDecoder.decode("yLyz14ON3ZeD0py20Iyw042A"),
                StringDecoder.decode("xbOf1bie3Z+S0aKl")
            )
        )
    }
}
