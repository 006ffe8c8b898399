package com.dalritro.pipi.wallpaper.nature

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.fragment_wallpaper_nature.*
import unnamed.StringDecoder

class NatureWallpaperFragment : BaseFragment() {




    private val adapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this).apply {
            addFragment(NatureHomeFragment().withPageIndex(0))
            addFragment(NatureHomeFragment().withPageIndex(1))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_nature
    }

    override fun onInitView() {
        super.onInitView()
        vpHome.adapter = adapter
        vpHome.isUserInputEnabled = false

        TabLayoutMediator(tbHome, vpHome){ tab, position ->
            val tabName = when(position) {
                0 -> StringDecoder.decode("")
                else -> StringDecoder.decode("")
            }

            val customView = LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_tab_item_nature, null)
            customView.findViewById<TextView>(R.id.tvTabItem).text = tabName
            customView.tag = position
            tab.customView = customView

            if(position == 0) {
                setTabSelected(tab, true)
            } else {
                setTabSelected(tab, false)
            }
        }.attach()
    }

    override fun onInitListener() {
        super.onInitListener()
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if(tab==null) return
                setTabSelected(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if(tab==null) return
                setTabSelected(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView ?: return
        val tabBottom = customView.findViewById<ImageView>(R.id.vTabItem)
        if(selected) {
            tabBottom.visibility = View.VISIBLE
        } else {
            tabBottom.visibility = View.INVISIBLE
        }
    }
}
