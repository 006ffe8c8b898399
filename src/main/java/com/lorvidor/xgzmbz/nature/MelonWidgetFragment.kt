/*
 * Shows widget categories as ViewPager2 pages with matching TabLayout tabs, built from a
 * WidgetListDto that WidgetActionHandler delivers through the DtoListener callback after
 * onInitData asks for it. onInitListener wires the pager, tabs and buttons before data arrives.
 * showWidgetList then fills the adapter, attaches the tabs and jumps to the default page.
 * visibleFlag, set by onHiddenChanged, and currentPosition, set by the page callback and
 * scrollToPosition, decide when the current category page gets onVisible. Views are read through a
 * per-view id cache that onDestroyView clears, and EventBus events open a save dialog between
 * onFirstVisible and onDestroy.
 */
package com.lorvidor.xgzmbz.nature

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorvidor.xgzmbz.R
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import com.dalritro.pipi.wallpaper.widget_new.dialog.SaveWidgetSuccessAndGuideDialog
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DialogHelper
import unnamed.DialogBuilder
import unnamed.DtoListener
import unnamed.StringDecoder
import unnamed.WidgetActionHandler
import unnamed.WidgetEvent
import com.dalritro.pipi.wallpaper.R as WallpaperR

class MelonWidgetFragment : BaseFragment(), DtoListener {

