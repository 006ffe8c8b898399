package com.dalritro.pipi.wallpaper.magic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.MakeSelectorActivity
import kotlinx.android.synthetic.main.layout_fragment_effects.*
import kotlinx.android.synthetic.main.layout_main_tab_item.view.*
import unnamed.StringDecoder

class EffectsFragment : BaseFragment() {

    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter
    //当前选中的标签位置
    var selectedTabPosition = 0

    private var tabTitles = arrayListOf(
        StringDecoder.decode(""), StringDecoder.decode("")
    )

    private var fragments = mutableListOf<Fragment>()

    override fun onFirstVisible() {
        super.onFirstVisible()
        fragments.add(MagicFragment())
        fragments.add(LandingWallpaperFragment())
        viewPagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)

    }

    override fun onInitView() {
        super.onInitView()
        vpHome.adapter = viewPagerAdapter
        vpHome.offscreenPageLimit = 2
            tabLayoutMediator = TabLayoutMediator(tbHome, vpHome) { tab, position ->
                if (tabTitles.size <= position) {
                    return@TabLayoutMediator
                }
                context ?: return@TabLayoutMediator
                val view = LayoutInflater.from(context).inflate(R.layout.layout_main_tab_item, null)
                view.tvTabItem.text = tabTitles[position]
                view.tag = position
                tab.customView = view
                if (position == 0) {
                    view.imgTabItem.visibility = View.VISIBLE
                    view.tvTabItem?.textSize = 24f
                    view.tvTabItem?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_sel_home_tab))
                }

            }
            tabLayoutMediator.attach()

    }

    override fun onInitListener() {
        super.onInitListener()

        imgAdd.setOnClickListener {
            startActivity(Intent(requireContext(), MakeSelectorActivity::class.java))
        }
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.imgTabItem.visibility = View.INVISIBLE
                    tab.customView?.tvTabItem?.textSize = 18f
                    tab.customView?.tvTabItem?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_no_sel_home_tab))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.imgTabItem.visibility = View.VISIBLE
                    tab.customView?.tvTabItem?.textSize = 24f
                    tab.customView?.tvTabItem?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_sel_home_tab))
                }
                selectedTabPosition = tab.position
            }
        })
        clNoNetRoot.setOnClickListener {
            onInitData()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_effects
    }

}
