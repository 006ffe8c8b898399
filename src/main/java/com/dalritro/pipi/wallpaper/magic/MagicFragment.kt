/*
 * Shows a tab strip bound to the vpHome pager, with one MagicItemFragment page per category that
 * HomePresenter loads. onFirstVisible registers for EventBus and creates the presenter and
 * adapter, so it must run before onInitView and onInitData, which use those lateinit fields.
 * onInitData asks the presenter for categories, which come back through showCategories, or through
 * showError on failure. showCategories refills the shared category and fragment lists and rebuilds
 * the tabs, and the tab listeners swap each tab's colours as selection moves.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.layout_fragment_magic.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdStateEvent
import unnamed.CategoryView

/**
 * 魔法
 */
class MagicFragment :BaseFragment() ,CategoryView{
    /**
     * Detached and reattached in showCategories, so the tabs are rebuilt each time a category list
     * arrives.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var adapter:ViewPagerFragmentAdapter
    override fun getLayoutId(): Int = R.layout.layout_fragment_magic
    var currentTabIndex = 0
    lateinit var presenter:HomePresenter
    /**
     * Holds the current categories, and the mediator callback reads tab names from it by position.
     */
    private val categoryBeans = ArrayList<CategoryBean>()
    private val fragments = mutableListOf<Fragment>()
    override fun onFirstVisible() {
        super.onFirstVisible()
        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        // Built with the fragments list, which showCategories clears and refills before handing it
        // back.
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onInitData() {
        super.onInitData()
        // Nothing returns here; the presenter answers through showCategories or showError.
        presenter.loadCategories(3)
    }

    override fun onInitView() {
        super.onInitView()
        vpHome.adapter = adapter
        // Keeps two pages on each side of the current one alive.
        vpHome.offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(magicTbHome, vpHome) { tab, i ->
            if (i >= categoryBeans.size || context == null) {
                return@TabLayoutMediator
            }
            val currentTabName = categoryBeans[i].name
            tab.customView = LayoutInflater.from(context).inflate(R.layout.layout_new_homt_tab_item, null)
                ?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.text = currentTabName
                    tag = i
                    // Tab 0 starts styled as selected. If the post in showCategories then moves to
                    // a later default tab, onTabUnselected turns tab 0 back to grey and black.
                    if(i==0){
                        findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                        findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }
                }
        }
    }

    override fun onLoadData() {
        super.onLoadData()

        // Selected tabs get the bg_28d4cf_c16 background and white text. Unselected tabs go back
        // to bg_f6f7f9_c16 with black text.
        magicTbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                // 更新 TabLayout 的选中状态
                if(tab.customView != null){
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                currentTabIndex = tab.position
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                // 更新 TabLayout 的选中状态
                if(tab.customView != null){
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        // 无网时点击重新加载
        clNoNetRoot.setOnClickListener {
            // Tapping the no-network layer repeats the category request.
            onInitData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AdStateEvent) {

    }

    override fun showError(type: Int) {
        // The type is ignored, so every error shows the same no-network layer.
        clNoNetRoot?.visibility = View.VISIBLE
    }

    override fun showCategories(list: ArrayList<CategoryBean>) {
        if(list.size == 1){
            magicTbHome.visibility = View.GONE
        }
        // 移除没网页面
        clNoNetRoot?.visibility = View.GONE

        // 找到默认展示的分类位置
        val position: Int = run {
            // Picks the first category flagged defaultShow. For example, flags [false, true, true]
            // give 1, and no flag gives 0.
            var res = 0
            for (index in list.indices) {
                if (list[index].defaultShow) {
                    res = index
                    break
                }
            }
            res
        }

        categoryBeans.clear()
        categoryBeans.addAll(list)
        categoryPopLayout?.setTabs(list)

        // The mediator is detached before the fragments are replaced, so attach rebuilds the tabs
        // from the new categoryBeans.
        tabLayoutMediator.detach()
        fragments.clear()
        list.forEachIndexed { index, item ->
            fragments.add(MagicItemFragment(item));
        }
        adapter.setFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator.attach()
        // Posted, so the jump runs after the adapter change; passing false skips the scroll
        // animation.
        vpHome?.post {
            vpHome?.setCurrentItem(position,false)
        }

    }
}
