/*
 * Hosts a single ThemeItemFragment in flThemeContainer, whose tab has an empty category code, and
 * so lists all themes.
 */
package com.dalritro.pipi.wallpaper.theme

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean

/**
 * The themes tab of the main screen: the list of all themes.
 */
class ThemeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_theme

    override fun onInitView() {
        super.onInitView()
        // After a recreation the child fragment has already been restored, so a second one is not
        // added on top.
        if (childFragmentManager.findFragmentById(R.id.flThemeContainer) != null) return
        childFragmentManager.beginTransaction().replace(R.id.flThemeContainer,
            ThemeItemFragment().apply {
                tabBean = ThemeTabBean().apply { code = "" }
            }
        ).commit()
    }
}
