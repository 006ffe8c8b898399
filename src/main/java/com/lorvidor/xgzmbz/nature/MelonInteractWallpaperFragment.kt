/*
 * Hosts a single child screen. initView builds a CategoryBean with a fixed decoded code and places
 * a NatureMagicItemFragment for it into the binding's container.
 */
package com.lorvidor.xgzmbz.nature

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.MelonFragmentInteractWallpaperBinding
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.nature.NatureMagicItemFragment
import unnamed.StringDecoder

/**
 * 交互壁纸
 */
class MelonInteractWallpaperFragment :
    BaseVBFragment<MelonFragmentInteractWallpaperBinding, ViewModel>() {
    /**
     * The view is inflated without being attached to parent.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): MelonFragmentInteractWallpaperBinding =
        MelonFragmentInteractWallpaperBinding.inflate(inflater, parent, false)

    override fun initView() {
        val cate = CategoryBean().apply {
            code = StringDecoder.decode("f3F2f397cHZw")
        }
        // replace swaps out any fragment already in the container, so calling this again does not
        // stack copies. commit runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, NatureMagicItemFragment.newInstance(cate))
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
