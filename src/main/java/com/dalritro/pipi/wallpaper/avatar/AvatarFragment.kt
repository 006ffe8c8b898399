/*
 * Shows avatar categories as tabs above a pager of avatar list pages. onInitData asks the
 * HomePresenter for categories with argument 7, and showCategories then links tbCategory to
 * vpCategory and fills the pager adapter with one AvatarListFragment per category. Every page gets
 * the same switchState, and the switch button writes 1 or 0 into it. Selecting a tab restyles its
 * custom view and calls onVisible on the fragment the adapter returns for the current page.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.fragment_avatar_personalized.*
import unnamed.CategoryView
import unnamed.EventTracker
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.SwitchState

class AvatarFragment : BaseFragment(), CategoryView {

    /**
     * The presenter, adapter and observer are read only through the private getters below, which
     * take `.value` of these holders.
     */
    private val homePresenterLazy = LazyFactory.create { HomePresenter(this) }
    /**
     * This single instance is passed as avatarListener to every AvatarListFragment created in
     * showCategories, so a toggle updates one object that all pages share.
     */
    private val switchState = SwitchState()
    private val viewPagerAdapterLazy = LazyFactory.create { ViewPagerFragmentAdapter(this) }
    private val activityObserverLazy = LazyFactory.create { ActivityObserver(this) }

    override fun getLayoutId(): Int = R.layout.fragment_avatar_personalized

    override fun onInitData() {
        super.onInitData()
        getHomePresenter().loadCategories(7)
    }

    override fun onInitView() {
        super.onInitView()
        vpCategory.adapter = getViewPagerAdapter()
        // Keeps up to 3 pages on each side of the current page attached, so nearby categories are
        // not rebuilt on every swipe.
        vpCategory.offscreenPageLimit = 3
    }

    override fun onInitListener() {
        super.onInitListener()
        ivClose.setOnClickListener { activity?.finish() }
        llSwitch.setOnClickListener {
            // Toggle the display mode, pass it on to the list pages and report the change
            tvSwitch.isSelected = !tvSwitch.isSelected
            tvSwitch.text = if (tvSwitch.isSelected) StringDecoder.decode("y6KM1Y+U") else StringDecoder.decode("yKiz1Y+U")
            // The mapping is selected to 1 and unselected to 0, so the first click, which makes
            // tvSwitch selected, sends 1.
            switchState.update(if (tvSwitch.isSelected) 1 else 0)
            EventTracker.track(
                StringDecoder.decode("WlVZXEJXRV1G"),
                EventTracker.buildEvent(
                    StringDecoder.decode("yJCB1bG50LKr3K6J"),
                    StringDecoder.decode("yLyi2JOe3JmB"),
                    StringDecoder.decode("yImX17iA0LCz0qCW"),
                    StringDecoder.decode("yraM1bWN"),
                    if (tvSwitch.isSelected) StringDecoder.decode("yKiz1Y+U") else StringDecoder.decode("y6KM1Y+U")
                )
            )
        }
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.applyTabSelection(true)
                // Only a new selection calls reloadCurrentTab, because onTabReselected is empty
                // and tapping the active tab again does nothing.
                reloadCurrentTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.applyTabSelection(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun showCategories(list: ArrayList<CategoryBean>) {
        // attach() runs before the fragments are set, and the mediator fills in its tabs when
        // notifyDataSetChanged fires below. Only position 0 starts in the selected style, which
        // matches the pager's first page.
        TabLayoutMediator(tbCategory, vpCategory) { tab: TabLayout.Tab, position: Int ->
            val categoryBean = list[position]
            val tabView = LayoutInflater.from(context).inflate(R.layout.tab_item_common, null)
            val textView = tabView?.findViewById<TextView>(R.id.tvTabItem)
            textView?.setText(categoryBean.name.orEmpty())
            tab.customView = tabView
            tab.applyTabSelection(position == 0)
        }.attach()
        val categories = arrayListOf<Fragment>()
        list.forEach {
            categories.add(AvatarListFragment().also { fragment ->
                fragment.category = it
                fragment.avatarListener = switchState
            })
        }
        // An empty list leaves the pager with no pages and the tab bar with no tabs.
        getViewPagerAdapter().setFragments(categories).notifyDataSetChanged()
    }

    override fun onPageChanged(position: Int) {
    }

    /**
     * Returns early when the view is gone or the index is out of range, for example currentItem 5
     * with 5 categories. onVisible runs only if the adapter returns a BaseFragment, and any
     * exception is printed and swallowed.
     */
    private fun reloadCurrentTab() {
        try {
            if (vpCategory == null) return
            if (vpCategory.currentItem >= getViewPagerAdapter().itemCount) return
            getViewPagerAdapter().createFragment(vpCategory.currentItem).let {
                (it as? BaseFragment)?.onVisible()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getHomePresenter() = homePresenterLazy.value

    private fun getViewPagerAdapter() = viewPagerAdapterLazy.value

    private fun getActivityObserver() = activityObserverLazy.value


    override fun onDestroy() {
        super.onDestroy()
        (activity as? AppCompatActivity)?.lifecycle
            ?.removeObserver(getActivityObserver())
    }

    /**
     * The observer is added here on first visibility and removed in onDestroy. Both steps go
     * through getActivityObserver, so they use the same held instance.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        (activity as? AppCompatActivity)?.lifecycle
            ?.addObserver(getActivityObserver())
    }

    /**
     * Tabs without a custom view are skipped. INVISIBLE keeps the image's space, so the tab's
     * width stays the same when its selection changes.
     */
    private fun TabLayout.Tab.applyTabSelection(isSelected: Boolean) {
        val tabView = customView ?: return
        tabView.findViewById<TextView>(R.id.tvTabItem)
            .setTextColor(if (isSelected) Color.BLACK else Color.parseColor(StringDecoder.decode("DgwNCAoODQ==")))
        tabView.findViewById<ImageView>(R.id.imgTabItem).visibility =
            if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
