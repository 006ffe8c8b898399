/*
 * At data init the fragment asks WidgetActionHandler for all categories. The result arrives in
 * showWidgetList, which builds one WidgetCategoryFragment for each category that has a matching
 * widget list. It loads them into a ViewPager2 and binds a TabLayout with custom tab views to the
 * pager. Selecting a tab restyles its custom view. When a swipe settles on a new page while the
 * fragment is shown, or when the fragment is shown again, the current category page is told it is
 * visible. EventBus is registered on first visibility and unregistered in onDestroy, and each
 * WidgetEvent opens the save-success guide dialog unless one is already showing.
 */
package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import com.dalritro.pipi.wallpaper.widget_new.dialog.SaveWidgetSuccessAndGuideDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogHelper
import unnamed.DialogBuilder
import unnamed.DtoListener
import unnamed.WidgetActionHandler
import unnamed.WidgetEvent

/**
 * The main screen's widget tab: one page of widgets per category from the server, the entry to
 * the user's saved widgets and the add-to-home-screen guide.
 */
class WidgetFragment : BaseFragment(), DtoListener {

    private val presenter: WidgetActionHandler by lazy {
        // Created on first use, with this fragment given to it as the DtoListener whose
        // showWidgetList receives the result.
        WidgetActionHandler().apply { setDtoCallbackNonNull(this@WidgetFragment) }
    }
    private val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Starts false and changes only in onHiddenChanged, so a settled page change notifies the page
     * only after a show has been reported.
     */
    private var visibleFlag = false
    /**
     * The page last recorded as settled. The initial -1 matches no page, so the first idle state
     * on any page counts as a change.
     */
    private var currentPosition = -1

    override fun getLayoutId(): Int = R.layout.fragment_widget

    /**
     * Looked up from the current view on each access. They are null before the view exists, which
     * is why callers return early on null.
     */
    private val vpCategory: ViewPager2? get() = view?.findViewById(R.id.vpCategory)
    private val tbCategory: MinAbleTabLayout? get() = view?.findViewById(R.id.tbCategory)

    override fun onInitData() {
        super.onInitData()
        // An empty category code asks for every category with its widgets.
        presenter.fetchWidgetDtoByCode()
    }

    override fun onInitListener() {
        super.onInitListener()
        val pager = vpCategory ?: return
        pager.adapter = adapter
        // Keeps two pages on each side of the current one alive, so nearby category pages are not
        // recreated while swiping.
        pager.offscreenPageLimit = 2
        view?.findViewById<View>(R.id.tvMyWidget)?.setOnClickListener {
            MyAppWidgetAct.start(requireContext())
        }
        view?.findViewById<View>(R.id.tvGuide)?.setOnClickListener {
            DialogHelper.newWidgetCourse(requireContext())
        }
        tbCategory?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabStyle(it, true) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Acts only once scrolling has stopped on a page other than the recorded one, so a
                // drag that springs back to the same page does nothing.
                if (state == ViewPager2.SCROLL_STATE_IDLE && pager.currentItem != currentPosition) {
                    if (visibleFlag) notifyCurrentCategoryVisible()
                    currentPosition = pager.currentItem
                }
            }
        })
    }

    private fun updateTabStyle(tab: TabLayout.Tab, select: Boolean) {
        // A tab without the custom view set in showWidgetList is left unstyled.
        val parent = tab.customView ?: return
        parent.findViewById<View>(R.id.view_selected).visibility = if (select) View.VISIBLE else View.GONE
        val tvTab = parent.findViewById<TextView>(R.id.tvTab)
        tvTab.setTextColor(if (select) Color.BLACK else Color.GRAY)
        tvTab.typeface = Typeface.defaultFromStyle(if (select) Typeface.BOLD else Typeface.NORMAL)
        tvTab.textSize = if (select) 16f else 14f
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Showing the fragment again re-notifies the current page even though the page did not
        // change.
        visibleFlag = !hidden
        if (!hidden) notifyCurrentCategoryVisible()
    }

    private fun notifyCurrentCategoryVisible() {
        val pager = vpCategory ?: return
        // Stops before any pages exist: with an empty adapter, currentItem 0 is not below
        // itemCount 0.
        if (pager.currentItem >= adapter.itemCount) return
        (adapter.createFragment(pager.currentItem) as? WidgetCategoryFragment)?.onVisible()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Subscribing starts only at first visibility, so WidgetEvents posted before then are not
        // received here.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetEvent) {
        // Only one guide dialog at a time: an event that arrives while it is showing is dropped.
        if (SaveWidgetSuccessAndGuideDialog.isShown()) return
        DialogBuilder(requireContext())
            .setDialog(SaveWidgetSuccessAndGuideDialog(requireContext(), event))
            .show()
    }

    /** One page per category that has widgets; the first category marked checked is shown. */
    override fun showWidgetList(dto: WidgetListDto) {
        // fragments and titles are filled in step, so titles[position] in the mediator names the
        // page at that position.
        val fragments = arrayListOf<Fragment>()
        val titles = mutableListOf<String>()
        // Categories keep the server's order. A category with no info entry of the same code gets
        // no page, and if several entries share a code only the first is used.
        dto.widgetCategoryList?.forEach { category ->
            dto.widgetInfoList?.find { it.categoryCode == category.categoryCode }?.let { infoDto ->
                fragments.add(WidgetCategoryFragment().apply {
                    setCategoryCode(category.categoryCode ?: "")
                    sourceTag = category.categoryName ?: ""
                    updateWidgetList(infoDto.widgetList ?: arrayListOf())
                })
                titles.add(category.categoryName ?: "")
            }
        }
        // With no usable category, the earlier pages and tabs are left as they were.
        if (fragments.isEmpty()) return
        val pager = vpCategory ?: return
        val tabs = tbCategory ?: return
        adapter.setFragments(fragments).notifyDataSetChanged()
        // Each tab gets an inflated custom view with its title. Position 0 starts in the selected
        // style, and later selection changes restyle tabs through the tab listener.
        TabLayoutMediator(tabs, pager) { tab, position ->
            val tabItem = LayoutInflater.from(context).inflate(R.layout.layout_widget_tab_item, null)
            tabItem.findViewById<TextView>(R.id.tvTab).text = titles[position]
            tab.customView = tabItem
            updateTabStyle(tab, position == 0)
        }.attach()
        // The index counts only the same filtered categories that received pages, so it matches
        // pager positions. For categories A, B (no widgets) and C with C checked, the result is 1,
        // not 2. It is -1 when no category is checked or the list is null.
        val checked = dto.widgetCategoryList?.filter { category ->
            dto.widgetInfoList?.any { it.categoryCode == category.categoryCode } == true
        }?.indexOfFirst { it.checkStatus == 1 } ?: -1
        pager.post {
            // Runs after this method returns. An index of -1 falls back to the first page, the
            // jump is not animated, and the resulting page is recorded as the current one.
            pager.setCurrentItem(checked.coerceAtLeast(0), false)
            currentPosition = pager.currentItem
        }
    }

    override fun onPositionChanged(position: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onFirstVisible. Until then, events reach this fragment
        // even while it is hidden.
        EventBus.getDefault().unregister(this)
    }
}