    /**
     * Holds views found by findCachedViewById, keyed by id; it is emptied in onDestroyView so
     * views from a destroyed hierarchy are not handed out again.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Created on first use and registers this fragment as its callback, so showWidgetList is
     * reached through it.
     */
    private val presenter : WidgetActionHandler by lazy { WidgetActionHandler().apply { setDtoCallbackNonNull(this@MelonWidgetFragment) } }
    private val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Stays false until onHiddenChanged reports the fragment shown, and page-change notifications
     * are only sent while it is true.
     */
    private var visibleFlag = false
    /**
     * Index of the last page treated as current; -1 until the page callback or scrollToPosition
     * records one.
     */
    private var currentPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.melon_fragment_widget
    }

    override fun onInitData() {
        super.onInitData()
        presenter.fetchWidgetDtoByCode()
    }

    override fun onInitListener() {
        super.onInitListener()
        (findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2).adapter = adapter
        (findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2).offscreenPageLimit = 2
        (findCachedViewById(WallpaperR.id.tvMyWidget) as BLTextView).setOnClickListener { showMyWidget(this@MelonWidgetFragment,it) }
        (findCachedViewById(WallpaperR.id.tvGuide) as BLTextView).setOnClickListener { showGuide(this@MelonWidgetFragment,it) }
        (findCachedViewById(WallpaperR.id.tbCategory) as MinAbleTabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (null == tab || null == tab.customView) return
                    updateTabStyle(tab,true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (null == tab || null == tab.customView) return
                    updateTabStyle(tab,false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        (findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Waits until a swipe has settled, then acts only if the settled page differs from
                // the recorded one; for example, moving from page 0 to page 2 notifies page 2 once
                // and records 2.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if ((findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2).currentItem != currentPosition){
                        if (visibleFlag){
                            notifyCurrentCategoryVisible()
                        }
                        currentPosition = (findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2).currentItem
                    }
                }
            }
        })
    }

    /**
     * Switches one tab between its selected look (indicator shown, bold 16sp text) and its
     * unselected look (indicator gone, normal 14sp text), with each text color decoded from a
     * string and parsed by Color.parseColor.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, select: Boolean) {
        // Tabs without a custom view have nothing to restyle.
        val parent = tab.customView ?: return
        val viewSelected = parent.findViewById<View>(R.id.view_selected)
        viewSelected.visibility = if (select) View.VISIBLE else View.GONE
        val tvTab = parent.findViewById<TextView>(R.id.tvTab)
        tvTab.setTextColor(
            Color.parseColor(
                StringDecoder.decode(if (select) "DgYHAgAEBw==" else "DgwNCAoODQ==")
            )
        )
        tvTab.setTypeface(
            Typeface.defaultFromStyle(
                if (select) Typeface.BOLD else Typeface.NORMAL
            )
        )
        tvTab.textSize = if (select) 16f else 14f
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetEvent) {
        // Runs on the main thread, because the subscription asks for ThreadMode.MAIN.
        showSaveDialog(event)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden){
            visibleFlag = false
        }else{
            visibleFlag = true
            // Becoming visible again notifies the page that is current at that moment.
            notifyCurrentCategoryVisible()
        }
    }

    /**
     * Tells the current page's WidgetCategoryFragment that it is visible; it stops quietly if
     * there is no pager, the index is past the adapter's item count, or the fragment is of another
     * type, and any exception is printed rather than thrown.
     */
    private fun notifyCurrentCategoryVisible() {
        try {
            val vpCategory = findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2? ?: return
            val position = vpCategory.currentItem
            if (position >= adapter.itemCount) return
            val fragment = (adapter.createFragment(vpCategory.currentItem) as? WidgetCategoryFragment) ?: return
            fragment.onVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSaveDialog(event: WidgetEvent) {
        // Skips a second dialog while one is already showing, so repeated events do not stack
        // dialogs.
        if (SaveWidgetSuccessAndGuideDialog.isShown()) return
        DialogBuilder(requireContext())
            .setDialog(SaveWidgetSuccessAndGuideDialog(requireContext(), event))
            .show()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Registering here and unregistering in onDestroy limits event delivery to that span.
        EventBus.getDefault().register(this)
    }

    /**
     * Builds one page per category that has a matching widgetInfoList entry, in category order,
     * and keeps fragments and titles at the same index. For categories A, B and C with info only
     * for A and C, the pages are [A, C]. Categories with no match get no page.
     */
    override fun showWidgetList(dto: WidgetListDto) {
        val fragments = arrayListOf<Fragment>()
        val titles = mutableListOf<String>()
        dto.widgetCategoryList?.forEach { category ->
            dto.widgetInfoList?.find { widgetInfo ->
                widgetInfo.categoryCode == category.categoryCode
            }?.let { widgetInfoDto ->
                fragments.add(
                    WidgetCategoryFragment().apply {
                        setCategoryCode(category.categoryCode ?: "")
                        sourceTag = category.categoryName ?: ""
                        updateWidgetList(widgetInfoDto.widgetList ?: arrayListOf())
                    }
                )
                titles.add(category.categoryName ?: "")
            }
        }
        // If nothing matched, the pager and tabs stay as they were.
        if (fragments.isEmpty() || titles.isEmpty()) return
        adapter.setFragments(fragments).notifyDataSetChanged()
        // The mediator asks bindTab for one tab per adapter page, so tab positions line up with
        // the titles list.
        TabLayoutMediator(
            findCachedViewById(WallpaperR.id.tbCategory) as MinAbleTabLayout,
            findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2
        ) { tab, position ->
            bindTab(titles, this, tab, position)
        }.attach()

        // 设置默认选中项----------------------------------------------------------------
        var currentPosition = -1
        // Counts only categories that got a page, so it turns a category index into a page index:
        // with A, B and C where B has no page and C has checkStatus 1, pageIndex is 2 at C and the
        // chosen page is 1.
        var pageIndex = 0
        // Picks the first shown category whose checkStatus is 1, by its page index; if none has
        // it, -1 is passed to scrollToPosition.
        dto.widgetCategoryList?.forEachIndexed { index, widgetCategoryDto ->
            val shown = dto.widgetInfoList?.any { it.categoryCode == widgetCategoryDto.categoryCode } == true
            if (!shown) return@forEachIndexed
            pageIndex++
            if (currentPosition == -1 && widgetCategoryDto.checkStatus != null && widgetCategoryDto.checkStatus == 1){
                currentPosition = pageIndex - 1
                // Only moves on to the next category; later matches are ignored because
                // currentPosition is no longer -1.
                return@forEachIndexed
            }
        }
        // 滑动到正确的位置----------------------------------------------------------------
        (findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2).post {
            // Posted to the pager's message queue so the jump runs after the adapter change and
            // tab attachment queued above.
            scrollToPosition(this,currentPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // Looks up a view of the fragment's root by id and caches it.
    override fun findCachedViewById(id: Int): View? {
        // A missing view is not cached, so a lookup made before the view exists can succeed later.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onPositionChanged(position: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private fun scrollToPosition(melonWidgetFragment: MelonWidgetFragment, index: Int) {
            (melonWidgetFragment.findCachedViewById(WallpaperR.id.vpCategory) as ViewPager2)
                .setCurrentItem(index, false)
            // Records the index in the fragment's field, not the local variable of the same name
            // in showWidgetList, so the page callback does not treat this jump as a user page
            // change.
            melonWidgetFragment.currentPosition = index
        }

        private fun bindTab(titles: MutableList<String>, melonWidgetFragment: MelonWidgetFragment, tab: TabLayout.Tab, position: Int) {

            // Positions without a title get no custom view, which updateTabStyle and the tab
            // listener then skip.
            if (position < titles.size){
                val tabItem = LayoutInflater.from(melonWidgetFragment.context).inflate(R.layout.melon_layout_tab_item_nature, null)
                // Tags the tab view with its page index, and only position 0 starts in the
                // selected style.
                tabItem?.tag = position
                tabItem?.findViewById<TextView>(WallpaperR.id.tvTab)?.text = titles[position]
                tab.customView = tabItem
                melonWidgetFragment.updateTabStyle(tab,position == 0)
            }
        }

        private fun showGuide(melonWidgetFragment: MelonWidgetFragment, view: View) {
            DialogHelper.showDialog(melonWidgetFragment.requireContext())
        }

        private fun showMyWidget(melonWidgetFragment: MelonWidgetFragment, view: View) {
            MyAppWidgetAct.start(melonWidgetFragment.requireContext())
        }
    }
}
