package com.dalritro.pipi.wallpaper.nature

import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.StringDecoder

class NatureThemeFragment :
    BaseFragment() {
    val cachedViews: MutableMap<Int, View> = mutableMapOf()
    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    override fun onInitData() {
        super.onInitData()
    }

    override fun onInitView() {
        super.onInitView()
        childFragmentManager.beginTransaction().replace(R.id.flContainer,
            ThemeItemFragment().apply {
                tabBean = ThemeTabBean().apply {
                    code= StringDecoder.decode("")
                }
            }
        ).commit()
    }

    override fun onInitListener() {
        super.onInitListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_nature
    }

    fun clearViewCache() {
        this.cachedViews.clear()
    }

    fun findCachedView(i: Int): View? {
        var view: View? = this.cachedViews[i]
        if (view == null) {
            val root: View? = getView()
            if (root != null) {
                view = root.findViewById(i)
                if (view != null) {
                    this.cachedViews[i] = view
                    return view
                }
            }
            return null
        }
        return view
    }
}
