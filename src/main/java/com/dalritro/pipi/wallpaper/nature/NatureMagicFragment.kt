/*
 * Hosts a single NatureMagicItemFragment in the layout's flContainer, built for a category whose
 * code comes from StringDecoder. The other lifecycle hooks only call through to BaseFragment. A
 * small view lookup cache is kept and cleared when the view is destroyed.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.StringDecoder

class NatureMagicFragment : BaseFragment(){
    override fun onFirstVisible() {
        super.onFirstVisible()
    }

    override fun onInitData() {
        super.onInitData()
    }

    override fun onInitView() {
        super.onInitView()
        val fragment = NatureMagicItemFragment.newInstance(CategoryBean().apply {
            code = StringDecoder.decode("f3F2f397cHZw")
        })
        // Using replace rather than add means a second onInitView leaves only one child in the
        // container; commit applies the change asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    override fun onInitListener() {
        super.onInitListener()
    }

    override fun onLoadData() {
        super.onLoadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_magic_nature
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val viewCache = mutableMapOf<Int, View?>()
    fun clearViewCache()
    {
        viewCache.clear()

    }

    fun findCachedView(resId: Int): View?
    {
        // A null result is not kept, because getOrPut recomputes when the stored value is null.
        return viewCache.getOrPut(resId){ view?.findViewById(resId) }
    }
}
